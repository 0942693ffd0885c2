/*
 * Update check response: a status code and a nested object that carries one download address.
 */
package com.brireria.bean;

/**
 * 版本检查返回：status 200 时 data.fileUrl 为新版本地址，空则无新版本
 */
public class VersionCheckBean {
    private int status;
    /**
     * Null when the response has no data object, so check it before calling getFileUrl.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
