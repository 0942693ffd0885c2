/*
 * Search screen that lets the user pick either a cleaning transport route (type 1) or a vehicle
 * (type 2) and return it to the caller with result code 2. On start it fetches with an empty
 * search term; the search button fetches again with the trimmed keyword. Each fetch posts the
 * user's token and the term through OkHttpManager. It parses the JSON into a bean on the UI
 * thread, replaces the matching list, hands it to the adapter and toggles the empty image. A row
 * tap reads from the list that matches type, puts its fields into the result Intent and finishes.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.TransportRoutesAdapter;
import com.brireria.adapter.VehiclesAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GarbageVehiclesBean;
import com.brireria.bean.TransportRoutesBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输线路查询 车辆牌照查询
 */

public class RegisterSearchActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.et_keyword)
    CustomEditText et_keyword;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Read from the "type" extra with a default of 0. Only 1 (routes) and 2 (vehicles) trigger any
     * request, so other values leave the screen empty on start and on search.
     */
    private int type;
    private static int REFRESH = 0x001;
    private TransportRoutesAdapter routesAdapter;
    private VehiclesAdapter vehiclesAdapter;
    /**
     * Each successful response replaces these lists. Row taps index into them, so they must stay
     * the same lists the attached adapter displays.
     */
    private List<TransportRoutesBean.RoutesBean> routesList = new ArrayList<>();
    private List<GarbageVehiclesBean.VehiclesBean> vehiclesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register_search);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        tv_title.setText(title);
        // Both adapters are created up front, but only the fetch that matches type attaches one to
        // lv_result.
        routesAdapter = new TransportRoutesAdapter(this);
        vehiclesAdapter = new VehiclesAdapter(this);
        switch (type) {
            case 1://清运线路名称查询
                // Sends an empty search term so results appear before the user types anything.
                getCleaningTransportRoutes("");
                break;
            case 2://车辆牌照查询
                getGarbageVehicles("");
                break;
        }
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes routesList, which the route adapter was given. Result code 2
                // carries the route's name and id.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("name", routesList.get(i).getName());
                    intent.putExtra("id", routesList.get(i).getId());
                    setResult(2, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    // The display name joins plate and self code, so plate P with self code 7
                    // becomes "P(7)". The separate fields are also returned for the caller.
                    intent.putExtra("name", vehiclesList.get(i).getLicensePlate() + "(" + vehiclesList.get(i).getSelfCode() + ")");
                    intent.putExtra("id", vehiclesList.get(i).getId());
                    intent.putExtra("licensePlate", vehiclesList.get(i).getLicensePlate());
                    intent.putExtra("selfCode", vehiclesList.get(i).getSelfCode());
                    intent.putExtra("typeName", vehiclesList.get(i).getTypeName());
                    intent.putExtra("typeId", vehiclesList.get(i).getTypeId());
                    intent.putExtra("typeName", vehiclesList.get(i).getTypeName());
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.fl_back, R.id.ll_search})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_search:
                // Trimmed so surrounding spaces are not sent as part of the search term.
                String key = et_keyword.getText().toString().trim();
                switch (type) {
                    case 1://清运线路名称查询
                        getCleaningTransportRoutes(key);
                        break;
                    case 2://车辆牌照查询
                        getGarbageVehicles(key);
                        break;
                }
                break;

        }
    }

    /**
     * 搜索车的线路信息
     *
     * @param keyword
     */
    private void getCleaningTransportRoutes(String keyword) {
        // The loading dialog opens for each request and is closed in both onResponse and
        // onFailure.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("search", keyword));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetCleaningTransportRoutes, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Only well-formed JSON is handled; otherwise the dialog closes and the screen
                // keeps its previous results.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // All list and view updates run inside runOnUiThread, so they happen on the
                    // main thread.
                    RegisterSearchActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TransportRoutesBean bean = jsonObject.toJavaObject(TransportRoutesBean.class);
                            //运输路线
                            if (bean.getStatus() == 1) {
                                // Clears the previous list object, then points the field at the
                                // new list from the response.
                                routesList.clear();
                                routesList = bean.getRoutes();
                                routesAdapter.setData(routesList);
                                // Setting the adapter on every success also switches lv_result
                                // from the other adapter if one was showing.
                                lv_result.setAdapter(routesAdapter);
                            } else {
                                routesAdapter.notifyDataSetChanged();
                            }
                            // The empty image follows whatever routesList now holds. Unlike the
                            // vehicle branch, this branch never changes lv_result's visibility.
                            if (routesList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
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

    /**
     * 车辆牌照查询
     *
     * @param key
     */
    private void getGarbageVehicles(String key) {
        // Same request and response flow as getCleaningTransportRoutes, but it reads vehicles into
        // vehiclesList.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("search", key));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetGarbageVehicles, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    RegisterSearchActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GarbageVehiclesBean bean = jsonObject.toJavaObject(GarbageVehiclesBean.class);
                            // As with routes, only status 1 swaps in new data; other statuses
                            // refresh the existing adapter.
                            if (bean.getStatus() == 1) {
                                vehiclesList.clear();
                                vehiclesList = bean.getVehicles();
                                vehiclesAdapter.setData(vehiclesList);
                                lv_result.setAdapter(vehiclesAdapter);
                            } else {
                                vehiclesAdapter.notifyDataSetChanged();
                            }
                            // Shows the list or the empty image, never both, based on the current
                            // vehiclesList size.
                            if (vehiclesList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                                lv_result.setVisibility(View.VISIBLE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
                                lv_result.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure only closes the dialog; the previous results and empty state stay as
                // they were.
                closeLoadingDialog();
            }
        });
    }
}
