/*
 * Process-wide singleton over one private SharedPreferences file. Each getter reads one string
 * key, each setter applies it, and each remove deletes it, so the getter then returns an empty
 * string. init must run before any other call, because sp() uses the static context.
 */
package com.brireria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户：token、账号所属名称和服务器地址，保存在本地
 */
public class LocalUser {

    private static final String FILE = "local_user";
    private static final LocalUser instance = new LocalUser();
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold an Activity.
        context = appContext.getApplicationContext();
    }

    public static LocalUser getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString("token", "");
    }

    public void setToken(String token) {
        // apply writes to disk in the background, but the next get in this process already sees
        // the new value.
        sp().edit().putString("token", token).apply();
    }

    public void removeToken() {
        sp().edit().remove("token").apply();
    }

    public String getName() {
        return sp().getString("name", "");
    }

    public void setName(String name) {
        sp().edit().putString("name", name).apply();
    }

    public void removeName() {
        sp().edit().remove("name").apply();
    }

    public String getURL() {
        return sp().getString("url", "");
    }

    public void setURL(String url) {
        sp().edit().putString("url", url).apply();
    }

    public void removeURL() {
        sp().edit().remove("url").apply();
    }
}
