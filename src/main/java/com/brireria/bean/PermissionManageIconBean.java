/*
 * A Serializable pair for a menu icon: a label string, an int picture value and a recentId string,
 * with accessors only and no lookup of the picture value here.
 */
package com.brireria.bean;

import java.io.Serializable;

public class PermissionManageIconBean implements Serializable {

    private String lableName; // 名称
    private int picName; // 图片
    private String recentId;
    public String getRecentId() {
        return recentId;
    }

    public void setRecentId(String recentId) {
        this.recentId = recentId;
    }

    public int getPicName() {
        return picName;
    }

    public void setPicName(int picName) {
        this.picName = picName;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
