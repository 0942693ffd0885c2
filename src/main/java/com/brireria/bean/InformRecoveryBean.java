/*
 * Carries the reply for a red-notice recovery application: a numeric status and message, plus one
 * RecoveryBean with the red and apply timestamps, photo URLs and a list of review entries. Every
 * nested class implements Serializable, so the whole tree can go through Java serialization. A
 * nested object that was not serializable would make that fail with NotSerializableException.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 红单恢复申请详情（GetRedInformRecovery）：红单日期、申请日期、整改后照片与审核记录
 */
public class InformRecoveryBean implements Serializable {
    /**
     * Primitive, so it reads 0 when never set; callers cannot tell an unset status from a real 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set, and getRecovery returns it unchanged, so check for null before reading
     * timestamps or pictures.
     */
    private RecoveryBean recovery;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public RecoveryBean getRecovery() { return recovery; }
    public void setRecovery(RecoveryBean recovery) { this.recovery = recovery; }

    public static class RecoveryBean implements Serializable {
        private String redDateTime;
        private String applyDateTime;
        /**
         * Photo addresses as plain strings, in whatever order the list passed to setPictures had.
         */
        private List<String> pictures;
        /**
         * Review entries keep the given list order; the class does not sort them by approveTime.
         */
        private List<HistoriesBean> histories;

        public String getRedDateTime() { return redDateTime; }
        public void setRedDateTime(String redDateTime) { this.redDateTime = redDateTime; }
        public String getApplyDateTime() { return applyDateTime; }
        public void setApplyDateTime(String applyDateTime) { this.applyDateTime = applyDateTime; }
        public List<String> getPictures() { return pictures; }
        public void setPictures(List<String> pictures) { this.pictures = pictures; }
        public List<HistoriesBean> getHistories() { return histories; }
        public void setHistories(List<HistoriesBean> histories) { this.histories = histories; }

        /** 审核记录：approverCompanyType 1 市级 2 区级 3 街道 4 公司 5 居委 6 单位 7 小区 8 物业 */
        public static class HistoriesBean implements Serializable {
            private String approverCompanyName;
            /**
             * Primitive int, so an entry without a type reads 0, which is outside the 1 to 8 codes
             * listed above.
             */
            private int approverCompanyType;
            private String approverName;
            private String approveTime;
            private String operationTypeName;

            public String getApproverCompanyName() { return approverCompanyName; }
            public void setApproverCompanyName(String approverCompanyName) { this.approverCompanyName = approverCompanyName; }
            public int getApproverCompanyType() { return approverCompanyType; }
            public void setApproverCompanyType(int approverCompanyType) { this.approverCompanyType = approverCompanyType; }
            public String getApproverName() { return approverName; }
            public void setApproverName(String approverName) { this.approverName = approverName; }
            public String getApproveTime() { return approveTime; }
            public void setApproveTime(String approveTime) { this.approveTime = approveTime; }
            public String getOperationTypeName() { return operationTypeName; }
            public void setOperationTypeName(String operationTypeName) { this.operationTypeName = operationTypeName; }
        }
    }
}
