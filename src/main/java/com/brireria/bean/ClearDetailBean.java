/*
 * Holds one clearing record's response: an int status and a DataBean with times, names, vehicle
 * data, bucket and packet amounts, and a list of pictures, each picture flagged by an int. Every
 * class here implements Serializable, and values pass in and out only through setters and getters,
 * with no computation.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class ClearDetailBean implements Serializable{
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
     * Fields start with capitals, so each setter assigns the field without this; the parameter
     * differs only in case, and because Java names are case-sensitive, renaming it to match the
     * field would turn the line into a self-assignment.
     */
    public static class DataBean implements Serializable{
        /**
         * Bucket and packet amounts are doubles, so fractional values are kept, and unset ones
         * read as 0.0.
         */
        private double TotalBucket;
        /**
         * CleanDateTime is kept as text exactly as set; no date parsing happens here.
         */
        private String CleanDateTime;
        private String GarbageType;
        /**
         * Id and VehicleId are primitive ints, so a missing value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int Id;
        private String Address;
        private String CompanyName;
        private double TotalPacket;
        private String EmployeeName;
        private String DriverName;
        /**
         * PicturesBean implements Serializable, so a DataBean serializes whatever this list holds.
         */
        private List<PicturesBean> Pictures;
        private String LicensePlate;
        /**
         * Unqualified amounts are stored independently of the totals; this class derives neither
         * from the other.
         */
        private double UnqualifiedBucket;
        private double UnqualifiedPacket;
        private String PickupPointName;
        private int VehicleId;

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

        public String getGarbageType() {
            return GarbageType;
        }

        public void setGarbageType(String garbageType) {
            GarbageType = garbageType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public double getTotalPacket() {
            return TotalPacket;
        }

        public void setTotalPacket(double totalPacket) {
            TotalPacket = totalPacket;
        }


        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String employeeName) {
            EmployeeName = employeeName;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String driverName) {
            DriverName = driverName;
        }

        /**
         * Returns the stored list itself, so edits through it change this record; it is null if
         * never set.
         */
        public List<PicturesBean> getPictures() {
            return Pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            Pictures = pictures;
        }

        /**
         * Pairs one picture address with an int flag; the class does not restrict the flag to any
         * set of values.
         */
        public static class PicturesBean implements Serializable{
            private String PictureUrl;

            private int IsQualified;

            public int getIsQualified() {
                return IsQualified;
            }

            public void setIsQualified(int isQualified) {
                IsQualified = isQualified;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                PictureUrl = pictureUrl;
            }
        }
    }
}
