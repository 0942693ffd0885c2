/*
 * Holds a status and a flat list of id and name pairs, one pair per match, with the same shape
 * whatever kind of item was searched.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 按类型搜索结果（车牌、街道、小区、驾驶员、跟车人员）
 */
public class SearchResultBean {
    private int status;
    /**
     * Null until setSearchList runs, so an empty response must be checked for null before
     * iterating.
     */
    private List<SearchListBean> searchList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    public static class SearchListBean {
        /**
         * A primitive int, unlike the string ids in other beans, so an id the response omits reads
         * as 0.
         */
        private int itemId;
        private String itemName;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
