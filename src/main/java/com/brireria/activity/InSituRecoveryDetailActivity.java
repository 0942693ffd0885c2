/*
 * Shows one recycling record: the customer, the address, the staff member, the creation time, the
 * order number and the record's detail lines. onCreate takes the record id from the launching
 * intent and sends it with the token as a Param list through OkHttpManager.post, rather than as a
 * JSON body. The callback, run on the UI thread, copies the record's fields into the text views
 * and fills the detail list. Unlike the list screen, a failed request here shows a network error
 * toast.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.RecoveryDetailAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.RecoveryDetailBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class InSituRecoveryDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_client_name)
    TextView tv_client_name;
    @BindView(R.id.tv_client_phone)
    TextView tv_client_phone;
    @BindView(R.id.tv_smaddress)
    TextView tv_smaddress;
    @BindView(R.id.tv_cleaning)
    TextView tv_cleaning;
    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.tv_affirm_time)
    TextView tv_affirm_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.lv_detail)
    ListView lv_detail;

    private RecoveryDetailAdapter detailAdapter;
    /**
     * Detail lines of the loaded record. The server's list replaces this one, and it is passed to
     * the adapter only when it is non-empty.
     */
    private List<RecoveryDetailBean.RecordBean.RecyclingRecordDetailBean> detailBeanList=new ArrayList<>();


    @OnClick(R.id.fl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_insitu_recovery_detail);
        ButterKnife.bind(this);
        tv_title.setText("回收详情");
        Intent intent = getIntent();
        // Defaults to 0 when no id extra is present. InSituRecoveryActivity supplies the id when
        // an item is clicked.
        int id = intent.getIntExtra("id", 0);
        detailAdapter = new RecoveryDetailAdapter(this);
        // The adapter is created before the request so that the callback can fill it.
        getSingleRecyclingRecord(String.valueOf(id));
    }

    private void getSingleRecyclingRecord(String id) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("id", id));
        // The argument order here is params first, then the URL, unlike postJson.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetSingleRecyclingRecord, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Replies that fail JsonUtil.isGoodJson are ignored without a message, while
                // transport failures below do show one.
                Boolean ret = JsonUtil.isGoodJson(jsonObject.toString());
                if (ret) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RecoveryDetailBean guidingPriceBean = jsonObject.toJavaObject(RecoveryDetailBean.class);
                            // Only status 1 fills the screen; otherwise the views keep their
                            // layout defaults.
                            if (guidingPriceBean != null && guidingPriceBean.getStatus() == 1) {
                                tv_client_name.setText(guidingPriceBean.getRecord().getCustomerName());
                                tv_client_phone.setText(guidingPriceBean.getRecord().getCustomerPhoneNo());
                                tv_smaddress.setText(guidingPriceBean.getRecord().getAddress());
                                tv_cleaning.setText(guidingPriceBean.getRecord().getStaffName());
                                tv_contact_number.setText(guidingPriceBean.getRecord().getStaffPhoneNo());
                                // The creation date is shown exactly as returned, with no
                                // formatting applied here.
                                tv_affirm_time.setText(guidingPriceBean.getRecord().getCreateDate());
                                tv_order_number.setText(guidingPriceBean.getRecord().getOrderNo());
                                detailBeanList=guidingPriceBean.getRecord().getRecyclingRecord_Detail();
                                // With a null or empty detail list the adapter is never attached,
                                // so the list view stays empty.
                                if(detailBeanList!=null&&detailBeanList.size()>0){
                                    detailAdapter.setData(detailBeanList);
                                    lv_detail.setAdapter(detailAdapter);
                                }

                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                // A fixed connection-failure message is shown, and the msg passed to the callback
                // is not displayed.
                showToast(InSituRecoveryDetailActivity.this, "网络异常，服务器连接失败");
            }
        });
    }
}
