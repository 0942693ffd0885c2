/*
 * Holds a message, an integer status and a list of InformsBean records, each of which is a flat
 * set of string fields with plain getters and setters. Nothing here validates or converts values:
 * every getter returns exactly what the matching setter last stored. Unset fields keep their
 * defaults, which are null for strings and the list and 0 for status. Both the outer class and
 * InformsBean implement Serializable, so the whole object, list included, can be written with Java
 * serialization as long as the List stored in informs is itself serializable.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize.
 */
public class QrYellowDanBean implements Serializable{

    private String msg;
    private int status;
    /**
     * Stays null until setInforms is called, so callers reading it must handle null as well as an
     * empty list.
     */
    private List<InformsBean> informs;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by the bean.
     */
    public List<InformsBean> getInforms() {
        return informs;
    }

    public void setInforms(List<InformsBean> informs) {
        this.informs = informs;
    }

    /**
     * Each date or time here (jobDate, correctionTime, dateTime) is kept as raw text, and no
     * format is parsed or checked. Any ordering done on them would therefore be by text, not by
     * time.
     */
    public static class InformsBean implements Serializable {

        private String informId;
        private String jobDate;
        private String garbageType;
        private String communityType;
        private String communityId;
        private String communityNo;
        private String communityName;
        private String correctionTime;
        private String companyName;
        private String code;
        private String companyId;
        private String communityStatus;
        private String dateTime;

        public String getCorrectionTime() {
            return correctionTime;
        }

        public void setCorrectionTime(String correctionTime) {
            this.correctionTime = correctionTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getJobDate() {
            return jobDate;
        }

        public void setJobDate(String jobDate) {
            this.jobDate = jobDate;
        }

        public String getCommunityStatus() {
            return communityStatus;
        }

        public void setCommunityStatus(String communityStatus) {
            this.communityStatus = communityStatus;
        }

        public String getInformId() {
            return informId;
        }

        public void setInformId(String informId) {
            this.informId = informId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getCommunityType() {
            return communityType;
        }

        public void setCommunityType(String communityType) {
            this.communityType = communityType;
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

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCommunityNo() {
            return communityNo;
        }

        public void setCommunityNo(String communityNo) {
            this.communityNo = communityNo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
