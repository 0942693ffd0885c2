/*
 * Second step of issuing a notice. It shows a form filled from the launching intent and the stored
 * user info, fetches the community's details from the server, and on the billing button packs
 * everything into a Notification2Bean that goes with the job list to the yellow or red submit
 * screen. onCreate reads the extras and then starts getCommunityDetails. The network callback and
 * the click handler both write into the shared nftBean, so detail fields reach the next screen
 * only if the response arrived before the click. The date row opens a picker that rewrites the
 * date text, which the click reads back as the remediation time.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CommunityDetailBean;
import com.brireria.bean.CommunityJobsBean;
import com.brireria.bean.Notification2Bean;
import com.brireria.bean.UserInfoBean;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 开单第二步
 */
public class Notification2Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;//标题栏
    @BindView(R.id.tv_encoding)
    TextView tv_encoding;//编码
    @BindView(R.id.tv_date)
    TextView tv_date;//日期
    @BindView(R.id.tv_correct_time)
    TextView tv_correct_time;//整改期限
    @BindView(R.id.tv_billing)
    TextView tv_billing;//开单
    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;//垃圾类型
    @BindView(R.id.tv_street)
    TextView tv_street;//街道
    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;//保洁企业
    @BindView(R.id.tv_enterprise_phone)
    TextView tv_enterprise_phone;//企业电话
    @BindView(R.id.tv_street_phone)
    TextView tv_street_phone;//街道电话
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;//区局电话

    /**
     * Set in onCreate from the intent with a default of 0; any value other than 1 or 2 leaves the
     * title and button as laid out, and the billing click then navigates nowhere.
     */
    private int informType = -1;//类型 1：黄单 2：红单
    /**
     * Stays "3" unless communityType is "7", which switches it to "7".
     */
    private String timeLimit = "3";//整改时限
    private String companyId = "";//公司id
    private String communityId = "";//小区id
    private String garbageType = "";//垃圾类型
    private String communityNo = "";//小区编码
    private String yellowInformId = "";//黄单流水号
    private String communityType = "";//小区类型
    private String companyName = "";//保洁公司
    /**
     * Replaced by the caller's list in onCreate; the cleaning time of its last entry becomes the
     * bean's job date.
     */
    private List<CommunityJobsBean.ListBean> jobList = new ArrayList<>();
    /**
     * Written both by the details response and by the billing click, and then handed whole to the
     * submit screen.
     */
    private Notification2Bean nftBean = new Notification2Bean();//要带入下一页的实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notification2);
        ButterKnife.bind(this);

        // The current date-time is the remediation time unless the picker replaces it.
        tv_date.setText(TimeDateUtils.getDateTime());

        //获取公司id
        UserInfoBean mUserInfo = (UserInfoBean) PreUtils.getObject(this, "userInfo");
        // With no stored user info, companyId stays "".
        if (mUserInfo != null) {
            companyId = String.valueOf(mUserInfo.getCompanyId());
        }
        communityId = getIntent().getStringExtra("communityId");
        garbageType = getIntent().getStringExtra("garbageType");
        communityNo = getIntent().getStringExtra("communityNo");
        companyName = getIntent().getStringExtra("companyName");
        yellowInformId = getIntent().getStringExtra("yellowInformId");
        communityType = getIntent().getStringExtra("communityType");
        // The list comes as the caller serialized it; it is used unchecked below.
        jobList = (List<CommunityJobsBean.ListBean>) getIntent().getSerializableExtra("jobList");

        //  1：黄单 2：红单
        informType = getIntent().getIntExtra("informType", 0);
        switch (informType) {
            case 1:
                tv_title.setText("黄单填写页");
                tv_billing.setTextColor(getResources().getColor(R.color.white));
                tv_billing.setText("开黄单");
                tv_billing.setBackgroundResource(R.mipmap.button);
                break;
            case 2:
                tv_title.setText("红单填写页");
                tv_billing.setTextColor(getResources().getColor(R.color.white));
                tv_billing.setText("开红单");
                tv_billing.setBackgroundResource(R.mipmap.bt_red_submit);
                break;
        }

        // Three days is the default label. Community type "7" gives seven days and a limit of "7";
        // "6" or any other type keeps three days and "3".
        tv_correct_time.setText("三天");
        if ("7".equals(communityType)) {
            tv_correct_time.setText("七天");
            timeLimit = "7";
        } else if ("6".equals(communityType)) {
            tv_correct_time.setText("三天");
            timeLimit = "3";
        }

        // Codes "1" to "4" each pick an image; any other code leaves the image view without a
        // background.
        switch (garbageType) {
            case "1":
                iv_garbage_type.setBackgroundResource(R.mipmap.image_glj);
                break;
            case "2":
                iv_garbage_type.setBackgroundResource(R.mipmap.image_khsw);
                break;
            case "3":
                iv_garbage_type.setBackgroundResource(R.mipmap.image_slj);
                break;
            case "4":
                iv_garbage_type.setBackgroundResource(R.mipmap.image_ydlj);
                break;
        }

        // Issued last so that the response finds the views already bound and the bean ready to
        // fill.
        getCommunityDetails(communityId);
    }

    @OnClick({R.id.fl_back, R.id.rl_date, R.id.tv_billing})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_date:
                onYearMonthDayTimePicker();
                break;
            case R.id.tv_billing:
                // Only the details response puts text in tv_encoding. Until it succeeds, encode is
                // empty and the click stops at the toast below.
                String encode = tv_encoding.getText().toString().trim();//编码
                String remedyTime = tv_date.getText().toString().trim();

                // The bean is filled before validation; on a rejected click the values stay and
                // are overwritten by the next click.
                nftBean.setCompanyId(companyId);
                nftBean.setCommunityId(communityId);
                // Uses the shown code, which overrides the communityNo the response stored earlier
                // with the same text.
                nftBean.setCommunityNo(encode);
                nftBean.setCompanyName(companyName);
                nftBean.setYellowInformId(yellowInformId);
                // The same picked or current time serves as both the yellow time and the date
                // time.
                nftBean.setYellowTime(remedyTime);
                nftBean.setDateTime(remedyTime);
                //最后一个保洁时间
                if (jobList.size() > 0) {
                    nftBean.setJobDate(jobList.get(jobList.size() - 1).getCleaningTime());
                }
                nftBean.setCorrectionTime(timeLimit);
                nftBean.setGarbageType(garbageType);
                nftBean.setInformType(String.valueOf(informType));

                if (encode.isEmpty()) {
                    showToast(this, "没有开单编码");
                    return;
                }
                // An empty job list only shows a toast and does not navigate.
                if (jobList.size() > 0) {
                    switch (informType) {
                        default:
                            break;
                        case 1:
                            Intent intent = new Intent(this, SubmitNotification2Activity.class);
                            intent.putExtra("nftBean", nftBean);//实体
                            intent.putExtra("jobList", (Serializable) jobList);
                            startActivity(intent);
                            // Finishing means Back on the submit screen skips this form.
                            finish();
                            break;
                        case 2:
                            Intent intent1 = new Intent(this, SubmitRedNotification2Activity.class);
                            intent1.putExtra("nftBean", nftBean);//实体
                            intent1.putExtra("jobList", (Serializable) jobList);
                            startActivity(intent1);
                            finish();
                            break;
                    }
                } else {
                    showToast(this, "没有可以开的单");
                }
                break;
        }
    }

    /**
     * 获取小区详情
     */
    private void getCommunityDetails(String communityId) {
        // The dialog is closed in both onResponse and onFailure.
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        // The request posts the session token from LocalUser together with the community id.
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("communityId", communityId));
        OkHttpManager.getInstance().post(list, HttpUrls.GetCommunityDetails, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Responses that fail isGoodJson are dropped, so the fields stay blank and billing
                // remains blocked.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The views and the bean are updated on the UI thread, whatever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommunityDetailBean bean = jsonObject.toJavaObject(CommunityDetailBean.class);
                            // Only status 1 fills the form; other statuses leave it blank.
                            if (bean.getStatus() == 1) {
                                if ((bean != null)) {
                                    // The code shown comes from the intent, not the response.
                                    // Setting it is what lets the billing click pass its
                                    // empty-code check.
                                    tv_encoding.setText(communityNo);
                                    tv_street.setText(bean.getDetails().getStreetName());
                                    tv_enterprise.setText(bean.getDetails().getCleaningCompanyName());
                                    tv_enterprise_phone.setText(bean.getDetails().getCleaningTelephone());
                                    tv_street_phone.setText(bean.getDetails().getStreetTelephone());
                                    tv_district_phone.setText(bean.getDetails().getDistrictTelephone());

                                    // Copies the details into the bean so the submit screen can
                                    // show them without fetching again.
                                    nftBean.setCommunityNo(communityNo);
                                    nftBean.setStreetName(bean.getDetails().getStreetName());
                                    nftBean.setCleaningCompanyName(bean.getDetails().getCleaningCompanyName());
                                    nftBean.setCleaningTelephone(bean.getDetails().getCleaningTelephone());
                                    nftBean.setStreetTelephone(bean.getDetails().getStreetTelephone());
                                    nftBean.setDistrictTelephone(bean.getDetails().getDistrictTelephone());
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String e) {
                // On failure only the dialog closes; the encoding stays empty, so billing shows
                // "没有开单编码".
                closeLoadingDialog();
            }
        });
    }

    /**
     * 选择时间
     */
    public void onYearMonthDayTimePicker() {
        Calendar c = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // Calendar months are zero-based while the picker takes one-based months, hence +1; a
        // Calendar MONTH of 2 is passed as 3.
        picker.setSelectedItem(c.get(c.YEAR), c.get(c.MONTH) + 1, c.get(c.DAY_OF_MONTH), c.get(c.HOUR_OF_DAY), c.get(c.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));//顶部线条颜色
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));//取消
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));//确定
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));//线条颜色
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));//年月日与其它
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker yields no seconds, so seconds from TimeDateUtils are appended, giving
                // "year/month/day hour:minute:seconds".
                String s = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                tv_date.setText(s);
            }
        });
        picker.show();
    }
}
