/*
 * Holds an integer status and a list of ListBean records, each describing one entry with text
 * fields, integer ids and a boolean flag. The classes only store and return values: nothing checks
 * ranges or links the ids to other data. Unset fields keep the Java defaults of null, 0 and false.
 * Both classes implement Serializable, so instances can pass through Java serialization.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class QualityInspectionBean implements Serializable {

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
         * Field names start with a capital letter, unlike the other beans. The setters below write
         * the fields either through this. or bare, depending on whether the parameter name clashes
         * with the field name.
         */
        private String PicURL;
        private String Address;
        private String Name;
        private String CompanyName;
        private String CleanDateTime;
        private int JobInformationId;
        /**
         * Defaults to false, so a record whose flag was never set reads as not qualified.
         */
        private boolean IsQualified;
        private String PickupPointName;
        private int PickupPointId;
        private int CompanyType;

        public int getCompanyType() {
            return CompanyType;
        }

        public void setCompanyType(int companyType) {
            CompanyType = companyType;
        }

        public int getPickupPointId() {
            return PickupPointId;
        }

        public void setPickupPointId(int pickupPointId) {
            PickupPointId = pickupPointId;
        }

        public int getJobInformationId() {
            return JobInformationId;
        }

        public void setJobInformationId(int jobInformationId) {
            JobInformationId = jobInformationId;
        }

        /**
         * The accessor keeps the field's Is prefix, giving isIsQualified. Renaming either the
         * getter or setIsQualified would change the property name that JavaBeans-based tools see.
         */
        public boolean isIsQualified() {
            return IsQualified;
        }

        public void setIsQualified(boolean isQualified) {
            IsQualified = isQualified;
        }

        public String getPickupPointName() {
            return PickupPointName;
        }

        public void setPickupPointName(String pickupPointName) {
            PickupPointName = pickupPointName;
        }

        public String getCleanDateTime() {
            return CleanDateTime;
        }

        public void setCleanDateTime(String cleanDateTime) {
            CleanDateTime = cleanDateTime;
        }

        public String getPicURL() {
            return PicURL;
        }

        public void setPicURL(String PicURL) {
            this.PicURL = PicURL;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
