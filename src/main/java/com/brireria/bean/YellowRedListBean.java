/*
 * Stores five string fields with matching getters and setters and no logic. Every value, including
 * dateTime, is kept as the text it was given and is null until set.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * One notice of the yellow/red list: its community, its ids and when it was opened.
 */
public class YellowRedListBean implements Serializable {
    /**
     * Because the class is Serializable and holds only String fields, the whole object serializes
     * with no further requirement on its contents.
     */
    private String communityId;
    private String communityName;
    /**
     * yellowInformId and redInformId are independent, and the class allows either, both or neither
     * to be set.
     */
    private String yellowInformId;
    private String redInformId;
    private String dateTime;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getYellowInformId() {
        return yellowInformId;
    }

    public void setYellowInformId(String yellowInformId) {
        this.yellowInformId = yellowInformId;
    }

    public String getRedInformId() {
        return redInformId;
    }

    public void setRedInformId(String redInformId) {
        this.redInformId = redInformId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
