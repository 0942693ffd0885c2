/*
 * Pairs one uploaded image's id with its image path. Both are strings that stay null until their
 * setters run, and nothing checks that the two belong together.
 */
package com.brireria.bean;

import java.io.Serializable;

/**
 * 登记页上传成功的一张图片：服务器返回的 dataId 和本地文件路径
 */
public class LinesPictureBean implements Serializable {
    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
