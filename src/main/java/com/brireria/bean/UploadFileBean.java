/*
 * Holds the result of one upload. All four fields have plain getters and setters, and the two file
 * fields stay null when the response leaves them out.
 */
package com.brireria.bean;

/**
 * 图片上传结果（UploadFile）：dataId 为文件 id，data 为文件地址
 */
public class UploadFileBean {
    private int status;
    private String msg;
    private String dataId;
    private String data;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getDataId() { return dataId; }
    public void setDataId(String dataId) { this.dataId = dataId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
