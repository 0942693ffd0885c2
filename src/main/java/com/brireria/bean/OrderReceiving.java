/*
 * Holds one list row that carries only a name string, null until set.
 */
package com.brireria.bean;

/**
 * 抢单、回收确认、预约、评价列表的一条
 */
public class OrderReceiving {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
