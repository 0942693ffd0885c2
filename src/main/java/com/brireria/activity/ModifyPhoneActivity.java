/*
 * Changes the logged-in user's phone number. onCreate binds the views and sets the title, hint and
 * button text. submit() checks the entered number, then posts it with the stored token to the
 * EditUserPhone path. The server's msg is shown as a toast, and the screen closes only when status
 * is 1. A loading dialog covers the request and is closed on both response and failure.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.network.APIConstants;
import com.brireria.utils.LocalUser;
import com.brireria.utils.StringVerifyUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity {

    /**
     * Path relative to APIConstants.getErpUrl(), which is prepended when posting.
     */
    private static final String EditUserPhone = "appapi/app/EditUserPhone";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_modify_phone);
        ButterKnife.bind(this);
        tv_title.setText("修改手机号");
        et_phone.setHint("请输入新手机号");
        tv_submit.setText("确定");
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // Trimmed so that a field holding only spaces counts as empty.
        String phone = et_phone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast(this, "请输入新手机号");
            return;
        }
        // A number passes only if it is exactly 11 characters long and StringVerifyUtils.isFigure
        // accepts it. For example, a 10-digit entry fails the length check and gets the format
        // toast without any request being sent.
        if (phone.length() != 11 || !StringVerifyUtils.isFigure(phone)) {
            showToast(this, "手机号格式不正确");
            return;
        }
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("phone", phone));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + EditUserPhone, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // A body that JsonUtil rejects is dropped without any message to the user.
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                showToast(ModifyPhoneActivity.this, jsonObject.getString("msg"));
                if (jsonObject.getIntValue("status") == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure only hides the dialog, and the user sees no message.
                closeLoadingDialog();
            }
        });
    }
}
