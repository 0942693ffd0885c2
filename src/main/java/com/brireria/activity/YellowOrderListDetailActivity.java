/*
 * Displays one yellow notice: a composed notice text, the community number, the correction
 * deadline and which garbage category failed. If the starting Intent carries a Notification2Bean,
 * it is shown directly. Otherwise two requests run in a chain: the notice is fetched by
 * yellowInformId, its fields fill nftBeans and the code prefix, and then, from inside that
 * callback, the community details are fetched by communityId before nftBeans is rendered.
 * setTextData is the one rendering path for both cases. nftBeans and code are written by the
 * callbacks and read at render time.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

//黄单列表详情
public class YellowOrderListDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time_limit)
    TextView tv_time_limit;
    @BindView(R.id.tv_street_name)
    TextView tv_street_name;
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_encoding)
    TextView tv_encoding;
    @BindView(R.id.tv_collector_history)
    TextView tv_collector_history;
    @BindView(R.id.ll_dry_garbage)
    LinearLayout ll_dry_garbage;
    @BindView(R.id.ll_recycling)
    LinearLayout ll_recycling;
    @BindView(R.id.ll_humid_garbage)
    LinearLayout ll_humid_garbage;
    @BindView(R.id.ll_venomous_garbage)
    LinearLayout ll_venomous_garbage;

    /**
     * Holds the bean passed in the Intent; onCreate replaces this initial object, and it is null
     * when the extra is absent.
     */
    private Notification2Bean nftBean = new Notification2Bean();
    /**
     * Filled field by field across the two network callbacks, then rendered once the second one
     * succeeds.
     */
    private Notification2Bean nftBeans = new Notification2Bean();
    private List<CommunityJobsBean.ListBean> jobList = new ArrayList<>();
    /**
     * Holds one JobIdBean per entry of the passed jobList, in the same order, each carrying only
     * that entry's id.
     */
    private List<JobIdBean> jobIdList = new ArrayList<>();
    private String communityId = "";
    private String yellowInformId = "";
    /**
     * Stays empty unless the notice response arrives; setTextData puts it at the very start of the
     * notice text.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yellow_list_detail);
        ButterKnife.bind(this);
        tv_title.setText("黄单列表详情");

        communityId = getIntent().getStringExtra("communityId");
        yellowInformId = getIntent().getStringExtra("yellowInformId");
        nftBean = (Notification2Bean) getIntent().getSerializableExtra("nftBean");
        // The generic cast is not checked, so the extra must be a List whose elements really are
        // CommunityJobsBean.ListBean, or getId below fails.
        jobList = (List<CommunityJobsBean.ListBean>) getIntent().getSerializableExtra("jobList");
        if (jobList != null && jobList.size() > 0) {
            for (int i = 0; i < jobList.size(); i++) {
                JobIdBean jobIdBean = new JobIdBean();
                jobIdBean.setJobId(jobList.get(i).getId());
                jobIdList.add(jobIdBean);
            }
        }
        // A passed bean skips the network and is rendered as it is; code stays empty then, so the
        // text has no number prefix.
        if (nftBean != null) {
            setTextData(nftBean);
        } else {
            // The history link is hidden only on the path where the notice is fetched.
            tv_collector_history.setVisibility(View.GONE);
            // A missing extra is sent as an empty string rather than null in the request
            // parameters.
            if (yellowInformId == null) {
                yellowInformId = "";
            }
            getCommunityViolationTicketInform(yellowInformId);
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_collector_history})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_collector_history:
                // Opens the statistics history screen with no extras.
                startActivity(new Intent(getApplicationContext(), YellowRedStatisticalHistoryActivity.class));
                break;
        }
    }

    /**
     * Fetches the notice for the given id. Only when the status is 1 and inform is non-null does
     * it copy the notice fields into nftBeans and request the community details, so the second
     * request never starts unless the first one succeeds.
     */
    private void getCommunityViolationTicketInform(String yellowInformId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("yellowInformId", yellowInformId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() +
                HttpUrls.GetCommunityViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final com.alibaba.fastjson.JSONObject jsonResultStr) {
                // Closed here and shown again by getCommunityDetails, so between the two requests
                // the dialog closes and reopens.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonResultStr.toString())) {
                    Log.i("TAG", jsonResultStr.toString());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The local variable has the same name as its type, and Java resolves
                            // the name to the variable, so CheckDetailBean.getStatus() calls this
                            // instance.
                            CheckDetailBean CheckDetailBean = jsonResultStr.toJavaObject(CheckDetailBean.class);
                            if (CheckDetailBean.getStatus() == 1) {
                                if (CheckDetailBean.getInform() != null) {
                                    // For example, an inform code of 17 gives the prefix [编号:17].
                                    code = "[编号:" + CheckDetailBean.getInform().getCode() + "]";
                                    nftBeans.setDateTime(CheckDetailBean.getInform().getDateTime());
                                    nftBeans.setCommunityNo(CheckDetailBean.getInform().getCommunityNo());
                                    nftBeans.setCompanyName(CheckDetailBean.getInform().getCompanyName());
                                    nftBeans.setCommunityName(CheckDetailBean.getInform().getCommunityName());
                                    nftBeans.setGarbageType(CheckDetailBean.getInform().getGarbageType());
                                    nftBeans.setCorrectionTime(CheckDetailBean.getInform().getCorrectionTime());
                                    nftBeans.setJobDate(CheckDetailBean.getInform().getJobDate());
                                    // Chained here so nftBeans already holds the notice fields
                                    // that setTextData reads along with the community details.
                                    getCommunityDetails(communityId);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the dialog closes: nothing is rendered and no message is shown.
                closeLoadingDialog();
            }
        });
    }

    private void getCommunityDetails(String communityId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("communityId", communityId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetCommunityDetails,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final com.alibaba.fastjson.JSONObject jsonResultStr) {
                        closeLoadingDialog();
                        if (JsonUtil.isGoodJson(jsonResultStr.toString())) {
                            Log.i("TAG", jsonResultStr.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommunityDetailBean detailBean = jsonResultStr.toJavaObject(CommunityDetailBean.class);
                                    // Only status 1 renders; the street, telephone and
                                    // cleaning-company fields are added to the same nftBeans the
                                    // notice request filled.
                                    if (detailBean.getStatus() == 1 && detailBean != null) {
                                        nftBeans.setStreetName(detailBean.getDetails().getStreetName());
                                        // The cleaning telephone is stored as companyTelephone,
                                        // which is the field the notice text reads.
                                        nftBeans.setCompanyTelephone(detailBean.getDetails().getCleaningTelephone());
                                        nftBeans.setStreetTelephone(detailBean.getDetails().getStreetTelephone());
                                        nftBeans.setCleaningCompanyName(detailBean.getDetails().getCleaningCompanyName());
                                        nftBeans.setDistrictTelephone(detailBean.getDetails().getDistrictTelephone());
                                        setTextData(nftBeans);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure here leaves the screen without notice text, even though the
                        // first request succeeded.
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Writes every text view anew on each call, but only ever makes one of the four category rows
     * visible and never hides any.
     */
    public void setTextData(Notification2Bean notification2) {
        if ("".equals(code)) code = "";
        // The notice body gives the company telephone as the number for booking a separate
        // collection.
        String content = code + "    本公司" + notification2.getJobDate() + "为贵单位/居住区提供生活垃圾收集、运输服务过程中，发现所交付的下列类别生活垃圾未达到分类标准，请在改正时限内予以改正。" +
                "\n      对可回收物和有害垃圾分类改正到位的，本公司将在下次收集、运输服务过程中一并收运，或致电"+notification2.getCompanyTelephone()+"预约另行安排收运。" +
                "\n对湿垃圾和干垃圾，在改正期限内暂统一按干垃圾予以收运。" +
                "\n      对超过改正期限仍未达到分类标准的生活垃圾，本公司有权根据《上海市生活垃圾管理条例》的规定拒绝接收。";
        // The job date and telephone are placed into fixed wording, after code, which is empty on
        // the passed-bean path.
        tv_content.setText(content);
        tv_encoding.setText(notification2.getCommunityNo());
        // Shows the correction time with a 天 suffix; for example, 3 becomes 3天.
        tv_time_limit.setText(notification2.getCorrectionTime() + "天");
        // The garbage type is a string: "1" shows ll_dry_garbage, "2" ll_recycling, "3"
        // ll_humid_garbage and "4" ll_venomous_garbage; any other value shows none of them.
        switch (notification2.getGarbageType()) {
            case "1":
                ll_dry_garbage.setVisibility(View.VISIBLE);
                break;
            case "2":
                ll_recycling.setVisibility(View.VISIBLE);
                break;
            case "3":
                ll_humid_garbage.setVisibility(View.VISIBLE);
                break;
            case "4":
                ll_venomous_garbage.setVisibility(View.VISIBLE);
                break;
        }
        // The street name and street telephone are embedded in a full sentence, so tv_street_name
        // shows that sentence, not just the name.
        tv_street_name.setText("   对上述告知内容有异议的，可提请" + notification2.getStreetName() + "街道协调，联系电话:" + notification2.getStreetTelephone() + "。");
        tv_district_phone.setText("虹口绿化市容管理部门监督电话:" + notification2.getDistrictTelephone());
        // Shows companyName from the notice, not cleaningCompanyName from the community details.
        tv_company_name.setText(notification2.getCompanyName());
    }
}
