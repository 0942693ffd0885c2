/*
 * Shows a paged list of collection records for one truck, on one day or across a date range, with
 * counters for totals and unqualified points. onCreate sets the date to today, reads the optional
 * truckId extra and fetches page 1. The pull-to-refresh, load-more, filter rows and date picker
 * each reset or advance the shared page field and then call getGarbageRoomJobList again. Each
 * response is parsed on the UI thread: the first time it builds the list through initData, later
 * it replaces the rows on page 1 or appends them on later pages. Tapping a row opens the detail
 * screen with that record.
 */
package com.brireria.activity.BoxRoom;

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
import com.brireria.activity.CollectorHistoryDetailActivity;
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

public class TmCollectorHistoryActivity extends BaseActivity implements CollectorHistoryAdapter.OnItemClickListener {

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
     * Sets the filter sent with each request; the two filter rows set it, and refresh, load-more
     * and date changes keep it.
     */
    private int type; //type  0、今日收运   1、未合格点位

    private CollectorHistoryAdapter historyAdapter;
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> historyList = new ArrayList<>();

    private String startDate = "";
    private String endDate = "";
    private String truckId = "";
    /**
     * 1-based page index shared by every request trigger; each reset path sets it to 1 before
     * fetching, load-more increments it, and a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Becomes true once initData has attached the layout manager and adapter; until then a
     * non-empty response goes through initData instead of refresh or append.
     */
    private boolean isFalse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_history);
        ButterKnife.bind(this);

        tv_title.setText("收运历史(扫码收运)");
        // Start and end are the same day, so the first query covers only the date returned by
        // TimeDateUtils.getDates.
        startDate = endDate = TimeDateUtils.getDates();
        tv_collector_date.setText(startDate);
        historyAdapter = new CollectorHistoryAdapter(this, this);

        setPullRefresher();

        // Without the extra, truckId stays empty and is still sent, as an empty string.
        if (getIntent().getStringExtra("truckId") != null) {
            truckId = getIntent().getStringExtra("truckId");
        }
        getGarbageRoomJobList(page);
    }

    //初始化数据
    private void initData(List<OpenRedYellowOrderBean.DataBean.PointModelListBean> commonList) {
        isFalse = true;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_history.setLayoutManager(manager);
        // The adapter is created in onCreate; here it receives the first page's list and is
        // attached to the RecyclerView.
        historyAdapter.setDataList(commonList);
        rv_history.setAdapter(historyAdapter);
    }

    @OnClick({R.id.fl_back, R.id.tv_collector_date, R.id.rl_all_point, R.id.rl_unqualification_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_all_point:
                // Switching filter restarts from page 1, so the response replaces the rows instead
                // of appending to them.
                type = 0;
                page = 1;
                getGarbageRoomJobList(page);
                break;
            case R.id.rl_unqualification_point:
                type = 1;
                page = 1;
                getGarbageRoomJobList(page);
                break;
            case R.id.tv_collector_date:
                onMonthStartTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 设置上下拉
     */
    private void setPullRefresher() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getGarbageRoomJobList(page);
                // The refresh indicator is closed after a 1000 ms delay, without waiting for the
                // response.
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before requesting. The field is not rolled back if the page comes back
                // empty; a failed call rolls it back.
                page++;
                getGarbageRoomJobList(page);
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    //今日收运统计
    private void getGarbageRoomJobList(int page) {
        // The parameter shadows the page field, so the callbacks below test the page this request
        // asked for, even if the field changes before the answer arrives.
        showLoadingDialog();
        Map map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        if (type == 1) {//0、今日收运   1、未合格点位
            // For type 0 the isQualified key is left out entirely rather than sent as true.
            map.put("isQualified", false);
        }
        map.put("truckId", truckId);//车的ID
        map.put("pageIndex", String.valueOf(page));
        // Fixed page size of 10 rows; each load-more asks for the next block of 10.
        map.put("pageSize", "10");
        // The URL is the ERP base URL plus the job-list path, and the map is posted as JSON.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageRoomJobList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog is closed before any parsing; a response that fails
                // JsonUtil.isGoodJson closes the dialog and changes nothing else.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    TmCollectorHistoryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenRedYellowOrderBean dataBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            if (dataBean != null) {
                                // Only status 1 updates the screen; any other status leaves the
                                // counters and rows as they were.
                                if (dataBean.getStatus() == 1) {

                                    String name = LocalUser.getInstance().getName();
                                    // Only the two listed user names fill tv_clear_number; for any
                                    // other name that label and tv_qingyun keep their previous
                                    // text. The packet number is rounded, e.g. 12 buckets and 3.6
                                    // packets show as 12/4.
                                    switch (name){
                                        case "虹口":
                                            tv_qingyun.setText("总桶数/总包数");
                                            tv_clear_number.setText(dataBean.getData().getBucketNumber() + "/" + Math.round(dataBean.getData().getPacketNumber()));
                                            break;
                                        case "松江":
                                            tv_qingyun.setText("已收运");
                                            tv_clear_number.setText(dataBean.getData().getWeight()+"kg");
                                            break;
                                    }

                                    // The unqualified count is updated on every successful
                                    // response, whatever the filter.
                                    tv_unqualification_number.setText(dataBean.getData().getUnQualifiedPointCount() + "");
                                    if (dataBean.getData().getPointModelList() != null) {
                                        if (dataBean.getData().getPointModelList().size() > 0) {
                                            // historyList is replaced by the new page's list, not
                                            // merged with earlier pages.
                                            historyList = dataBean.getData().getPointModelList();
                                            // page here is the requested page: page 1 replaces the
                                            // rows, e.g. after a date change, and pages 2 and
                                            // above are appended after the existing rows.
                                            if (!isFalse) {
                                                initData(historyList);
                                            } else {
                                                if (page == 1) {
                                                    historyAdapter.refresh(historyList);
                                                } else {
                                                    historyAdapter.addLoadMoer(historyList);
                                                }
                                            }
                                        } else {
                                            // For an empty list on the first page the rows are
                                            // cleared; on later pages the rows shown stay as they are.
                                            if (page == 1) {
                                                historyAdapter.setDataList(new ArrayList<OpenRedYellowOrderBean.DataBean.PointModelListBean>());
                                            }
                                            historyAdapter.notifyDataSetChanged();
                                        }

                                    } else {
                                        // A null list on page 1 clears historyList and re-attaches
                                        // a fresh layout manager and the adapter; on later pages
                                        // the rows stay.
                                        if (page == 1) {
                                            historyList.clear();
                                            LinearLayoutManager manager = new LinearLayoutManager(TmCollectorHistoryActivity.this);
                                            rv_history.setLayoutManager(manager);
                                            historyAdapter.setDataList(historyList);
                                            rv_history.setAdapter(historyAdapter);
                                        } else {
                                            historyAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
                TmCollectorHistoryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only when the failed request was a later page and no other
                        // action has moved the field since. With the field at 3 and request 3
                        // failing, the field becomes 2, so the next load-more asks for 3 again; if
                        // a refresh set it to 1 meanwhile, it stays 1.
                        if (page > 1 && TmCollectorHistoryActivity.this.page == page) {
                            TmCollectorHistoryActivity.this.page = page - 1;
                        }
                        showToast(TmCollectorHistoryActivity.this, "加载失败");
                    }
                });
            }
        });
    }

    //选择开始时间
    public void onMonthStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        // Selectable dates run from 2019-1-1 to 2120-1-11.
        picker.setRangeEnd(2120, 1, 11);    //年月日设置结束日期
        picker.setRangeStart(2019, 1, 1);   //年月日设置开始日期
        // Calendar.MONTH counts from 0, so 1 is added to preselect today in the picker's 1-based
        // months.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));

        //选择监听
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Picking a date turns the query back into a single day, year-month-day, and
                // reloads from page 1.
                startDate = endDate = (year + "-" + month + "-" + day);
                tv_collector_date.setText(startDate);
                page = 1;
                getGarbageRoomJobList(page);
            }
        });
        picker.show();
    }

    //选择结束时间
    public void onMonthEndTimePicker(final String strDate) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2120, 1, 11);    //年月日设置结束日期
        picker.setRangeStart(2019, 1, 1);   //年月日设置开始日期
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择结束时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));

        //选择监听
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // When TimeDateUtils.isDateOneBigger2 returns true, the toast is shown and
                // startDate, endDate and the list stay unchanged.
                boolean dateOneBigger2 = TimeDateUtils.isDateOneBigger2(strDate, year + "-" + month + "-" + day);//时间比较
                if (dateOneBigger2) {
                    showToast(TmCollectorHistoryActivity.this, "结束时间不能小于开始时间");
                } else {
                    startDate = strDate;
                    endDate = (year + "-" + month + "-" + day);
                    tv_collector_date.setText(startDate + "~" + endDate);
                    page = 1;
                    getGarbageRoomJobList(page);
                }
            }
        });
        picker.show();
    }

    @Override
    public void onItemClick(int position, List<OpenRedYellowOrderBean.DataBean.PointModelListBean> pointModelListBean) {
        Intent intent = new Intent(this, CollectorHistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        // Only the tapped row is passed, as a Serializable extra under the key historyList.
        bundle.putSerializable("historyList", pointModelListBean.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
