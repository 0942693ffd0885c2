/*
 * Holds the reply for notice-order and rectification lists: a status, a message and rows. Each row
 * describes a community site with its street, committee, garbage type, operation date, two state
 * codes and lists of organization and user ids. The single ids are strings, while the id lists
 * hold Integers. The outer class and the rows are Serializable.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开单 / 整改列表的返回：status 1 为成功，list 为小区（点位）行
 */
public class OpenNoticeOrderBean implements Serializable {
    /**
     * Primitive int, so it is 0 when no status was set, and in that case it never equals the
     * success value 1.
     */
    private int status;
    private String msg;
    /**
     * Null until setList runs; callers have to handle a null list as well as an empty one.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 经 Intent 传给详情页，所以可序列化；id 即 communityId
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * jobLogId and rectifyId are strings, unlike the numeric id lists below, so comparisons
         * must use equals rather than ==.
         */
        private String jobLogId;
        private String rectifyId;
        private String communityName;
        private String address;
        private String streetName;
        private String committeeName;
        private String garbageType;
        /**
         * Kept as a raw string with no parsing.
         */
        private String opreationDate;
        /**
         * state and rectifyState are separate primitive ints. Both read 0 when unset, and nothing
         * here ties one to the other.
         */
        private int state;
        private int rectifyState;
        /**
         * Elements are boxed Integers, so the list may hold null entries, and unboxing one into an
         * int would throw NullPointerException.
         */
        private List<Integer> organizationIds;
        /**
         * Stored as the same list object that was passed in, so edits made to that list elsewhere
         * are seen here.
         */
        private List<Integer> userIds;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJobLogId() {
            return jobLogId;
        }

        public void setJobLogId(String jobLogId) {
            this.jobLogId = jobLogId;
        }

        public String getRectifyId() {
            return rectifyId;
        }

        public void setRectifyId(String rectifyId) {
            this.rectifyId = rectifyId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getCommitteeName() {
            return committeeName;
        }

        public void setCommitteeName(String committeeName) {
            this.committeeName = committeeName;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

        public String getOpreationDate() {
            return opreationDate;
        }

        public void setOpreationDate(String opreationDate) {
            this.opreationDate = opreationDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getRectifyState() {
            return rectifyState;
        }

        public void setRectifyState(int rectifyState) {
            this.rectifyState = rectifyState;
        }

        public List<Integer> getOrganizationIds() {
            return organizationIds;
        }

        public void setOrganizationIds(List<Integer> organizationIds) {
            this.organizationIds = organizationIds;
        }

        public List<Integer> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<Integer> userIds) {
            this.userIds = userIds;
        }
    }
}
