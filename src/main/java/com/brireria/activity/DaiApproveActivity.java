/*
 * Shows one recovery request, identified by the recoveryId extra, and lets the user approve it.
 * onCreate fills the address from the communityName extra, prefills the apply date with the
 * current time, and fetches the request's dates, pictures and history. That response replaces
 * those fields and the picture list that the grid click reads. Tapping the restore button posts
 * operation type "2" for the same recoveryId and closes the screen when the status is 1. A
 * date-time picker method checks a chosen apply time against the current time before showing it.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.AlterPicureAdapter;
import com.brireria.adapter.HistoriesAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.InformRecoveryBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.MyGridView;
import com.brireria.view.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DaiApproveActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_red_date)
    TextView tv_red_date;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;
    @BindView(R.id.gv_picture)
    MyGridView gv_picture;
    @BindView(R.id.lv_histories)
    MyListView lv_histories;
    private AlterPicureAdapter alterPicureAdapter;
    private HistoriesAdapter historiesAdapter;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this default and the
     * one below.
     */
    private String communityName = "";
    private String recoveryId = "";
    /**
     * Picture URLs shown in the grid. The detail response replaces this list, and the grid click
     * reads the URL at the tapped position.
     */
    private List<String> alterPicureList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dai_approve);
        ButterKnife.bind(this);
        tv_title.setText("审核恢复详情");
        // This placeholder stays until the detail response supplies the stored apply time.
        tv_apply_date.setText(TimeDateUtils.getDateTime());
        communityName = getIntent().getStringExtra("communityName");
        recoveryId = getIntent().getStringExtra("recoveryId");
        tv_address.setText(communityName);
        alterPicureAdapter = new AlterPicureAdapter(this);
        historiesAdapter = new HistoriesAdapter(this);

        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {//图片点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped picture's URL is passed as the "pictureUrl" extra to the image
                // viewer.
                Intent intent = new Intent(getApplicationContext(), LookOverImageActivity.class);
                intent.putExtra("pictureUrl", alterPicureList.get(position));
                startActivity(intent);
            }
        });

        // Details are loaded once here; returning to this screen does not refresh them.
        getRedInformRecovery();
    }

    @OnClick({R.id.fl_back, R.id.rl_apply_date, R.id.tv_restore_collector})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_apply_date:
                break;
            case R.id.tv_restore_collector://恢复收集
                // Operation type "2" is the only value this screen sends.
                approveRedInformRecovery("2");
                break;
        }
    }

    /***
     * 恢复详情
     */
    private void getRedInformRecovery() {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("recoveryId", recoveryId));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetRedInformRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // Invalid JSON ends the callback quietly, after the dialog has already been
                // closed.
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                Log.i("TAG", jsonObject.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InformRecoveryBean informRecoveryBean = jsonObject.toJavaObject(InformRecoveryBean.class);
                        // Only a status of 1 updates the views; any other status leaves the
                        // placeholders in place.
                        if (informRecoveryBean.getStatus() == 1 && informRecoveryBean != null) {
                            tv_red_date.setText(informRecoveryBean.getRecovery().getRedDateTime());
                            tv_apply_date.setText(informRecoveryBean.getRecovery().getApplyDateTime());
                            // The list is replaced even when null or empty. In that case the grid
                            // adapter is not attached, so the grid shows nothing to tap.
                            alterPicureList = informRecoveryBean.getRecovery().getPictures();
                            if (alterPicureList != null && alterPicureList.size() > 0) {
                                alterPicureAdapter.setData(informRecoveryBean.getRecovery().getPictures());
                                gv_picture.setAdapter(alterPicureAdapter);
                            }
                            // History rows are attached only when at least one exists.
                            if (informRecoveryBean.getRecovery().getHistories().size() > 0) {
                                historiesAdapter.setData(informRecoveryBean.getRecovery().getHistories());
                                lv_histories.setAdapter(historiesAdapter);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                closeLoadingDialog();
            }
        });
    }

    /***
     * 审核恢复
     */
    private void approveRedInformRecovery(String operationType) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("recoveryId", recoveryId));
        list.add(new Param("operationType", operationType));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.ApproveRedInformRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                Log.i("TAG", jsonObject.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the activity finishes and returns to the previous screen. On
                        // failure it stays open with a toast, so the user can tap restore again.
                        if (jsonObject.getIntValue("status") == 1) {
                            showToast(DaiApproveActivity.this, "审核成功");
                            finish();
                        } else {
                            showToast(DaiApproveActivity.this, "审核失败");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 选择时间
     */
    public void onYearMonthDayTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);//开始范围
        picker.setDateRangeEnd(2030, 11, 11);//结束范围
        // Calendar.MONTH counts from 0, hence the +1; for example, March is 2 and becomes 3 for
        // the picker.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));//设置当前时间
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker supplies no seconds, so TimeDateUtils.getDateTimeSecond() fills the
                // last field of the built time string.
                String time = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                // A result of 1 rejects the chosen time with a toast; any other result writes it
                // into tv_apply_date.
                int j = TimeDateUtils.compareDate(time, TimeDateUtils.getDateTime());
                if (j == 1) {
                    showToast(DaiApproveActivity.this, "申请时间不能小于于当前时间");
                } else {
                    tv_apply_date.setText(time);
                }
            }
        });
        picker.show();
    }
}
