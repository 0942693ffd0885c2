/*
 * Shows the load weight and load rate of one garbage truck. onCreate reads the licence plate
 * stored under "licensePlate" via PreUtils, shows it, and posts it with the user's token to the
 * ERP GetCarryRate endpoint. When no plate is stored, no request is made. A status-1 response with
 * a non-empty data list fills the total weight and rate from the list's last entry. The whole list
 * then goes to GarbageCapacityAdapter in a vertical RecyclerView.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.GarbageCapacityAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GarbageCapacityBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾车载率查询
 */
public class GarbageCapacityActivity extends BaseActivity {

    @BindView(R.id.tv_license_plate)
    TextView tv_license_plate;
    @BindView(R.id.tv_garbage_weight)
    TextView tv_garbage_weight;
    @BindView(R.id.tv_garbage_rate)
    TextView tv_garbage_rate;
    @BindView(R.id.rv_weight_number)
    RecyclerView rv_weight_number;

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_garbage_capacity);
        ButterKnife.bind(this);
        // The stored value is cast to String, so "licensePlate" must have been saved as text.
        String garbageLicensePlate = (String) PreUtils.getParam(GarbageCapacityActivity.this, "licensePlate", "");
        // Without a stored plate the screen stays blank and no request is sent.
        if (!garbageLicensePlate.isEmpty()) {
            tv_license_plate.setText(garbageLicensePlate);
            getCarryRate(garbageLicensePlate);
        }
    }

    /**
     * 获取车载量载率数据
     */
    private void getCarryRate(String garbageLicensePlate) {
        showLoadingDialog();
        // Parameters go through OkHttpManager.post as a Param list, not as a JSON body via
        // postJson.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("licensePlate", garbageLicensePlate));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetCarryRate,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final com.alibaba.fastjson.JSONObject jsonObject) {
                        // The loading dialog is closed before the JSON check, so an invalid body
                        // still dismisses it.
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        // A body that fails isGoodJson leaves the screen untouched.
                        if (jsonObject.toString() != null && JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GarbageCapacityBean capacityBean = jsonObject.toJavaObject(GarbageCapacityBean.class);
                                    if (capacityBean.getStatus() == 1) {
                                        // A null or empty data list leaves the totals and the list
                                        // blank without any message.
                                        if (capacityBean.getData() != null) {
                                            if (capacityBean.getData().size() > 0) {
                                                // Totals come from the last element, at index size()
                                                // - 1; with three entries, index 2 supplies both
                                                // weight and rate. Appending "" turns each value
                                                // into a String for setText.
                                                tv_garbage_weight.setText(((GarbageCapacityBean.DataBean) capacityBean.getData().get(capacityBean.getData().size() - 1)).getTotalWeight()+"");//合计重量
                                                tv_garbage_rate.setText(((GarbageCapacityBean.DataBean) capacityBean.getData().get(capacityBean.getData().size() - 1)).getTotalRate()+"");//合计车载率
                                                LinearLayoutManager layout = new LinearLayoutManager(GarbageCapacityActivity.this);
                                                rv_weight_number.setLayoutManager(layout);//设置为一个线性布局的纵向管理器
                                                // The decoration adds spacing of 30 through
                                                // SpaceItemDecoration. Only one request runs per
                                                // onCreate, so it is added once per screen.
                                                rv_weight_number.addItemDecoration(new SpaceItemDecoration(0, 30));
                                                GarbageCapacityAdapter adapter = new GarbageCapacityAdapter(GarbageCapacityActivity.this,
                                                        capacityBean.getData());
                                                rv_weight_number.setAdapter(adapter);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure only closes the dialog, leaving the totals blank.
                        closeLoadingDialog();
                    }
                });
    }
}
