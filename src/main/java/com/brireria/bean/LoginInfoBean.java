/*
 * Holds the login result: a token, a list of level strings and an API url. It is Serializable, so
 * the object can be saved and restored as a whole.
 */
package com.brireria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回，以 PreUtils.saveObject 存为 "LoginBean"
 */
public class LoginInfoBean implements Serializable {
    private String token;
    private List<String> levelList;
    private String apiUrl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<String> levelList) {
        this.levelList = levelList;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
}
