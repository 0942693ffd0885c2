/*
 * Shows a truck's collection history for a chosen date or date range and lets the user page
 * through the collection points, optionally only the unqualified ones. Clicks, pull-to-refresh,
 * load-more and the date picker all change the query fields (`type`, `page`,
 * `startDate`/`endDate`) and then call `getPointRelationList`. That method posts the query and, on
 * the UI thread, fills the summary labels from the reply and replaces or extends the adapter's
 * rows. Tapping a row opens `CollectorHistoryDetailActivity` with that row's bean. The adapter is
 * attached to the list on the first non-empty reply only; later replies reuse it.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.CollectorHistoryAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectorHistoryActivity extends BaseActivity implements CollectorHistoryAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_collector_date)
    TextView tv_collector_date;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;
    @BindView(R.id.tv_unqualification_number)
    TextView tv_unqualification_number;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.tv_qingyun)
    TextView tv_qingyun;

    /**
     * Rows of the most recent page received; on a reply with no point list at page 1 this list is
     * cleared and handed back to the adapter.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> historyList = new ArrayList<>();
    /**
     * Filter mode: 0 asks for all points, 1 adds `isQualified=false` to the query; it stays as
     * last clicked across refreshes and date changes.
     */
    private int type;
    private CollectorHistoryAdapter historyAdapter;
    /**
     * Both ends are sent with every query; when they are equal the query covers a single day.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Sent as "" when the launching intent carries no truckId extra.
     */
    private String truckId = "";
    /**
     * One-based page index of the last page requested; each reset to 1 makes the next reply
     * replace the rows instead of appending.
     */
    private int page = 1;
    /**
     * Becomes true once `initData` has attached the layout manager and adapter, so later replies
     * only refresh or append.
     */
    private boolean isFalse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_history);
        ButterKnife.bind(this);
        tv_title.setText("收运历史");
        // Both ends start at the same value from `TimeDateUtils.getDates()`, so the first load
        // shows one day.
        startDate = endDate = TimeDateUtils.getDates();
        tv_collector_date.setText(startDate);
        historyAdapter = new CollectorHistoryAdapter(this, this);
        setPullRefresher();
        if (getIntent().getStringExtra("truckId") != null) {
            truckId = getIntent().getStringExtra("truckId");
        }
        // First load: page 1 with `type` 0, the default for an int field, so all points are
        // listed.
        getPointRelationList(page);
    }

    @OnClick({R.id.tv_collector_date, R.id.fl_back, R.id.rl_all_point, R.id.rl_unqualification_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_all_point:
                // Switching to all points restarts at page 1 so the reply replaces the
                // unqualified-only rows.
                type = 0;
                page = 1;
                getPointRelationList(page);
                break;
            case R.id.rl_unqualification_point:
                // Switching to unqualified points also restarts at page 1, replacing the current
                // rows.
                type = 1;
                page = 1;
                getPointRelationList(page);
                break;
            case R.id.tv_collector_date:
                onMonthStartTimePicker();
                break;
        }
    }

    //下拉刷新
    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always refetches the first page with the current filter and dates; the
                // indicator is closed after 1000 ms whether or not the request has finished.
                page = 1;
                getPointRelationList(page);
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent; a failed call rolls it back, and
                // a refresh, filter change or new date sets it back to 1.
                page++;
                getPointRelationList(page);
                refreshlayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * Runs for the first non-empty page: it builds the layout manager, gives the adapter the rows
     * and only then attaches it to the RecyclerView.
     */
    private void initData(List<OpenRedYellowOrderBean.DataBean.PointModelListBean> pointModelListBeans) {
        isFalse = true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_history.setLayoutManager(linearLayoutManager);
        historyAdapter.setDataList(pointModelListBeans);
        rv_history.setAdapter(historyAdapter);
    }

    /**
     * 获取车收运历史
     */
    private void getPointRelationList(final int page) {
        // The `page` parameter shadows the field, so the callbacks below see the page this request
        // was made for, even if the field has changed since.
        showLoadingDialog();
        Map map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // With type 0 the key is left out entirely, so the query is not limited to qualified or
        // unqualified points.
        if (type == 1) {
            map.put("isQualified", false);
        }
        map.put("truckId", truckId);
        // Pages are 10 rows each; page 3 asks for rows 21 to 30.
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetPointRelationList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // A reply that fails the JSON check only closes the dialog; the list and labels
                // keep their old content.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean openRedYellowOrderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            // A null bean or a status other than 1 leaves the screen unchanged.
                            if (openRedYellowOrderBean != null && openRedYellowOrderBean.getStatus() == 1) {
                                // The account name picks the summary format; any name other than
                                // these two leaves the label and count untouched. The name must be
                                // non-null, because a switch on a null String throws.
                                switch (LocalUser.getInstance().getName()) {
                                    case "虹口":
                                        tv_qingyun.setText("总桶数/总包数");
                                        // Shows buckets and packets; the packet count is rounded,
                                        // so 3.6 packets appear as 4.
                                        tv_clear_number.setText(openRedYellowOrderBean.getData().getBucketNumber() + "/" + Math.round(openRedYellowOrderBean.getData().getPacketNumber()));
                                        break;
                                    case "松江":
                                        tv_qingyun.setText("已收运");
                                        // Shows the total collected weight with a "kg" suffix.
                                        tv_clear_number.setText(openRedYellowOrderBean.getData().getWeight() + "kg");
                                        break;
                                }
                                // The unqualified count is shown for every account name.
                                tv_unqualification_number.setText(openRedYellowOrderBean.getData().getUnQualifiedPointCount() + "");
                                if (openRedYellowOrderBean.getData().getPointModelList() != null) {
                                    if (openRedYellowOrderBean.getData().getPointModelList().size() > 0) {
                                        historyList = openRedYellowOrderBean.getData().getPointModelList();
                                        // The first non-empty reply sets up the list; after that,
                                        // page 1 replaces the rows and any later page is appended
                                        // to them.
                                        if (!isFalse) {
                                            initData(historyList);
                                        } else if (page == 1) {
                                            historyAdapter.refresh(historyList);
                                        } else {
                                            historyAdapter.addLoadMoer(historyList);
                                        }
                                    } else {
                                        // An empty page only redraws; on page 1 the previous rows
                                        // are removed first.
                                        if (page == 1) {
                                            historyAdapter.setDataList(new ArrayList<OpenRedYellowOrderBean.DataBean.PointModelListBean>());
                                        }
                                        historyAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // With no point list at all, page 1 empties the list and
                                    // re-attaches the adapter; a later page only redraws the
                                    // existing rows.
                                    if (page == 1) {
                                        historyList.clear();
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CollectorHistoryActivity.this);
                                        rv_history.setLayoutManager(linearLayoutManager);
                                        historyAdapter.setDataList(historyList);
                                        rv_history.setAdapter(historyAdapter);
                                    } else {
                                        historyAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                // Rolls back a failed load-more only if no refresh or filter change has reset the
                // field since. Example: if loading page 3 fails while the field is still 3, it
                // becomes 2; if a refresh has already set it to 1, it stays 1.
                if (page > 1 && CollectorHistoryActivity.this.page == page) {
                    CollectorHistoryActivity.this.page = page - 1;
                }
                showToast(CollectorHistoryActivity.this, "加载失败");
            }
        });

    }

    @Override
    public void onItemClick(int position, List<OpenRedYellowOrderBean.DataBean.PointModelListBean> list) {
        Intent intent = new Intent(this, CollectorHistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        // The selected bean is passed whole as a Serializable under "historyList", which is the
        // key `CollectorHistoryDetailActivity` reads.
        bundle.putSerializable("historyList", list.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onMonthStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        // Dates from 2019-1-1 to 2120-1-11 can be chosen.
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        // `Calendar.MONTH` counts from 0, so 1 is added to match the picker's 1-based months;
        // today is preselected.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A picked day replaces any range with that one day, and the list restarts at page
                // 1.
                startDate = endDate = year + "-" + month + "-" + day;
                tv_collector_date.setText(startDate);
                page = 1;
                getPointRelationList(page);
            }
        });
        picker.show();
    }

    /**
     * Lets the user pick the end of a range whose start `strDate` is already chosen; the date
     * fields change only when the picked end is accepted.
     */
    public void onMonthEndTimePicker(final String strDate) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择结束时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // When the check returns true, only the "end cannot be before start" toast is
                // shown and the query is unchanged.
                if (TimeDateUtils.isDateOneBigger2(strDate, year + "-" + month + "-" + day)) {
                    showToast(CollectorHistoryActivity.this, "结束时间不能小于开始时间");
                } else {
                    startDate = strDate;
                    endDate = year + "-" + month + "-" + day;
                    // A range is shown as "start~end", and the list restarts at page 1.
                    tv_collector_date.setText(startDate + "~" + endDate);
                    page = 1;
                    getPointRelationList(page);
                }
            }
        });
        picker.show();
    }
}
