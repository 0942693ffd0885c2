/*
 * Holds a notice reply for a collection point: a status, a message and one DataBean. The DataBean
 * has a code, a date-time string, a correction time and a garbage field kept as one string.
 * Everything is Serializable, so the reply can be stored or passed as a whole.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * 收运点告知单信息（GetPickupPointInform），informType 1 黄单 2 红单
 */
public class PointInformBean implements Serializable {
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
        private String code;
        private String datetime;
        /**
         * Primitive int, so an absent correction time reads 0 rather than null.
         */
        private int correctionTime;
        /**
         * Held as one string, not a list; this class does not split it.
         */
        private String garbageArray;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getDatetime() { return datetime; }
        public void setDatetime(String datetime) { this.datetime = datetime; }
        public int getCorrectionTime() { return correctionTime; }
        public void setCorrectionTime(int correctionTime) { this.correctionTime = correctionTime; }
        public String getGarbageArray() { return garbageArray; }
        public void setGarbageArray(String garbageArray) { this.garbageArray = garbageArray; }
    }
}
