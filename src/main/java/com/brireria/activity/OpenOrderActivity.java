/*
 * Shows a notice for a community and garbage type and, on confirmation, submits a state change for
 * a list of job-information ids. onCreate reads the community id, garbage type, notice type and id
 * list from the launching Intent, then requests the notice text, which is rendered as HTML into
 * the content view. The confirm button maps the notice type to a state code and posts it with the
 * ids and the current date-time. On success it opens OpenNoticeOrderActivity and closes this
 * screen. Both requests read the shared noticeType and id list, so the extras must be loaded
 * before either request is sent.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开单
 */
public class OpenOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.tv_content)
    TextView tv_content;

    private String communityId = "";
    private String garbageType = "";
    private String opreationDate = "";
    /**
     * Read from the Intent with a default of 0. It is sent with the notice request, and on confirm
     * only the values 1 and 2 lead to a submission.
     */
    private int noticeType;
    private String result = "";
    /**
     * Starts empty and is replaced only when the Intent carries a string list, so a missing extra
     * submits an empty list rather than null.
     */
    private List<String> jobInformationIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_order);
        ButterKnife.bind(this);
        tv_title.setText("告知单");

        opreationDate = TimeDateUtils.getDate();

        // getStringExtra returns null when the key is absent, and that null is then put into the
        // notice request as is.
        communityId = getIntent().getStringExtra("communityId");

        garbageType = getIntent().getStringExtra("garbageType");

        noticeType = getIntent().getIntExtra("noticeType", 0);

        if (getIntent().getStringArrayListExtra("jobInformationIdList") != null) {
            jobInformationIdList = getIntent().getStringArrayListExtra("jobInformationIdList");
        }
        // Called only after every extra is read, because the request body also includes
        // noticeType.
        getCXB_Notice(communityId,garbageType);

    }

    @OnClick({R.id.fl_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            // For example, noticeType 1 submits state "10" and noticeType 2 submits "30"; 0 or any
            // other value sends nothing and leaves the screen unchanged.
            case R.id.tv_confirm:
                if (noticeType != 1) {
                    if (noticeType == 2) {
                        jobInformationLogEdit("30");
                    }
                } else {
                    jobInformationLogEdit("10");
                }

                break;


        }
    }

    /**
     * 获取告知单
     *
     * @param communityId //小区id
     * @param garbageType //垃圾分类类型
     */
    private void getCXB_Notice(String communityId, String garbageType) {
        // Both callbacks close this dialog, so it is dismissed whichever way the request ends.
        showLoadingDialog();
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("token", LocalUser.getInstance().getToken());
        stringStringMap.put("communityId", communityId);
        stringStringMap.put("garbageType", garbageType);
        stringStringMap.put("noticeType", noticeType);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCXB_Notice, stringStringMap,
                new OkHttpManager.HttpCallBack() {

                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (!JsonUtil.isGoodJson(jsonObject.toString())) {

                        } else {
                            // Posted with runOnUiThread so the text view and toast are touched on
                            // the main thread, whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (jsonObject.getIntValue("status") == 1) {
                                        result = jsonObject.getString("result");
                                        // A null or empty result leaves the content view
                                        // untouched; any other string is parsed as HTML markup
                                        // before display.
                                        if (!"".equals(result) && result != null) {
                                            tv_content.setText(Html.fromHtml(result));
                                        }
                                    } else {
                                        showToast(OpenOrderActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }

                    }

                    // A failed request only dismisses the loading dialog; no message is shown and
                    // the content view is not updated.
                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 开单
     *
     * @param state //操作类型
     */
    private void jobInformationLogEdit(String state) {
        showLoadingDialog();
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("token", LocalUser.getInstance().getToken());
        stringStringMap.put("jobInformationIds", jobInformationIdList);
        stringStringMap.put("state", state);
        // Stamps the submission with a fresh date-time taken at the moment of the tap, not the
        // date captured in onCreate.
        stringStringMap.put("opreationDate", TimeDateUtils.getDateTime());

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.JobInformationLogEdit, stringStringMap,
                new OkHttpManager.HttpCallBack() {

                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (jsonObject.getIntValue("status") == 1) {
                                        showToast(OpenOrderActivity.this, "开单成功");
                                        // Calling finish() right after launching the next screen
                                        // removes this form from the back stack, so Back does not
                                        // return to a notice that was already submitted.
                                        startActivity(new Intent(OpenOrderActivity.this, OpenNoticeOrderActivity.class));
                                        finish();
                                    } else {
                                        showToast(OpenOrderActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the notice request, a failure here also shows the failure message
                        // to the user.
                        closeLoadingDialog();
                        showToast(OpenOrderActivity.this, msg);
                    }
                });
    }
}
