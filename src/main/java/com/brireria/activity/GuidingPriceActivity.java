/*
 * Lists recycling guidance prices and opens either a price's details or the upload screen.
 * onCreate prepares the adapter and row listener, then posts a JSON request with the token and
 * fixed paging values. A status-1 reply becomes guidingList and the adapter's data. Tapping a row
 * starts GuidingPriceDetailActivity with that row's id, and tv_uploading starts
 * UploadGuidingPriceActivity. A network failure shows a toast, while a non-1 status leaves the
 * list as it was.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.GuidingPriceAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GuidingPriceBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 指导价格
 */
public class GuidingPriceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_price)
    ListView lv_price;

    private GuidingPriceAdapter priceAdapter;
    /**
     * Read by the row click; it is replaced by the server list, so positions match the adapter
     * rows.
     */
    private List<GuidingPriceBean.GuidancesBean> guidingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_guiding_price);
        ButterKnife.bind(this);

        tv_title.setText("指导价格");
        // Created before the request so the success callback can fill it.
        priceAdapter = new GuidingPriceAdapter(this);

        lv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), GuidingPriceDetailActivity.class);
                // position indexes guidingList, which holds the same guidances passed to the
                // adapter.
                intent.putExtra("id", guidingList.get(position).getId());
                startActivity(intent);
            }
        });

        // Started only after the row listener is attached.
        getRecyclingPriceGuidances();
    }

    @OnClick({R.id.fl_back, R.id.tv_uploading})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back: //返回
                finish();
                break;
            case R.id.tv_uploading: //上报指导价格
                startActivity(new Intent(this, UploadGuidingPriceActivity.class));
                break;
        }
    }

    /**
     * @Description: 指导价格列表
     */
    private void getRecyclingPriceGuidances() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // Values are fixed: paging is sent as a number, while page and rows go as strings.
        map.put("paging", 0);
        map.put("page", "1");
        map.put("rows", "1");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetRecyclingPriceGuidances, map, new
                OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        // Logging happens only after the JSON check passes, unlike the other
                        // screens.
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG", jsonObject.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GuidingPriceBean bean = jsonObject.toJavaObject(GuidingPriceBean.class);
                                    // A null bean or a non-1 status leaves the list and adapter
                                    // untouched, with no message shown.
                                    if (bean != null && bean.getStatus() == 1) {
                                        guidingList = bean.getGuidances();
                                        priceAdapter.setData(bean.getGuidances());
                                        // The adapter is set on each success; until then the list
                                        // view has none.
                                        lv_price.setAdapter(priceAdapter);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                        // On failure the loading dialog closes and a fixed network-error toast
                        // appears.
                        showToast(GuidingPriceActivity.this, "网络异常，服务器连接失败");
                    }
                });
    }

}
