/*
 * One record of a collection registration as sent in a submission list: collection time, barrel
 * and bag counts, weight, garbage type, a location (longitude, latitude, address, range) and two
 * lists of photo ids. Every scalar field is a string, so counts, weight and coordinates pass
 * through as text with no conversion or validation here. The id decides whether the record is new
 * or edits an existing one.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 收运登记提交的一条记录（createJobInformation 的 list 项）
 */
public class RegeListBean {
    private String id;//"0" 新增，否则为修改的收运ID
    private String collectorTime;
    private String barrelageNumber;
    private String packageNumber;
    private String weight;
    private String garbageType;
    /**
     * Longitude and latitude are separate strings; keep their order straight when filling them,
     * since nothing here checks which is which.
     */
    private String longitude;
    private String latitude;
    private String address;
    private String range;
    private List<String> pictureList;//全景照片ID
    private List<String> picture2List;//不合格照片ID

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectorTime() {
        return collectorTime;
    }

    public void setCollectorTime(String collectorTime) {
        this.collectorTime = collectorTime;
    }

    public String getBarrelageNumber() {
        return barrelageNumber;
    }

    public void setBarrelageNumber(String barrelageNumber) {
        this.barrelageNumber = barrelageNumber;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes ids is changing this
     * record's list.
     */
    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Same as getPictureList: the returned list is the one this record holds, not a copy.
     */
    public List<String> getPicture2List() {
        return picture2List;
    }

    public void setPicture2List(List<String> picture2List) {
        this.picture2List = picture2List;
    }
}
