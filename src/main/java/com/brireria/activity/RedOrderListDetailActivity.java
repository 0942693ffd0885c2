/*
 * Shows one red notice, which ends collection of one waste category, and builds the notice text
 * from server data. onCreate reads the community, red and yellow notice IDs, an optional
 * ready-made nftBean and a job list from the intent. If nftBean is present, only the yellow notice
 * is fetched, for its date, and the text is then filled from nftBean. Without it, the red notice,
 * the community details and the yellow notice are fetched one after another, and each success
 * copies fields into nftBeans before it starts the next request. The shared fields yellowTime and
 * code carry values from these callbacks into setTextData, which runs last.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CheckDetailBean;
import com.brireria.bean.CommunityDetailBean;
import com.brireria.bean.CommunityJobsBean;
import com.brireria.bean.JobIdBean;
import com.brireria.bean.Notification2Bean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class RedOrderListDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_collector_history)
    TextView tv_collector_history;

    /**
     * Notice passed in by the caller; onCreate replaces this default with the intent extra, so it
     * is null when the screen must build its own notice from server data.
     */
    private Notification2Bean nftBean = new Notification2Bean();
    /**
     * Notice filled field by field from the red-notice and community-detail responses, and
     * rendered only when nftBean is null.
     */
    private Notification2Bean nftBeans = new Notification2Bean();
    private List<CommunityJobsBean.ListBean> jobList = new ArrayList<>();
    private List<JobIdBean> jobIdList = new ArrayList<>();
    /**
     * These empty defaults can become null after the intent reads in onCreate; only redInformId is
     * reset to empty before it is sent.
     */
    private String communityId = "";
    private String redInformId = "";
    /**
     * Stays empty unless the red notice loads, so on the nftBean path the notice text starts with
     * no number prefix.
     */
    private String code = "";
    private String yellowInformId = "";
    /**
     * Date of the yellow notice, set just before setTextData runs and placed into the notice text.
     */
    private String yellowTime = "";

    @OnClick(R.id.fl_back)
    public void onclick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_red_order_list_detail);
        ButterKnife.bind(this);
        tv_title.setText("告知单信息页");
        communityId = getIntent().getStringExtra("communityId");
        redInformId = getIntent().getStringExtra("redInformId");
        yellowInformId = getIntent().getStringExtra("yellowInformId");
        this.nftBean = (Notification2Bean)getIntent().getSerializableExtra("nftBean");
        this.jobList = (List<CommunityJobsBean.ListBean>) getIntent().getSerializableExtra("jobList");


        // Wraps each job's ID in a JobIdBean in list order; a missing or empty job list leaves
        // jobIdList empty.
        if (jobList != null && jobList.size() > 0) {
            for (int i = 0; i < jobList.size(); i++) {
                JobIdBean jobIdBean = new JobIdBean();
                jobIdBean.setJobId(jobList.get(i).getId());
                jobIdList.add(jobIdBean);

            }
        }

        // nftBean picks the path: with it, only the yellow notice is requested; without it, the
        // history link is hidden and the three-request chain starts from the red notice.
        if (nftBean != null) {
            getCommunityViolationTicketInform(nftBean.getYellowInformId());
        }else {
            tv_collector_history.setVisibility(View.GONE);
            // A missing extra is sent as an empty redInformId instead of null.
            if (redInformId==null){
                redInformId="";
            }
            getCommunityRedViolationTicketInform(redInformId);
        }

    }

    @OnClick({R.id.tv_collector_history})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_collector_history:
                startActivity(new Intent(getApplicationContext(), YellowRedStatisticalHistoryActivity.class));

                break;
        }
    }

    // 请求社区通知单详情数据
    private void getCommunityViolationTicketInform(String yellowInformId) {
        // Final request on both paths: posts the token and the yellow notice ID, and on status 1
        // with an inform it stores the inform's date in yellowTime, then renders nftBean if
        // present, otherwise nftBeans.
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("yellowInformId", yellowInformId));

        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() +
                HttpUrls.GetCommunityViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The dialog closes for every response before the JSON check, so a body that fails
                // the check ends the dialog with no text shown.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());
                    // Parsing and view updates go through runOnUiThread, so setTextData touches
                    // the TextViews on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CheckDetailBean bean = jsonObject.toJavaObject(CheckDetailBean.class);
                            if (bean.getStatus() == 1 && bean.getInform()!=null) {
                                yellowTime = bean.getInform().getDateTime();
                                if (nftBean != null) {
                                    setTextData(nftBean);
                                } else {
                                    setTextData(nftBeans);
                                }
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String errMsg) {
                closeLoadingDialog();
                showToast(RedOrderListDetailActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * First step of the path without nftBean: copies the red notice's date, community number,
     * company, waste type, correction days and job date into nftBeans, then requests the community
     * details.
     */
    private void getCommunityRedViolationTicketInform(String redInformId) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("redInformId", redInformId));

        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() +
                HttpUrls.GetCommunityRedViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CheckDetailBean bean = jsonObject.toJavaObject(CheckDetailBean.class);
                            if (bean != null && bean.getStatus() == 1 && bean.getInform() != null) {
                                // Example: a notice code of R001 gives code "[编号:R001]", which
                                // becomes the prefix of the notice text.
                                code = "[编号:" + bean.getInform().getCode() + "]";
                                nftBeans.setDateTime(bean.getInform().getDateTime());
                                nftBeans.setCommunityNo(bean.getInform().getCommunityNo());
                                nftBeans.setCompanyName(bean.getInform().getCompanyName());
                                nftBeans.setGarbageType(bean.getInform().getGarbageType());
                                nftBeans.setCorrectionTime(bean.getInform().getCorrectionTime());
                                nftBeans.setJobDate(bean.getInform().getJobDate());
                                // Uses the communityId extra from the intent, not a value from
                                // this response.
                                getCommunityDetails(communityId);
                            }

                        }
                    });
                }
            }
            @Override
            public void onFailure(String errMsg) {
                closeLoadingDialog();
                showToast(RedOrderListDetailActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * Second step: stores the street name and the district, street and cleaning-company phones in
     * nftBeans, then requests the yellow notice with the yellowInformId extra, so nftBeans is
     * complete before setTextData reads it.
     */
    private void getCommunityDetails(String communityId) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("communityId", communityId));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() +
                HttpUrls.GetCommunityDetails, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommunityDetailBean bean = jsonObject.toJavaObject(CommunityDetailBean.class);
                            if (bean.getStatus() == 1 && bean != null) {
                                nftBeans.setStreetName(bean.getDetails().getStreetName());
                                // The cleaning phone is stored as the company telephone.
                                nftBeans.setCompanyTelephone(bean.getDetails().getCleaningTelephone());
                                nftBeans.setStreetTelephone(bean.getDetails().getStreetTelephone());
                                nftBeans.setCleaningCompanyName(bean.getDetails().getCleaningCompanyName());
                                nftBeans.setDistrictTelephone(bean.getDetails().getDistrictTelephone());
                                getCommunityViolationTicketInform(yellowInformId);
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String errMsg) {
                closeLoadingDialog();
                showToast(RedOrderListDetailActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * Maps type codes 1 to 4 to waste labels, then builds the notice from code, yellowTime, the
     * correction days, the date from TimeDateUtils and the street name and phone, and fills the
     * content, district-phone and company-name views.
     */
    public void setTextData(Notification2Bean data) {
        // unknown type codes are shown as received
        String type = data.getGarbageType();
        switch (type) {
            case "1":
                type = "干垃圾";
                break;
            // Example: a type of "2" becomes the recyclables label, which then appears twice in
            // the text.
            case "2":
                type = "可回收物";
                break;
            case "3":
                type = "湿垃圾";
                break;
            case "4":
                type = "有毒垃圾";
                break;
        }

        if ("".equals(code)) {
            code = "";
        }
        // The type label appears twice: once for the category that failed the standard and once
        // for the category that is no longer collected.
        String content = code + "    本公司" + yellowTime + "为贵单位/居住区提供生活垃圾收集、运输服务过程中，发现所交付的" + type + "未达到分类标准，已告知在" +
                data.getCorrectionTime() + "天内予以改正。现超过改正期限，但仍然发现所列类别生活垃圾未达到分类标准。\n" +
                "      根据《上海市生活垃圾管理条例》的规定，自" + TimeDateUtils.getYearDate() + "起，不再接收贵单位/居住区的" + type + "。\n" +
                "      对上述决定存有异议的，可提请" + data.getStreetName() + "协调,联系电话：" + data.getStreetTelephone() + "。" +
                "本公司也会将上述情况报告" + data.getStreetName() + "，将根据乡镇人民政府/街道办事处协调处理意见决定是否恢复收运服务。";
        tv_content.setText(content);
        // The district phone and company name come from the same bean, so on the nftBean path they
        // show what the caller supplied.
        tv_district_phone.setText("虹口绿化市容管理部门监督电话:" + data.getDistrictTelephone());
        tv_company_name.setText(data.getCompanyName());
    }
}
