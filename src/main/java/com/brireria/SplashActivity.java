/*
 * Shows a splash layout for two seconds, then chooses the next screen from the stored login token.
 * With no token it goes straight to login. With one, it posts the token to the server and opens
 * home or login depending on the reply, finishing the splash each time it navigates. A null or
 * malformed reply only shows a toast and leaves the splash screen open.
 */
package com.brireria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.brireria.base.BaseActivity;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
        // new Handler(callback) uses the looper of the thread running onCreate, the main thread,
        // so the delayed check runs on the UI thread after 2000 ms.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // An empty token means no earlier login, for example on a first launch.
                if (!LocalUser.getInstance().getToken().isEmpty()) {
                    //存在即表示非第一次登录
                    loginByToken();
                } else {
                    // 进入登录页面并销毁当前页面
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
                return false;
            }
        }).sendEmptyMessageDelayed(0, 2000);
    }
    /**
     * Sends the token as a form parameter. A reply token of disable leads to login, any other
     * token value leads to home, and a reply with no token field also leads to login.
     */
    private void loginByToken() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.LoginByToken,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            if (JsonUtil.isGoodJson(jsonObject.toString())) {
                                if (jsonObject.containsKey("token")) {
                                    //校验token,为disable表示失效
                                    if (jsonObject.getString("token").equals("disable")) {
                                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    } else {
                                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                    }
                                    finish();
                                } else {
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                    finish();
                                }
                            } else {
                                // No navigation happens in this branch, so the splash stays on
                                // screen with only the toast shown.
                                showToast(SplashActivity.this, "响应数据错误，请联系系统管理员");
                            }

                        } else {
                            showToast(SplashActivity.this, "响应数据错误，请联系系统管理员");
                        }
                    }

                    @Override
                    public void onFailure(String str) {
                        //跳入登录页
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        // Any request failure falls back to the login page rather than retrying.
                        finish();
                    }
                });
    }
}
