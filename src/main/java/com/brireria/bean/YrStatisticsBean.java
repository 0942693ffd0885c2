/*
 * Holds an integer status and a single DataBean, which in turn carries two integer totals and a
 * list of report records, giving three levels of nesting. Each level is a static nested class
 * implementing Serializable, so the whole tree serializes as long as the stored List is
 * serializable. The classes only store and return values: nothing computes the totals from the
 * list or checks them against it.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

public class YrStatisticsBean implements Serializable {

    private int status;
    /**
     * Null until setData is called, so calling getData().getResidentCount() on a fresh bean throws
     * NullPointerException.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Field names start with a capital letter. The setters use this. because their parameters
         * share the exact field names.
         */
        private int ResidentCount;
        private int UnitCount;
        private List<PickupPointInformReportModelListBean> pickupPointInformReportModelList;

        public int getResidentCount() {
            return ResidentCount;
        }

        public void setResidentCount(int ResidentCount) {
            this.ResidentCount = ResidentCount;
        }

        public int getUnitCount() {
            return UnitCount;
        }

        public void setUnitCount(int UnitCount) {
            this.UnitCount = UnitCount;
        }

        public List<PickupPointInformReportModelListBean> getPickupPointInformReportModelList() {
            return pickupPointInformReportModelList;
        }

        public void setPickupPointInformReportModelList(List<PickupPointInformReportModelListBean> pickupPointInformReportModelList) {
            this.pickupPointInformReportModelList = pickupPointInformReportModelList;
        }

        /**
         * Count is an int that defaults to 0, while DateTime is kept as unparsed text. Any
         * grouping or sorting by date is therefore done on strings by the caller.
         */
        public static class PickupPointInformReportModelListBean implements Serializable {

            private int Count;
            private String DateTime;
            private String Name;
            private String AdminCompanyCode;
            private String CompanyParentId;
            private String UnitName;

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getDateTime() {
                return DateTime;
            }

            public void setDateTime(String DateTime) {
                this.DateTime = DateTime;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAdminCompanyCode() {
                return AdminCompanyCode;
            }

            public void setAdminCompanyCode(String AdminCompanyCode) {
                this.AdminCompanyCode = AdminCompanyCode;
            }

            public String getCompanyParentId() {
                return CompanyParentId;
            }

            public void setCompanyParentId(String CompanyParentId) {
                this.CompanyParentId = CompanyParentId;
            }
        }
    }
}
