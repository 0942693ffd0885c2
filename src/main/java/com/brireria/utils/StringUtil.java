package com.brireria.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    /** 按顺序用 separator 连接 list 的各项 */
    public static String listToString(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }
}
