/*
 * Shows the details of one recovery record. onCreate fills the address and a provisional apply
 * time, using values from the launching Intent and the clock. It then sets up the picture grid and
 * history list adapters and posts a request keyed by the stored token and recovery id. A
 * successful response fills the red and apply dates and hands the picture URLs and history entries
 * to the adapters on the UI thread. The picture list field is shared with the grid's click
 * handler, which opens the tapped image's URL in a viewer, and a separate date-time picker method
 * can overwrite the apply date text with a chosen time.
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
import com.brireria.adapter.RecordAdapter;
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

public class RecoverDetailsActivity extends BaseActivity {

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
    MyListView lv_record;
    /**
     * Created in onCreate before the request starts, because the response handler feeds it the
     * picture URLs.
     */
    private AlterPicureAdapter alterPicureAdapter;
    private RecordAdapter recordAdapter;
    private String communityName = "";
    /**
     * Read from the "recoveryId" extra and sent as the request parameter of the same name.
     */
    private String recoveryId = "";
    /**
     * Replaced by the server's picture list on success; the grid click handler indexes into
     * whichever list is current, so a tapped position matches what the adapter shows.
     */
    private List<String> alterPicureList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recover_detail);
        ButterKnife.bind(this);
        tv_title.setText("恢复详情");
        // Provisional text that a successful response replaces with the record's apply time; on
        // failure or a non-1 status it stays.
        tv_apply_date.setText(TimeDateUtils.getDateTime());
        // getStringExtra returns null for an absent extra, which replaces the empty-string
        // defaults of these fields.
        communityName = getIntent().getStringExtra("communityName");
        recoveryId = getIntent().getStringExtra("recoveryId");
        tv_address.setText(communityName);
        alterPicureAdapter = new AlterPicureAdapter(this);
        recordAdapter = new RecordAdapter(this);
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),LookOverImageActivity.class);
                intent.putExtra("pictureUrl",alterPicureList.get(position));
                startActivity(intent);
            }
        });
        // Runs last because the response handler uses both adapters, which must already exist by
        // then.
        getRedInformRecovery();
    }

    @OnClick({R.id.fl_back, R.id.rl_apply_date})
    protected void onClick(View view){
        // Only the back button's id has a branch here.
        if (view.getId() == R.id.fl_back){
            onBackPressed();
        }
    }
    private void getRedInformRecovery() {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        Param token = new Param("token", LocalUser.getInstance().getToken());
        // The local name shadows the field, hence this.recoveryId for the value sent.
        Param recoveryId = new Param("recoveryId", this.recoveryId);
        params.add(token);
        params.add(recoveryId);
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetRedInformRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Dismissed before the JSON check, so the dialog closes whether or not the body is
                // usable.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());
                    // View updates are posted to the main thread, since Android views may only be
                    // touched there, whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            InformRecoveryBean bean = jsonObject.toJavaObject(InformRecoveryBean.class);
                            // Only status 1 fills the screen; any other status leaves the texts
                            // set in onCreate.
                            if (bean != null && bean.getStatus() ==1){
                                tv_red_date.setText(bean.getRecovery().getRedDateTime());
                                tv_apply_date.setText(bean.getRecovery().getApplyDateTime());
                                alterPicureList = bean.getRecovery().getPictures();
                                // A null or empty picture list skips setting the adapter, so the
                                // grid shows nothing.
                                if (alterPicureList != null && alterPicureList.size()>0){
                                    alterPicureAdapter.setData(bean.getRecovery().getPictures());
                                    gv_picture.setAdapter(alterPicureAdapter);
                                }
                                // The history list only gets its adapter when at least one entry
                                // came back.
                                if (bean.getRecovery().getHistories().size()>0){
                                    recordAdapter.setData(bean.getRecovery().getHistories());
                                    lv_record.setAdapter(recordAdapter);
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String finalUrl) {
                closeLoadingDialog();
                // After a failure the address and the provisional apply time from onCreate stay as
                // they were.
                showToast(RecoverDetailsActivity.this, "服务器连接失败");
            }
        });
    }

    public void onYearMonthDayTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2019, 1, 1);
        picker.setDateRangeEnd(2120, 1, 11);
        // Calendar.MONTH counts from 0, so adding 1 gives the picker's 1-based month; January is 0
        // and becomes 1. The current moment is preselected.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Builds "year/month/day hour:minute:" and appends
                // TimeDateUtils.getDateTimeSecond() as the seconds part, since the picker offers
                // no seconds.
                String time = year +"/" +month+"/" +day +" " +hour+":" +minute+":" +TimeDateUtils.getDateTimeSecond();
                // When compareDate returns 1 for the picked time against the current time, a toast
                // is shown and the apply date text is left unchanged.
                if (TimeDateUtils.compareDate(time,TimeDateUtils.getDateTime()) == 1){
                    showToast(RecoverDetailsActivity.this, "申请时间不能小于于当前时间");
                    return;
                }
                tv_apply_date.setText(time);
            }
        });
        picker.show();
    }
}
