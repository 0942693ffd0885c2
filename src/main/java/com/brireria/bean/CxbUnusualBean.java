/*
 * Holds a status, a message and a list of first-level items; each item has an id, a name, its own
 * status, a visibility flag and a list of second-level items that carry a public isChecked flag.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 车辆例行检查项：一级项(status 0 未检查、1 正常、2 异常)及其二级异常项
 */
public class CxbUnusualBean {
    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * The item status is a plain int, and the setter stores any value, including values
         * outside 0 to 2.
         */
        private int status;
        /**
         * visibility is false until set.
         */
        private boolean visibility;
        /**
         * The second-level list is null until set, so readers check it before iterating.
         */
        private List<UnusualTwoListBean> unusualTwoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }

        public List<UnusualTwoListBean> getUnusualTwoList() {
            return unusualTwoList;
        }

        public void setUnusualTwoList(List<UnusualTwoListBean> unusualTwoList) {
            this.unusualTwoList = unusualTwoList;
        }

        public static class UnusualTwoListBean {
            private int id;
            private String name;
            /**
             * isChecked is a public field with no accessors, so it is read and written directly;
             * it starts false on each new instance.
             */
            public boolean isChecked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
