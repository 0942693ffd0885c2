/*
 * Shows a notice for a community and garbage type, then lets the user confirm it as an order.
 * onCreate reads the intent extras into fields and posts them right away to fetch the notice text,
 * which is rendered as HTML. Pressing confirm posts the job information ids with a state chosen by
 * noticeType, "10" for type 1 and "30" for type 2. The screen closes when the server reports
 * status 1. Both requests show a loading dialog, close it in every callback, and switch to the UI
 * thread before touching views.
 */
package com.brireria.activity.BoxRoom;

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

public class TmOpenOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String communityId = "";        //小区id
    private String garbageType = "";        //垃圾类型
    private String opreationDate = "";      //操作时间
    private String result = "";             //查询返回内容
    private int noticeType;                //开单类型 1对应状态10，2对应状态30
    /**
     * Stays an empty list when the intent carries no ids, so the edit request then sends an empty
     * list rather than null.
     */
    private List<String> jobInformationIdList = new ArrayList<>();          //投诉id(多个)


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_order);
        ButterKnife.bind(this);
        tv_title.setText("告知单");

        opreationDate = TimeDateUtils.getDate();
        communityId = getIntent().getStringExtra("communityId");
        garbageType = getIntent().getStringExtra("garbageType");
        // A missing extra yields 0, which matches no case in onClick.
        noticeType = getIntent().getIntExtra("noticeType", 0);
        if (getIntent().getStringArrayListExtra("jobInformationIdList") != null) {
            jobInformationIdList = getIntent().getStringArrayListExtra("jobInformationIdList");
        }

        // Passes the fields just read; noticeType is read from the field inside the method rather
        // than passed in.
        getTM_CXB_Notice(communityId, garbageType);
    }

    @OnClick({R.id.fl_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Any other noticeType, including the default 0, falls through without sending a
                // request.
                switch (noticeType) {
                    case 1:
                        tM_JobInformationLogEdit("10");
                        break;
                    case 2:
                        tM_JobInformationLogEdit("30");
                        break;
                }
                break;
        }
    }

    /**
     * 查询开单内容
     */
    private void getTM_CXB_Notice(String communityId, String garbageType) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("garbageType", garbageType);
        map.put("noticeType", noticeType);
        // The callback may run off the main thread, which is why the view update below is posted
        // with runOnUiThread.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_CXB_Notice, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog closes before the JSON check, so an unparseable body still dismisses
                // it but leaves the content empty with no message.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (jsonObject.getIntValue("status") == 1) {
                            result = jsonObject.getString("result");
                            // A null result fails the second test and an empty one fails the
                            // first, so either leaves tv_content unchanged.
                            if (!"".equals(result) && result != null) {
                                tv_content.setText(Html.fromHtml(result));
                            }
                        } else {
                            showToast(TmOpenOrderActivity.this, jsonObject.getString("msg"));
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                // A network failure only dismisses the dialog; the content stays empty and no
                // toast is shown.
                closeLoadingDialog();
            }
        });
    }

    /**
     * 开单
     */
    private void tM_JobInformationLogEdit(String state) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("jobInformationIds", jobInformationIdList);
        map.put("state", state);             //操作类型
        // The timestamp is taken when the request is built, that is, when confirm is pressed.
        map.put("opreationDate", TimeDateUtils.getDateTime());
        map.put("communityId", communityId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_JobInformationLogEdit, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (jsonObject.getIntValue("status") == 1) {
                            showToast(TmOpenOrderActivity.this, "开单成功");
                            // On success the screen closes and returns to the caller; on any other
                            // status it stays open, so confirm can be pressed again.
                            finish();
                        } else {
                            showToast(TmOpenOrderActivity.this, jsonObject.getString("msg"));
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                closeLoadingDialog();
                // Unlike the notice query, a failed edit shows the error text to the user.
                showToast(TmOpenOrderActivity.this, errorInfo);
            }
        });
    }
}
