/*
 * Holds one address as a single name string with a getter and setter.
 */
package com.brireria.bean;

/**
 * 地址管理的一条地址
 */
public class AddressManageBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
