/*
 * Holds a status and a two-level list of categories, each with a String id, a name and its own
 * list of subcategories.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 回收类型：大类及其子类
 */
public class ClassificationBean {
    private int status;
    /**
     * categories, and each category's subCategories, stay null until set, so both levels need a
     * null check before iterating.
     */
    private List<CategoriesBean> categories;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {
        /**
         * Ids are strings stored as given; nothing here checks them for uniqueness at either
         * level.
         */
        private String id;
        private String name;
        private List<SubCategoriesBean> subCategories;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubCategoriesBean> getSubCategories() {
            return subCategories;
        }

        public void setSubCategories(List<SubCategoriesBean> subCategories) {
            this.subCategories = subCategories;
        }

        /**
         * This is a static nested class, so a subcategory can be created without an enclosing
         * category instance.
         */
        public static class SubCategoriesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
