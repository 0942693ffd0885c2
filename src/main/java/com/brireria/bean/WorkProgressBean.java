/*
 * Holds a progress report as a status and a list of rows. Each row covers one line with its truck
 * id, line name, plate, driver, crew names and the completed and total point counts. The counts
 * are kept as numeric text so they can be divided exactly with BigDecimalUtils.divide. For
 * example, "3" over "8" at scale 2 gives "0.38".
 */
package com.brireria.bean;

import java.util.List;

/**
 * 作业进度：每条线路当天已收运点位数 / 总点位数
 */
public class WorkProgressBean {

    private int status;
    /**
     * Null until setList runs, so check it before iterating.
     */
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

    public static class ListBean {
        private int truckId;
        private String lineName;
        private String licensePlate;
        private String driverName;
        /**
         * All crew names arrive in one string, not a list.
         */
        private String employeeNames;
        /** 数字文本，交给 BigDecimalUtils.divide */
        private String completePointCount;
        /**
         * Used as the divisor, so "0" makes BigDecimal.divide throw ArithmeticException. A null or
         * non-numeric value throws as soon as the BigDecimal is built.
         */
        private String totalPointCount;

        public int getTruckId() {
            return truckId;
        }

        public void setTruckId(int truckId) {
            this.truckId = truckId;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getEmployeeNames() {
            return employeeNames;
        }

        public void setEmployeeNames(String employeeNames) {
            this.employeeNames = employeeNames;
        }

        public String getCompletePointCount() {
            return completePointCount;
        }

        public void setCompletePointCount(String completePointCount) {
            this.completePointCount = completePointCount;
        }

        public String getTotalPointCount() {
            return totalPointCount;
        }

        public void setTotalPointCount(String totalPointCount) {
            this.totalPointCount = totalPointCount;
        }
    }
}
