/*
 * Shows a notice form for one job log and lets the user confirm it as read. onCreate reads
 * noticeType and a serialized OpenNoticeOrderBean.ListBean from the launching intent, then copies
 * the bean's id, garbage type and job log id into fields. It posts these with the user token to
 * fetch the notice text, which is rendered as HTML. Tapping confirm posts the job log id to a
 * status-edit endpoint; on success the screen opens TmCollectorRecordsListActivity with the same
 * notice type and bean, then finishes itself. Both requests show a loading dialog that is closed
 * on any response or failure.
 */
package com.brireria.activity.BoxRoom;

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
 * 告知单
 */

public class TmRegulationOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Read from the intent with a default of 0 when the extra is absent. It is sent with the
     * notice request and forwarded to the next screen.
     */
    private int noticeType;
    private OpenNoticeOrderBean.ListBean noticeOrderBean;
    /**
     * Holds the bean's getId() value and is sent to the server as communityId.
     */
    private String communityId = "";
    private String garbageType = "";    //垃圾类型
    /**
     * Set from the response's result key when status is 1.
     */
    private String result = "";
    private String jobLogId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_order);
        // Binding has to follow setContentView so that the annotated views exist; the title and
        // button text are set right after.
        ButterKnife.bind(this);
        tv_title.setText("告知单");
        tv_confirm.setText("已阅");
        noticeType = getIntent().getIntExtra("noticeType",0);
        // The launching activity must put this bean under the key noticeOrderBean, because its
        // getters fill the three ids used by both requests.
        noticeOrderBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        communityId = noticeOrderBean.getId();
        garbageType = noticeOrderBean.getGarbageType();
        jobLogId = noticeOrderBean.getJobLogId();

        getTM_CXB_Notice(communityId, garbageType);
    }

    /**
     * Back and confirm are both routed here and told apart by view id.
     */
    @OnClick({R.id.fl_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                tM_TicketInformStatusEdit();
                break;
        }
    }

    //获取通知单内容
    private void getTM_CXB_Notice(String communityId, String garbageType) {
        // The dialog is closed in both callbacks. A response that fails JsonUtil.isGoodJson closes
        // it and changes nothing else.
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        params.put("garbageType", garbageType);
        params.put("noticeType", noticeType);
        params.put("jobLogId", jobLogId);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_CXB_Notice, params,
                new OkHttpManager.HttpCallBack() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            // runOnUiThread is used because the callback touches views; it runs
                            // the block at once if already on the UI thread, otherwise it posts it
                            // there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Status 1 means success. Any other status shows the server's
                                    // msg as a toast; for example, status 0 with a msg leaves
                                    // tv_content unchanged.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        result = jsonObject.getString("result");
                                        // Only a non-empty result replaces the content, and
                                        // Html.fromHtml turns its markup into styled text.
                                        if (!"".equals(result) && result != null) {
                                            tv_content.setText(Html.fromHtml(result));
                                        }
                                    } else {
                                        showToast(TmRegulationOrderActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failure only closes the dialog: no message is shown and the content
                        // stays as it was.
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * Marks the notice as read for jobLogId, sending only the token and the job log id.
     */
    private void tM_TicketInformStatusEdit() {

        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("jobLogId", jobLogId);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_TicketInformStatusEdit, params,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (jsonObject.getIntValue("status") == 1) {
                                        // The next screen gets the notice type, the fixed type
                                        // string supervision and the same bean, so it works with
                                        // the same job log.
                                        Intent intent = new Intent(TmRegulationOrderActivity.this, TmCollectorRecordsListActivity.class);
                                        intent.putExtra("noticeType", noticeType);
                                        intent.putExtra("type", "supervision");
                                        Bundle arguments = new Bundle();
                                        arguments.putSerializable("noticeOrderBean", noticeOrderBean);
                                        intent.putExtras(arguments);
                                        startActivity(intent);
                                        // finish() removes this form from the back stack, so
                                        // pressing Back on the records list does not return here.
                                        finish();
                                    } else {
                                        showToast(TmRegulationOrderActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        closeLoadingDialog();
                    }
                });
    }
}
