/*
 * Holds a status code and a list of work lines. Each line gives its numeric id, its name, and a
 * garbage type as both a number and a display name. Data only flows in through setters and out
 * through getters.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 作业线路列表（按垃圾类型）
 */
public class LinesSearchBean {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Primitive int, so an unset id and an id of 0 look the same.
         */
        private int linesId;
        private String linesName;
        /**
         * garbageType and garbageTypeName are set separately, and nothing here keeps the code and
         * the name consistent.
         */
        private int garbageType;
        private String garbageTypeName;

        public int getLinesId() {
            return linesId;
        }

        public void setLinesId(int linesId) {
            this.linesId = linesId;
        }

        public String getLinesName() {
            return linesName;
        }

        public void setLinesName(String linesName) {
            this.linesName = linesName;
        }

        public int getGarbageType() {
            return garbageType;
        }

        public void setGarbageType(int garbageType) {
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
