/*
 * Wraps a success flag and a DataBean holding a name and a url, all as plain fields with getters
 * and setters.
 */
package com.brireria.bean;

/**
 * GetCXB_ApiUrls 的返回：账号所属服务器的名称和地址
 */
public class ApiUrlBean {
    private boolean success;
    /**
     * data is null until set, and nothing ties it to success, so callers check both.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
