/*
 * Shows a red notice text and, when a notice bean is passed in, lets the user submit it as a red
 * violation ticket inform. onCreate picks one of two paths. With nftBean present, the yellow
 * inform is fetched only for its date, the text is filled from nftBean, and the confirm button
 * stays usable. Otherwise the red inform is fetched and copied into nftBeans, then the community
 * details add street and telephone data, and finally the yellow inform supplies the date before
 * nftBeans is displayed. The fields code, yellowTime and nftBeans carry data between these chained
 * callbacks, so the requests must run in this order.
 */
package com.brireria.activity;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitRedNotification2Activity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    /**
     * Replaced in onCreate by the intent extra, which is null when absent; non-null selects the
     * submit path, null the read-only red path.
     */
    private Notification2Bean nftBean = new Notification2Bean();
    /**
     * Assembled step by step on the red path, first from the red inform and then from the
     * community details, and displayed by setTextData at the end of the chain.
     */
    private Notification2Bean nftBeans = new Notification2Bean();
    private List<CommunityJobsBean.ListBean> jobList=new ArrayList<>();
    /**
     * One JobIdBean per entry of jobList, in the same order, sent as the detail list on submit;
     * stays empty when no jobs are passed.
     */
    private List<JobIdBean> jobIdList=new ArrayList<>();
    private String communityId="";
    private String redInformId="";
    /**
     * Prefix of the notice text, set only on the red path; an inform code of R01 gives [编号:R01].
     */
    private String code="";
    private String yellowInformId="";
    /**
     * Date of the yellow inform, set by getCommunityViolationTicketInform just before setTextData
     * inserts it into the text.
     */
    private String yellowTime="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_submit_red_notification);
        ButterKnife.bind(this);
        tv_title.setText("告知单信息页");
        // Extras missing from the intent come back as null; only redInformId is later replaced by
        // an empty string.
        communityId = getIntent().getStringExtra("communityId");
        redInformId = getIntent().getStringExtra("redInformId");
        yellowInformId = getIntent().getStringExtra("yellowInformId");
        nftBean = (Notification2Bean) getIntent().getSerializableExtra("nftBean");
        jobList=(List<CommunityJobsBean.ListBean>) getIntent().getSerializableExtra("jobList");
        // A null or empty job list leaves jobIdList empty.
        if(jobList!=null&&jobList.size()>0){
            for(int i=0;i<jobList.size();i++){
                JobIdBean jobBean=new JobIdBean();
                jobBean.setJobId(jobList.get(i).getId());
                jobIdList.add(jobBean);
            }
        }

        // With a notice passed in, only the yellow inform is requested, for its date; all other
        // text comes from nftBean itself.
        if(nftBean!=null){
            getCommunityViolationTicketInform(nftBean.getYellowInformId());
        }else{
            // The confirm button is hidden here, so the submit handler, which reads fields of
            // nftBean, is only reachable when nftBean was supplied.
            tv_affirm.setVisibility(View.GONE);
            // A missing id is sent as an empty string rather than null.
            if(redInformId==null){
                redInformId="";
            }
            getCommunityRedViolationTicketInform(redInformId);
        }
    }

    @OnClick({ R.id.tv_affirm})
    public void onclick(View view){
        // Only tv_affirm has a case; any other view id falls through with no effect.
        switch (view.getId()){
            case R.id.tv_affirm:
                addCommunityRedViolationTicketInform(nftBean);
                break;
        }
    }

    @OnClick({R.id.fl_back})
    public void onclick() {
        onBackPressed();
    }

    /**
     * 根据黄标单Id查询整改信息
     * @param yellowInformId
     */
    private void getCommunityViolationTicketInform(String yellowInformId){
        // Each request shows its own loading dialog and closes it on response or failure, so on
        // the red path the dialog appears three times in a row.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("yellowInformId",yellowInformId));
        // Unlike the other requests in this class, this URL is prefixed with the ERP base from
        // APIConstants.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetCommunityViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // A response that fails the JSON check is dropped once the dialog closes, which
                // ends the chain with the text left empty.
                if(JsonUtil.isGoodJson(jsonObject.toString())){
                    Log.i("TAG", jsonObject.toString());
                    // Parsing and view updates are posted to the main thread with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CheckDetailBean informationBean = jsonObject.toJavaObject(CheckDetailBean.class);
                            // Status 1 with a non-null inform is the success case; anything else
                            // stops here without updating the text.
                            if (informationBean.getStatus() == 1 && informationBean.getInform()!=null) {
                                yellowTime=informationBean.getInform().getDateTime();
                                // On the submit path nftBean is shown; on the red path it is null
                                // and nftBeans, already filled by the earlier steps, is shown.
                                if(nftBean!=null){
                                    setTextData(nftBean);
                                }else{
                                    setTextData(nftBeans);
                                }

                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String result) {
                closeLoadingDialog();
            }
        });


    }
    /**
     * 查询红标告知单信息
     */
    private void getCommunityRedViolationTicketInform(String redInformId){
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("redInformId",redInformId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCommunityRedViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if(JsonUtil.isGoodJson(jsonObject.toString())){
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CheckDetailBean detailBean = jsonObject.toJavaObject(CheckDetailBean.class);
                            if (detailBean != null && detailBean.getStatus() == 1 && detailBean.getInform() != null) {
                                if(detailBean!=null){

                                    // The code is wrapped for the text prefix, so code 12 becomes
                                    // [编号:12].
                                    code="[编号:"+detailBean.getInform().getCode()+"]";
                                    nftBeans.setDateTime(detailBean.getInform().getDateTime());
                                    nftBeans.setCommunityNo(detailBean.getInform().getCommunityNo());
                                    nftBeans.setCompanyName(detailBean.getInform().getCompanyName());
                                    nftBeans.setGarbageType(detailBean.getInform().getGarbageType());
                                    nftBeans.setCorrectionTime(detailBean.getInform().getCorrectionTime());
                                    nftBeans.setJobDate(detailBean.getInform().getJobDate());

                                    // Next step of the red path: the community details fill the
                                    // street and telephone fields that setTextData reads.
                                    getCommunityDetails(communityId);
                                }

                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String result) {
                closeLoadingDialog();
            }
        });


    }

    /**
     * 根据居委id查询居委详情数据
     * @param communityId
     */
    private void getCommunityDetails(String communityId){
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("communityId",communityId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetCommunityDetails, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if(JsonUtil.isGoodJson(jsonObject.toString())){
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommunityDetailBean detailBean = jsonObject.toJavaObject(CommunityDetailBean.class);
                            // On status 1 the response must carry a details object, whose fields
                            // are copied into nftBeans.
                            if (detailBean.getStatus() == 1) {
                                if(detailBean!=null){

                                    nftBeans.setStreetName(detailBean.getDetails().getStreetName());
                                    // The cleaning company's telephone is stored as the company
                                    // telephone.
                                    nftBeans.setCompanyTelephone(detailBean.getDetails().getCleaningTelephone());
                                    nftBeans.setStreetTelephone(detailBean.getDetails().getStreetTelephone());
                                    nftBeans.setCleaningCompanyName(detailBean.getDetails().getCleaningCompanyName());
                                    nftBeans.setDistrictTelephone(detailBean.getDetails().getDistrictTelephone());

                                    // Last step of the red path: the yellow inform id from the
                                    // intent yields yellowTime, and that callback then displays
                                    // nftBeans.
                                    getCommunityViolationTicketInform(yellowInformId);

                                }

                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final  String result) {
                closeLoadingDialog();
            }
        });

    }

    /**
     * Builds the notice text from the given bean plus the shared code and yellowTime fields and
     * writes it to the three text views. The garbage type must be non-null, because a switch on a
     * String rejects null. Codes 1 to 4 map to category names, so 3 becomes 湿垃圾. The street name
     * appears twice, once as the contact for objections and once as the body the company reports
     * to, and the cutoff date comes from TimeDateUtils.getYearDate().
     */
    public void setTextData(Notification2Bean notificationBean){
        // unknown type codes are shown as-is
        String type=notificationBean.getGarbageType();
        switch (notificationBean.getGarbageType()){
            case "1":
                type="干垃圾";
                break;
            case "2":
                type="可回收物";
                break;
            case "3":
                type="湿垃圾";
                break;
            case "4":
                type="有毒垃圾";
                break;
        }
        if("".equals(code)){
            code="";
        }

        // On the submit path code is empty, so the text starts directly with the four spaces.
        String content=code+"    本公司"+yellowTime+"为贵单位/居住区提供生活垃圾收集、运输服务过程中，发现所交付的"+type+"未达到分类标准，已告知在"+notificationBean.getCorrectionTime()+"天内予以改正。现超过改正期限，但仍然发现所列类别生活垃圾未达到分类标准。\n" +
                "      根据《上海市生活垃圾管理条例》的规定，自"+TimeDateUtils.getYearDate()+"起，不再接收贵单位/居住区的"+type+"。\n" +
                "      对上述决定存有异议的，可提请"+notificationBean.getStreetName()+"协调,联系电话："+notificationBean.getStreetTelephone()+"。本公司也会将上述情况报告"+notificationBean.getStreetName()+"，将根据乡镇人民政府/街道办事处协调处理意见决定是否恢复收运服务。";
        tv_content.setText(content);
        tv_district_phone.setText("虹口绿化市容管理部门监督电话:"+notificationBean.getDistrictTelephone());
        tv_company_name.setText(notificationBean.getCompanyName());
    }


    /**
     * Sends the notice fields and the job id list as one JSON body, so nftBean must be non-null.
     * Status 1 shows a success toast and closes the screen. Any other status shows a failure toast
     * and keeps the screen open, and a request failure only closes the dialog.
     */
    private void addCommunityRedViolationTicketInform(Notification2Bean nftBean){
        showLoadingDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("token",LocalUser.getInstance().getToken());
        params.put("companyId", nftBean.getCompanyId());
        params.put("communityId", nftBean.getCommunityId());
        params.put("communityNo", nftBean.getCommunityNo());
        params.put("yellowInformId", nftBean.getYellowInformId());
        params.put("dateTime",nftBean.getDateTime());
        params.put("jobDate",nftBean.getJobDate());
        params.put("correctionTime",nftBean.getCorrectionTime());
        params.put("garbageType",nftBean.getGarbageType());
        // The job id list goes in as a nested value of the JSON body under this key.
        params.put("communityRedViolationTicketInform_Detail",jobIdList);
        OkHttpManager.getInstance().postJson(HttpUrls.AddCommunityRedViolationTicketInform,params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if(JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(SubmitRedNotification2Activity.this,"提交成功");
                                finish();
                            }else{
                                showToast(SubmitRedNotification2Activity.this,"提交失败");
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String result) {
                closeLoadingDialog();
            }
        });

    }

}
