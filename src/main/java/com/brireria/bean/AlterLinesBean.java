/*
 * Groups status and msg with one entry's collection time, four counts and two picture lists; every
 * field has only a getter and setter, with no checks and no derived values.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 收运登记详情（修改时回显）
 */
public class AlterLinesBean {
    private int status;
    private String msg;
    /**
     * The collection time is kept as unparsed text.
     */
    private String collectorTime;
    /**
     * Counts are floats, so fractional values pass through unchanged; the plain and UnQualified
     * counts are separate fields and nothing here relates them, so an UnQualified count larger
     * than the plain one is kept as given.
     */
    private float barrelageNumber;
    private float packageNumber;
    private float unQualifiedBarrelageNumber;
    private float unQualifiedPackageNumber;
    /**
     * Both picture lists stay null until set, so readers must check them before iterating.
     */
    private List<LinesPictureBean> pictureList;
    private List<LinesPictureBean> picture2List;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCollectorTime() {
        return collectorTime;
    }

    public void setCollectorTime(String collectorTime) {
        this.collectorTime = collectorTime;
    }

    public float getBarrelageNumber() {
        return barrelageNumber;
    }

    public void setBarrelageNumber(float barrelageNumber) {
        this.barrelageNumber = barrelageNumber;
    }

    public float getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(float packageNumber) {
        this.packageNumber = packageNumber;
    }

    public float getUnQualifiedBarrelageNumber() {
        return unQualifiedBarrelageNumber;
    }

    public void setUnQualifiedBarrelageNumber(float unQualifiedBarrelageNumber) {
        this.unQualifiedBarrelageNumber = unQualifiedBarrelageNumber;
    }

    public float getUnQualifiedPackageNumber() {
        return unQualifiedPackageNumber;
    }

    public void setUnQualifiedPackageNumber(float unQualifiedPackageNumber) {
        this.unQualifiedPackageNumber = unQualifiedPackageNumber;
    }

    public List<LinesPictureBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<LinesPictureBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<LinesPictureBean> getPicture2List() {
        return picture2List;
    }

    public void setPicture2List(List<LinesPictureBean> picture2List) {
        this.picture2List = picture2List;
    }
}
