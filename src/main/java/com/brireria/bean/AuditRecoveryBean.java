/*
 * Holds a response made of a message, a numeric status and a list of recovery records, each record
 * a flat set of text fields. Both classes implement Serializable, so the whole response can be
 * serialized as one object. Nothing is computed: each setter stores the reference it is given and
 * each getter returns it.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one is derived from the class structure; adding,
 * removing or retyping a field makes copies serialized before the change fail to deserialize.
 */
public class AuditRecoveryBean implements Serializable {
    private String msg;
    private int status;
    /**
     * Serializing succeeds only if the runtime list object is itself serializable, since the List
     * interface does not require it; a null list is kept as null.
     */
    private List<RecoveriesBean> recoveries;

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
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<RecoveriesBean> getRecoveries() {
        return recoveries;
    }

    public void setRecoveries(List<RecoveriesBean> recoveries) {
        this.recoveries = recoveries;
    }

    /**
     * Every field is a String, ids and times included, so no parsing or range check happens here;
     * callers convert values as needed.
     */
    public static class RecoveriesBean implements Serializable {
        private String cleanCompanyName;
        private String cleanCompanyId;
        private String garbageType;
        private String applyDateTime;
        private String approverCompanyId;
        /**
         * Unlike the outer int status, this status is text, so compare it with equals rather than
         * ==.
         */
        private String status;
        private String approverCompanyType;
        /**
         * The yellow and red inform ids are separate fields; setting one leaves the other
         * untouched.
         */
        private String yellowInformId;
        private String redDateTime;
        private String communityType;
        private String communityId;
        /**
         * recoveryId is held as text, so leading zeros or non-digit characters are kept unchanged.
         */
        private String recoveryId;
        private String redInformId;
        private String communityName;

        private String communityNo;

        public String getCleanCompanyName() {
            return cleanCompanyName;
        }

        public void setCleanCompanyName(String cleanCompanyName) {
            this.cleanCompanyName = cleanCompanyName;
        }

        public String getCleanCompanyId() {
            return cleanCompanyId;
        }

        public void setCleanCompanyId(String cleanCompanyId) {
            this.cleanCompanyId = cleanCompanyId;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

        public String getApplyDateTime() {
            return applyDateTime;
        }

        public void setApplyDateTime(String applyDateTime) {
            this.applyDateTime = applyDateTime;
        }

        public String getRedInformId() {
            return redInformId;
        }

        public void setRedInformId(String redInformId) {
            this.redInformId = redInformId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApproverCompanyType() {
            return approverCompanyType;
        }

        public void setApproverCompanyType(String approverCompanyType) {
            this.approverCompanyType = approverCompanyType;
        }

        public String getYellowInformId() {
            return yellowInformId;
        }

        public void setYellowInformId(String yellowInformId) {
            this.yellowInformId = yellowInformId;
        }

        public String getRedDateTime() {
            return redDateTime;
        }

        public void setRedDateTime(String redDateTime) {
            this.redDateTime = redDateTime;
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

        public String getRecoveryId() {
            return recoveryId;
        }

        public void setRecoveryId(String recoveryId) {
            this.recoveryId = recoveryId;
        }



        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getApproverCompanyId() {
            return approverCompanyId;
        }

        public void setApproverCompanyId(String approverCompanyId) {
            this.approverCompanyId = approverCompanyId;
        }

        public String getCommunityNo() {
            return communityNo;
        }

        public void setCommunityNo(String communityNo) {
            this.communityNo = communityNo;
        }
    }
}
