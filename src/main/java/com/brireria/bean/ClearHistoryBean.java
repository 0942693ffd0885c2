/*
 * The summary holds four totals for buckets and packets, covering all amounts and unqualified
 * ones, plus one entry per job with its own amounts, vehicle and pickup point. Values move only
 * through getters and setters; the totals are stored separately, and no code here sums them from
 * the job list.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with a status and a summary of clearing jobs. The outer class and its nested beans
 * implement Serializable.
 */
public class ClearHistoryBean implements Serializable {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared in any of these classes, so the default one follows the
     * class structure, and changing fields breaks reading of copies serialized earlier.
     */
    public static class DataBean implements Serializable {
        /**
         * May be null if never set; the getter returns the stored list itself, so edits through it
         * reach this bean.
         */
        private List<JobInformationListBean> JobInformationList;
        private double TotalBucket;
        private double TotalUnqualifiedBucket;
        private double TotalPacket;
        private double TotalUnqualifiedPacket;

        public double getTotalBucket() {
            return TotalBucket;
        }

        public void setTotalBucket(double totalBucket) {
            TotalBucket = totalBucket;
        }

        public double getTotalUnqualifiedBucket() {
            return TotalUnqualifiedBucket;
        }

        public void setTotalUnqualifiedBucket(double totalUnqualifiedBucket) {
            TotalUnqualifiedBucket = totalUnqualifiedBucket;
        }

        public double getTotalPacket() {
            return TotalPacket;
        }

        public void setTotalPacket(double totalPacket) {
            TotalPacket = totalPacket;
        }

        public double getTotalUnqualifiedPacket() {
            return TotalUnqualifiedPacket;
        }

        public void setTotalUnqualifiedPacket(double totalUnqualifiedPacket) {
            TotalUnqualifiedPacket = totalUnqualifiedPacket;
        }

        public List<JobInformationListBean> getJobInformationList() {
            return JobInformationList;
        }

        /**
         * The parameter shares the field's capitalized name, so this. is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself.
         */
        public void setJobInformationList(List<JobInformationListBean> JobInformationList) {
            this.JobInformationList = JobInformationList;
        }

        public static class JobInformationListBean implements Serializable {
            private double TotalBucket;
            private String CleanDateTime;
            /**
             * GarbageType is an int here, whereas ClearDetailBean.DataBean holds it as a String,
             * so the same value has different types in the two beans.
             */
            private int GarbageType;
            private String PickupPointName;
            /**
             * Id is a boxed Integer and may be null; assigning getId() to an int unboxes it and
             * throws NullPointerException when it is null. Example: int id = bean.getId() on a
             * bean whose Id was never set throws.
             */
            private Integer Id;
            private double TotalPacket;
            private double UnqualifiedBucket;
            private double UnqualifiedPacket;
            private String LicensePlate;
            /**
             * VehicleId, unlike Id, is a primitive int, so an unset value reads as 0.
             */
            private int VehicleId;

            /**
             * Per-job unqualified amounts sit beside the job's totals; nothing here checks one
             * against the other.
             */
            public double getUnqualifiedBucket() {
                return UnqualifiedBucket;
            }

            public void setUnqualifiedBucket(double unqualifiedBucket) {
                UnqualifiedBucket = unqualifiedBucket;
            }

            public String getLicensePlate() {
                return LicensePlate;
            }

            public void setLicensePlate(String licensePlate) {
                LicensePlate = licensePlate;
            }

            public int getVehicleId() {
                return VehicleId;
            }

            public void setVehicleId(int vehicleId) {
                VehicleId = vehicleId;
            }

            public double getUnqualifiedPacket() {
                return UnqualifiedPacket;
            }

            public void setUnqualifiedPacket(double unqualifiedPacket) {
                UnqualifiedPacket = unqualifiedPacket;
            }

            public String getPickupPointName() {
                return PickupPointName;
            }

            public void setPickupPointName(String pickupPointName) {
                PickupPointName = pickupPointName;
            }

            public double getTotalBucket() {
                return TotalBucket;
            }

            public void setTotalBucket(double totalBucket) {
                TotalBucket = totalBucket;
            }

            public String getCleanDateTime() {
                return CleanDateTime;
            }

            public void setCleanDateTime(String cleanDateTime) {
                CleanDateTime = cleanDateTime;
            }

            public int getGarbageType() {
                return GarbageType;
            }

            public void setGarbageType(int garbageType) {
                GarbageType = garbageType;
            }

            public Integer getId() {
                return Id;
            }

            public void setId(Integer id) {
                Id = id;
            }

            public double getTotalPacket() {
                return TotalPacket;
            }

            public void setTotalPacket(double totalPacket) {
                TotalPacket = totalPacket;
            }

        }
    }
}
