/*
 * Holds a list of on-site recovery records, each a flat row of order number, customer name and
 * phone, address and creation date. Callers read the rows through getRecords and then each row's
 * getters. Nothing is computed, and every field stays null or 0 until its setter runs.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 现场回收记录列表
 */
public class InSituRecoveryBean {
    /**
     * Null until setRecords is called. The list is stored as the same object that was passed in,
     * so later changes to the caller's list show through here.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一条回收记录
     */
    public static class RecordsBean {
        /**
         * Primitive int, so a row whose id was never set reads 0.
         */
        private int id;
        private String orderNo;
        private String customerName;
        private String customerPhoneNo;
        private String address;
        /**
         * Kept as a string exactly as supplied; no date parsing or format check happens here.
         */
        private String createDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
