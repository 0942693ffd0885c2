package com.brireria.utils.okhttp3_10;

import com.alibaba.fastjson.JSON;

/**
 * 网络返回的解析
 */
public class HttpUtils {

    /** 把 JSON 字符串解析为 clazz 对象；空串或不是合法 JSON 时返回 null */
    public static <T> T parseJsonStr2Object(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
