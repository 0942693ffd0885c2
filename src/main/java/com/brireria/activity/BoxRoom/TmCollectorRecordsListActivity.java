/*
 * Shows the collection-job records for one community and garbage type on the current date. In
 * "openOrder" mode it also lets the user go on to open a notice from the failed records. onCreate
 * reads the serializable ListBean and the "status" and "type" extras, fills the header, picks an
 * icon by garbage type and then posts the list request; in "supervision" mode it also posts a
 * notice request whose HTML result fills tv_content. The list response replaces noticeOrderList,
 * feeds the adapter and collects the ids of records with isQualified 0 into jobInformationIdList,
 * which the open-order button passes to TmOpenOrderActivity. Row clicks come back through
 * openOrderOnclick and open the detail screen, and both responses touch views only inside
 * runOnUiThread.
 */
package com.brireria.activity.BoxRoom;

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
import com.brireria.activity.RedYellowOrderDetailActivity;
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
 * Implements OpenOrderOnclickListener so the adapter, built with this activity as its listener,
 * can report which record row was tapped.
 */
public class TmCollectorRecordsListActivity extends BaseActivity implements OpenOrderOnclickListener {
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
    @BindView(R.id.ll_open_order)
    LinearLayout ll_open_order;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Holds the point models of the last successful list response; it is replaced rather than
     * merged, so openOrderOnclick indexes into exactly what the adapter was last given.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> noticeOrderList = new ArrayList<>();
    private OpenRedYellowOrderAdapter orderAdapter;
    private OpenRedYellowOrderBean openOrderBean;
    /**
     * status sets the button label and is sent to the open-order screen under the key
     * "noticeType"; noticeType itself is read only in supervision mode and sent with the notice
     * request.
     */
    private int status, noticeType; //1黄单  2 开红单
    /**
     * Mode string from the intent; it is matched against "openOrder" and "supervision" here and in
     * getGarbageRoomJobList, and any other value takes neither branch.
     */
    private String type = "";
    private String communityId = "";
    private String garbageType = "";
    /**
     * Starts as the notice record id and, in supervision mode, is replaced by the bean's own
     * jobLogId before either request is sent.
     */
    private String jobLogId = "";
    //当前日期
    private String startDate = "";

    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    //不合格作业记录的id列表
    private List<String> jobInformationIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_red_yellow_order);
        ButterKnife.bind(this);
        tv_title.setText("收运记录");
        //当前时间
        startDate = TimeDateUtils.getDate();
        // The activity is passed both as context and as the row-click listener.
        orderAdapter = new OpenRedYellowOrderAdapter(this, this);
        // Precondition: the intent must carry a "noticeOrderBean" extra of this type, since its
        // getters are called without a null check.
        OpenNoticeOrderBean.ListBean orderBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("noticeOrderBean");
        //通知记录id
        communityId = jobLogId = orderBean.getId();
        garbageType = orderBean.getGarbageType();
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getStringExtra("type");
        // Only "openOrder" shows the open-order bar; a status other than 1 or 2 leaves the button
        // with its layout text.
        switch (type) {
            //开单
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
            //监督检查查询
            case "supervision":
                jobLogId = getIntent().getStringExtra("jobLogId");
                tv_content.setVisibility(View.VISIBLE);
                noticeType = getIntent().getIntExtra("noticeType", 0);
                // This bean value is what the notice request and the later list request both send
                // as jobLogId.
                jobLogId = orderBean.getJobLogId();
                // Runs before the list request at the end of onCreate, so two loading dialogs are
                // requested and each response or failure calls closeLoadingDialog.
                getTM_CXB_Notice(communityId, garbageType);
                break;
        }

        tv_community.setText(orderBean.getCommunityName());
        tv_address.setText(orderBean.getAddress());
        tv_street.setText(orderBean.getStreetName() + "  " + orderBean.getCommitteeName());
        // Codes "2", "3" and "6" share one image, and a code outside "1" to "6" leaves the image
        // from the layout.
        switch (garbageType) {
            case "2":
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "3":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
            case "1":
                iv_garbage_type.setImageResource(R.mipmap.image_glj);
        }

        // Runs in every mode, after communityId, garbageType, type and jobLogId have been set,
        // because the request reads all of them.
        getGarbageRoomJobList();
    }

    @OnClick({R.id.tv_open_order, R.id.tv_unopen_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_order:
                // Example: if every returned job has isQualified 1, the id list stays empty, a
                // toast is shown and the user stays on this screen.
                if (jobInformationIdList.size() < 1) {
                    ToastUtils.show("没有不合格的清运记录无法开单");
                    return;
                }
                Intent intent = new Intent(this, TmOpenOrderActivity.class);
                // The open-order screen receives status, not noticeType, under this key.
                intent.putExtra("noticeType", status);
                intent.putExtra("communityId", communityId);
                intent.putExtra("garbageType", garbageType);
                // The cast holds because the field is created as an ArrayList and is only ever
                // added to.
                intent.putStringArrayListExtra("jobInformationIdList", (ArrayList<String>) jobInformationIdList);
                startActivity(intent);
                // Finishing means back from the open-order screen does not return to this list.
                finish();
                break;
            case R.id.tv_unopen_order:
                onBackPressed();
                break;
        }
    }

    @Override
    public void openOrderOnclick(int parentPos, int childPos) {
        Intent intent = new Intent(this, RedYellowOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", String.valueOf(noticeOrderList.get(parentPos).getAddress()));
        bundle.putString("name", String.valueOf(noticeOrderList.get(parentPos).getName()));
        // Only the single tapped job-information item is passed, as a Serializable extra.
        bundle.putSerializable("jobInformationList", (Serializable) noticeOrderList.get(parentPos).getJobInformationList().get(childPos));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 垃圾房清运记录
     */
    private void getGarbageRoomJobList() {
        // The request always sends token, communityId, today's startDate and garbageType;
        // "openOrder" adds type "1" and "supervision" adds jobLogId. A single page of 200 is asked
        // for, so records past the 200th are never loaded.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("startDate", startDate);
        map.put("garbageType", garbageType);
        switch (type) {
            case "openOrder":
                map.put("type", "1");
                break;
            case "supervision":
                map.put("jobLogId", jobLogId);
                break;
        }
        //分页首页
        map.put("pageIndex", "1");
        //分页条数
        map.put("pageSize", "200");

        OkHttpManager.getInstance()
                .postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageRoomJobList, map, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        // A response whose string form fails isGoodJson is dropped after the
                        // dialog closes, leaving the list as it was.
                        boolean isJson = JsonUtil.isGoodJson(jsonObject.toString());
                        if (isJson) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null bean, a status other than 1 or a null point list each
                                    // end the update silently with the old list kept.
                                    openOrderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                                    if (openOrderBean == null)
                                        return;
                                    if (openOrderBean.getStatus() != 1)
                                        return;
                                    if (openOrderBean.getData().getPointModelList() == null)
                                        return;
                                    // An empty point list keeps the previous data and only
                                    // notifies the adapter.
                                    if (openOrderBean.getData().getPointModelList().size() > 0) {
                                        noticeOrderList = openOrderBean.getData().getPointModelList();
                                        orderAdapter.setData(noticeOrderList);
                                        lv_list.setAdapter(orderAdapter);
                                        //收集不合格作业记录的id
                                        for (int i = 0; i < noticeOrderList.size(); i++) {
                                            if (noticeOrderList.get(i).getJobInformationList() == null) continue;
                                            for (int j = 0; j < noticeOrderList.get(i).getJobInformationList().size(); j++) {
                                                // Only an exact 0 counts as unqualified.
                                                if (noticeOrderList.get(i).getJobInformationList().get(j).getIsQualified() == 0) {
                                                    jobInformationIdList.add(String.valueOf(noticeOrderList.get(i).getJobInformationList().get(j).getId()));
                                                }
                                            }
                                        }
                                    } else {
                                        orderAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                    }
                });
    }

    private void getTM_CXB_Notice(String communityId, String garbageType) {
        // Sends the noticeType and jobLogId fields, so it must run after onCreate has read them
        // from the intent and the bean.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("communityId", communityId);
        params.put("garbageType", garbageType);
        params.put("noticeType", noticeType);
        params.put("jobLogId", jobLogId);
        OkHttpManager.getInstance()
                .postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_CXB_Notice, params, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        boolean isJson = JsonUtil.isGoodJson(jsonObject.toString());
                        if (isJson) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //状态 1 成功
                                    int state = jsonObject.getIntValue("status");
                                    if (state == 1) {
                                        //提示的内容
                                        String result = jsonObject.getString("result");
                                        // A null or empty result leaves tv_content with its
                                        // previous text.
                                        if (!"".equals(result) && result != null) {
                                            // The result is rendered as HTML rather than as plain
                                            // text.
                                            tv_content.setText(Html.fromHtml(result));
                                        }

                                    } else {
                                        // On failure the server's "msg" is shown as a toast and
                                        // tv_content stays unchanged.
                                        showToast(TmCollectorRecordsListActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                    }
                });
    }
}
