/*
 * Shows a garbage-sorting violation notice in one of two modes, chosen by whether the Intent
 * carries a "nftBean" extra. With that bean, the notice is rendered at once, and the affirm button
 * posts it as JSON to the server together with job ids built from the "jobList" extra; a status of
 * 1 shows a toast and closes the screen. Without it, the affirm button is hidden and two requests
 * run in a chain: the notice fetched by yellowInformId fills nftBeans, then community details add
 * the street and phone fields before setTextData renders everything. The number label in code is
 * set only by the fetch, so notices shown for submission have no number prefix.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitNotification2Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_encoding)
    TextView tv_encoding;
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
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.ll_dry_garbage)
    LinearLayout ll_dry_garbage;
    @BindView(R.id.ll_recycling)
    LinearLayout ll_recycling;
    @BindView(R.id.ll_humid_garbage)
    LinearLayout ll_humid_garbage;
    @BindView(R.id.ll_venomous_garbage)
    LinearLayout ll_venomous_garbage;

    /**
     * nftBean is overwritten in onCreate by the Intent extra and may become null; nftBeans starts
     * empty and collects fields from both view-mode responses.
     */
    private Notification2Bean nftBean = new Notification2Bean();
    private Notification2Bean nftBeans = new Notification2Bean();
    private List<CommunityJobsBean.ListBean> jobList = new ArrayList<>();
    /**
     * Holds one JobIdBean per jobList entry, in the same order, and is sent as the notice's detail
     * list on submit.
     */
    private List<JobIdBean> jobIdList = new ArrayList<>();
    private String communityId = "";
    private String yellowInformId = "";
    /**
     * Empty until a fetched notice arrives, then holds the bracketed number label that setTextData
     * puts before the notice text.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_submit_notification);
        ButterKnife.bind(this);

        tv_title.setText("告知单信息页");
        // communityId is read only by the view-mode community detail request.
        communityId = getIntent().getStringExtra("communityId");
        yellowInformId = getIntent().getStringExtra("yellowInformId");

        nftBean = (Notification2Bean) getIntent().getSerializableExtra("nftBean");
        // Yields null when the extra is absent; the null or empty check skips the loop, so
        // jobIdList stays empty and an empty detail list is submitted.
        jobList = (List<CommunityJobsBean.ListBean>) getIntent().getSerializableExtra("jobList");
        if (jobList != null && jobList.size() > 0) {
            for (int i = 0; i < jobList.size(); i++) {
                JobIdBean bean = new JobIdBean();
                bean.setJobId(jobList.get(i).getId());
                jobIdList.add(bean);
            }
        }
        if (nftBean != null) {
            setTextData(nftBean);
        } else {
            // No notice passed in: view-only mode, load the existing notice from the server
            tv_affirm.setVisibility(View.GONE);
            // An absent id is replaced with an empty string, so the request always carries a
            // yellowInformId value.
            if (yellowInformId == null) {
                yellowInformId = "";
            }
            getCommunityViolationTicketInform(yellowInformId);
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_affirm})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_affirm:
                // Reachable only in submit mode, because onCreate hides tv_affirm when no nftBean
                // was passed.
                addCommunityViolationTicketInform(nftBean);
                break;
        }
    }

    /**
     * First step of the view-mode chain: loads the stored notice and, on success, starts
     * getCommunityDetails.
     */
    private void getCommunityViolationTicketInform(String yellowInformId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("yellowInformId", yellowInformId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCommunityViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Parsing and view updates run inside runOnUiThread; invalid JSON is dropped
                // without any message, and the dialog has already been closed.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CheckDetailBean bean = jsonObject.toJavaObject(CheckDetailBean.class);
                            // Needs status 1 and a non-null inform; otherwise nothing is rendered
                            // and the second request never starts.
                            if (bean.getStatus() == 1 && bean.getInform() != null) {
                                code = "[编号:" + bean.getInform().getCode() + "]";
                                nftBeans.setDateTime(bean.getInform().getDateTime());

                                nftBeans.setCommunityNo(bean.getInform().getCommunityNo());
                                nftBeans.setCompanyName(bean.getInform().getCompanyName());
                                nftBeans.setCommunityName(bean.getInform().getCommunityName());
                                nftBeans.setGarbageType(bean.getInform().getGarbageType());
                                nftBeans.setCorrectionTime(bean.getInform().getCorrectionTime());
                                nftBeans.setJobDate(bean.getInform().getJobDate());
                                // Started only after the notice fields are copied, so that
                                // setTextData receives both halves of nftBeans.
                                getCommunityDetails(communityId);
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

    /**
     * Second step of the view-mode chain: adds the street, cleaning company and phone fields, then
     * renders nftBeans.
     */
    private void getCommunityDetails(String communityId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("communityId", communityId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCommunityDetails, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommunityDetailBean bean = jsonObject.toJavaObject(CommunityDetailBean.class);
                            if (bean.getStatus() == 1 && bean != null) {
                                nftBeans.setStreetName(bean.getDetails().getStreetName());
                                nftBeans.setCleaningTelephone(bean.getDetails().getCleaningTelephone());
                                nftBeans.setStreetTelephone(bean.getDetails().getStreetTelephone());
                                nftBeans.setCleaningCompanyName(bean.getDetails().getCleaningCompanyName());
                                nftBeans.setDistrictTelephone(bean.getDetails().getDistrictTelephone());

                                // The first render in view mode; until this line the labels keep
                                // their layout text.
                                setTextData(nftBeans);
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

    /**
     * Sends the notice as a JSON body rather than form params, because the detail entry is a list
     * of JobIdBean objects.
     */
    private void addCommunityViolationTicketInform(Notification2Bean StreetList) {
        showLoadingDialog();
        Map<String, Object> childs = new HashMap<>();
        childs.put("token", LocalUser.getInstance().getToken());
        childs.put("companyId", StreetList.getCompanyId());
        childs.put("communityId", StreetList.getCommunityId());
        childs.put("communityNo", StreetList.getCommunityNo());
        childs.put("dateTime", StreetList.getDateTime());
        childs.put("jobDate", StreetList.getJobDate());
        childs.put("correctionTime", StreetList.getCorrectionTime());
        childs.put("garbageType", StreetList.getGarbageType());
        childs.put("communityViolationTicketInform_Detail", jobIdList);
        OkHttpManager.getInstance().postJson(HttpUrls.AddCommunityViolationTicketInform, childs,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG", jsonObject.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On status 1 the screen shows a success toast and closes; on
                                    // any other status the server's msg is shown and the screen
                                    // stays open for another try.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        showToast(SubmitNotification2Activity.this, "提交成功");
                                        finish();
                                    } else {
                                        showToast(SubmitNotification2Activity.this, jsonObject.getString("msg"));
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

    /**
     * Fills every label from one bean; used directly in submit mode and after both responses in
     * view mode.
     */
    public void setTextData(Notification2Bean Stdata) {
        if ("".equals(code)) {
            code = "";
        }
        // The notice text is the code prefix, the job date and the cleaning telephone placed
        // inside fixed wording; with code "[编号:A1]" the text starts "[编号:A1]    本公司…".
        String content = code + "    本公司" + Stdata.getJobDate()
                + "为贵单位/居住区提供生活垃圾收集、运输服务过程中，发现所交付的下列类别生活垃圾未达到分类标准，请在改正时限内予以改正。\n" +
                "      对可回收物和有害垃圾分类改正到位的，本公司将在下次收集、运输服务过程中一并收运，或致电"
                + Stdata.getCleaningTelephone()
                + "预约另行安排收运。\n" +
                "对湿垃圾和干垃圾，在改正期限内暂统一按干垃圾予以收运。\n" +
                "      对超过改正期限仍未达到分类标准的生活垃圾，本公司有权根据《上海市生活垃圾管理条例》的规定拒绝接收。";
        tv_content.setText(content);
        tv_encoding.setText(Stdata.getCommunityNo());
        // The day count gets a day suffix, so a correction time of 3 shows as "3天".
        tv_time_limit.setText(Stdata.getCorrectionTime() + "天");
        // Values "1" to "4" make the dry, recyclable, wet or hazardous section visible, and any
        // other value shows none; a switch on a null String throws NullPointerException, so
        // garbageType must be set.
        switch (Stdata.getGarbageType()) {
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
        // Street name and street telephone fill a fixed objection sentence.
        tv_street_name.setText("   对上述告知内容有异议的，可提请"
                + Stdata.getStreetName()
                + "街道协调，联系电话:" + Stdata.getStreetTelephone() + "。");
        tv_district_phone.setText("虹口绿化市容管理部门监督电话:" + Stdata.getDistrictTelephone());
        tv_company_name.setText(Stdata.getCompanyName());
    }

}
