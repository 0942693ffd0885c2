/*
 * Both values are set only by the constructor and there are no setters, so an entry cannot change
 * once it is created.
 */
package com.brireria.bean;

/**
 * 回收计划的一条：日期（yyyy/MM/dd）与内容
 */
public class RecyclingPlanBean {

    private String time;
    private String content;

    public RecyclingPlanBean(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
