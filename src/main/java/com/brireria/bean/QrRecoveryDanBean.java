/*
 * Data holders for a list of recovery records: an outer object with a message, an int status and a
 * list of RecoveriesBean. Each record keeps ids, names, types, a String status and several time
 * values, all as Strings with accessors only. Nothing here parses, filters or orders the records,
 * so the list comes back in the order it was set.
 */
package com.brireria.bean;

import java.util.List;

/**
 * Neither this class nor RecoveriesBean implements Serializable.
 */
public class QrRecoveryDanBean {

    private String msg;
    /**
     * An int, while each record's own status is a String, so the two cannot be compared directly.
     */
    private int status;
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
        private String status;
        private String communityId;
        private String communityNo;
        private String garbageType;
        /**
         * applyDateTime and redDateTime are Strings with no format enforced; ordering by time is
         * left to callers.
         */
        private String applyDateTime;
        private String communityName;
        private String approverCompanyId;
        private String approverCompanyType;
        /**
         * yellowInformId and redInformId are independent Strings; this class never sets one from
         * the other.
         */
        private String yellowInformId;
        private String redDateTime;
        private String redInformId;
        private String cleanCompanyId;
        private String communityType;

        public String getCleanCompanyName() {
            return cleanCompanyName;
        }

        public void setCleanCompanyName(String cleanCompanyName) {
            this.cleanCompanyName = cleanCompanyName;
        }

        /**
         * Declared after its accessors; field order has no effect in Java.
         */
        private String cleanCompanyName;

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
