/*
 * Shows one of three server-loaded lists in tabs chosen through rg_supervision, with the status
 * field recording the current tab (1 yellow list, 2 red list, 3 recovery list). A tab change
 * clears all three lists, restyles the buttons, shows the matching ListView and fetches its data;
 * onResume and the date picker fetch the current tab again. Each fetch posts the token to the ERP
 * URL (plus the date for the first two tabs), then on the UI thread replaces the list, rebinds the
 * adapter and toggles the shared empty image. Row clicks and in-row button callbacks through
 * picOnclick open detail screens with ids taken from the list that was last loaded.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.RecoveryDanAdapter;
import com.brireria.adapter.RedDanAdapter;
import com.brireria.adapter.YellowDanAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.RecoveryDanBean;
import com.brireria.bean.RedDanBean;
import com.brireria.bean.YellowDanBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开告知单
 */
public class OpenNotificationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SuperOnclickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Shows the selected date and is also the date button; row clicks pass its text as the date
     * extra.
     */
    @BindView(R.id.tv_reset_filtrate)
    TextView tv_reset_filtrate;

    /**
     * Checking one of its three buttons calls onCheckedChanged, which is the only place status
     * changes.
     */
    @BindView(R.id.rg_supervision)
    RadioGroup rg_supervision;

    @BindView(R.id.rb_qualified)
    RadioButton rb_qualified;

    @BindView(R.id.rb_red_notify)
    RadioButton rb_red_notify;

    @BindView(R.id.rb_to_restore)
    RadioButton rb_to_restore;

    /**
     * Tab indicators: clearRadioButton hides all three, then the chosen tab shows its own.
     */
    @BindView(R.id.view_green)
    View view_green;

    @BindView(R.id.view_yellow)
    View view_yellow;

    @BindView(R.id.view_red)
    View view_red;

    @BindView(R.id.lv_yellow_dan)
    ListView lv_yellow_dan;

    @BindView(R.id.lv_red_dan)
    ListView lv_red_dan;

    @BindView(R.id.lv_recovery_dan)
    ListView lv_recovery_dan;

    /**
     * A single empty-state image shared by all three tabs, so each fetch only touches it when its
     * tab is current.
     */
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Each adapter is built once in onCreate with this activity as its SuperOnclickListener, so
     * button presses inside rows come back through picOnclick.
     */
    private YellowDanAdapter yellowDanXqAdapter;
    private RedDanAdapter redDanXqAdapter;
    private RecoveryDanAdapter recoveryDanXqAdapter;

    /**
     * Backing lists for the tabs; a fetch replaces the reference with the parsed bean's list, so
     * click handlers index whatever list was last loaded for that tab.
     */
    private List<YellowDanBean.ListBean> yellowDanList = new ArrayList<>();
    private List<RedDanBean.ListBean> redDanList = new ArrayList<>();
    private List<RecoveryDanBean.RecoveriesBean> recoveryDanList = new ArrayList<>();

    /**
     * Starts at 1, so the first onResume loads the yellow list before any radio button is checked.
     */
    private int status = 1;
    /**
     * Sent with the yellow and red requests; the picker replaces it with year/month/day joined by
     * '/'.
     */
    private String date = TimeDateUtils.getDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_notification);
        // Must run after setContentView so the views exist; it fills the @BindView fields and
        // wires the onClick handler.
        ButterKnife.bind(this);

        tv_title.setText("开告知单");
        // Set from a second getDate() call, not from the date field, though both start from the
        // same helper.
        tv_reset_filtrate.setText(TimeDateUtils.getDate());
        rg_supervision.setOnCheckedChangeListener(this);
        yellowDanXqAdapter = new YellowDanAdapter(this,this);
        redDanXqAdapter = new RedDanAdapter(this,this);
        recoveryDanXqAdapter = new RecoveryDanAdapter(this,this);
        //listview设置监听事件
        lv_yellow_dan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),NotificationListActivity.class);
                intent.putExtra("informType",1);
                intent.putExtra("communityId",String.valueOf(yellowDanList.get(position).getCommunityId()));
                intent.putExtra("companyName",String.valueOf(yellowDanList.get(position).getCleaningCompany()));
                intent.putExtra("garbageType",String.valueOf(yellowDanList.get(position).getGarbageType()));
                intent.putExtra("communityNo",String.valueOf(yellowDanList.get(position).getCommunityNo()));
                intent.putExtra("communityType",String.valueOf(yellowDanList.get(position).getCommunityType()));
                intent.putExtra("date",tv_reset_filtrate.getText().toString());
                startActivity(intent);
            }
        });

        // Same as the yellow click but with informType 2, the row's informId sent as
        // yellowInformId, and communityStatus added.
        lv_red_dan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(),NotificationListActivity.class);
                intent.putExtra("informType",2);
                intent.putExtra("communityId",String.valueOf(redDanList.get(position).getCommunityId()));
                intent.putExtra("garbageType",String.valueOf(redDanList.get(position).getGarbageType()));
                intent.putExtra("yellowInformId",String.valueOf(redDanList.get(position).getInformId()));
                intent.putExtra("companyName",String.valueOf(redDanList.get(position).getCompanyName()));
                intent.putExtra("communityNo",String.valueOf(redDanList.get(position).getCommunityNo()));
                intent.putExtra("communityType",String.valueOf(redDanList.get(position).getCommunityType()));
                intent.putExtra("communityStatus",String.valueOf(redDanList.get(position).getCommunityStatus()));
                intent.putExtra("date",tv_reset_filtrate.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on first start and on every return from a detail screen, so the current tab is always
     * reloaded; the recovery tab ignores the date.
     */
    @Override
    protected void onResume() {
        super.onResume();
        switch (status){
            case 1:
                getInformCommunities(date);
                break;
            case 2:
                getRedInformCommunities(date);
                break;
            case 3:
                getApproveRedInformRecoveries();
                break;
        }
    }

    /**
     * The back button and the date label share this handler; the picker receives the tab that is
     * current at the moment it opens.
     */
    @OnClick({R.id.fl_back,R.id.tv_reset_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_reset_filtrate:
                onYearMonthDayTimePicker(status);
                break;
        }
    }

    /**
     * Order matters: styling is reset and all three lists are emptied before the chosen tab is
     * styled and fetched. For example, checking rb_red_notify sets status 2, shows lv_red_dan,
     * hides the other two lists and loads the red list for the current date.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        clearRadioButton();
        yellowDanList.clear();
        redDanList.clear();
        recoveryDanList.clear();
        switch (checkedId) {
            case R.id.rb_qualified:
                status = 1;
                rb_qualified.setBackgroundColor(getResources().getColor(R.color.orange2e));
                rb_qualified.setTextColor(getResources().getColor(R.color.orangeff96));
                view_yellow.setVisibility(View.VISIBLE);
                lv_yellow_dan.setVisibility(View.VISIBLE);
                lv_red_dan.setVisibility(View.GONE);
                lv_recovery_dan.setVisibility(View.GONE);
                getInformCommunities(date);
                break;
            case R.id.rb_red_notify:
                status = 2;
                rb_red_notify.setBackgroundColor(getResources().getColor(R.color.redecec));
                rb_red_notify.setTextColor(getResources().getColor(R.color.red));
                view_red.setVisibility(View.VISIBLE);
                lv_yellow_dan.setVisibility(View.GONE);
                lv_red_dan.setVisibility(View.VISIBLE);
                lv_recovery_dan.setVisibility(View.GONE);
                getRedInformCommunities(date);
                break;
            case R.id.rb_to_restore:
                status = 3;
                rb_to_restore.setBackgroundColor(getResources().getColor(R.color.greene8f));
                rb_to_restore.setTextColor(getResources().getColor(R.color.green08b));
                view_green.setVisibility(View.VISIBLE);
                lv_yellow_dan.setVisibility(View.GONE);
                lv_red_dan.setVisibility(View.GONE);
                lv_recovery_dan.setVisibility(View.VISIBLE);
                getApproveRedInformRecoveries();
                break;
        }
    }

    /**
     * Puts every button back to a white background and gray text and hides every indicator, so the
     * caller only has to highlight one tab.
     */
    public void clearRadioButton() {
        rb_qualified.setBackgroundColor(getResources().getColor(R.color.white));
        rb_red_notify.setBackgroundColor(getResources().getColor(R.color.white));
        rb_to_restore.setBackgroundColor(getResources().getColor(R.color.white));
        rb_qualified.setTextColor(getResources().getColor(R.color.gray999));
        rb_red_notify.setTextColor(getResources().getColor(R.color.gray999));
        rb_to_restore.setTextColor(getResources().getColor(R.color.gray999));
        view_green.setVisibility(View.INVISIBLE);
        view_yellow.setVisibility(View.INVISIBLE);
        view_red.setVisibility(View.INVISIBLE);
    }


    /**
     * 加载黄单区域列表
     *
     * @param date    日期
     */
    private void getInformCommunities(String date) {
        // The dialog is closed in both callbacks; on response it closes before the JSON check, so
        // a rejected body still dismisses it.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("date",date));
        // Form post with token and date; a body that fails JsonUtil.isGoodJson leaves the list
        // untouched.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetInformCommunities, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The list and the views are changed only inside this Runnable on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Old rows are dropped before parsing, so a null bean or a failed
                            // status leaves the tab empty, not stale.
                            yellowDanList.clear();
                            yellowDanXqAdapter.notifyDataSetChanged();
                            YellowDanBean danBean = jsonObject.toJavaObject(YellowDanBean.class);
                            if (danBean != null) {
                                // When status is anything other than 1, the rows are emptied and
                                // the empty image stays as it was.
                                if (danBean.getStatus() == 1) {
                                    if (danBean.getList().size() > 0) {
                                        // From here the field points at the bean's list, which the
                                        // row click handler indexes by position.
                                        yellowDanList = danBean.getList();
                                        yellowDanXqAdapter.setData(yellowDanList);
                                        lv_yellow_dan.setAdapter(yellowDanXqAdapter);
                                    }else{
                                        // Empty result: the list stays cleared and the adapter is
                                        // only refreshed.
                                        yellowDanXqAdapter.notifyDataSetChanged();
                                    }
                                    // The empty image is shared by all three tabs, so it is only
                                    // updated while the yellow tab is selected.
                                    if(status==1&&yellowDanList.size()>0){
                                        iv_empty.setVisibility(View.GONE);
                                    }else if(status==1){
                                        iv_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
               // Only the dialog is closed; the list keeps whatever it last held.
               closeLoadingDialog();
            }
        });
    }

    /**
     * 加载红单区域列表
     *
     * @param date    日期
     */
    private void getRedInformCommunities(String date) {
        // Same flow as the yellow fetch with a different endpoint and RedDanBean.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("date",date));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetRedInformCommunities, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            redDanList.clear();
                            redDanXqAdapter.notifyDataSetChanged();
                            RedDanBean danBean = jsonObject.toJavaObject(RedDanBean.class);
                            if (danBean != null) {
                                // Only status 1 fills the list; any other value leaves it cleared
                                // from above.
                                if (danBean.getStatus() == 1) {
                                    if (danBean.getList().size() > 0) {
                                        redDanList = danBean.getList();
                                        redDanXqAdapter.setData(redDanList);
                                        lv_red_dan.setAdapter(redDanXqAdapter);
                                    }else{
                                        redDanXqAdapter.notifyDataSetChanged();
                                    }
                                    // A red response that arrives while the yellow tab is current
                                    // (status 1) fills the red list but leaves the empty image
                                    // alone.
                                    if(status==2&&redDanList.size()>0){
                                        iv_empty.setVisibility(View.GONE);
                                    }else if(status==2){
                                        iv_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike the yellow fetch, a failure is also logged.
                closeLoadingDialog();
                Log.e("TAG", msg.toString());
            }
        });
    }

    /**
     * 加载红单恢复待审核列表
     */
    private void getApproveRedInformRecoveries() {
        // Unlike the other two fetches, this sends a JSON map through postJson and sends no date,
        // so a picked date does not change this list.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // paging goes as a number, while page and rows go as strings.
        params.put("paging", 0);
        params.put("page", "0");
        params.put("rows", "0");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetApproveRedInformRecoveries, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            recoveryDanList.clear();
                            recoveryDanXqAdapter.notifyDataSetChanged();
                            RecoveryDanBean danBean = jsonObject.toJavaObject(RecoveryDanBean.class);
                            if (danBean != null) {
                                if (danBean.getStatus() == 1) {
                                    // The rows come from getRecoveries rather than getList.
                                    if (danBean.getRecoveries().size() > 0) {
                                        recoveryDanList = danBean.getRecoveries();
                                        recoveryDanXqAdapter.setData(recoveryDanList);
                                        lv_recovery_dan.setAdapter(recoveryDanXqAdapter);
                                    }else{
                                        recoveryDanXqAdapter.notifyDataSetChanged();
                                    }
                                    // The image is touched only while the recovery tab is current.
                                    if(status==3&&recoveryDanList.size()>0){
                                        iv_empty.setVisibility(View.GONE);
                                    }else if(status==3){
                                        iv_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // Closes the dialog and logs; the list keeps its previous contents.
                closeLoadingDialog();
                Log.e("TAG", msg.toString());
            }
        });
    }

    public void onYearMonthDayTimePicker(int status) {
        // The selection starts at today; Calendar.MONTH counts from zero, so the + 1 gives the
        // picker a month number that starts at 1.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2018, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked values are joined with '/' and kept in both the date field and the
                // label, so later tab switches and onResume use the picked date.
                date = year + "/" + month + "/" + day;
                tv_reset_filtrate.setText(date);
                // Uses the status parameter captured when the picker opened, not the field.
                switch (status) {
                    case 1:
                        getInformCommunities(date);
                        break;
                    case 2:
                        getRedInformCommunities(date);
                        break;
                    case 3:
                        getApproveRedInformRecoveries();
                        break;
                }
            }
        });
        picker.show();
    }

    @Override
    public void picOnclick(int position, String content) {
        Intent intent;
        switch (content){
            case "查看黄单":
                // The ids come from the red list when status is 2 and from the recovery list when
                // status is 3.
                intent = new Intent(this,SubmitNotification2Activity.class);
                if(status==2){
                    intent.putExtra("communityId",redDanList.get(position).getCommunityId());
                    intent.putExtra("yellowInformId",redDanList.get(position).getInformId());
                }else if(status==3){
                    intent.putExtra("communityId",recoveryDanList.get(position).getCommunityId());
                    intent.putExtra("yellowInformId",recoveryDanList.get(position).getYellowInformId());
                }
                startActivity(intent);
                break;
            case "查看红单":
                // Reads only from the recovery list, so it relies on the recovery adapter sending
                // this string.
                intent = new Intent(this,SubmitRedNotification2Activity.class);
                intent.putExtra("communityId",recoveryDanList.get(position).getCommunityId());
                intent.putExtra("redInformId",recoveryDanList.get(position).getRedInformId());
                startActivity(intent);
                break;
            case "待审核":
                // Opens the approval screen with the recovery row's id and community name.
                intent = new Intent(getApplicationContext(), DaiApproveActivity.class);
                intent.putExtra("recoveryId",recoveryDanList.get(position).getRecoveryId());
                intent.putExtra("communityName",recoveryDanList.get(position).getCommunityName());
                startActivity(intent);
                break;
        }
    }
}
