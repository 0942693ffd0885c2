/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Both entry points walk the tree recursively. Sizes are summed from
 * file lengths and then formatted, and clearing deletes everything under each directory but keeps
 * the directories themselves.
 */
package com.brireria.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清理
 */
public class DataCleanManagerUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** 删除目录下的内容，目录本身保留 */
    private static void deleteDir(File dir) {
        // A null dir, or a plain file for which listFiles returns null, ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied before each delete, because File.delete fails on a non-empty
            // directory.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // A plain file returns its own length. A directory returns the sum of its children, and
        // the directory entry itself adds nothing.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** 不足 1KB 显示 "0K"，其余为 KB/MB/GB/TB，保留两位小数 */
    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return "0K";
        }
        int i = 0;
        // Divides until under 1024, capped at TB. For example, 1572864 bytes becomes 1536 KB, then
        // 1.5, giving "1.50MB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
