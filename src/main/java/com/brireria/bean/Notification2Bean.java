/*
 * A flat Serializable record of a notice with only String fields and accessors: identifiers, names
 * and telephone numbers of the company, street, area, district and cleaning company, plus
 * community data, garbage type, inform type and several time values. Nothing here parses,
 * validates or combines fields, so each value is returned exactly as it was set, and every field
 * is null until its setter runs.
 */
package com.brireria.bean;

import java.io.Serializable;

public class Notification2Bean implements Serializable{

    private String companyId;

    private String code;
    /**
     * An id string for the notice, held next to code with no link between the two checked here.
     */
    private String yellowInformId;
    private String streetName;
    /**
     * dateTime, jobDate, correctionTime and yellowTime are Strings with no format enforced, so
     * comparing or ordering them is left to callers.
     */
    private String dateTime;
    private String companyName;
    private String jobDate;
    private String companyTelephone;
    private String correctionTime;
    private String garbageType;
    private String streetTelephone;
    private String informType;

    private String areaName;
    private String areaTelephone;
    private String cleaningTelephone;
    private String cleaningCompanyName;
    private String districtTelephone;

    /**
     * communityNo and communityId are separate Strings; setting one never fills or checks the
     * other.
     */
    private String communityNo;
    private String yellowTime;

    private String communityId;
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityNo() {
        return communityNo;
    }

    public void setCommunityNo(String communityNo) {
        this.communityNo = communityNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getYellowInformId() {
        return yellowInformId;
    }

    public void setYellowInformId(String yellowInformId) {
        this.yellowInformId = yellowInformId;
    }

    /**
     * The accessor is getDateTime with a capital T, while NotificationBean names its field and
     * accessors datetime, so code that reads both beans by accessor name must use different names.
     */
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getCorrectionTime() {
        return correctionTime;
    }

    public void setCorrectionTime(String correctionTime) {
        this.correctionTime = correctionTime;
    }

    public String getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public String getInformType() {
        return informType;
    }

    public void setInformType(String informType) {
        this.informType = informType;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyTelephone() {
        return companyTelephone;
    }

    public void setCompanyTelephone(String companyTelephone) {
        this.companyTelephone = companyTelephone;
    }

    public String getStreetTelephone() {
        return streetTelephone;
    }

    public void setStreetTelephone(String streetTelephone) {
        this.streetTelephone = streetTelephone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaTelephone() {
        return areaTelephone;
    }

    public void setAreaTelephone(String areaTelephone) {
        this.areaTelephone = areaTelephone;
    }

    public String getCleaningTelephone() {
        return cleaningTelephone;
    }

    public void setCleaningTelephone(String cleaningTelephone) {
        this.cleaningTelephone = cleaningTelephone;
    }

    public String getCleaningCompanyName() {
        return cleaningCompanyName;
    }

    public void setCleaningCompanyName(String cleaningCompanyName) {
        this.cleaningCompanyName = cleaningCompanyName;
    }

    public String getDistrictTelephone() {
        return districtTelephone;
    }

    public void setDistrictTelephone(String districtTelephone) {
        this.districtTelephone = districtTelephone;
    }

    /**
     * Declared after the methods; field order has no effect in Java, and this field behaves like
     * the others declared at the top.
     */
    private String communityName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getYellowTime() {
        return yellowTime;
    }

    public void setYellowTime(String yellowTime) {
        this.yellowTime = yellowTime;
    }
}
