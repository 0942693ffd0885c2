/*
 * Holds a status and a list of price-guidance entries, each with an int id, a title, a staff name
 * and a creation date, as plain fields with getters and setters.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 回收指导价格列表
 */
public class GuidingPriceBean {
    private int status;
    /**
     * guidances is null until set, so readers check it before iterating.
     */
    private List<GuidancesBean> guidances;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GuidancesBean> getGuidances() {
        return guidances;
    }

    public void setGuidances(List<GuidancesBean> guidances) {
        this.guidances = guidances;
    }

    /**
     * 一条指导价格
     */
    public static class GuidancesBean {
        private int id;
        private String title;
        private String staffName;
        /**
         * createDate is unparsed text, so sorting entries by date needs parsing first unless the
         * text already sorts correctly as a string.
         */
        private String createDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
