/*
 * Shows a waste-collection report for one day or for a date range starting at the first of the
 * month, picked by the "type" intent extra. Rows come from a paged POST to the report endpoint and
 * go into a RecyclerView. A second tab loads a chart page for the same dates into a WebView. Every
 * filter change (dates, location, state, reset) only updates fields and calls
 * refreshLayout.autoRefresh(). The refresh listener then resets page to 1 and calls
 * findJobInformationReport with the current field values, so fields must be set before the refresh
 * is requested. The fetch callback writes back into shared state: page, isFalse and the adapter.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.brireria.R;
import com.brireria.adapter.DailyMonthlyPaperAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.DailyMonthlyPaperBean;
import com.brireria.bean.UserInfoBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.CustomRadioButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收运日报/月报
 */
public class DailyMonthlyPaperActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, DailyMonthlyPaperAdapter.OnItemClickListener {

    /**
     * Shared request code for all three search screens; onActivityResult acts only on this code
     * combined with result code 2.
     */
    public final int REQUEST_CODE = 1;

    /**
     * All views below are bound by ButterKnife.bind in onCreate, so none may be used before that
     * call.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rb_chart)
    CustomRadioButton rb_chart;
    @BindView(R.id.rb_list)
    CustomRadioButton rb_list;
    @BindView(R.id.rg_check)
    RadioGroup rg_check;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    /**
     * Holds the chart page; it is loaded only through setWebViewUrl, which runs when the chart tab
     * is chosen or a new date is picked.
     */
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Shown when the latest response carried no rows, hidden otherwise.
     */
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_clear_date)
    TextView tv_clear_date;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_clear_number)
    TextView tv_clear_number;
    @BindView(R.id.tv_disqualification_number)
    TextView tv_disqualification_number;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds only the rows of the most recent response, not the accumulated list; the adapter keeps
     * what is displayed.
     */
    private List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> dailyMonthlyyList = new ArrayList<>();
    private DailyMonthlyPaperAdapter paperAdapter;
    /**
     * "day" selects the single-date report; any other value takes the month branch in onCreate,
     * while onItemClick reacts only to "day" or "month".
     */
    private String type = "";

    /**
     * Dates are kept as the strings sent to the server and the chart URL; picker dates are built
     * as year/month/day, and in day mode endDate always equals startDate.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Id of the last search result as text; a missing "id" extra becomes "0".
     */
    private String resultId = "";
    /**
     * Only the one of these three that matches companyType is set from a search result; the others
     * stay as they were and are still sent as parameters.
     */
    private String pickupPointId = "";//收运点位Id
    private String companyParentId = "";//小区id
    private String adminCompanyCode = "";//街道id
    /**
     * "0" requests all records and "2" only unqualified ones, set by the two count rows in
     * onClick.
     */
    private String stateType = "0";
    /**
     * Only ever assigned "0" in this class, so every request sends garbageType 0.
     */
    private String garbageType = "0";

    /**
     * From the stored user info: 4 means pickup point, 8 means residential unit, and anything else
     * is treated as street administrator. It selects the search screen, the id field that is
     * filled and the extra passed on item click.
     */
    private int companyType;
    /**
     * Default label for the location row, restored by the reset button.
     */
    private String strName = "";

    private String clearDate = "";
    /**
     * One-based page index: reset to 1 on refresh, incremented before a load-more request, and
     * rolled back by onFailure.
     */
    private int page = 1;
    /**
     * False until initData attaches the adapter on the first non-empty response; after that,
     * responses update the adapter in place.
     */
    private boolean isFalse = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_daily_monthly_paper);
        ButterKnife.bind(this);

        // Settings are applied before any URL can be loaded into the view.
        initWebView();

        // A single adapter lives for the whole activity; passing this as the click listener routes
        // row taps to onItemClick.
        paperAdapter = new DailyMonthlyPaperAdapter(this, this);

        type = getIntent().getStringExtra("type");

        // Day mode starts at today for both dates. Month mode runs from the first of the current
        // month to today and shows the two dates on separate lines.
        if ("day".equals(type)) {
            startDate = TimeDateUtils.getDate();
            endDate = startDate;
            tv_title.setText("收运日报");
            tv_clear_date.setText(endDate);
            refreshLayout.autoRefresh();
        } else {
            startDate = TimeDateUtils.getMonthFirst();
            endDate = TimeDateUtils.getDate();
            tv_title.setText("收运月报");
            tv_clear_date.setText(startDate + "\n" + endDate);
            refreshLayout.autoRefresh();
        }
        // The list tab starts highlighted, matching the list layout being the one initially shown.
        rb_list.setBackgroundResource(R.color.orangeff);
        rg_check.setOnCheckedChangeListener(this);

        UserInfoBean userInfoBean = (UserInfoBean) PreUtils.getObject(getApplicationContext(), "userInfo");
        // Without stored user info the method returns here, so setPullRefresher never runs and
        // refresh or load-more gestures trigger no request.
        if (userInfoBean == null) {
            return;
        }
        companyType = userInfoBean.getCompanyType();
        switch (companyType) {
            case 4://收运点位
                strName = "收运点位";
                tv_street.setText(strName);    //设置街道名称
                break;
            case 8://小区
                strName = "小区单位";
                tv_street.setText(strName);    //设置街道名称
                break;
            default:
                strName = "全部";
                tv_street.setText(strName);    //设置街道名称
                break;
        }
        setPullRefresher();
    }

    /**
     * Called once, on the first non-empty page: it attaches a layout manager and the adapter, and
     * sets isFalse so later pages go through refresh or addLoadMoer instead.
     */
    private void initData(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> list) {
        isFalse = true;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_recycler.setLayoutManager(manager);
        paperAdapter.setDataList(list);
        rv_recycler.setAdapter(paperAdapter);
    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any refresh, including every autoRefresh from a filter change, restarts at page
                // 1 so the adapter replaces its rows.
                page = 1;
                findJobInformationReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, page, stateType, garbageType);
                // Called right after the asynchronous request is issued, so the indicator closes
                // after a fixed 2000 ms rather than when the response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onFailure steps it back so a retry asks for the
                // same page again.
                page += 1;
                findJobInformationReport(startDate, endDate, pickupPointId, companyParentId, adminCompanyCode, page, stateType, garbageType);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.ll_clear_date, R.id.ll_street, R.id.rl_all_number, R.id.rl_unqualification_number, R.id.tv_reset_filtrate})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            //选择时间
            case R.id.ll_clear_date:
                // Day mode uses a single picker. Month mode chains a start picker into an end
                // picker, and only the end picker changes the dates.
                if (type.equals("day")) {
                    onDayTimePicker();
                } else {
                    onMonthStartTimePicker();
                }
                break;
            case R.id.ll_street://街道
                // Each company type opens its own search screen. The "type" extra is 4, 8 or 7,
                // and the result comes back through onActivityResult.
                switch (companyType) {
                    case 4: //收运点位
                        Intent pointIntent = new Intent(this, PointLocationSearchActivity.class);
                        pointIntent.putExtra("type", 4);
                        pointIntent.putExtra("name", "收运点位");
                        startActivityForResult(pointIntent, REQUEST_CODE);
                        break;
                    case 8: //小区
                        Intent gardenIntent = new Intent(this, SearchActivity.class);
                        gardenIntent.putExtra("type", 8);
                        gardenIntent.putExtra("name", "小区单位");
                        startActivityForResult(gardenIntent, REQUEST_CODE);
                        break;
                    default: //街道管理员
                        Intent intent = new Intent(this, SearchActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("name", "全部");
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }
                break;
            case R.id.rl_all_number:    //全部
                stateType = "0";
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_unqualification_number:    //不合格
                // Switches the list to unqualified records; the dates and location filter are
                // kept.
                stateType = "2";
                refreshLayout.autoRefresh();
                break;
            // Clears the location filter only; the dates and stateType keep their current values.
            case R.id.tv_reset_filtrate://重置
                tv_street.setText(strName);
                pickupPointId = "";
                companyParentId = "";
                adminCompanyCode = "";
                refreshLayout.autoRefresh();
                break;
        }
    }

    //获取收运日报/月报
    private void findJobInformationReport(String startDate, String endDate, String pickupPointId, String companyParentId, String adminCompanyCode, int page, String stateType, String garbageType) {
        // The parameters are copies of the fields at call time, so the callback's page is the page
        // this request asked for, even if the field changes meanwhile.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", (LocalUser.getInstance().getToken())));
        params.add(new Param("startDate", (startDate)));
        params.add(new Param("endDate", (endDate)));
        params.add(new Param("pickupPointId", (pickupPointId)));
        params.add(new Param("companyParentId", (companyParentId)));
        params.add(new Param("adminCompanyCode", (adminCompanyCode)));
        params.add(new Param("page", String.valueOf(page)));
        // Page size is fixed at 20 rows per request.
        params.add(new Param("size", "20"));
        params.add(new Param("stateType", (stateType)));
        params.add(new Param("garbageType", (garbageType)));

        // The callback hands all UI work to runOnUiThread. A response that fails isGoodJson is
        // dropped with no toast and no change to the list.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.FindJobInformationReport, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            final DailyMonthlyPaperBean paperBean = jsonObject.toJavaObject(DailyMonthlyPaperBean.class);
                            // The counts and the list change only when status is 1; otherwise just
                            // the empty-image check runs, against the previous list.
                            if (jsonObject.getIntValue("status") == 1 && paperBean != null) {
                                // Each count is shown as buckets/packets; for example, 12 buckets
                                // and 3 packets display as "12/3".
                                tv_clear_number.setText(String.valueOf(paperBean.getData().getTotalBucket() + "/" + paperBean.getData().getTotalPacket()));
                                tv_disqualification_number.setText(String.valueOf(paperBean.getData().getTotalUnqualifiedBucket() + "/" + paperBean.getData().getTotalUnqualifiedPacket()));
                                dailyMonthlyyList = paperBean.getData().getJobInformationReportModel();
                                if (dailyMonthlyyList.size() > 0) {
                                    // The first non-empty page attaches the adapter. After that,
                                    // page 1 replaces the rows and any later page appends to them.
                                    if (!isFalse) {
                                        initData(dailyMonthlyyList);
                                    } else {
                                        if (page == 1) {
                                            paperAdapter.refresh(dailyMonthlyyList);
                                        } else {
                                            paperAdapter.addLoadMoer(dailyMonthlyyList);
                                        }
                                    }
                                } else {
                                    // An empty page 1 empties the shown rows. An empty later page
                                    // leaves them, so after a load-more past the last page the
                                    // earlier rows stay on screen.
                                    if (page == 1 && isFalse) paperAdapter.refresh(dailyMonthlyyList);
                                    // Shown for any empty page, the first one included.
                                    ToastUtils.show("没有更多数据啦");
                                }
                            }
                            // Visibility follows only the list of the latest response.
                            if (dailyMonthlyyList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String e) {
                // Steps the page back only for a failed load-more whose page is still current. For
                // example, if load-more moved page to 3 and failed, page returns to 2. A refresh
                // in between that set page to 1 is left alone.
                if (page > 1 && DailyMonthlyPaperActivity.this.page == page) {
                    DailyMonthlyPaperActivity.this.page = page - 1;
                }
                ToastUtils.show("加载失败");
            }
        });
    }

    public void initWebView() {
        // The chart page is HTML that needs JavaScript and DOM storage. The wide viewport combined
        // with overview mode fits the page to the view width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);    //support zoom
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab swaps the highlight and shows only its own container. Choosing the chart tab
        // reloads the page with the current dates every time.
        if (R.id.rb_list == checkedId) {
            rb_list.setBackgroundResource(R.color.orangeff);
            rb_chart.setBackgroundResource(R.color.white);
            ll_list.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            rb_list.setBackgroundResource(R.color.white);
            rb_chart.setBackgroundResource(R.color.orangeff);
            ll_list.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (type.equals("day")) {
                // In day mode startDate equals endDate, so passing it twice gives the same one-day
                // range.
                setWebViewUrl(startDate, startDate);
            } else {
                setWebViewUrl(startDate, endDate);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the shared request code updates the filter; cancelling the
        // search leaves everything unchanged.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            String result = data.getStringExtra("name");
            resultId = String.valueOf(data.getIntExtra("id", 0));
            tv_street.setText(result);    //设置街道名称

            // The returned id fills the field that matches companyType, which is also the
            // parameter the search screen was opened for.
            switch (companyType) {
                case 4: //收运点位
                    pickupPointId = resultId;
                    break;
                case 8: //小区
                    companyParentId = resultId;
                    break;
                default: //街道管理员
                    adminCompanyCode = resultId;
                    break;
            }
            // Runs after the id is stored, so the refresh request carries the new filter.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 收运日报 选择时间
     */
    public void onDayTimePicker() {
        // The picker covers 2019/1/1 to 2120/1/11 and starts on today. Calendar.MONTH is
        // zero-based, hence the +1 for the picker's one-based months.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5.0F));
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Built from the picker's strings as year/month/day; the chart URL is reloaded
                // here even while the list tab is showing.
                startDate = year + "/" + month + "/" + day;
                endDate = startDate;
                tv_clear_date.setText(startDate);
                refreshLayout.autoRefresh();
                setWebViewUrl(startDate, endDate);
            }
        });
        picker.show();
    }

    /**
     * 收运月报 选择开始时间
     */
    public void onMonthStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5.0F));
        picker.setRangeEnd(2120, 1, 11);
        picker.setRangeStart(2019, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setTitleText("请选择开始时间");
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Choosing the start date changes no state; it only opens the end picker with that
                // date, so cancelling either picker keeps the old range.
                onMonthEndTimePicker(year + "/" + month + "/" + day);
            }
        });
        picker.show();
    }

    /**
     * 收运月报 选择结束时间
     */
    public void onMonthEndTimePicker(final String strDate) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5.0F));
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
                // If isDateOneBigger returns true for the chosen start against the chosen end, a
                // toast appears and neither date is stored.
                if (TimeDateUtils.isDateOneBigger(strDate, year + "/" + month + "/" + day)) {
                    showToast(DailyMonthlyPaperActivity.this, "结束时间不能小于开始时间");
                    return;
                }
                // Both dates are assigned together, only after the check passes, so the list and
                // the chart always see a matching pair.
                startDate = strDate;
                endDate = year + "/" + month + "/" + day;
                tv_clear_date.setText(startDate + "\n" + endDate);
                refreshLayout.autoRefresh();
                setWebViewUrl(startDate, endDate);

            }
        });

        picker.show();
    }

    private void setWebViewUrl(String startDate, String endDate) {
        // The URL joins the token, a fixed page=1 and the raw date strings directly into the
        // query, slashes included.
        String trackUrl = APIConstants.getErpUrl() + "clear/index.html?token=" + LocalUser.getInstance().getToken() + "&page=1&startDate=" + startDate + "&endDate=" + endDate;
        // the token is left out of the log
        Log.i("TAG", "Url:" + APIConstants.getErpUrl() + "clear/index.html?page=1&startDate=" + startDate + "&endDate=" + endDate);
        webView.loadUrl(trackUrl);
    }

    /**
     * 点击条目
     */
    @Override
    public void onItemClick(int position, List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> dataList) {
        // Day mode opens the collection history and month mode opens the monthly statistics; any
        // other type value does nothing on tap.
        switch (type) {
            case "day":
                //跳转收运历史
                Intent intent = new Intent(DailyMonthlyPaperActivity.this, ClearHistoryActivity.class);
                // The position indexes the adapter's own list, not dailyMonthlyyList.
                intent.putExtra("name", dataList.get(position).getName());
                switch (companyType) {
                    case 4: //收运点位
                        intent.putExtra("pickupPointId", dataList.get(position).getPickupPointId());
                        break;
                    case 8: //小区
                        // Here the residential id is sent as a String, while the month branch
                        // passes the getter's value unchanged, so each target screen reads its own
                        // type.
                        intent.putExtra("companyParentId", String.valueOf(dataList.get(position).getCompanyParentId()));
                        break;
                    default: //街道管理员
                        // For street administrators the row's companyCode travels under the
                        // adminCompanyCode key.
                        intent.putExtra("adminCompanyCode", dataList.get(position).getCompanyCode());
                        break;
                }
                startActivity(intent);
                break;
            case "month":
                //跳转到收运统计
                Intent countIntent = new Intent(DailyMonthlyPaperActivity.this, MonthStatisticsActivity.class);
                countIntent.putExtra("name", dataList.get(position).getName());
                switch (companyType) {
                    case 4: //收运点位
                        countIntent.putExtra("pickupPointId", dataList.get(position).getPickupPointId());
                        break;
                    case 8: //小区
                        // Passed as the getter returns it, unlike the String conversion in the day
                        // branch.
                        countIntent.putExtra("companyParentId", dataList.get(position).getCompanyParentId());
                        break;
                    default: //街道管理员
                        countIntent.putExtra("adminCompanyCode", dataList.get(position).getCompanyCode());
                        break;
                }
                startActivity(countIntent);
                break;
        }
    }
}
