/*
 * Holds a status and one RecordBean: an order with customer and staff contact text, an address, a
 * creation date, and a list of detail lines, each with category and subcategory names, a weight
 * and an amount. Every class here is a plain holder with getters and setters; nothing computes
 * totals or parses values, so sums across detail lines are left to callers.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 清运作业回收单详情
 */
public class ClearRecoveryDetailBean {
    private int status;
    /**
     * record is null until set, so a reader checks it before reading any field.
     */
    private RecordBean record;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * 回收单
     */
    public static class RecordBean {
        private String orderNo;
        private String customerName;
        /**
         * Phone numbers are strings, so leading zeros and separators are kept exactly as given.
         */
        private String customerPhoneNo;
        private String address;
        private String staffName;
        private String staffPhoneNo;
        /**
         * createDate is kept as unparsed text.
         */
        private String createDate;
        /**
         * The detail list stays null until set, and a record can hold an empty list with no lines
         * to iterate.
         */
        private List<RecyclingCoRecordDetailBean> recyclingCoRecord_Detail;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhoneNo() {
            return customerPhoneNo;
        }

        public void setCustomerPhoneNo(String customerPhoneNo) {
            this.customerPhoneNo = customerPhoneNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffPhoneNo() {
            return staffPhoneNo;
        }

        public void setStaffPhoneNo(String staffPhoneNo) {
            this.staffPhoneNo = staffPhoneNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public List<RecyclingCoRecordDetailBean> getRecyclingCoRecord_Detail() {
            return recyclingCoRecord_Detail;
        }

        public void setRecyclingCoRecord_Detail(List<RecyclingCoRecordDetailBean> recyclingCoRecord_Detail) {
            this.recyclingCoRecord_Detail = recyclingCoRecord_Detail;
        }

        /**
         * 回收明细
         */
        public static class RecyclingCoRecordDetailBean {
            /**
             * Detail lines carry category names only, not category ids.
             */
            private String categoryName;
            private String subCategoryName;
            /**
             * Weight and amount are strings, so each must be parsed before adding up a total; for
             * example "2.5" and "1.5" give 4.0 only after conversion.
             */
            private String weight;
            private String amount;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getSubCategoryName() {
                return subCategoryName;
            }

            public void setSubCategoryName(String subCategoryName) {
                this.subCategoryName = subCategoryName;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
