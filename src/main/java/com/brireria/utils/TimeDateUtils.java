/*
 * Formats the current time with fixed patterns and turns date strings into Date values for
 * display, comparison and minute gaps. Every method builds a new SimpleDateFormat with
 * Locale.CHINA, so no formatter is shared between threads. The comparing and gap methods all go
 * through parse, which tries four slash or dash patterns, with and without hours and minutes.
 */
package com.brireria.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的取值、格式化与比较
 */
public class TimeDateUtils {

    /**
     * Order matters because parse stops at the first pattern that succeeds and ignores trailing
     * text: "2024/05/28 08:30:45" matches the first pattern, and its seconds are dropped.
     */
    private static final String[] PATTERNS = {"yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm", "yyyy/MM/dd", "yyyy-MM-dd"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 当天，yyyy/MM/dd */
    public static String getDate() {
        return now("yyyy/MM/dd");
    }

    /** 当天，yyyy-MM-dd */
    public static String getDates() {
        return now("yyyy-MM-dd");
    }

    /** 当前时间，yyyy/MM/dd HH:mm:ss */
    public static String getDateTime() {
        return now("yyyy/MM/dd HH:mm:ss");
    }

    /** 当前秒数 */
    public static String getDateTimeSecond() {
        return now("ss");
    }

    public static String getHourMinute() {
        return now("HH:mm");
    }

    /** 本月第一天，yyyy/MM/dd */
    public static String getMonthFirst() {
        // "01" holds no pattern letters, so it is copied as is: in May 2024 this gives
        // "2024/05/01".
        return now("yyyy/MM/01");
    }

    public static String getYearDate() {
        return now("yyyy年MM月dd日");
    }

    public static String yearMonthDayShow(String date) {
        Date d = parse(date);
        // Text that no pattern accepts is returned unchanged; "2024-05-28" becomes "2024年05月28日".
        return d == null ? date : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(d);
    }

    /**
     * 按分钟比较：1 表示 first 早于 second，-1 表示晚于，0 表示相同
     */
    public static int compareDate(String first, String second) {
        long a = parse(first).getTime();
        long b = parse(second).getTime();
        // The sign is the reverse of Comparator order: compareDate("2024/05/01", "2024/05/20") is
        // 1. Both strings must match a pattern, because a null from parse has no getTime.
        return a < b ? 1 : (a > b ? -1 : 0);
    }

    /** first 晚于 second（yyyy/MM/dd 形式，可带时分） */
    public static boolean isDateOneBigger(String first, String second) {
        return compareDate(first, second) == -1;
    }

    /** first 晚于 second（yyyy-MM-dd 形式） */
    public static boolean isDateOneBigger2(String first, String second) {
        return compareDate(first, second) == -1;
    }

    /** 从 start 到 end 相隔的分钟数 */
    public static int getGapMinutes(String start, String end) {
        // Integer division truncates toward zero: from 08:00 to 09:30 on the same day gives 90,
        // and an end before the start gives a negative count.
        return (int) ((parse(end).getTime() - parse(start).getTime()) / 60000);
    }

    private static Date parse(String text) {
        for (String pattern : PATTERNS) {
            try {
                // Formatters are lenient by default, so "2024/13/01" rolls over to 2025/01/01
                // instead of failing; a ParseException moves on to the next pattern.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
