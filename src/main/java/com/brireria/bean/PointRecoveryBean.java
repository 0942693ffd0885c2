/*
 * Holds a recovery application reply for a collection point: a status, a message and one DataBean.
 * The DataBean has the recovery id, the apply time and two separate photo URL lists. The two lists
 * are filled and read independently, so a caller must pick the right getter for each photo group.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收运点红码恢复申领（GetPickupPointRecovery）：pictureURLs 变更凭证照片，pictureURLs2 恢复确认照片
 */
public class PointRecoveryBean implements Serializable {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        /**
         * The id is kept as a string; null until set.
         */
        private String recoveryId;
        private String applyDateTime;
        private List<String> pictureURLs;
        /**
         * This list is independent of pictureURLs. The two need not have the same length, and
         * either may be null.
         */
        private List<String> pictureURLs2;

        public String getRecoveryId() { return recoveryId; }
        public void setRecoveryId(String recoveryId) { this.recoveryId = recoveryId; }
        public String getApplyDateTime() { return applyDateTime; }
        public void setApplyDateTime(String applyDateTime) { this.applyDateTime = applyDateTime; }
        public List<String> getPictureURLs() { return pictureURLs; }
        public void setPictureURLs(List<String> pictureURLs) { this.pictureURLs = pictureURLs; }
        public List<String> getPictureURLs2() { return pictureURLs2; }
        public void setPictureURLs2(List<String> pictureURLs2) { this.pictureURLs2 = pictureURLs2; }
    }
}
