/*
 * Shows the sign-in screen, prefilled with the credentials saved by the last successful login, and
 * runs a two-step login. The account name is first posted to a lookup endpoint that returns a base
 * URL for that account, falling back to the constant API_ERP_URL when the successful result
 * carries no data. The account and password are then posted to that base URL's login path. On a
 * usable token the credentials, login bean, token and level list are persisted and HomeActivity
 * replaces this screen. Focus changes recolour the two input rows, and a toggle switches password
 * masking.
 */
package com.brireria;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.brireria.base.BaseActivity;
import com.brireria.bean.ApiUrlBean;
import com.brireria.bean.LoginInfoBean;
import com.brireria.network.APIConstants;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.CustomEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_account)
    CustomEditText etAccount;
    @BindView(R.id.et_password)
    CustomEditText etPassword;
    @BindView(R.id.cb_box)
    CheckBox cb_box;
    @BindView(R.id.fl_visible)
    FrameLayout fl_visible;
    @BindView(R.id.iv_visible)
    ImageView ivVisible;
    /**
     * Password-visibility toggle state; it starts false, so the first tap on the toggle sets it
     * true and masks the password.
     */
    private boolean isChecked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);

        // Binding must come before the listener registration below, since etAccount and etPassword
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        etAccount.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);

        //恢复用户名密码
        String userName = (String) PreUtils.getParam(getApplicationContext(), "userName", "");
        // Both values default to an empty string, so a first launch shows empty fields; the casts
        // assume the stored values are strings.
        String password = (String) PreUtils.getParam(getApplicationContext(), "password", "");
        etAccount.setText(userName);
        // Puts the cursor after the restored account name.
        etAccount.setSelection(userName.length());
        etPassword.setText(password);
    }
    @OnClick({R.id.btn_login,R.id.tv_protocol,R.id.fl_visible})
    protected void onClick(View view){
        // Handles the three ids listed in the OnClick annotation; any other id matches no case and
        // does nothing.
        switch (view.getId()){
            case R.id.btn_login:        //登录
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();

                // Checks run in the order account, password, agreement box, and the first failure
                // shows its message and returns, so one tap gives at most one toast; trimmed
                // whitespace-only input counts as empty.
                if (account.isEmpty()) {
                    showToast(LoginActivity.this, "请输入账号");
                    return;
                }
                if (password.isEmpty()) {
                    showToast(LoginActivity.this, "请输入密码");
                    return;
                }

                if (!cb_box.isChecked()) {
                    showToast(LoginActivity.this, "请阅读用户隐私协议");
                    return;
                }

                // Only the account goes into the first request; the password is carried through to
                // the second.
                postLogin(account, password);

                break;
            case R.id.tv_protocol:      //跳转协议页面
                Intent intent = new Intent(this,ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_visible:       //设置是否显示密码
                if (isChecked){
                    isChecked = false;
                    ivVisible.setBackgroundResource(R.mipmap.visible);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Keeps the cursor at the end of the password after the transformation is
                    // swapped.
                    etPassword.setSelection(etPassword.length());
                } else {
                    isChecked = true;
                    ivVisible.setBackgroundResource(R.mipmap.visible_1);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.length());
                }
                break;
        }

    }

    private void postLogin(final String userName, final String password) {
        showLoadingDialog();
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("account", userName));
        OkHttpManager.getInstance().post(paramList, APIConstants.GetCXB_ApiUrls, new OkHttpManager.HttpCallBack() {
            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                // A network failure of the lookup shows this toast, while a failure of the second
                // request below only closes the dialog.
                Toast.makeText(LoginActivity.this, "网络异常，请重新登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                LogUtils.i("loginUrl == " + jsonObject.toString());

                ApiUrlBean apiUrlBean = jsonObject.toJavaObject(ApiUrlBean.class);
                // isSuccess decides whether the account is known; a false result ends the flow
                // with the not-configured message.
                if (apiUrlBean.isSuccess()) {
                    // A successful lookup with no data uses the constant API_ERP_URL and sets no
                    // display name; otherwise the returned name and URL are stored before the
                    // second request.
                    if (apiUrlBean.getData() == null) {
                        loginBaseUrl(APIConstants.API_ERP_URL, userName, password);
                        LocalUser.getInstance().setURL(APIConstants.API_ERP_URL);
                    } else {
                        LocalUser.getInstance().setName(apiUrlBean.getData().getName());
                        LocalUser.getInstance().setURL(apiUrlBean.getData().getUrl());
                        loginBaseUrl(apiUrlBean.getData().getUrl(), userName, password);
                    }
                } else {
                    showToast(LoginActivity.this, "登录失败，账号信息未配置!");
                }
            }
        });
    }

    private void loginBaseUrl(final String baseUrl, final String userName, String password) {
        // Shows the loading dialog again, since the lookup response already closed it.
        showLoadingDialog();
        List<Param> userparamList = new ArrayList<>();
        userparamList.add(new Param("account", userName));
        userparamList.add(new Param("password", password));
        // The login path is appended directly to the resolved base URL, so a base URL ending in a
        // slash would produce a double slash.
        OkHttpManager.getInstance().post(userparamList, baseUrl+"/appapi/App/Login", new OkHttpManager.HttpCallBack() {
            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
            }

            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // The response is checked as JSON text before mapping; a failed check shows the
                // format-error message instead.
                boolean goodJson = JsonUtil.isGoodJson(jsonObject.toString());
                if (goodJson){
                    final LoginInfoBean loginBean = jsonObject.toJavaObject(LoginInfoBean.class);
                    boolean containsKey = jsonObject.containsKey("token");
                    // Login succeeds only when the response has a token key and the token is not
                    // the literal disable; every other response, including a disable token, shows
                    // the wrong-credentials message.
                    if (containsKey && !loginBean.getToken().equals("disable")) {
                        // The saved credentials are read again from the fields rather than taken
                        // from the arguments, so edits made while the requests were in flight are
                        // what gets stored.
                        PreUtils.setParam(LoginActivity.this, "userName", etAccount.getText().toString().trim());
                        PreUtils.setParam(LoginActivity.this, "password", etPassword.getText().toString().trim());

                        // The base URL becomes the app-wide ERP URL and is copied into the bean
                        // before the bean is saved, so the stored login keeps the server it
                        // authenticated against.
                        APIConstants.setErpUrl(baseUrl);
                        loginBean.setApiUrl(APIConstants.getErpUrl());
                        PreUtils.saveObject(getApplicationContext(), "LoginBean", loginBean);
                        Log.i("TAG","login="+APIConstants.getErpUrl());

                        LocalUser.getInstance().setToken(loginBean.getToken());
                        List<String> levelList = loginBean.getLevelList();
                        // Copying into a HashSet drops duplicate levels and their order, and the
                        // list must be non-null for the copy.
                        PreUtils.saveCollection(new HashSet<String>(levelList), getApplicationContext(), "levelList");

                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        // Finishing takes the login screen off the back stack, so Back from
                        // HomeActivity does not return here.
                        finish();
                    } else {
                        showToast(LoginActivity.this, "账号或者密码不正确");
                    }
                } else {
                    showToast(LoginActivity.this, "服务器返回数据格式不正确");
                }
            }
        });


    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {

        // Only the account field gaining focus highlights the account row; every other event,
        // including the account field losing focus, highlights the password row whether or not the
        // password field has focus.
        if (view.getId() == R.id.et_account && isFocus) {
            rlAccount.setBackgroundResource(R.drawable.orange_shape);
            rlPassword.setBackgroundResource(R.drawable.gray_shape);
            ivAccount.setBackgroundResource(R.mipmap.account);
            ivPassword.setBackgroundResource(R.mipmap.password_1);
        } else {
            rlAccount.setBackgroundResource(R.drawable.gray_shape);
            rlPassword.setBackgroundResource(R.drawable.orange_shape);
            ivAccount.setBackgroundResource(R.mipmap.account_1);
            ivPassword.setBackgroundResource(R.mipmap.password);
        }
    }
}
