/*
 * Shows a notice for a pickup point listing which waste categories failed the sorting standard,
 * and can submit that notice to the ERP server. onCreate picks one of two paths. If a
 * NotificationBean came in the intent, it is shown directly. Otherwise getPickupPointInform
 * fetches the notice into nftBean and chains to getPickupPointStreet, which adds company and
 * street details and then calls setTextData. The confirm button sends whichever bean is in use
 * through savePickupPointInform, and network callbacks touch the beans and views only inside
 * runOnUiThread.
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
import com.brireria.bean.NotificationBean;
import com.brireria.bean.PointInformBean;
import com.brireria.bean.PointStreetBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class SubmitNotificationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;             //告知内容
    @BindView(R.id.tv_encoding)
    TextView tv_encoding;             //告知单编号
    @BindView(R.id.tv_time_limit)
    TextView tv_time_limit;             //改正时限时间
    @BindView(R.id.tv_street_name)
    TextView tv_street_name;             //街道协调提示
    @BindView(R.id.tv_street_phone)
    TextView tv_street_phone;             //街道电话
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;             //所在绿化区监督电话
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;             //公司名称
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;             //垃圾类型
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;             //确定

    @BindView(R.id.ll_dry_garbage)
    LinearLayout ll_dry_garbage;             //干垃圾
    @BindView(R.id.ll_recycling)
    LinearLayout ll_recycling;             //可回收物
    @BindView(R.id.ll_humid_garbage)
    LinearLayout ll_humid_garbage;             //湿垃圾
    @BindView(R.id.ll_venomous_garbage)
    LinearLayout ll_venomous_garbage;             //有毒有害垃圾

    /**
     * Built up across the two fetch requests: the inform response fills code, dates and garbage
     * types, and the street response fills company, street and area fields. It is rendered only
     * after both succeed.
     */
    private NotificationBean nftBean=null;                //通知单信息
    /**
     * Bean passed by the caller; when non-null it takes priority over nftBean for both display and
     * submission.
     */
    private NotificationBean notificationBean=null;                //通知单信息
    /**
     * Sent as a request parameter in string form; onCreate derives it from an int extra.
     */
    private String pickupPointId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_submit_notification);
        ButterKnife.bind(this);
        tv_title.setText("告知单信息页");
        // A missing extra falls back to 0, so the requests then carry "0"; an extra of 42 becomes
        // "42".
        pickupPointId=String.valueOf(getIntent().getIntExtra("pickupPointId",0));
        nftBean=new NotificationBean();
        // Null when the caller sent no bean, which selects the fetch path below.
        notificationBean= (NotificationBean) getIntent().getSerializableExtra("notificationBean");
        if (notificationBean!=null){
            setTextData(notificationBean);
        }else {
            // On the fetch path the notice is only viewed, so the confirm button is removed from
            // the layout.
            tv_affirm.setVisibility(View.GONE);
            getPickupPointInform();
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_affirm})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:                          //返回
                onBackPressed();
                break;
            case R.id.tv_affirm:                        //确定
                // Submits the caller's bean if one was given, otherwise the one assembled from the
                // fetch responses.
                if (notificationBean != null) {
                    savePickupPointInform(notificationBean);
                } else {
                    savePickupPointInform(nftBean);
                }
                break;
        }
    }

    /**
     * 获取告知单信息
     */
    private void getPickupPointInform() {
        // Posts the token, the point id and informType "1"; the same informType is sent again when
        // saving.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", pickupPointId));
        params.add(new Param("informType", "1"));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Responses that fail the JSON check are dropped silently, with no toast and no
                // follow-up request.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The bean and views are changed only inside runOnUiThread, not directly in
                    // the callback body.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointInformBean bean = jsonObject.toJavaObject(PointInformBean.class);
                            if (bean != null && bean.getStatus() == 1) {
                                // correctionTime is stored as text so it can later be joined with
                                // "天"; a value of 7 becomes "7".
                                nftBean.setCorrectionTime(String.valueOf(bean.getData().getCorrectionTime()));
                                nftBean.setDatetime(bean.getData().getDatetime());
                                nftBean.setGarbageArray(bean.getData().getGarbageArray());
                                nftBean.setCode(bean.getData().getCode());
                                // Display waits for this second request, so nothing is shown from
                                // the first response alone.
                                getPickupPointStreet();
                            } else {
                                // Any status other than 1 shows the server's message field as a
                                // toast.
                                showToast(SubmitNotificationActivity.this, jsonObject.getString("message"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(SubmitNotificationActivity.this, errorMsg);
                    }
                });
            }
        });
    }


    /**
     * 获取告知单中街道信息
     */
    private void getPickupPointStreet() {
        // The dialog opened here is closed in both callbacks, so every outcome of the request
        // dismisses it.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", pickupPointId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointStreet, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Closed before the JSON check, so a rejected response still ends the spinner.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointStreetBean bean = jsonObject.toJavaObject(PointStreetBean.class);
                            // On a status other than 1 nothing is rendered and no toast appears;
                            // the views keep their layout defaults.
                            if (bean != null && bean.getStatus() == 1) {
                                nftBean.setCompanyName(bean.getData().getCompanyName());
                                nftBean.setStreetTelephone(bean.getData().getStreetTelephone());
                                nftBean.setAreaName(bean.getData().getAreaName());
                                nftBean.setCompanyTelephone(bean.getData().getCompanyTelephone());
                                nftBean.setStreetName(bean.getData().getStreetName());
                                nftBean.setAreaTelephone(bean.getData().getAreaTelephone());
                                // Last step of the fetch chain; nftBean now holds the fields from
                                // both responses.
                                setTextData(nftBean);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure only dismisses the dialog; unlike the inform request, it shows no error
                // toast.
                closeLoadingDialog();
            }
        });
    }


    /**
     * 保存通知单信息
     * @param bean
     */

    private void savePickupPointInform(NotificationBean bean) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", bean.getPickupPointId()));
        params.add(new Param("code", bean.getCode()));
        params.add(new Param("datetime", bean.getDatetime()));
        params.add(new Param("correctionTime", bean.getCorrectionTime()));
        params.add(new Param("garbageArray", bean.getGarbageArray()));
        // Same informType value as the one used when fetching.
        params.add(new Param("informType", "1"));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.SavePickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only status 1 gives feedback: a toast, then finish closes the
                            // screen. Other statuses leave the user on the page with no message.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(SubmitNotificationActivity.this, "提交成功");
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 给TextView设置数据
     */
    public void setTextData(NotificationBean bean) {
        // The notice text embeds the bean's datetime and company phone. Because of string
        // concatenation, a null value would appear as "null".
        String str = "      本公司" + bean.getDatetime() + "为贵单位/居住区提供生活垃圾收集、运输服务过程中，发现所交付的下列类别生活垃圾未达到分类标准，请在改正时限内予以改正。\n" +
                "      对可回收物和有害垃圾分类改正到位的，本公司将在下次收集、运输服务过程中一并收运，或致电" + bean.getCompanyTelephone() + "预约另行安排收运。\n" +
                "对湿垃圾和干垃圾，在改正期限内暂统一按干垃圾予以收运。\n"+
        "      对超过改正期限仍未达到分类标准的生活垃圾，本公司有权根据《上海市生活垃圾管理条例》的规定拒绝接收。";
        tv_content.setText(str);                             //告知内容
        tv_encoding.setText(bean.getCode());                             //告知单编号
        // A correction time of "7" displays as "7天".
        tv_time_limit.setText(bean.getCorrectionTime() + "天");                             //改正时限时间
        // Each category code from 1 to 4 reveals one layout when present. Layouts are never set
        // back to GONE here, so absent categories keep the visibility set in the layout.
        if (bean.getGarbageArray().contains("1")) {       //干垃圾
            ll_dry_garbage.setVisibility(View.VISIBLE);
        }
        if (bean.getGarbageArray().contains("2")) {       //可回收垃圾
            ll_recycling.setVisibility(View.VISIBLE);
        }
        if (bean.getGarbageArray().contains("3")) {       //湿垃圾
            ll_humid_garbage.setVisibility(View.VISIBLE);
        }
        if (bean.getGarbageArray().contains("4")) {       //有毒有害垃圾
            ll_venomous_garbage.setVisibility(View.VISIBLE);
        }
        // Fixed text, not taken from the bean; streetName is stored on the bean but not shown
        // here.
        tv_street_name.setText("对上述告知内容有异议的，可提请街道协调");                             //街道协调提示
        tv_street_phone.setText(bean.getStreetTelephone());                             //街道电话
        // Joins area name, a fixed label and the area phone into one line.
        tv_district_phone.setText(bean.getAreaName() + "绿化市容管理部门监督电话:" + bean.getAreaTelephone());                             //所在绿化区监督电话
        tv_company_name.setText(bean.getCompanyName());                             //公司名称
    }

}
