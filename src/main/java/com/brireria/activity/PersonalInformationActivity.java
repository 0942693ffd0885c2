/*
 * Shows the signed-in user's profile, app version and cache size, and offers logout, cache
 * clearing, phone change and a version check. onCreate fills the version and cache texts, then
 * reads the saved account name and user object from preferences. If no user object is stored, it
 * stops there: the name fields stay unset and no version check runs. The version check is an
 * asynchronous HTTP GET whose reply is parsed on the main thread and can only reveal the tv_new
 * label. Logout clears the stored session before closing the tracked activities and opening the
 * login screen.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.LoginActivity;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.base.ManageActivity;
import com.brireria.bean.UserInfoBean;
import com.brireria.bean.VersionCheckBean;
import com.brireria.dialog.AlertDialog;
import com.brireria.network.HttpUrls;
import com.brireria.utils.DataCleanManagerUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.okhttp3_10.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.tv_logout)
    TextView tv_logout;//退出登录


    @BindView(R.id.tv_version_number)
    TextView tv_version_number;//版本号

    @BindView(R.id.tv_cache_number)
    TextView tv_cache_number;//缓存数

    @BindView(R.id.tv_name)
    TextView tv_name;//姓名


    @BindView(R.id.tv_account_number)
    TextView tv_account_number;//账号

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;//公司

    @BindView(R.id.tv_new)
    TextView tv_new;//暂无最新版本


    private String userName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_personal_information);
        ButterKnife.bind(this);
        tv_title.setText("个人信息");
        tv_version_number.setText("V" + getVersionName(getApplicationContext()));
        // Computing the cache size can throw; the error is only printed and the label keeps its
        // layout text.
        try {
            tv_cache_number.setText(DataCleanManagerUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With the "" default, a missing entry gives an empty account string rather than null.
        userName = String.valueOf(PreUtils.getParam(this, "userName", ""));//账号
        UserInfoBean userInfo = (UserInfoBean) PreUtils.getObject(getApplicationContext(), "userInfo");
        if (userInfo == null) {
            return;
        }
        tv_name.setText(userInfo.getUserName());
        tv_company_name.setText(userInfo.getCompanyName());
        tv_account_number.setText("账号:" + userName);

        versioncheck();

    }

    @OnClick({R.id.fl_back, 2131296455, R.id.rl_clear_cache, R.id.rl_modify_phone, R.id.rl_version, R.id.tv_logout})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;


            // Token, name, URL, user object, user name, password, testNumber and the levelList
            // cache file are all cleared before finishAll() closes the tracked activities; the
            // login screen is started last.
            case R.id.tv_logout:
                LocalUser.getInstance().removeToken();
                LocalUser.getInstance().removeName();
                LocalUser.getInstance().removeURL();
                PreUtils.saveObject(getApplicationContext(), "userInfo", "");//用户信息对象
                PreUtils.setParam(getApplicationContext(), "testNumber", "");
                PreUtils.setParam(getApplicationContext(), "userName", "");
                PreUtils.setParam(getApplicationContext(), "password", "");
                PreUtils.delCacheFile(getApplicationContext(), "levelList");
                ManageActivity.finishAll();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;
            case R.id.rl_modify_phone:
                startActivity(new Intent(PersonalInformationActivity.this, ModifyPhoneActivity.class));
                break;
            case R.id.rl_version:
                versioncheck();
                break;
            case R.id.rl_clear_cache:
                try {
                    // The size is read before clearing so the toast can say how much was freed:
                    // for "120K" it shows 已清理120K, while exactly "0K" shows the finished message
                    // instead.
                    String totalCacheSize = DataCleanManagerUtil.getTotalCacheSize(this);
                    if (totalCacheSize.equals("0K")) {
                        showToast(this, "缓存清理完成");
                    } else {
                        showToast(this, "已清理" + totalCacheSize);
                    }

                    DataCleanManagerUtil.clearAllCache(this);
                    // The size is read again after clearing, so the label shows what remains.
                    tv_cache_number.setText(DataCleanManagerUtil.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * 版本检查
     */
    private void versioncheck() {
        // A new client is built on every check; the GET request carries the installed versionCode
        // and versionName as query parameters.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("http://api.example:8001/" + HttpUrls.versioncheck + "?versionCode=" + String.valueOf(getVersionCode(this)) + "&versionName=" + getVersionName(this))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs this callback off the main thread, so the body is read here and only
                // the resulting string is handed to runOnUiThread; a response body can be read
                // only once.
                final String responseStr = response.body().string();
                Log.i("TAG", responseStr.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VersionCheckBean bean = HttpUtils.parseJsonStr2Object(responseStr, VersionCheckBean.class);
                        // Nothing happens when parsing yields null. tv_new is shown only for
                        // status 200 with an empty file URL, and this code never hides it again.
                        if (bean == null) return;
                        if (bean.getStatus() == 200) {
                            if (bean.getData().getFileUrl().isEmpty()) {
                                tv_new.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        // The dialog is anchored to the bottom of the screen; it is declared final so the cancel
        // listener below can dismiss it.
        final AlertDialog dialog = new AlertDialog(this, view, Gravity.BOTTOM);
        dialog.show();
        view.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dissmiss();
            }
        });
    }

}
