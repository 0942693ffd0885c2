/*
 * Displays a red collection-refusal notice for a pickup point and lets the user submit it. When
 * the launching intent carries a NotificationBean, onCreate renders it at once and the submit
 * button stays visible. Otherwise the button is hidden and three POSTs run in sequence, each
 * started from the previous one's success handler: informType 1 supplies the date, informType 2
 * supplies the correction period, garbage categories and code, and the street lookup supplies
 * company, area and street contacts. These fill nftBean step by step, and only the last step
 * renders it. Submitting sends the chosen bean to SavePickupPointInform and closes the page once
 * the server returns status 1.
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
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class CheckRedOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_content)
    TextView tv_content;//内容
    @BindView(R.id.tv_district_phone)
    TextView tv_district_phone;//区域，电话
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;//公司名称
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;//提交
    /**
     * Created empty in onCreate and filled field by field by the three request callbacks. It is
     * rendered only after the street lookup, so if an earlier step stops, the page stays unfilled.
     */
    private NotificationBean nftBean = null;
    /**
     * Bean passed in the intent under "notificationBean". When it is non-null it takes priority
     * for both display and submission.
     */
    private NotificationBean notificationBean = null;
    /**
     * String form of the intent's int extra, set in onCreate and reused as the pickupPointId
     * parameter by all three lookups.
     */
    private String pickupPointId = "";
    /**
     * Created once in onCreate and appended to by setTextData. It collects the Chinese category
     * labels, each followed by a comma.
     */
    private StringBuilder garbageArray = null;//待分类垃圾


    /**
     * fl_back is handled only here. The binding also hands its tap to onclick(View), which has no fl_back case.
     */
    @OnClick(R.id.fl_back)
    public void onclick(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_submit_red_notification);
        // Binding must follow setContentView so the views exist, and must precede every use of the
        // tv_ fields below.
        ButterKnife.bind(this);
        tv_title.setText("告知单信息页");
        garbageArray = new StringBuilder();
        // An intent without the extra yields "0", because getIntExtra falls back to the default 0.
        pickupPointId = String.valueOf(getIntent().getIntExtra("pickupPointId", 0));
        nftBean = new NotificationBean();
        // getSerializableExtra gives null when the extra is absent, and that null selects the
        // fetch path below.
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notificationBean");
        if (notificationBean != null) {
            setTextData(notificationBean);
        } else {
            // With no bean passed in, the submit button is hidden and the notice is assembled from
            // server data for viewing only.
            tv_affirm.setVisibility(View.GONE);
            getPickupPointInform1();
        }
    }

    @OnClick({R.id.tv_affirm})
    public void onclick(View v) {
        // Submission uses the passed-in bean when there is one, otherwise the bean assembled from
        // the lookups.
        switch (v.getId()) {
            case R.id.tv_affirm:
                if (notificationBean != null) {
                    savePickupPointInform(notificationBean);
                } else {
                    savePickupPointInform(nftBean);
                }
                break;
        }
    }

    /**
     * 获取告知单信息（informType 1），取得日期
     */
    private void getPickupPointInform1() {
        // First link of the fetch chain. Only the datetime is taken from this response, and the
        // next lookup starts only on status 1.
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        paramList.add(new Param("pickupPointId", pickupPointId));
        paramList.add(new Param("informType", "1"));
        OkHttpManager.getInstance().post(paramList, APIConstants.getErpUrl() + HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // Responses that fail JsonUtil.isGoodJson are dropped without a toast, which also
                // ends the chain.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // Parsing and the writes to nftBean happen on the UI thread, so every field
                    // set across the three callbacks is written from one thread before setTextData
                    // reads them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            PointInformBean pointInformBean = jsonObject.toJavaObject(PointInformBean.class);
                            // Any status other than 1 shows the response's "message" field and
                            // ends the chain.
                            if (pointInformBean.getStatus() == 1 && pointInformBean != null) {
                                nftBean.setDatetime(pointInformBean.getData().getDatetime());
                                getPickupPointInform2();
                            } else {
                                showToast(CheckRedOrderActivity.this, jsonObject.getString("message"));
                            }

                        }
                    });
                }
            }

            // A network failure here shows nothing, and the notice stays blank.
            @Override
            public void onFailure(String errorMsg) {

            }
        });

    }

    /**
     * 获取告知单信息（informType 2），取得改正期限、垃圾类别和编号
     */
    private void getPickupPointInform2() {
        // Second link, started only from the first link's success branch. It fills the correction
        // period, categories and code.
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        paramList.add(new Param("pickupPointId", pickupPointId));
        paramList.add(new Param("informType", "2"));
        OkHttpManager.getInstance().post(paramList, APIConstants.getErpUrl() + HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            PointInformBean pointInformBean = jsonObject.toJavaObject(PointInformBean.class);
                            if (pointInformBean.getStatus() == 1 && pointInformBean != null) {
                                // The correction time is stored in its string form, e.g. a value
                                // of 7 becomes "7", which is later shown as the number of days.
                                nftBean.setCorrectionTime(String.valueOf(pointInformBean.getData().getCorrectionTime()));
                                nftBean.setGarbageArray(pointInformBean.getData().getGarbageArray());
                                nftBean.setCode(pointInformBean.getData().getCode());
                                // The street lookup runs only after both inform requests have
                                // succeeded.
                                getPickupPointStreet();
                            } else {
                                showToast(CheckRedOrderActivity.this, jsonObject.getString("message"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });

    }

    /**
     * 获取乡镇信息
     */
    private void getPickupPointStreet() {
        // The loading dialog covers only this last step. It is closed in both the response and the
        // failure callback.
        showLoadingDialog();
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        paramList.add(new Param("pickupPointId", pickupPointId));
        OkHttpManager.getInstance().post(paramList, APIConstants.getErpUrl() + HttpUrls.GetPickupPointStreet, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // The dialog is closed before the JSON check, so it is dismissed even when the
                // response is dropped.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointStreetBean pointStreetBean = jsonObject.toJavaObject(PointStreetBean.class);
                            // Unlike the two earlier steps, a status other than 1 here shows no
                            // toast, and the notice simply stays unrendered.
                            if (pointStreetBean.getStatus() == 1 && pointStreetBean != null) {
                                nftBean.setCompanyName(pointStreetBean.getData().getCompanyName());
                                nftBean.setStreetTelephone(pointStreetBean.getData().getStreetTelephone());
                                nftBean.setAreaName(pointStreetBean.getData().getAreaName());
                                nftBean.setCompanyTelephone(pointStreetBean.getData().getCompanyTelephone());
                                nftBean.setStreetName(pointStreetBean.getData().getStreetName());
                                nftBean.setAreaTelephone(pointStreetBean.getData().getAreaTelephone());
                                // Rendering happens only once all three responses have filled
                                // nftBean.
                                setTextData(nftBean);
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
     * 设置显示数据
     *
     * @param notificationBean
     */
    public void setTextData(NotificationBean notificationBean) {
        // Each category code is tested with String.contains, so it matches anywhere in the value.
        // For example, "1,3" appends 干垃圾, then 湿垃圾, and the trim below yields "干垃圾,湿垃圾". Labels
        // always come out in code order 1 to 4, whatever the input order.
        if (notificationBean.getGarbageArray().contains("1")) {
            garbageArray.append("干垃圾,");
        }
        if (notificationBean.getGarbageArray().contains("2")) {
            garbageArray.append("可回收物,");
        }
        if (notificationBean.getGarbageArray().contains("3")) {
            garbageArray.append("湿垃圾,");
        }
        if (notificationBean.getGarbageArray().contains("4")) {
            garbageArray.append("有毒垃圾,");
        }
        // 去掉末尾的逗号
        String sb = garbageArray.length() > 0 ? garbageArray.toString().substring(0, garbageArray.toString().length() - 1) : "";//待分类垃圾

        //红单内容
        tv_content.setText("      本公司" + notificationBean.getDatetime() + "为贵单位/居住区提供生活垃圾收集、运输服务过程中，发现所交付的" + sb + "未达到分类标准，已告知在" + notificationBean.getCorrectionTime() + "天内予以改正。" +
                "现超过改正期限，但仍然发现所列类别生活垃圾未达到分类标准。\n" +
                "      根据《上海市生活垃圾管理条例》的规定，自" + TimeDateUtils.getYearDate() + "起，不再接收贵单位/居住区的" + sb + "。\n" +
                "      对上述决定存有异议的，可提请" + notificationBean.getStreetName() + "协调,联系电话：" + notificationBean.getStreetTelephone() + "。本公司也会将上述情况报告" + notificationBean.getStreetName() + "，将根据乡镇人民政府/街道办事处协调处理意见决定是否恢复收运服务。");
        // Joins the area name and area telephone into one line. The company telephone held in the
        // bean is not displayed.
        tv_district_phone.setText(notificationBean.getAreaName() + "绿化市容管理部门监督电话:" + notificationBean.getAreaTelephone());//区域电话
        tv_company_name.setText(notificationBean.getCompanyName());//公司名称
    }

    /**
     * 提交红单
     *
     * @param obj
     */
    private void savePickupPointInform(NotificationBean obj) {
        // Both callbacks close this dialog.
        showLoadingDialog();
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        // The point id is read from the bean passed in, not from the pickupPointId field.
        // informType is sent as the fixed value "2".
        paramList.add(new Param("pickupPointId", obj.getPickupPointId()));
        paramList.add(new Param("code", obj.getCode()));
        paramList.add(new Param("datetime", obj.getDatetime()));
        paramList.add(new Param("correctionTime", obj.getCorrectionTime()));
        paramList.add(new Param("garbageArray", obj.getGarbageArray()));
        paramList.add(new Param("informType", "2"));
        OkHttpManager.getInstance().post(paramList, APIConstants.getErpUrl() + HttpUrls.SavePickupPointInform, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only status 1 gives feedback: it toasts and finishes the activity.
                            // Any other status leaves the page open with no message.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(CheckRedOrderActivity.this, "提交成功");
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed submit only closes the dialog, leaving the page open so submit can be
                // tapped again.
                closeLoadingDialog();
            }
        });

    }
}
