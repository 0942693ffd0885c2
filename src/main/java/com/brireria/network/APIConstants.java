/*
 * Keeps the server base URLs and the shared, volatile current base erpUrl. GetCXB_ApiUrls is
 * joined from erpUrl once, at class load, so later setErpUrl calls leave it unchanged.
 */
package com.brireria.network;

public class APIConstants {

    /**
     * 公开请求
     */
    public static final String API_DATA_URL = "http://api.recycling.example/";

    /**
     * ERP地址
     */
    public static final String API_ERP_URL = "http://203.0.113.10:9001/";
    public static final String API_ERP_URL_TEST = "http://192.168.1.8:8005/";


    /**
     * 是否更改服务器
     */
    private static final boolean PROFILE_ACTIVE_TEST = false;

    /**
     * 程序通用url
     */
    public static volatile String erpUrl = API_ERP_URL;

    public static String getErpUrl() {
        return erpUrl;
    }

    public static void setErpUrl(String erpUrl) {
        // Removes one trailing slash and then appends one, so "abc" and "abc/" both become "abc/";
        // a null argument throws.
        erpUrl = erpUrl.replaceAll("/$", "") + "/";
        APIConstants.erpUrl = erpUrl;
    }

    /**
     * 获取配置服务配置信息
     * GetCXB_ApiUrls
     */
    public static String GetCXB_ApiUrls = erpUrl + "appapi/app/GetCXB_ApiUrls";
}
