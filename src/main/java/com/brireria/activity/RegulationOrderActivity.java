/*
 * onCreate takes a notice entry and a notice type from the intent, keeps the entry's job-log id,
 * and calls getCXB_Notice to fetch the notice body as HTML. Confirming calls
 * ticketInformStatusEdit, which reports that job log. On status 1 it opens
 * CollectorRecordsListActivity in supervision mode with the same notice and type, then closes this
 * screen. Both requests are JSON posts covered by the loading dialog.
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
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 告知单（监管查看，已阅后进入收运记录）
 */
public class RegulationOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Defaults to 0 when the intent has none. It is sent with the content request and passed on to
     * the records screen.
     */
    private int noticeType;
    private OpenNoticeOrderBean.ListBean noticeOrderBean;
    /**
     * Set from the notice entry in onCreate and shared by both requests.
     */
    private String jobLogId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_order);
        ButterKnife.bind(this);
        tv_title.setText("告知单");
        tv_confirm.setText("已阅");
        noticeType = getIntent().getIntExtra("noticeType", 0);
        // The intent must carry noticeOrderBean as a Serializable, because getJobLogId is called
        // on it with no null check.
        noticeOrderBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        jobLogId = noticeOrderBean.getJobLogId();
        // The entry's id is sent as communityId, together with its garbage type.
        getCXB_Notice(noticeOrderBean.getId(), noticeOrderBean.getGarbageType());
    }

    @OnClick({R.id.fl_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                ticketInformStatusEdit();
                break;
        }
    }

    //获取通知单内容
    private void getCXB_Notice(String communityId, String garbageType) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // These parameters go out as a JSON body through postJson, and noticeType is sent as an
        // int.
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        params.put("garbageType", garbageType);
        params.put("noticeType", noticeType);
        params.put("jobLogId", jobLogId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCXB_Notice, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.getIntValue("status") == 1) {
                        String result = jsonObject.getString("result");
                        // A null or empty result leaves the content view as the layout set it.
                        if (result != null && !"".equals(result)) {
                            tv_content.setText(Html.fromHtml(result));
                        }
                    } else {
                        // A status other than 1 only shows the server msg, and the screen stays as
                        // it is.
                        showToast(RegulationOrderActivity.this, jsonObject.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
            }
        });
    }

    //已阅：修改告知单状态后进入收运记录
    private void ticketInformStatusEdit() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("jobLogId", jobLogId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TicketInformStatusEdit, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.getIntValue("status") == 1) {
                        Intent intent = new Intent(RegulationOrderActivity.this, CollectorRecordsListActivity.class);
                        intent.putExtra("noticeType", noticeType);
                        intent.putExtra("type", "supervision");
                        Bundle bundle = new Bundle();
                        // The notice entry is passed on as a Serializable in a Bundle, the same
                        // way this screen received it.
                        bundle.putSerializable("noticeOrderBean", noticeOrderBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing after startActivity removes this screen from the back stack,
                        // so pressing back on the records list does not return here.
                        finish();
                    } else {
                        showToast(RegulationOrderActivity.this, jsonObject.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                // On failure the dialog closes silently and the screen stays open, so confirm can
                // be tapped again.
                closeLoadingDialog();
            }
        });
    }
}
