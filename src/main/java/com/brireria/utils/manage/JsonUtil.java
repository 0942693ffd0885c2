/*
 * Wraps fastjson to check response text and bind it to typed objects.
 */
package com.brireria.utils.manage;

import com.alibaba.fastjson.JSON;

/**
 * JSON 校验
 */
public class JsonUtil {

    /**
     * 能解析为 JSON 对象或数组时为 true
     */
    public static boolean isGoodJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        try {
            Object parsed = JSON.parse(json);
            // JSONObject and JSONArray both extend JSON, so a bare value such as "5" or "true"
            // parses without error but returns false.
            return parsed instanceof JSON;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 解析为指定类型的对象
     */
    public static <T> T string2Object(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
