/*
 * Holds one immutable name and value pair for a form post; OkHttpManager.post sends a null value
 * as an empty field.
 */
package com.brireria.utils.manage;

/**
 * 表单请求的一个参数
 */
public class Param {
    public final String key;
    public final String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
