/*
 * A Serializable record tying a picture file to a dataId and a String status; the status is stored
 * unchecked.
 */
package com.brireria.bean;

import java.io.File;
import java.io.Serializable;

public class PictureBean implements Serializable{

    private String dataId;
    private String picStatus;//0新拍，1线上接口拍，2线上接口获取
    /**
     * Holds a java.io.File, not a URL string; nothing here checks that the file exists.
     */
    private File fileUrl;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setPicStatus(String picStatus) {
        this.picStatus = picStatus;
    }

    public String getPicStatus() {
        return picStatus;
    }


    public File getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(File fileUrl) {
        this.fileUrl = fileUrl;
    }
}
