/*
 * Passes through TimeDateUtils.getDateTime and returns its string unchanged.
 */
package com.brireria.utils;

/**
 * 日期工具
 */
public class DateUtil {

    /** 当前时间，yyyy/MM/dd HH:mm:ss */
    public static String getDateTime() {
        return TimeDateUtils.getDateTime();
    }
}
