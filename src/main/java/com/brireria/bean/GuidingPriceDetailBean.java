/*
 * Holds a status and a list of picture strings; the list stays null until set, so readers check it
 * first.
 */
package com.brireria.bean;

import java.util.List;

/**
 * 回收指导价格的图片
 */
public class GuidingPriceDetailBean {
    private int status;
    private List<String> pictures;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
