/*
 * Shows one community's job records for a chosen date and lets the user go on to issue a notice
 * from them. onCreate reads the community, garbage type, date and notice type from the launching
 * Intent, styles the issue button by notice type and status, then calls getCommunityJobs. Picking
 * a new date in onYearMonthDayTimePicker stores it in date and calls getCommunityJobs again. Each
 * successful response replaces jobList, which the row-click handler and the issue button both
 * read, so both act on the most recently loaded rows. The issue button hands the current filters
 * and jobList to Notification2Activity and closes this screen.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.NotificationListAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CommunityJobsBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_reset_filtrate)
    TextView tv_reset_filtrate;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.lv_history)
    ListView lv_history;
    @BindView(R.id.tv_open_order)
    TextView tv_open_order;

    /**
     * Current rows. getCommunityJobs replaces this list rather than refilling it, and the
     * item-click handler indexes it by list position, so it has to match what the adapter shows.
     */
    private List<CommunityJobsBean.ListBean> jobList = new ArrayList<>();
    private NotificationListAdapter listAdapter;
    /**
     * The -1 here is always overwritten in onCreate, where a missing extra becomes 0, which
     * matches neither button style below.
     */
    private int informType = -1;
    private String communityId = "";
    private String garbageType = "";
    private String date = ""; //日期 年/月/日格式
    private String communityNo = "";
    private String yellowInformId = "";
    private String communityType = "";
    private String communityStatus = "";
    private String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notification_list);
        ButterKnife.bind(this);
        tv_title.setText("开告知单");
        // The label starts with whatever TimeDateUtils.getDate returns, while the first query uses
        // the date extra from the Intent.
        tv_reset_filtrate.setText(TimeDateUtils.getDate());
        communityId = getIntent().getStringExtra("communityId");
        garbageType = getIntent().getStringExtra("garbageType");
        communityNo = getIntent().getStringExtra("communityNo");
        yellowInformId = getIntent().getStringExtra("yellowInformId");
        communityType = getIntent().getStringExtra("communityType");
        date = getIntent().getStringExtra("date");
        companyName = getIntent().getStringExtra("companyName");
        communityStatus = getIntent().getStringExtra("communityStatus");
        informType = getIntent().getIntExtra("informType", 0);
        // 1：黄单，2：红单
        if(informType == 1){
            tv_open_order.setText("开黄单");
            tv_open_order.setBackgroundResource(R.mipmap.button);
        }else if(informType == 2){
            tv_open_order.setText("开红单");
            // For a red notice, status "2" disables and greys the button, "3" gives it the red
            // background, and any other status keeps the layout's default look and leaves it
            // clickable.
            if("2".equals(communityStatus)){
                tv_open_order.setEnabled(false);
                tv_open_order.setBackgroundResource(R.mipmap.bt_gray_submit);
            }else if("3".equals(communityStatus)){
                tv_open_order.setBackgroundResource(R.mipmap.bt_red_submit);
            }
        }
        // The adapter is created here but only attached to the ListView once a non-empty result
        // arrives in getCommunityJobs.
        listAdapter = new NotificationListAdapter(this);
        getCommunityJobs(communityId,garbageType,date);

        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NotificationListActivity.this, ClearDetailActivity.class);
                // The record id is sent as a string, taken from the bean at the clicked position
                // in jobList.
                intent.putExtra("id",String.valueOf(jobList.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.tv_open_order,R.id.tv_reset_filtrate})
    protected void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_open_order:
                // Issuing is allowed only when the last query returned rows; otherwise a toast is
                // shown and this screen stays open.
                if(jobList.size() > 0){
                    intent = new Intent(this, Notification2Activity.class);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("garbageType", garbageType);
                    intent.putExtra("communityNo", communityNo);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("yellowInformId",yellowInformId);
                    intent.putExtra("informType",informType);
                    intent.putExtra("communityType", communityType);
                    // The list is cast to Serializable so it can travel in the Intent; the
                    // finish() that follows removes this screen from the back stack.
                    intent.putExtra("jobList", (Serializable) jobList);
                    startActivity(intent);
                    finish();
                }else{
                    showToast(this,"没有开单对象哦");
                }
                break;
            case R.id.tv_reset_filtrate:
                onYearMonthDayTimePicker();
                break;
        }
    }

    //获取历史完成情况
    private void getCommunityJobs(String communityId,String garbageType,String date) {
        // The dialog opened here is closed in both onResponse and onFailure, so each request ends
        // with it dismissed.
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("communityId", communityId));
        list.add(new Param("garbageType", garbageType));
        list.add(new Param("date", date));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetCommunityJobs, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // A response that fails JsonUtil.isGoodJson is dropped: the dialog closes, but the
                // list and empty image keep their previous state.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());
                    // The list and views are changed inside runOnUiThread so that every update
                    // happens on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Old rows are cleared first, so a status other than 1 or an empty
                            // result leaves the list empty and the empty image shown.
                            jobList.clear();
                            listAdapter.notifyDataSetChanged();
                            CommunityJobsBean bean = jsonObject.toJavaObject(CommunityJobsBean.class);
                            if (bean != null && bean.getStatus() == 1) {
                                if (bean.getList().size() > 0) {
                                    // jobList now refers to the bean's own list, the same list
                                    // handed to the adapter on the next line.
                                    jobList = bean.getList();
                                    listAdapter.setData(bean.getList());
                                    lv_history.setAdapter(listAdapter);
                                } else {
                                    listAdapter.notifyDataSetChanged();
                                }
                            }
                            // Visibility follows the final size of jobList, so zero rows show the
                            // empty image and one or more rows hide it.
                            if(jobList.size() > 0){
                                iv_empty.setVisibility(View.GONE);
                            }else{
                                iv_empty.setVisibility(View.VISIBLE);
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

    //选择年月日
    public void onYearMonthDayTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2018, 1, 1);
        // Calendar months start at zero, so adding 1 gives the 1 to 12 month the picker expects;
        // the current day is preselected.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with slashes into the year/month/day form and shown
                // on the label, then the list reloads with the unchanged community and garbage
                // type.
                date = year+"/"+month+"/"+day;
                tv_reset_filtrate.setText(date);
                getCommunityJobs(communityId,garbageType,date);
            }
        });
        picker.show();
    }
}
