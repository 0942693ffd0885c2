/*
 * Shows the pictures for one recycling price guidance entry in a grid, and opens a tapped picture
 * in LookOverImageActivity by passing its URL as pictureUrl. onCreate reads the entry id from the
 * launching intent, builds the adapter and posts a JSON request. The callback parses the reply on
 * the UI thread, stores the picture URL list in pricelList and only then attaches the adapter to
 * the grid. The item click listener reads pricelList by position, so it depends on the same list
 * the adapter was given.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.GuidingPriceDetailAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GuidingPriceDetailBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidingPriceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gv_picture)
    GridView gv_picture;

    private GuidingPriceDetailAdapter priceDetailAdapter;
    /**
     * Picture URLs shown in the grid. The list is replaced, not filled, when a reply arrives, and
     * the click listener indexes it by grid position.
     */
    private List<String> pricelList=new ArrayList<>();

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_guiding_price_detail);
        ButterKnife.bind(this);
        tv_title.setText("指导价格详情");
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent to the server as the id "0".
        int id = intent.getIntExtra("id", 0);
        priceDetailAdapter = new GuidingPriceDetailAdapter(this);
        // The request starts before the click listener is set, but the reply is applied later
        // through runOnUiThread, so the order does not matter.
        getRecyclingPriceGuidancePictures(String.valueOf(id));
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent=new Intent(getApplicationContext(),LookOverImageActivity.class);
                // The position indexes pricelList, which matches the grid's order because the
                // adapter was given that same list.
                intent.putExtra("pictureUrl",pricelList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 获取回收指导价格图片
     */
    private void getRecyclingPriceGuidancePictures(String id) {
        // The loading dialog is closed in both onResponse and onFailure, so it is dismissed
        // whichever way the request ends.
        showLoadingDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", LocalUser.getInstance().getToken());
        paramMap.put("id",id);
        // Parameters are sent as a JSON body that holds the user token and the entry id.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetRecyclingPriceGuidancePictures, paramMap, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Replies that fail JsonUtil.isGoodJson are dropped without touching the grid or
                // showing a message.
                Boolean ret = JsonUtil.isGoodJson(jsonObject.toString());
                if (ret) {
                    Log.i("TAG", jsonObject.toString());
                    // View and adapter changes are posted to the UI thread because the callback is
                    // not assumed to run there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GuidingPriceDetailBean guidingPriceBean = jsonObject.toJavaObject(GuidingPriceDetailBean.class);
                            // Only status 1 counts as success, and any other status leaves the
                            // grid unchanged.
                            if (guidingPriceBean != null && guidingPriceBean.getStatus() == 1) {
                                pricelList = guidingPriceBean.getPictures();
                                priceDetailAdapter.setData(pricelList);
                                // The adapter is attached only after data arrives, so the grid
                                // stays empty until a successful reply.
                                gv_picture.setAdapter(priceDetailAdapter);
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
}
