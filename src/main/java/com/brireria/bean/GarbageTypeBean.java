/*
 * Holds a status, a message and a list of type entries, each pairing an int value with a caption
 * text.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 收运类型列表
 */
public class GarbageTypeBean {
    private int status;
    private String msg;
    /**
     * list is null until set.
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
        /**
         * value and caption are separate fields; nothing here checks that values are unique or
         * keeps the list sorted by them.
         */
        private int value;
        private String caption;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }
    }
}
