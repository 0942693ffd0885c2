/*
 * Holds a message, an integer status and a list of RecoveriesBean records, each made of fifteen
 * string fields with matching getters and setters. Values pass through unchanged: setters store
 * the argument and getters return it, with no parsing, trimming or checks. Ids, types, statuses
 * and date-times are therefore all opaque text. Unlike most sibling beans, neither the outer class
 * nor RecoveriesBean implements Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.brireria.bean;

import java.util.List;

public class RecoveryDanBean {

    private String msg;
    /**
     * This top-level status is an int defaulting to 0. Each record's status below is a separate
     * String field, and the two are not linked.
     */
    private int status;
    /**
     * Null until setRecoveries is called. The getter hands out this same list reference, so edits
     * made through it change the bean.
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

    public List<RecoveriesBean> getRecoveries() {
        return recoveries;
    }

    public void setRecoveries(List<RecoveriesBean> recoveries) {
        this.recoveries = recoveries;
    }

    public static class RecoveriesBean {

        private String recoveryId;
        private String garbageType;
        private String communityId;
        private String communityName;
        private String communityType;
        private String communityNo;
        /**
         * A record carries both a red and a yellow inform id side by side. The class does not
         * require either to be set, or check that they refer to anything.
         */
        private String redInformId;
        private String yellowInformId;
        private String applyDateTime;
        private String redDateTime;
        /**
         * Held as text, so callers testing it must compare strings. It is null when never set.
         */
        private String status;
        private String approverCompanyType;
        private String cleanCompanyId;
        private String cleanCompanyName;
        /**
         * approverCompanyId and approverCompanyType are set independently. Nothing keeps them
         * consistent with each other or with cleanCompanyId.
         */
        private String approverCompanyId;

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

        public String getRecoveryId() {
            return recoveryId;
        }

        public void setRecoveryId(String recoveryId) {
            this.recoveryId = recoveryId;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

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

        public String getCommunityType() {
            return communityType;
        }

        public void setCommunityType(String communityType) {
            this.communityType = communityType;
        }

        public String getCommunityNo() {
            return communityNo;
        }

        public void setCommunityNo(String communityNo) {
            this.communityNo = communityNo;
        }

        public String getRedInformId() {
            return redInformId;
        }

        public void setRedInformId(String redInformId) {
            this.redInformId = redInformId;
        }

        public String getYellowInformId() {
            return yellowInformId;
        }

        public void setYellowInformId(String yellowInformId) {
            this.yellowInformId = yellowInformId;
        }

        public String getApplyDateTime() {
            return applyDateTime;
        }

        public void setApplyDateTime(String applyDateTime) {
            this.applyDateTime = applyDateTime;
        }

        public String getRedDateTime() {
            return redDateTime;
        }

        public void setRedDateTime(String redDateTime) {
            this.redDateTime = redDateTime;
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

        public String getApproverCompanyId() {
            return approverCompanyId;
        }

        public void setApproverCompanyId(String approverCompanyId) {
            this.approverCompanyId = approverCompanyId;
        }
    }
}
