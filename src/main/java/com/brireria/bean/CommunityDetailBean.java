/*
 * Holds a status and a DetailsBean with a street name, a cleaning company name and three telephone
 * numbers. Both classes implement Serializable, and the nested class is static, so the details can
 * be serialized together with the outer object or on their own.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * 小区详情：所在街道与保洁公司、街道、区的联系电话
 */
public class CommunityDetailBean implements Serializable {
    private int status;
    /**
     * details is null until set, so readers check it before reading the phone numbers.
     */
    private DetailsBean details;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public static class DetailsBean implements Serializable {
        private String streetName;
        private String cleaningCompanyName;
        /**
         * Telephone numbers are strings, which keeps leading zeros, area codes and separators
         * exactly as given; any of them may be null if never set.
         */
        private String cleaningTelephone;
        private String streetTelephone;
        private String districtTelephone;

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getCleaningCompanyName() {
            return cleaningCompanyName;
        }

        public void setCleaningCompanyName(String cleaningCompanyName) {
            this.cleaningCompanyName = cleaningCompanyName;
        }

        public String getCleaningTelephone() {
            return cleaningTelephone;
        }

        public void setCleaningTelephone(String cleaningTelephone) {
            this.cleaningTelephone = cleaningTelephone;
        }

        public String getStreetTelephone() {
            return streetTelephone;
        }

        public void setStreetTelephone(String streetTelephone) {
            this.streetTelephone = streetTelephone;
        }

        public String getDistrictTelephone() {
            return districtTelephone;
        }

        public void setDistrictTelephone(String districtTelephone) {
            this.districtTelephone = districtTelephone;
        }
    }
}
