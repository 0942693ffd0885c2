/*
 * Shows the details of a red-code recovery application for one pickup point and lets a permitted
 * user approve or reject it. onCreate reads the point id and name from the launching Intent, and
 * the company type and permission list from stored preferences. It then starts two independent
 * POST requests: one fills the red-code effective date, the other fills the apply date and the two
 * picture grids. Each response is parsed and applied on the UI thread. Agree or disagree posts the
 * decision with the same token and point id, and the screen closes when the server answers status
 * 1.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.AlterPicureAdapter;
import com.brireria.adapter.StreetPicureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.PointInformBean;
import com.brireria.bean.PointRecoveryBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.MyGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call.
 */
public class ApplyRecovery3Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sydw)
    TextView tv_sydw; //收运单位
    @BindView(R.id.tv_red_date)
    TextView tv_red_date; //红码生效日期
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date; //申领使用日期
    @BindView(R.id.gv_picture)
    MyGridView gv_picture;
    @BindView(R.id.gv_picture2)
    MyGridView gv_picture2;
    @BindView(R.id.ll_agree)
    LinearLayout ll_agree; //是否同意申请恢复
    private AlterPicureAdapter alterPicureAdapter;
    private StreetPicureAdapter streetPicureAdapter;
    /**
     * The -1 is always overwritten in onCreate. If the Intent has no pickupPointId extra the value
     * becomes 0, and every request then sends "0".
     */
    private int pickupPointId = -1; //收运点ID
    private String pickupPointName = ""; //收运点单位名称
    private String redDateTime = ""; //红码生效日期
    /**
     * Stays "0" unless the recovery response carries a non-empty id.
     */
    private String recoveryId = "0"; //恢复申领ID
    /**
     * Replaced by the server's list, which may be null. The grid click handler indexes this list,
     * so it must match what alterPicureAdapter displays.
     */
    private List<String> alterPicureList = new ArrayList<>();
    /**
     * Loaded from preferences under "levelList" and may be null when nothing is stored, which is
     * why the permission check tests for null first.
     */
    private List<String> levelList;  //权限列表
    /**
     * Read from preferences with a default of 0. Only the value 4, together with the cxbRedResume
     * permission, reveals the approve bar.
     */
    private int companyType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_apply_recovery3);
        ButterKnife.bind(this);

        tv_title.setText("恢复详情");
        // The current time is shown until getPickupPointRecovery replaces it with a non-empty
        // apply time from the server.
        tv_apply_date.setText(TimeDateUtils.getDateTime());
        // The cast only works if the stored value is an Integer.
        companyType = (int) PreUtils.getParam(this, "companyType", 0);
        pickupPointName = getIntent().getStringExtra("pickupPointName");
        tv_sydw.setText(pickupPointName);
        pickupPointId = getIntent().getIntExtra("pickupPointId", 0);
        levelList = PreUtils.loadArrayListByKey(this, "levelList");

        alterPicureAdapter = new AlterPicureAdapter(this);
        streetPicureAdapter = new StreetPicureAdapter(this);

        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped picture full-size by passing its URL. The position indexes
                // alterPicureList, which is the same list handed to the adapter.
                Intent intent = new Intent(getApplicationContext(), LookOverImageActivity.class);
                intent.putExtra("pictureUrl", alterPicureList.get(position));
                startActivity(intent);
            }
        });

        // This only ever makes the agree/disagree bar visible and never hides it, so its default
        // visibility comes from the layout.
        if (companyType == 4) {
            if (levelList != null && levelList.contains("cxbRedResume")) {
                ll_agree.setVisibility(View.VISIBLE);
            }
        }

        // Both requests start at once and may finish in either order. They update different views,
        // so their order does not matter.
        getPickupPointInform();
        getPickupPointRecovery();
    }

    @OnClick({R.id.fl_back, R.id.rl_apply_date, R.id.tv_disagree, R.id.tv_agree})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back: //返回
                onBackPressed();
                break;
            case R.id.tv_agree: // 同意
                // The decision is sent as the string "1" for agree and "0" for reject.
                approveRecovery("1");
                break;
            case R.id.tv_disagree: // 不同意
                approveRecovery("0");
                break;
        }
    }

    /**
     * 获取收运点通知信息
     */
    private void getPickupPointInform() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", String.valueOf(pickupPointId)));
        params.add(new Param("informType", "2"));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // A response that JsonUtil rejects is dropped with no message. Parsing and view
                // updates are posted to the UI thread because they touch views.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointInformBean bean = jsonObject.toJavaObject(PointInformBean.class);
                            // Only status 1 counts as success. Any other status leaves the red
                            // date empty.
                            if (bean != null && bean.getStatus() == 1) {
                                redDateTime = bean.getData().getDatetime();
                                tv_red_date.setText(redDateTime);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(ApplyRecovery3Activity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 查看收运点红码恢复列表（查看）
     */
    private void getPickupPointRecovery() {
        // The dialog is closed first on both the response and failure paths, even when the JSON
        // check later fails, so it cannot stay on screen.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", String.valueOf(pickupPointId)));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointRecoveryBean bean = jsonObject.toJavaObject(PointRecoveryBean.class);
                            if (bean != null && bean.getStatus() == 1) {
                                // Empty values keep the earlier ones: recoveryId stays "0", and
                                // the apply date keeps the time set in onCreate.
                                if (!bean.getData().getRecoveryId().isEmpty()) {
                                    recoveryId = bean.getData().getRecoveryId();
                                }
                                if (!bean.getData().getApplyDateTime().isEmpty()) {
                                    tv_apply_date.setText(bean.getData().getApplyDateTime());
                                }
                                // The list is assigned before the null check so the click handler
                                // always sees the newest list. When it is null or empty, the first
                                // grid gets no adapter and shows nothing.
                                alterPicureList = bean.getData().getPictureURLs();

                                if (alterPicureList != null && alterPicureList.size() > 0) {
                                    alterPicureAdapter.setData(bean.getData().getPictureURLs());
                                    gv_picture.setAdapter(alterPicureAdapter);
                                }
                                // Unlike the first grid, the second grid gets its adapter even
                                // when the list is empty.
                                streetPicureAdapter.setData(bean.getData().getPictureURLs2());
                                gv_picture2.setAdapter(streetPicureAdapter);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                showToast(ApplyRecovery3Activity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 审核红码恢复申领
     */
    private void approveRecovery(String isAgree) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", String.valueOf(pickupPointId)));
        params.add(new Param("isAgree", isAgree));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.ApproveRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only status 1 closes the screen. Any other status leaves it open
                            // with no message.
                            int status = jsonObject.getIntValue("status");
                            if (status == 1) {
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                showToast(ApplyRecovery3Activity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 精确到分的时间选择
     */
    public void onYearMonthDayTimePicker() {
        // Calendar.MONTH is zero-based, so it is shifted by one for the picker; for example, March
        // reads as 2 and is preselected as 3. The picker starts at the current minute.
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The seconds come from TimeDateUtils.getDateTimeSecond, so the string is
                // year/month/day hour:minute: followed by that value.
                String selectDate = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" +
                        TimeDateUtils.getDateTimeSecond();
                int v = TimeDateUtils.compareDate(selectDate, TimeDateUtils.getDateTime());
                // A compareDate result of 1 rejects the pick with a toast and leaves the shown
                // date unchanged. Any other result is accepted.
                if (v == 1) {
                    showToast(ApplyRecovery3Activity.this, "申请时间不能小于于当前时间");
                    return;
                }
                tv_apply_date.setText(selectDate);
            }
        });
        picker.show();
    }

}
