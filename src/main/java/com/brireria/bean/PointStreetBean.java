/*
 * Holds contact details for a collection point: a status, a message and one DataBean with the
 * street, cleaning company and area names, each beside its own telephone string. The names and
 * numbers are set one by one, so nothing keeps a name matched with its phone.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * 收运点所在街道、保洁企业及监督电话（GetPickupPointStreet）
 */
public class PointStreetBean implements Serializable {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String streetName;
        private String companyName;
        /**
         * Phone numbers are strings, so leading zeros and separators are kept as given.
         */
        private String companyTelephone;
        private String streetTelephone;
        /**
         * Area name and phone form a third pair beside street and company. Any of the six fields
         * is null if its setter was never called.
         */
        private String areaName;
        private String areaTelephone;

        public String getStreetName() { return streetName; }
        public void setStreetName(String streetName) { this.streetName = streetName; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public String getCompanyTelephone() { return companyTelephone; }
        public void setCompanyTelephone(String companyTelephone) { this.companyTelephone = companyTelephone; }
        public String getStreetTelephone() { return streetTelephone; }
        public void setStreetTelephone(String streetTelephone) { this.streetTelephone = streetTelephone; }
        public String getAreaName() { return areaName; }
        public void setAreaName(String areaName) { this.areaName = areaName; }
        public String getAreaTelephone() { return areaTelephone; }
        public void setAreaTelephone(String areaTelephone) { this.areaTelephone = areaTelephone; }
    }
}
