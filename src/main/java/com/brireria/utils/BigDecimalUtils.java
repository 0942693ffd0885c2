/*
 * Exact division of two decimal strings with HALF_UP rounding. For example, divide("2", "3", 2)
 * returns "0.67".
 */
package com.brireria.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算
 */
public class BigDecimalUtils {

    /** v1 / v2，保留 scale 位小数，四舍五入 */
    public static String divide(String v1, String v2, int scale) {
        // A divisor of "0" throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toString();
    }
}
