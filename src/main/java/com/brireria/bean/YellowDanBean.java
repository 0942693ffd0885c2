/*
 * Holds a message, an integer status and a list of ListBean records, each made of six string
 * fields with plain getters and setters. Both classes implement Serializable. Values are stored
 * and returned unchanged, and every string and the list default to null.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class YellowDanBean implements Serializable{

    private String msg;
    private int status;
    /**
     * The getter returns this same reference, not a copy. It is null until setList is called.
     */
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * ListBean carries no date and no inform id, only community fields, garbage type and cleaning
     * company. All of them are kept as unchecked text.
     */
    public static class ListBean implements Serializable {

        private String communityId;
        private String garbageType;
        private String cleaningCompany;
        private String communityType;
        private String communityName;
        private String communityNo;

        public String getCleaningCompany() {
            return cleaningCompany;
        }

        public void setCleaningCompany(String cleaningCompany) {
            this.cleaningCompany = cleaningCompany;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

        public String getCommunityType() {
            return communityType;
        }

        public void setCommunityType(String communityType) {
            this.communityType = communityType;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityNo() {
            return communityNo;
        }

        public void setCommunityNo(String communityNo) {
            this.communityNo = communityNo;
        }
    }
}
