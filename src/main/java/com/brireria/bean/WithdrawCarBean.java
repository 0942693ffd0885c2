/*
 * Holds a message, an integer status, an integer total and a list of ListBean records. Each record
 * has an int id, an int status and string fields such as the date, plate number and run times.
 * Setters store values and getters return them unchanged. Only the inner ListBean implements
 * Serializable; the outer class does not, so single records can be passed with Java serialization
 * but the whole object cannot.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawCarBean {

    private String msg;
    private int status;
    /**
     * total is stored separately from list and is never derived from it, so it need not equal
     * list.size(). With no data set, total reads as 0 and list as null.
     */
    private int total;
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable on its own, independent of the enclosing class. This works because a
     * static nested class holds no reference to an outer instance.
     */
    public static class ListBean implements Serializable {

        /**
         * id and offRunningStatus are ints defaulting to 0, so an unset value cannot be told apart
         * from an explicit 0.
         */
        private int id;
        private String date;
        private String sinceNumber;
        private String garbageType;
        private String licensePlateNumber;
        private String withCarPersonnel;
        private String navigatingMate;
        private int offRunningStatus;
        private String operatingLines;
        /**
         * outwardRunTime and offRunningTime are raw text. No parsing is done here, and nothing
         * checks the order of the two times.
         */
        private String outwardRunTime;
        private String offRunningTime;

        public String getOutwardRunTime() {
            return outwardRunTime;
        }

        public void setOutwardRunTime(String outwardRunTime) {
            this.outwardRunTime = outwardRunTime;
        }

        public String getOffRunningTime() {
            return offRunningTime;
        }

        public void setOffRunningTime(String offRunningTime) {
            this.offRunningTime = offRunningTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNavigatingMate() {
            return navigatingMate;
        }

        public void setNavigatingMate(String navigatingMate) {
            this.navigatingMate = navigatingMate;
        }

        public int getOffRunningStatus() {
            return offRunningStatus;
        }

        public void setOffRunningStatus(int offRunningStatus) {
            this.offRunningStatus = offRunningStatus;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSinceNumber() {
            return sinceNumber;
        }

        public void setSinceNumber(String sinceNumber) {
            this.sinceNumber = sinceNumber;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public String getWithCarPersonnel() {
            return withCarPersonnel;
        }

        public void setWithCarPersonnel(String withCarPersonnel) {
            this.withCarPersonnel = withCarPersonnel;
        }

        public String getOperatingLines() {
            return operatingLines;
        }

        public void setOperatingLines(String operatingLines) {
            this.operatingLines = operatingLines;
        }
    }
}
