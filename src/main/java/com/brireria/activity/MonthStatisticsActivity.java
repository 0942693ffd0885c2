/*
 * Loads one month of statistics for a single point, community or street, and uses the name extra
 * as the title. onCreate reads whichever of the three ids the caller passed, turns missing ones
 * into empty strings, and calls getReportDetail. A status-1 reply with a non-empty list is handed
 * to MonthlyStatisticsAdapter and the empty image is hidden. Any other reply that parses shows the
 * empty image instead.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.MonthlyStatisticsAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.MonthlyStaticsBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 收运统计：月报中一个点位/小区/街道本月每天的收运桶数与合格率
 */
public class MonthStatisticsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_statistics)
    ListView lv_statistics;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Created in onCreate but attached to the list only after a successful load, so the ListView
     * has no adapter until then.
     */
    private MonthlyStatisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_month_statistics);
        ButterKnife.bind(this);
        tv_title.setText(getIntent().getStringExtra("name"));
        adapter = new MonthlyStatisticsAdapter(this);
        // 月报按 companyType 只传其中一个：pickupPointId、adminCompanyCode 为字符串，companyParentId 为整数
        String pickupPointId = getIntent().getStringExtra("pickupPointId");
        String adminCompanyCode = getIntent().getStringExtra("adminCompanyCode");
        // 0 is the default when the extra is absent, so an id of 0 is sent the same as none. For
        // example, 15 is sent as "15" and 0 as "".
        int companyParentId = getIntent().getIntExtra("companyParentId", 0);
        getReportDetail(pickupPointId == null ? "" : pickupPointId,
                companyParentId == 0 ? "" : String.valueOf(companyParentId),
                adminCompanyCode == null ? "" : adminCompanyCode);
    }

    @OnClick(R.id.fl_back)
    protected void onClick(View view) {
        finish();
    }

    private void getReportDetail(String pickupPointId, String companyParentId, String adminCompanyCode) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // startDate and endDate come from TimeDateUtils in its own format, covering the current
        // month up to the current day.
        params.add(new Param("startDate", TimeDateUtils.getMonthFirst()));
        params.add(new Param("endDate", TimeDateUtils.getDate()));
        params.add(new Param("pickupPointId", pickupPointId));
        params.add(new Param("companyParentId", companyParentId));
        params.add(new Param("adminCompanyCode", adminCompanyCode));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.FindJobInformationReportDetail, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // A body that JsonUtil rejects leaves the screen unchanged: neither the list nor
                // the empty image is touched.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    MonthlyStaticsBean bean = jsonObject.toJavaObject(MonthlyStaticsBean.class);
                    // All three conditions must hold for data to show. Status 1 with an empty or
                    // missing list is treated as no data.
                    if (bean.getStatus() == 1 && bean.getList() != null && bean.getList().size() > 0) {
                        adapter.setData(bean.getList());
                        lv_statistics.setAdapter(adapter);
                        iv_empty.setVisibility(View.GONE);
                    } else {
                        iv_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
                // Unlike an unparseable reply, a connection failure is reported to the user.
                showToast(MonthStatisticsActivity.this, "服务器连接失败");
            }
        });
    }
}
