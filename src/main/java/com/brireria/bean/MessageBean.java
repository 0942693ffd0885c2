/*
 * Holds a message list reply: a status, a message text, and rows that each carry a title, content
 * and date-time string. Neither this class nor its row type is Serializable, unlike several
 * sibling beans, so this object cannot go through Java serialization as it stands.
 */
package com.brireria.bean;

import java.util.List;

/**
 * GetMessageList 的返回
 */
public class MessageBean {
    private int status;
    private String msg;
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
        private String title;
        private String content;
        /**
         * Date-time stays a raw string; any ordering or formatting is left to the caller.
         */
        private String dateTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
