/*
 * Response for one scan-collection line: a status and message plus the box rooms along the line,
 * each with an address, a community name and a room type name, all as text. Rows keep the order in
 * which they were set; nothing here sorts or filters them.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 扫码收运线路详情：线路上的箱房
 */
public class TmLinesDetailBean {
    private int status;
    private String msg;
    /**
     * Null until setList runs, so code that reads a response without a list must check for null
     * first.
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

    public static class ListBean {
        private String address;
        private String xiaoquName;
        private String roomTypeName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getXiaoquName() {
            return xiaoquName;
        }

        public void setXiaoquName(String xiaoquName) {
            this.xiaoquName = xiaoquName;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }
    }
}
