/*
 * Lets the user pick a pickup point from a server list, optionally limited to a route, with
 * distances computed when a position is given. onCreate reads the extras, wires the back button,
 * search button and list taps directly, and loads the list with an empty keyword right away. Each
 * search posts the keyword and route to GetPickupPointList and rebuilds the list from the reply.
 * resultList is shared by the reply handler and the tap handler, so a tap returns the entry at
 * that position in the latest reply.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.base.BaseListViewAdapter;
import com.brireria.bean.PointLocationBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 收运点位搜索：可带 "routeId"（按线路）与 "lon"/"lat"（Double，按距离由近到远并显示距离）。
 * 选中一项后以结果码 2 带回 "id"(int) 与 "name"。关键字为空时列出全部。
 */
public class PointLocationSearchActivity extends BaseActivity {

    private ListView lv_result;
    private ImageView iv_empty;
    private EditText et_keyword;
    private String routeId;
    /**
     * Read as Serializable extras and left null when absent. Distances are computed only when both
     * are present.
     */
    private Double lon, lat;
    /**
     * Replaced wholesale on each reply, never appended to. The adapter and the tap handler read
     * whichever list is current.
     */
    private List<PointLocationBean.SearchListBean> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ac_register_search layout, so every id looked up below must exist in it.
        setContentView(R.layout.ac_register_search);
        lv_result = findViewById(R.id.lv_result);
        iv_empty = findViewById(R.id.iv_empty);
        et_keyword = findViewById(R.id.et_keyword);
        String title = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "收运点位" : title);
        routeId = getIntent().getStringExtra("routeId");
        lon = (Double) getIntent().getSerializableExtra("lon");
        lat = (Double) getIntent().getSerializableExtra("lat");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so a blank entry searches with an empty keyword, the
                // same as the first load.
                getPickupPointList(et_keyword.getText().toString().trim());
            }
        });
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes resultList directly, which lines up because the adapter is
                // built from that same list.
                intent.putExtra("id", resultList.get(position).getItemId());
                intent.putExtra("name", resultList.get(position).getItemName());
                setResult(2, intent);
                finish();
            }
        });
        getPickupPointList("");
    }

    /**
     * 按关键字（与线路）搜索点位
     */
    private void getPickupPointList(String keyword) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("keyword", keyword));
        // A null route is sent as an empty string rather than left out.
        params.add(new Param("routeId", routeId == null ? "" : routeId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    PointLocationBean bean = jsonObject.toJavaObject(PointLocationBean.class);
                    // Any status other than 1 produces an empty list, which then shows the empty
                    // image.
                    resultList = bean.getStatus() == 1 ? bean.getSearchList() : new ArrayList<PointLocationBean.SearchListBean>();
                    if (lat != null && lon != null) {
                        // The arguments are passed as lat then lon, the reverse of the order the
                        // fields are declared in.
                        bean.calcDistances(lat, lon);
                    }
                    // A new adapter is created for every reply instead of the old one being
                    // updated.
                    lv_result.setAdapter(new BaseListViewAdapter<PointLocationBean.SearchListBean>(resultList, R.layout.item_point_location) {
                        @Override
                        public void bindView(ViewHolder holder, PointLocationBean.SearchListBean item) {
                            holder.setText(R.id.tv_name, item.getItemName());
                            holder.setText(R.id.tv_distance, item.getFormatDistance());
                        }
                    });
                    iv_empty.setVisibility(resultList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure closes the dialog but keeps the previous list and shows no message.
                closeLoadingDialog();
            }
        });
    }
}
