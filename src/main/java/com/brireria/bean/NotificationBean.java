/*
 * A Serializable notice record about a pickup point with only String fields and accessors:
 * company, street and area names and telephones, a code, a correction time, a datetime and a
 * garbage value. Nothing is parsed or validated, so every field returns exactly what was set and
 * is null before that.
 */
package com.brireria.bean;

import java.io.Serializable;

public class NotificationBean implements Serializable{

    private String companyName;
    private String pickupPointId;

    private String areaName;
    private String streetTelephone;
    private String streetName;
    private String areaTelephone;
    private String correctionTime;
    /**
     * Named datetime in lower case, unlike dateTime in Notification2Bean.
     */
    private String datetime;
    private String code;
    /**
     * Despite its name this is a single String; nothing here splits it into separate garbage
     * entries.
     */
    private String garbageArray;

    public String getPickupPointId() {
        return pickupPointId;
    }

    public void setPickupPointId(String pickupPointId) {
        this.pickupPointId = pickupPointId;
    }
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStreetTelephone() {
        return streetTelephone;
    }

    public void setStreetTelephone(String streetTelephone) {
        this.streetTelephone = streetTelephone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCompanyTelephone() {
        return companyTelephone;
    }

    public void setCompanyTelephone(String companyTelephone) {
        this.companyTelephone = companyTelephone;
    }

    /**
     * Declared after its accessors; field order does not matter in Java.
     */
    private String companyTelephone;

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAreaTelephone() {
        return areaTelephone;
    }

    public void setAreaTelephone(String areaTelephone) {
        this.areaTelephone = areaTelephone;
    }

    public String getCorrectionTime() {
        return correctionTime;
    }

    public void setCorrectionTime(String correctionTime) {
        this.correctionTime = correctionTime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getGarbageArray() {
        return garbageArray;
    }

    public void setGarbageArray(String garbageArray) {
        this.garbageArray = garbageArray;
    }
}
