/*
 * Shows the details of one recovery record. onCreate binds the views, reads the record id from the
 * launching intent and posts it, with the stored user token, to the ERP endpoint. On a valid reply
 * with status 1, code on the UI thread fills the customer, staff, time and order-number text views
 * from the record and gives the record's detail rows to the list adapter. Any other outcome only
 * closes the loading dialog.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.ClearRecoveryDetailAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.ClearRecoveryDetailBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class ClearInSituRecoveryDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_client_name)
    TextView tv_client_name;
    @BindView(R.id.tv_client_phone)
    TextView tv_client_phone;
    @BindView(R.id.tv_smaddress)
    TextView tv_smaddress;
    @BindView(R.id.tv_recycling_company)
    TextView tv_recycling_company;
    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.tv_affirm_time)
    TextView tv_affirm_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.lv_detail)
    ListView lv_detail;

    private ClearRecoveryDetailAdapter detailAdapter;
    /**
     * Starts empty and is replaced by the list from the reply, which may be null.
     */
    private List<ClearRecoveryDetailBean.RecordBean.RecyclingCoRecordDetailBean> detailBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clear_insitu_recovery_detail);
        ButterKnife.bind(this);
        tv_title.setText("回收详情");
        // Created before the request is sent, so the response callback can fill it.
        detailAdapter = new ClearRecoveryDetailAdapter(this);
        // An intent without "id" gives 0, and that is still sent to the server as the string "0".
        int id = getIntent().getIntExtra("id", 0);
        getSingleRecyclingCoRecord(String.valueOf(id));
    }

    /**
     * Bound to the back view; leaving this screen only finishes the activity.
     */
    @OnClick({R.id.fl_back})
    public void onClick() {
        finish();
    }

    /**
     * GetSingleRecyclingCoRecord（获取清运作业回收单详细信息）
     */
    private void getSingleRecyclingCoRecord(String id) {
        // The dialog stays up until one of the two callbacks closes it.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("id", id));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetSingleRecyclingCoRecord,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        // Malformed JSON is dropped without notice, so the views stay empty.
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG", jsonObject.toString());
                            // Text views and the adapter are changed on the main thread, whichever
                            // thread delivers this callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ClearRecoveryDetailBean clearDBean = jsonObject.toJavaObject(ClearRecoveryDetailBean.class);
                                    if (clearDBean != null) {
                                        // Only status 1 fills the screen; any other status leaves
                                        // every field blank and shows no message.
                                        if (clearDBean.getStatus() == 1) {
                                            tv_client_name.setText(clearDBean.getRecord().getCustomerName());
                                            tv_client_phone.setText(clearDBean.getRecord().getCustomerPhoneNo());
                                            tv_smaddress.setText(clearDBean.getRecord().getAddress());
                                            tv_recycling_company.setText(clearDBean.getRecord().getStaffName());
                                            tv_contact_number.setText(clearDBean.getRecord().getStaffPhoneNo());
                                            tv_affirm_time.setText(clearDBean.getRecord().getCreateDate());
                                            tv_order_number.setText(clearDBean.getRecord().getOrderNo());

                                            detailBeanList = clearDBean.getRecord().getRecyclingCoRecord_Detail();
                                            // With a null or empty detail list the adapter is
                                            // never attached, so the list shows nothing. For
                                            // example, a record with zero detail rows still shows
                                            // its name, phone, address and order number.
                                            if (detailBeanList != null && detailBeanList.size() > 0) {
                                                detailAdapter.setData(detailBeanList);
                                                lv_detail.setAdapter(detailAdapter);
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failure only dismisses the dialog; the error text is neither shown nor
                        // logged.
                        closeLoadingDialog();
                    }
                });
    }
}
