/*
 * Holds a response with a numeric status, a message and one inform record made of text fields.
 * Unlike the other beans in this package, it does not implement Serializable, so Java
 * serialization of it throws NotSerializableException.
 */
package com.brireria.bean;

public class CheckDetailBean {
    private int status;
    private InformBean inform;
    private String msg;

    /**
     * msg and status are set independently; nothing here ties a message to a status value.
     */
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
     * Returns null when no inform was set, so callers check it before reading its fields.
     */
    public InformBean getInform() {
        return inform;
    }

    public void setInform(InformBean inform) {
        this.inform = inform;
    }

    /**
     * All fields are Strings, so dates, codes and ids arrive as text, with no parsing or
     * validation in this class.
     */
    public static class InformBean {
        private String code;
        private String companyName;
        private String communityNo;
        private String correctionTime;
        /**
         * date_Time and dateTime are two independent fields with their own accessors; setting one
         * never updates the other, and the same holds for jobDate and job_Date.
         */
        private String date_Time;
        /**
         * communityStatus is text and separate from the outer int status.
         */
        private String communityStatus;
        private String jobDate;
        private String communityName;
        private String dateTime;
        private String companyId;
        private String job_Date;
        private String garbageType;
        private String communityId;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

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

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }


        public String getJob_Date() {
            return job_Date;
        }

        public void setJob_Date(String job_Date) {
            this.job_Date = job_Date;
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

        public String getDate_Time() {
            return date_Time;
        }

        public void setDate_Time(String date_Time) {
            this.date_Time = date_Time;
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
