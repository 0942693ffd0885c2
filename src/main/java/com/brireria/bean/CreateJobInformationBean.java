/*
 * Wraps a status, a message and a list of DataBean records, each with an id, a time, counts, a
 * weight, an isQualified code, and a garbage type code with its name. All members are plain fields
 * with getters and setters; nothing here sums values across records.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 收运登记提交结果：该点位已提交的收运记录
 */
public class CreateJobInformationBean {
    private int status;
    private String msg;
    /**
     * data stays null until set, so callers check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String time;
        /**
         * Counts and weight are floats, so fractional values pass through, and summing many of
         * them carries float rounding; for example, adding 0.1 ten times gives about 1.0000001
         * rather than exactly 1.
         */
        private float barrelageNumber;
        private float packageNumber;
        private float weight;
        /**
         * isQualified is an int, not a boolean, so any number given to the setter is stored; this
         * class gives its values no meaning.
         */
        private int isQualified;
        /**
         * The type code and its display name are separate fields, and setting one does not update
         * the other.
         */
        private String garbageType;
        private String garbageTypeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public float getBarrelageNumber() {
            return barrelageNumber;
        }

        public void setBarrelageNumber(float barrelageNumber) {
            this.barrelageNumber = barrelageNumber;
        }

        public float getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(float packageNumber) {
            this.packageNumber = packageNumber;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public int getIsQualified() {
            return isQualified;
        }

        public void setIsQualified(int isQualified) {
            this.isQualified = isQualified;
        }

        public String getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(String garbageType) {
            this.garbageType = garbageType;
        }

        public String getGarbageTypeName() {
            return garbageTypeName;
        }

        public void setGarbageTypeName(String garbageTypeName) {
            this.garbageTypeName = garbageTypeName;
        }
    }
}
