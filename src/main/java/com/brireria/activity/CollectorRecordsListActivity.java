/*
 * Shows one community's collection records for a garbage type on today's date. The screen opens in
 * one of two modes: "openOrder", to issue a yellow or red order, or "supervision". onCreate reads
 * the notice bean, status and type from the intent, fills the header, and calls
 * getPointRelationList. That request loads the points and their records into the adapter and
 * gathers the ids of unqualified records into jobInformationIdList. The open-order button hands
 * those ids to OpenOrderActivity. Tapping a record opens its detail screen. In supervision mode
 * getCXB_Notice also loads HTML notice text into tv_content.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.brireria.R;
import com.brireria.adapter.OpenRedYellowOrderAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.listener.OpenOrderOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小区收运记录列表
 */
public class CollectorRecordsListActivity extends BaseActivity implements OpenOrderOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;
    @BindView(R.id.tv_open_order)
    TextView tv_open_order;
    @BindView(R.id.lv_list)
    ListView lv_list;
    private OpenRedYellowOrderAdapter orderAdapter;
    /**
     * Replaced by the server's point list once a response succeeds; openOrderOnclick indexes into
     * it by parentPosition.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> noticeOrderList = new ArrayList<>();
    private OpenRedYellowOrderBean openOrderBean;
    @BindView(R.id.ll_open_order)
    LinearLayout ll_open_order;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private int status;//开单状态 2-开红单，1-开黄单
    private String type = "";//openOrder开单，supervision监察端
    private String communityId = "";//小区id
    private String garbageType = "";//垃圾类型
    private String jobLogId = "";//任务日志id
    private String startDate = "";//日期
    /**
     * Filled by getPointRelationList with the ids of records whose isQualified is 0; the
     * open-order button refuses to continue while it is empty.
     */
    private List<String> jobInformationIdList = new ArrayList<>();
    private int noticeType;//提醒状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_red_yellow_order);
        ButterKnife.bind(this);
        tv_title.setText("收运记录");
        startDate = TimeDateUtils.getDate();
        orderAdapter = new OpenRedYellowOrderAdapter(this, this);
        OpenNoticeOrderBean.ListBean noticeOrderBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        // communityId and jobLogId both start as the bean's id; in supervision mode jobLogId is
        // replaced further down.
        jobLogId = communityId = noticeOrderBean.getId();
        garbageType = noticeOrderBean.getGarbageType();
        // Without a "status" extra this is 0, so neither case below sets a button label.
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getStringExtra("type");
        // Switching on a String throws NullPointerException when the "type" extra is absent. Any
        // other value shows neither the order panel nor the notice text.
        switch (type) {
            case "openOrder":
                ll_open_order.setVisibility(View.VISIBLE);
                switch (status) {
                    case 1:
                        tv_open_order.setText("开黄单");
                        break;
                    case 2:
                        tv_open_order.setText("开红单");
                        break;
                }
                break;
            case "supervision":
                jobLogId = getIntent().getStringExtra("jobLogId");
                tv_content.setVisibility(View.VISIBLE);
                noticeType = getIntent().getIntExtra("noticeType", 0);
                // Assigned last, so the bean's jobLogId is the value that both getCXB_Notice and
                // the list request send.
                jobLogId = noticeOrderBean.getJobLogId();
                // Runs after noticeType and jobLogId are set, because the request body carries
                // both.
                getCXB_Notice(communityId, garbageType);
                break;
        }
        tv_community.setText(noticeOrderBean.getCommunityName());
        tv_address.setText(noticeOrderBean.getAddress());
        tv_street.setText(noticeOrderBean.getStreetName() + "  " + noticeOrderBean.getCommitteeName());
        // Codes "2", "3" and "6" share one icon. An unlisted code leaves the layout's default
        // image.
        switch (garbageType) {
            case "2":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "3":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "5":
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
            case "4":
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "1":
                iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
        }
        // Called last in both modes, because the request body depends on type, jobLogId and
        // garbageType set above.
        getPointRelationList();
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }
    @OnClick({R.id.tv_open_order, R.id.tv_unopen_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_order:
                if (jobInformationIdList.size() < 1) {
                    ToastUtils.show("没有不合格的清运记录无法开单");
                } else {
                    Intent intent = new Intent(this, OpenOrderActivity.class);
                    // The order status travels under the key "noticeType": 1 for a yellow order, 2
                    // for a red one.
                    intent.putExtra("noticeType", status);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("garbageType", garbageType);
                    // The cast holds because this field is only ever the ArrayList it was
                    // initialised with.
                    intent.putStringArrayListExtra("jobInformationIdList", (ArrayList<String>) jobInformationIdList);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from OpenOrderActivity skips
                    // it.
                    finish();
                }
                break;
            case R.id.tv_unopen_order:
                onBackPressed();
                break;
        }
    }

    @Override
    public void openOrderOnclick(int parentPosition, int position) {
        Intent intent = new Intent(this, RedYellowOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", String.valueOf(noticeOrderList.get(parentPosition).getAddress()));
        bundle.putString("name", String.valueOf(noticeOrderList.get(parentPosition).getName()));
        // The record is cast to Serializable so it can be placed in the Bundle.
        bundle.putSerializable("jobInformationList", (Serializable) noticeOrderList.get(parentPosition).getJobInformationList().get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取小区收运记录列表（APP）
     */
    private void getPointRelationList() {
        // Both callbacks close this dialog, so it never stays on screen after a reply or a
        // failure.
        showLoadingDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("startDate", startDate);
        map.put("garbageType", garbageType);
        // openOrder mode sends type "1", while supervision mode sends jobLogId instead.
        switch (type) {
            case "openOrder":
                map.put("type", "1");
                break;
            case "supervision":
                map.put("jobLogId", jobLogId);
                break;
        }
        // Fetches one page of up to 1000 points; no further pages are requested.
        map.put("pageIndex", "1");
        map.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetPointRelationList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // View changes are posted with runOnUiThread, so they run on the main thread
                    // whatever thread the callback uses.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openOrderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            if (openOrderBean != null) {
                                // Only status 1 fills the list. Any other status leaves the screen
                                // unchanged without a message.
                                if (openOrderBean.getStatus() == 1) {
                                    if (openOrderBean.getData().getPointModelList() != null) {
                                        if (openOrderBean.getData().getPointModelList().size() > 0) {
                                            noticeOrderList = openOrderBean.getData().getPointModelList();
                                            orderAdapter.setData(noticeOrderList);
                                            lv_list.setAdapter(orderAdapter);
                                            for (int i = 0; i < noticeOrderList.size(); i++) {
                                                // A point with a null record list adds no ids and is
                                                // skipped.
                                                if (noticeOrderList.get(i).getJobInformationList() == null) continue;
                                                for (int j = 0; j < noticeOrderList.get(i).getJobInformationList().size(); j++) {
                                                    // Example: one point with records isQualified [1, 0]
                                                    // and another with [0] add two ids, one from each
                                                    // point.
                                                    if (noticeOrderList.get(i).getJobInformationList().get(j).getIsQualified() == 0) {
                                                        jobInformationIdList.add(String.valueOf(noticeOrderList.get(i).getJobInformationList().get(j).getId()));
                                                    }
                                                }
                                            }
                                        } else {
                                            // An empty list keeps the current rows and only
                                            // refreshes the adapter.
                                            orderAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error_msg) {
                // A failure closes the dialog and shows nothing to the user.
                closeLoadingDialog();
            }
        });
    }

    /**
     * 通知小区提醒信息
     */
    private void getCXB_Notice(String communityId, String garbageType) {
        showLoadingDialog();
        // The value type is Object because noticeType is sent as an int.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("garbageType", garbageType);
        map.put("noticeType", noticeType);
        map.put("jobLogId", jobLogId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCXB_Notice, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 with non-empty result text renders it as HTML. Any other
                            // status shows the server's msg as a toast.
                            if (jsonObject.getIntValue("status") == 1) {
                                String htmlStr = jsonObject.getString("result");
                                if (null != htmlStr && !"".equals(htmlStr)) {
                                    tv_content.setText(Html.fromHtml(htmlStr));
                                }
                            } else {
                                showToast(CollectorRecordsListActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error_msg) {
                closeLoadingDialog();
            }
        });
    }
}
