package com.brireria.utils;

import java.text.DecimalFormat;

/**
 * 图片文件工具
 */
public class ImageUtil {

    /** 文件大小的可读形式，如 "512 B"、"1.5 MB" */
    public static String getReadableFileSize(long size) {
        // Zero or a negative size returns "0" with no unit.
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // group is the power of 1024 that fits, capped at TB. For 1536, the log ratio is about
        // 1.06, so group is 1 and the result is "1.5 KB".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
