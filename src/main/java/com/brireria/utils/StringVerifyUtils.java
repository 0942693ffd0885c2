/*
 * Accepts only digits with an optional fractional part: "12.5" passes, while "-1", ".5" and "5."
 * fail.
 */
package com.brireria.utils;

/**
 * 输入校验
 */
public class StringVerifyUtils {

    /** 是否为非负数字（整数或小数），空串为 false */
    public static boolean isFigure(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }
}
