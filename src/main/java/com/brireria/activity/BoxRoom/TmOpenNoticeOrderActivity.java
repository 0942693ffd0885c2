/*
 * Shows a paged list of notice orders on three tabs (yellow, red and rectify), with keyword
 * search, pull-to-refresh and load-more. The field status picks the tab. Each entry point
 * (onResume, tab change, refresh, load-more and search) resets or advances page, fills statesList
 * with that tab's state codes and sends the matching request. Yellow and search use
 * getTM_CompanyListByCommunity and rectify uses getTM_JobRectifyList. Red first calls
 * tM_CheckViolationTicket, which on success refills statesList and then runs the company-list
 * query. Both list callbacks follow the same paging rules and feed one adapter, and a row tap
 * opens a screen chosen by status.
 */
package com.brireria.activity.BoxRoom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.TmOpenNoticeOrderAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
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

//开告知单(扫码收运)
public class TmOpenNoticeOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TmOpenNoticeOrderAdapter.OnItemClickListener {

    /**
     * The annotated views are filled when ButterKnife.bind runs in onCreate, and unbind sets them
     * back to null.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_supervision)
    RadioGroup rg_supervision;
    @BindView(R.id.rb_yellow_sheet)
    RadioButton rb_yellow_sheet;
    @BindView(R.id.rb_red_sheet)
    RadioButton rb_red_sheet;
    @BindView(R.id.rb_restore_sheet)
    RadioButton rb_restore_sheet;
    /**
     * These are the coloured indicator views under the tabs; clearRadioButton hides all three and
     * onCheckedChanged shows the one for the chosen tab.
     */
    @BindView(R.id.view_green)
    View view_green;
    @BindView(R.id.view_yellow)
    View view_yellow;
    @BindView(R.id.view_red)
    View view_red;
    /**
     * Only the company-list query sends this text, as keyword, and it reads the text at call time,
     * so refresh and load-more use it too; the rectify query ignores it.
     */
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_notice_order)
    RecyclerView rv_notice_order;
    /**
     * This empty-state image is toggled after each status-1 list response, based on whether
     * noticeOrderList is empty.
     */
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * The adapter is created in onCreate but attached to rv_notice_order only by initData, on the
     * first non-empty response.
     */
    private TmOpenNoticeOrderAdapter noticeOrderAdapter;
    /**
     * Holds only the rows of the latest non-empty response, or nothing after an empty page 1; it
     * is not the sum of all pages loaded.
     */
    private List<OpenNoticeOrderBean.ListBean> noticeOrderList = new ArrayList<>();
    /**
     * This value also decides which request refresh, load-more and search send, and which screen
     * onItemClick opens.
     */
    private int status = 1;//1黄色单，2红色单，3整改单
    /**
     * Sent as states. It is rebuilt per tab: 10, 20, 30 and 40 for yellow, 30 for rectify, and for
     * red it is filled by the violation-check callback.
     */
    private List<Integer> statesList = new ArrayList<>();
    /**
     * Gets its single value 2 once in onCreate, so repeated onResume calls never grow it;
     * getTM_JobRectifyList sends it as rectifyStates.
     */
    private List<Integer> rectifyStatesList = new ArrayList<>();
    /**
     * The 1-based page last requested. Load-more increments it first, and a failed load-more rolls
     * it back by one.
     */
    private int page = 1;
    /**
     * Becomes true once initData has set up the RecyclerView; until then a non-empty response goes
     * through initData instead of refresh or addLoadMoer.
     */
    private boolean isFalse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tm_open_notice_order);
        // Must follow setContentView, because the binding looks views up under the window's decor
        // view and fails if they are not there.
        ButterKnife.bind(this);
        tv_title.setText("开告知单(扫码收运)");
        // No list is fetched in onCreate; the first load happens in onResume, which runs right
        // after.
        rg_supervision.setOnCheckedChangeListener(this);
        noticeOrderAdapter = new TmOpenNoticeOrderAdapter(this, this);
        rectifyStatesList.add(2);
        setPullRefresher();
    }

    /**
     * 刷新控件
     */
    private void setPullRefresher() {
        // Pull-to-refresh reloads the current tab from page 1 and rebuilds statesList exactly as
        // onResume does.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                statesList.clear();
                page = 1;
                // The yellow codes 10 to 40 repeat in onResume and onCheckedChanged, and all three
                // places send the same set.
                switch (status) {
                    case 1:
                        statesList.add(10);
                        statesList.add(20);
                        statesList.add(30);
                        statesList.add(40);
                        getTM_CompanyListByCommunity(statesList, page);
                        break;
                    case 2:
                        // The red tab leaves statesList empty after the clear above and lets the
                        // check callback refill it before fetching.
                        tM_CheckViolationTicket();
                        break;
                    case 3:
                        statesList.add(30);
                        getTM_JobRectifyList(statesList, page);
                        break;
                }
                // Ends the refresh animation after a fixed 1000 ms delay, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        // Load-more keeps the current statesList and asks for the next page; a failed list request
        // restores page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment comes before the call, so page 1 becomes 2 and page 2 is
                // requested. For red, the check callback reads this field.
                page++;
                switch (status) {
                    case 1:
                        getTM_CompanyListByCommunity(statesList, page);
                        break;
                    case 2:
                        tM_CheckViolationTicket();
                        break;
                    case 3:
                        getTM_JobRectifyList(statesList, page);
                        break;
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initData(List<OpenNoticeOrderBean.ListBean> noticeOrderList) {
        // The flag is set first so that every later response updates the adapter instead of coming
        // back here.
        isFalse = true;
        LinearLayoutManager stringLinearLayoutManager = new LinearLayoutManager(this);
        rv_notice_order.setLayoutManager(stringLinearLayoutManager);
        // The data is set before the adapter is attached, so the first layout pass already shows
        // these rows.
        noticeOrderAdapter.setDataList(noticeOrderList);
        rv_notice_order.setAdapter(noticeOrderAdapter);
    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return to this screen, reloading the current tab from
        // page 1 with fresh state codes.
        super.onResume();
        statesList.clear();
        page = 1;
        switch (status) {
            case 1:
                statesList.add(10);
                statesList.add(20);
                statesList.add(30);
                statesList.add(40);
                getTM_CompanyListByCommunity(statesList, page);
                break;
            case 2:
                tM_CheckViolationTicket();
                break;
            case 3:
                statesList.add(30);
                getTM_JobRectifyList(statesList, page);
                break;
        }
    }

    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_search:
                // Search restarts at page 1 but does not rebuild statesList, so it sends whatever
                // codes the tab last stored.
                page = 1;
                switch (status) {
                    case 1:
                        getTM_CompanyListByCommunity(statesList, page);
                        break;
                    // The red tab searches the company list directly, without the violation check.
                    // It uses statesList as that check left it: 20, 30 and 40 after a success, or
                    // empty if no check has succeeded since the last reset.
                    case 2:
                        getTM_CompanyListByCommunity(statesList, page);
                        break;
                    case 3:
                        getTM_JobRectifyList(statesList, page);
                        break;
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Resets all tab styling first, then highlights only the checked tab.
        clearRadioButton();
        // Cleared before each branch so codes from the previous tab never leak into the new query.
        statesList.clear();
        page = 1;
        if (R.id.rb_yellow_sheet == checkedId) {
            status = 1;
            rb_yellow_sheet.setBackgroundColor(getResources().getColor(R.color.orange2e));
            rb_yellow_sheet.setTextColor(getResources().getColor(R.color.orangeff96));
            view_yellow.setVisibility(View.VISIBLE);
            statesList.add(10);
            statesList.add(20);
            statesList.add(30);
            statesList.add(40);
            getTM_CompanyListByCommunity(statesList, page);
        } else if (R.id.rb_red_sheet == checkedId) {
            status = 2;
            rb_red_sheet.setBackgroundColor(getResources().getColor(R.color.redecec));
            rb_red_sheet.setTextColor(getResources().getColor(R.color.red));
            view_red.setVisibility(View.VISIBLE);
            // statesList stays empty here; the check callback fills it with 20, 30 and 40 only if
            // the server reports status 1.
            tM_CheckViolationTicket();
        } else if (R.id.rb_restore_sheet == checkedId) {
            status = 3;
            rb_restore_sheet.setBackgroundColor(getResources().getColor(R.color.greene8f));
            rb_restore_sheet.setTextColor(getResources().getColor(R.color.green08b));
            view_green.setVisibility(View.VISIBLE);
            statesList.add(30);
            getTM_JobRectifyList(statesList, page);
        }
    }

    /**
     * Returns every tab to the unselected look: white background, gray text and indicator hidden.
     */
    public void clearRadioButton() {
        rb_yellow_sheet.setBackgroundColor(getResources().getColor(R.color.white));
        rb_red_sheet.setBackgroundColor(getResources().getColor(R.color.white));
        rb_restore_sheet.setBackgroundColor(getResources().getColor(R.color.white));
        rb_yellow_sheet.setTextColor(getResources().getColor(R.color.gray999));
        rb_red_sheet.setTextColor(getResources().getColor(R.color.gray999));
        rb_restore_sheet.setTextColor(getResources().getColor(R.color.gray999));

        // INVISIBLE rather than GONE keeps each indicator's space in the layout, so the tab row
        // does not shift on a switch.
        view_green.setVisibility(View.INVISIBLE);
        view_yellow.setVisibility(View.INVISIBLE);
        view_red.setVisibility(View.INVISIBLE);
    }

    /**
     * @param statesList 状态
     * @param page       页数
     */
    private void getTM_CompanyListByCommunity(List<Integer> statesList, int page) {
        // Both callbacks below close this dialog, on success and on failure.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("states", statesList);
        params.put("keyword", et_keyword.getText().toString());
        params.put("type", "1");
        params.put("pageType", "1");
        // pageIndex comes from the parameter, not the field. The callbacks below also read this
        // parameter, so a later change to the field does not affect them.
        params.put("pageIndex", page);
        params.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_CompanyListByCommunity,
                params, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        // A response that fails isGoodJson changes nothing on screen, and page
                        // keeps its advanced value.
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The whole response is parsed into the bean, and only status
                                    // 1 goes on to update the list.
                                    OpenNoticeOrderBean orderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                                    if (orderBean != null && orderBean.getStatus() == 1) {
                                        if (orderBean.getList() != null && orderBean.getList().size() > 0) {
                                            noticeOrderList = orderBean.getList();
                                            // The first non-empty result sets up the RecyclerView.
                                            // Later results replace the rows on page 1 or append
                                            // them on higher pages.
                                            if (!isFalse) {
                                                initData(noticeOrderList);
                                            } else {
                                                if (page == 1) {
                                                    noticeOrderAdapter.refresh(noticeOrderList);
                                                } else {
                                                    noticeOrderAdapter.addLoadMoer(noticeOrderList);
                                                }
                                            }
                                        } else {
                                            // An empty page 1 clears the rows. An empty later page
                                            // keeps them and only shows a toast, and page is not
                                            // rolled back, so the next load-more asks for the page
                                            // after it.
                                            if (page == 1) {
                                                noticeOrderList.clear();
                                                noticeOrderAdapter.refresh(noticeOrderList);
                                            } else {
                                                showToast(TmOpenNoticeOrderActivity.this, "没有更多数据啦");
                                            }
                                        }
                                        // For example, an empty page 2 leaves noticeOrderList
                                        // holding the previous response, so the empty image stays
                                        // hidden.
                                        if (noticeOrderList.size() > 0) {
                                            iv_empty.setVisibility(View.GONE);
                                        } else {
                                            iv_empty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        closeLoadingDialog();
                        // Undoes the load-more increment, but only if no newer request has moved
                        // the field. For example, page goes from 2 to 3, request 3 fails, page
                        // returns to 2, and the next load-more retries page 3.
                        if (page > 1 && TmOpenNoticeOrderActivity.this.page == page) {
                            TmOpenNoticeOrderActivity.this.page = page - 1;
                        }
                        // Only this query shows a toast on failure. The rectify query shows none.
                        showToast(TmOpenNoticeOrderActivity.this, "服务器连接失败");
                    }
                });
    }

    /**
     * 整改查询列表
     *
     * @param statesList 状态
     * @param page       页数
     */
    private void getTM_JobRectifyList(List<Integer> statesList, final int page) {
        // Follows the same flow as getTM_CompanyListByCommunity, but without keyword, type or
        // pageType, and with rectifyStates taken from rectifyStatesList.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("states", statesList);
        params.put("rectifyStates", rectifyStatesList);
        params.put("pageIndex", page);
        params.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_JobRectifyList,
                params, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    OpenNoticeOrderBean orderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                                    if (orderBean != null && orderBean.getStatus() == 1) {
                                        // Paging, empty-page handling and the empty image follow
                                        // the same rules as the company-list callback.
                                        if (orderBean.getList() != null && orderBean.getList().size() > 0) {
                                            noticeOrderList = orderBean.getList();
                                            if (!isFalse) {
                                                initData(noticeOrderList);
                                            } else {
                                                if (page == 1) {
                                                    noticeOrderAdapter.refresh(noticeOrderList);
                                                } else {
                                                    noticeOrderAdapter.addLoadMoer(noticeOrderList);
                                                }
                                            }
                                        } else {
                                            if (page == 1) {
                                                noticeOrderList.clear();
                                                noticeOrderAdapter.refresh(noticeOrderList);
                                            } else {
                                                showToast(TmOpenNoticeOrderActivity.this, "没有更多数据啦");
                                            }
                                        }
                                        if (noticeOrderList.size() > 0) {
                                            iv_empty.setVisibility(View.GONE);
                                        } else {
                                            iv_empty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        closeLoadingDialog();
                        // Uses the same rollback rule as the company-list failure handler, but
                        // shows no message.
                        if (page > 1 && TmOpenNoticeOrderActivity.this.page == page) {
                            TmOpenNoticeOrderActivity.this.page = page - 1;
                        }
                    }
                });
    }

    //查询是否有违规单
    private void tM_CheckViolationTicket() {
        // No loading dialog is shown for this check; the company-list query it starts on success
        // shows its own.
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_CheckViolationTicket,
                params, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any status other than 1 ends here: no list request is sent
                                    // and the rows on screen stay as they were.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        // Rebuilds statesList as exactly 20, 30 and 40; yellow
                                        // uses 10 to 40.
                                        statesList.clear();
                                        statesList.add(20);
                                        statesList.add(30);
                                        statesList.add(40);
                                        // Reads the page field, since this method takes no page
                                        // argument; on the red tab, load-more has already
                                        // incremented it.
                                        getTM_CompanyListByCommunity(statesList, page);
                                    }
                                }
                            });
                        }
                    }

                    // A failed check on the red tab is reported and, on page 1, empties the list.
                    @Override
                    public void onFailure(final String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ignores the failure if the user has since switched to another
                                // tab.
                                if (status == 2) {
                                    if (page == 1) {
                                        noticeOrderList.clear();
                                        noticeOrderAdapter.refresh(noticeOrderList);
                                        iv_empty.setVisibility(View.VISIBLE);
                                    }
                                    // Shows the failure message handed over by the HTTP layer.
                                    showToast(TmOpenNoticeOrderActivity.this, message);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Opens a date picker preset to today's date, with a fixed selectable range and the app's
     * colours.
     */
    public void onYearMonthDayTimePicker(final int pickType) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2018, 1, 1);
        // Calendar.MONTH is zero-based while the picker takes 1 to 12, hence the +1: January is 0
        // and becomes 1.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (pickType != 1) {
                }
            }
        });
        picker.show();
    }

    @Override
    public void onItemClick(int position, List<OpenNoticeOrderBean.ListBean> dataList) {
        // Row taps are routed by the current tab; the adapter supplies position and its own
        // dataList.
        switch (status) {
            case 1:
                // Yellow and red rows open the same records screen, passing status and the type
                // openOrder as extras.
                Intent adjustIntent = new Intent(TmOpenNoticeOrderActivity.this, TmCollectorRecordsListActivity.class);
                adjustIntent.putExtra("status", status);
                adjustIntent.putExtra("type", "openOrder");
                Bundle bundle1 = new Bundle();
                // The bean is taken from the dataList argument by position.
                bundle1.putSerializable("noticeOrderBean", dataList.get(position));
                adjustIntent.putExtras(bundle1);
                startActivity(adjustIntent);
                break;
            case 2:
                Intent intent = new Intent(TmOpenNoticeOrderActivity.this, TmCollectorRecordsListActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("type", "openOrder");
                Bundle bundle = new Bundle();
                bundle.putSerializable("noticeOrderBean", dataList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 3:
                // Rectify rows open the recovery-application screen with only the bean, and no
                // status or type extras.
                Intent intent2 = new Intent(TmOpenNoticeOrderActivity.this, TmApplyRecoveryActivity.class);
                Bundle bundle2 = new Bundle();
                // The bean is passed as Serializable under noticeOrderBean, the same key the other
                // two branches use.
                bundle2.putSerializable("noticeOrderBean", dataList.get(position));
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

}
