/*
 * Response holder for communities that can receive a red notice: a status code and message wrap a
 * list of rows, and each row describes one yellow notice with its community, company, garbage type
 * and three time fields. Both the outer object and each row implement Serializable, so either can
 * be passed along through Java serialization.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可开红单的小区列表（GetRedInformCommunities）：每行是一张黄单，informId 为黄单 id
 * communityStatus：2 整改期内 3 已逾期
 */
public class RedDanBean implements Serializable {
    private int status;
    private String msg;
    /**
     * Stays null until setList is called, so a response with no list field gives null rather than
     * an empty list and must be checked before iterating.
     */
    private List<ListBean> list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * Every row field is a string, including the ids and communityStatus, so status checks must
     * compare text, such as "2".equals(status), not numbers.
     */
    public static class ListBean implements Serializable {
        private String informId;
        private String communityId;
        private String communityName;
        private String communityNo;
        private String communityType;
        private String communityStatus;
        private String companyName;
        private String garbageType;
        /**
         * The date and time fields are kept as received; nothing in this class parses them or
         * checks their format.
         */
        private String dateTime;
        private String jobDate;
        private String correctionTime;

        public String getInformId() { return informId; }
        public void setInformId(String informId) { this.informId = informId; }
        public String getCommunityId() { return communityId; }
        public void setCommunityId(String communityId) { this.communityId = communityId; }
        public String getCommunityName() { return communityName; }
        public void setCommunityName(String communityName) { this.communityName = communityName; }
        public String getCommunityNo() { return communityNo; }
        public void setCommunityNo(String communityNo) { this.communityNo = communityNo; }
        public String getCommunityType() { return communityType; }
        public void setCommunityType(String communityType) { this.communityType = communityType; }
        public String getCommunityStatus() { return communityStatus; }
        public void setCommunityStatus(String communityStatus) { this.communityStatus = communityStatus; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public String getGarbageType() { return garbageType; }
        public void setGarbageType(String garbageType) { this.garbageType = garbageType; }
        public String getDateTime() { return dateTime; }
        public void setDateTime(String dateTime) { this.dateTime = dateTime; }
        public String getJobDate() { return jobDate; }
        public void setJobDate(String jobDate) { this.jobDate = jobDate; }
        public String getCorrectionTime() { return correctionTime; }
        public void setCorrectionTime(String correctionTime) { this.correctionTime = correctionTime; }
    }
}
