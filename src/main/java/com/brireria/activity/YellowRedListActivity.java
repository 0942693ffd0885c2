/*
 * Shows a list of yellow or red notices for the current month. onCreate reads a type and several
 * filter ids from the launching Intent. It maps type to a title, a date-column label and an
 * informType code, then posts one request covering the first of the month through today. The
 * response refills the shared yellowRedList on the UI thread and hands it to the adapter. A row
 * tap opens the detail screen chosen by informType, indexing that same list so positions match the
 * rows shown.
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
import com.brireria.adapter.YellowRedListAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.YellowRedListBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class YellowRedListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status_name)
    TextView tv_status_name;
    @BindView(R.id.lv_list)
    ListView lv_list;

    private YellowRedListAdapter listAdapter;
    private String type = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Request value sent as informType: "1" for yellow, "2" for red. It stays empty for any other
     * type, so that empty value is sent with the request and row taps fall to the default branch
     * and do nothing.
     */
    private String informType = "";
    private String unitType = "";
    private String garbageType = "";
    private String companyParentId = "";
    private String adminCompanyCode = "";
    /**
     * Shared by the adapter and the click listener. Each response clears and refills it in place,
     * so a tapped position indexes the rows currently displayed.
     */
    private List<YellowRedListBean> yellowRedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yellow_red_list);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        companyParentId = getIntent().getStringExtra("companyParentId");
        adminCompanyCode = getIntent().getStringExtra("adminCompanyCode");
        unitType = getIntent().getStringExtra("unitType");
        garbageType = getIntent().getStringExtra("garbageType");
        // A type other than "yellow" or "red" keeps the layout's own title and label text and
        // leaves informType empty.
        switch(type) {
            case "yellow":
                tv_title.setText("黄单");
                tv_status_name.setText("开黄单日期");
                informType = "1";
                break;
            case "red":
                tv_title.setText("红单");
                tv_status_name.setText("开红单日期");
                informType = "2";
                break;
        }
        // The request range runs from the first day of this month through today, both as strings
        // from TimeDateUtils.
        startDate = TimeDateUtils.getMonthFirst();
        endDate = TimeDateUtils.getDate();
        // The request starts before listAdapter is assigned. This works because the response
        // handler goes through runOnUiThread, which cannot run until onCreate returns on the UI
        // thread.
        getPickupPointInformList(startDate, endDate, companyParentId, adminCompanyCode , informType, unitType, garbageType);
        listAdapter = new YellowRedListAdapter(this, type);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent;
                // Item taps switch on informType, not on type, so they follow the mapping set in
                // onCreate. The tapped notice's ids go to the detail screens.
                switch (informType) {
                    case "1":
                        intent= new Intent(getApplicationContext(), YellowOrderListDetailActivity.class);
                        intent.putExtra("communityId", yellowRedList.get(position).getCommunityId());
                        intent.putExtra("yellowInformId", yellowRedList.get(position).getYellowInformId());
                        startActivity(intent);
                        break;
                    case "2":
                        intent= new Intent(getApplicationContext(), RedOrderListDetailActivity.class);
                        intent.putExtra("communityId", yellowRedList.get(position).getCommunityId());
                        intent.putExtra("redInformId", yellowRedList.get(position).getRedInformId());
                        intent.putExtra("yellowInformId", yellowRedList.get(position).getYellowInformId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Posts the filters to the ERP base URL plus the inform-list path, with page fixed at "0". A
     * loading dialog shows until either callback closes it.
     */
    private void getPickupPointInformList(String startDate, String endDate, String companyParentId, String adminCompanyCode, String informType, String unitType, String garbageType) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("startDate", startDate));
        list.add(new Param("endDate", endDate));
        list.add(new Param("adminCompanyCode", adminCompanyCode));
        list.add(new Param("companyParentId", companyParentId));
        list.add(new Param("informType", informType));
        list.add(new Param("unitType", unitType));
        list.add(new Param("garbageType", garbageType));
        list.add(new Param("page", "0"));
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetPickupPointInformList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // A response that fails the JSON check is dropped after the dialog closes, so the
                // previous rows stay.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yellowRedList.clear();
                            // Any status other than 1 still clears the list, so no stale rows
                            // remain on screen.
                            if (jsonObject.getIntValue("status") == 1) {
                                yellowRedList.addAll(jsonObject.getJSONArray("list").toJavaList(YellowRedListBean.class));
                            }
                            listAdapter.setData(yellowRedList);
                            // The adapter is attached again on every response instead of only
                            // being notified.
                            lv_list.setAdapter(listAdapter);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure only dismisses the dialog and leaves the list as it was.
                closeLoadingDialog();
            }
        });
    }

}
