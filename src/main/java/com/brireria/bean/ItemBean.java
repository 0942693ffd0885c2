/*
 * Wraps a single public, mutable name string set by the constructor.
 */
package com.brireria.bean;

public class ItemBean {
    public String name;

    public ItemBean(String name) {
        this.name = name;
    }
}
