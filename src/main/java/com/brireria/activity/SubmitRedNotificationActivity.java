/*
 * Shows a pickup point's notice form and lets the user confirm and submit it. When the launching
 * intent carries a NotificationBean, that bean is rendered at once. Otherwise the confirm button
 * is hidden and three requests run in a chain, each started from the previous one's success
 * callback: informType 1, then informType 2, then the street lookup. Each step fills part of
 * nftBean, and the last one renders it through setTextData. Confirming posts the bean to
 * SavePickupPointInform and closes the screen once the server reports success.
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
import com.brireria.bean.NotificationBean;
import com.brireria.bean.PointInformBean;
import com.brireria.bean.PointStreetBean;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class SubmitRedNotificationActivity extends BaseActivity {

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
     * Filled piece by piece by the three chained requests; it is rendered only after the street
     * lookup, so every earlier step has to succeed first.
     */
    private NotificationBean nftBean = null;
    /**
     * Taken from the intent; when non-null the screen skips every fetch, and this bean is the one
     * submitted on confirm.
     */
    private NotificationBean notificationBean = null;
    /**
     * Intent extra converted to text; it becomes "0" when the extra is absent.
     */
    private String pickupPointId = "";
    /**
     * Collects the category labels for the notice text; setTextData appends to it and never clears
     * it.
     */
    private StringBuilder garbageArray = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_submit_red_notification);
        ButterKnife.bind(this);
        tv_title.setText("告知单信息页");
        garbageArray = new StringBuilder();
        // Read as an int but stored as a String, because the request parameters are built from
        // strings.
        pickupPointId = String.valueOf(getIntent().getIntExtra("pickupPointId", 0));
        nftBean = new NotificationBean();
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notificationBean");
        // Either show the supplied notice directly or build one from the server.
        if (notificationBean != null){
            setTextData(notificationBean);
        }else {
            // The confirm button is hidden on the fetched path, so the assembled bean can be
            // displayed but not submitted from this view.
            tv_affirm.setVisibility(View.GONE);
            getPickupPointInform1();
        }
    }

    /**
     * post请求：接口名称 GetPickupPointInform 告知单信息 informtype=1获取告知单信息
     */
    private void getPickupPointInform1() {
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pickupPointId", pickupPointId));
        // informType "1" asks for the first part of the notice; only its datetime is kept.
        list.add(new Param("informType", "1"));
        OkHttpManager.getInstance().post(list, HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The response may arrive off the main thread, so parsing and any view or
                    // toast work is moved onto the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointInformBean mBean = jsonObject.toJavaObject(PointInformBean.class);
                            if (mBean.getStatus() == 1 && mBean != null) {
                                nftBean.setDatetime(mBean.getData().getDatetime());
                                // Starts the second request only after the datetime is stored,
                                // which keeps the three steps in order.
                                getPickupPointInform2();
                            } else {
                                showToast(SubmitRedNotificationActivity.this, jsonObject.getString("message"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(SubmitRedNotificationActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * post请求：接口名称 GetPickupPointInform 告知单信息 informtype=2获取告知单信息
     */
    private void getPickupPointInform2() {
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pickupPointId", pickupPointId));
        // Same endpoint as the first request with informType "2"; this reply supplies correction
        // time, garbage categories and code.
        list.add(new Param("informType", "2"));
        OkHttpManager.getInstance().post(list, HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointInformBean mBean = jsonObject.toJavaObject(PointInformBean.class);
                            if (mBean.getStatus() == 1 && mBean != null) {
                                // Converted to a String because it is later joined into the notice
                                // text as a number of days.
                                nftBean.setCorrectionTime(String.valueOf(mBean.getData().getCorrectionTime()));
                                nftBean.setGarbageArray(mBean.getData().getGarbageArray());
                                nftBean.setCode(mBean.getData().getCode());
                                // Next comes the street and company lookup, which is the final
                                // step before rendering.
                                getPickupPointStreet();
                            } else {
                                showToast(SubmitRedNotificationActivity.this, jsonObject.getString("message"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(SubmitRedNotificationActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * post请求：接口名称 GetPickupPointStreet 获取收集点的信息和乡镇信息
     */
    private void getPickupPointStreet() {
        // The loading dialog covers only this last fetch; both callbacks below close it.
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pickupPointId", pickupPointId));
        OkHttpManager.getInstance().post(list, HttpUrls.GetPickupPointStreet, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointStreetBean mBean = jsonObject.toJavaObject(PointStreetBean.class);
                            if (mBean.getStatus() == 1 && mBean != null) {
                                nftBean.setCompanyName(mBean.getData().getCompanyName());
                                nftBean.setStreetTelephone(mBean.getData().getStreetTelephone());
                                nftBean.setAreaName(mBean.getData().getAreaName());
                                nftBean.setCompanyTelephone(mBean.getData().getCompanyTelephone());
                                nftBean.setStreetName(mBean.getData().getStreetName());
                                nftBean.setAreaTelephone(mBean.getData().getAreaTelephone());
                                // The chain ends here and every field setTextData reads has now
                                // been set. A non-1 status leaves the screen unrendered without a
                                // toast.
                                setTextData(nftBean);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                showToast(SubmitRedNotificationActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * Maps the garbage category codes to labels and fills the three text views from the notice's
     * fields.
     */
    public void setTextData(NotificationBean notification) {
        // Each code from "1" to "4" adds its label plus a comma, tested with whatever contains
        // reports for the stored array. For example, codes 1 and 3 give the dry-waste label, a
        // comma, the wet-waste label and a trailing comma.
        if (notification.getGarbageArray().contains("1")) {
            garbageArray.append("干垃圾,");
        }
        if (notification.getGarbageArray().contains("2")) {
            garbageArray.append("可回收物,");
        }
        if (notification.getGarbageArray().contains("3")) {
            garbageArray.append("湿垃圾,");
        }
        if (notification.getGarbageArray().contains("4")) {
            garbageArray.append("有毒垃圾,");
        }
        String garbageStr = garbageArray.toString();
        // drop the trailing comma
        if (garbageStr.length() > 0) {
            // With the example above this leaves "dry, wet" with no trailing comma. An empty list
            // stays empty and the notice then names no category.
            garbageStr = garbageStr.substring(0, garbageStr.length() - 1);
        }

        // The notice paragraph joins the service datetime, the category list (used twice), the
        // correction period in days, a date from TimeDateUtils.getYearDate, and the street office
        // name and phone.
        String datetime = "      本公司" + notification.getDatetime() + "为贵单位/居住区提供生活垃圾收集、运输服务过程中，" +
                "发现所交付的" + garbageStr + "未达到分类标准，已告知在" + notification.getCorrectionTime() + "天内予以改正。现超过改正期限，" +
                "但仍然发现所列类别生活垃圾未达到分类标准。\n      根据《上海市生活垃圾管理条例》的规定，自" + TimeDateUtils.getYearDate() + "起，不再接收贵单位/居住" +
                "区的" + garbageStr + "。\n      对上述决定存有异议的，可提请" + notification.getStreetName() + "协调,联系电话：" + notification.getStreetTelephone() +
                "。本公司也会将上述情况报告" + notification.getStreetName() + "，将根据乡镇人民政府/街道办事处协调处理意见决定是否恢复收运服务。";
        tv_content.setText(datetime);
        // Area name and supervision phone line; the company name is shown separately below.
        tv_district_phone.setText(notification.getAreaName() + "绿化市容管理部门监督电话:" + notification.getAreaTelephone());
        tv_company_name.setText(notification.getCompanyName());
    }

    @OnClick({R.id.tv_affirm})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_affirm:
                // Submits the intent's bean when one was supplied, otherwise the bean assembled by
                // the fetch chain.
                if (notificationBean != null) {
                    savePickupPointInform(notificationBean);
                } else {
                    savePickupPointInform(nftBean);
                }
                break;
        }
    }

    @OnClick(R.id.fl_back)
    public void onclick() {
        // The back area simply runs the normal back navigation.
        onBackPressed();
    }

    /**
     * post请求  接口名称：SavePickupPointInform 提交告知单
     */
    private void savePickupPointInform(NotificationBean nftBean) {
        // The loading dialog stays up until either callback closes it.
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        // The id is read from the bean being submitted, not from the pickupPointId field.
        list.add(new Param("pickupPointId", nftBean.getPickupPointId()));
        list.add(new Param("code", nftBean.getCode()));
        list.add(new Param("datetime", nftBean.getDatetime()));
        list.add(new Param("correctionTime", nftBean.getCorrectionTime()));
        list.add(new Param("garbageArray", nftBean.getGarbageArray()));
        // Submission always sends informType "2", whatever path built the bean.
        list.add(new Param("informType", "2"));
        OkHttpManager.getInstance().post(list, HttpUrls.SavePickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only status 1 counts as success; the screen then closes.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(SubmitRedNotificationActivity.this, "提交成功");
                                finish();
                            } else {
                                // Failure text is read from the "msg" key here, while the fetch
                                // requests read "message".
                                showToast(SubmitRedNotificationActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                showToast(SubmitRedNotificationActivity.this, "服务器连接失败");
            }
        });
    }

}
