/*
 * Holds per-day collection statistics: a status, plus rows that are each keyed by a date string
 * with dry, wet and unqualified counts. Both the outer class and the row type are Serializable, so
 * the object can be Java-serialized together with its rows.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收运统计：按天的干/湿垃圾桶数与不合格数
 */
public class MonthlyStaticsBean implements Serializable {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * Date is kept as a string. Rows stay in the given order, and nothing enforces one row per
         * date.
         */
        private String nowDate;
        /**
         * Counts are primitive ints, so a day with a missing count reads 0 rather than null.
         */
        private int dryGarbageCount;
        private int wetGarbageCount;
        private int unQualifiedCount;

        public String getNowDate() {
            return nowDate;
        }

        public void setNowDate(String nowDate) {
            this.nowDate = nowDate;
        }

        public int getDryGarbageCount() {
            return dryGarbageCount;
        }

        public void setDryGarbageCount(int dryGarbageCount) {
            this.dryGarbageCount = dryGarbageCount;
        }

        public int getWetGarbageCount() {
            return wetGarbageCount;
        }

        public void setWetGarbageCount(int wetGarbageCount) {
            this.wetGarbageCount = wetGarbageCount;
        }

        public int getUnQualifiedCount() {
            return unQualifiedCount;
        }

        public void setUnQualifiedCount(int unQualifiedCount) {
            this.unQualifiedCount = unQualifiedCount;
        }
    }
}
