/*
 * Shows a paged list of notice-order records in three tabs picked from a radio group, and asks a
 * server for each page with the user token, a list of state codes, the search keyword and a page
 * index. Switching tabs, onResume and pull-to-refresh reset the page to 1 and rebuild statesList
 * from the field status before they request. The search button only resets the page, and load-more
 * raises it first. The red tab goes through checkViolationTicket, which asks for the list only
 * after the server reports status 1. Replies are parsed on the UI thread into noticeOrderList and
 * passed to the adapter, and a tapped row opens a detail screen chosen by status.
 */
package com.brireria.activity;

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
import com.brireria.adapter.OpenNoticeOrderAdapter;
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

/**
 * 开告知单
 */
public class OpenNoticeOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OpenNoticeOrderAdapter.OnItemClickListener {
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
    @BindView(R.id.view_green)
    View view_green;
    @BindView(R.id.view_yellow)
    View view_yellow;
    @BindView(R.id.view_red)
    View view_red;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_notice_order)
    RecyclerView rv_notice_order;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Created once in onCreate, but attached to the RecyclerView only by initData, on the first
     * non-empty reply.
     */
    private OpenNoticeOrderAdapter noticeOrderAdapter;
    /**
     * Holds the most recent page from the server, not the full list: after a load-more it holds
     * only the added rows. Its size decides whether iv_empty is shown.
     */
    private List<OpenNoticeOrderBean.ListBean> noticeOrderList = new ArrayList<>();
    /**
     * Chooses which state codes are requested and where onItemClick goes. checkViolationTicket
     * also reads it to drop a failure once another tab is selected.
     */
    private int status = 1;//1-黄单 2-红单 3-复原
    /**
     * Sent as "states". Each tab path clears it before filling it. checkViolationTicket adds to
     * whatever its caller left, and search sends it unchanged.
     */
    private List<Integer> statesList = new ArrayList<>();
    /**
     * Page index starting at 1. When a page above 1 fails, it goes back by one so that the next
     * load-more asks for that page again.
     */
    private int page = 1;
    /**
     * Becomes true once initData has set up the RecyclerView. Until then a non-empty reply goes to
     * initData instead of refresh or addLoadMoer.
     */
    private boolean isFalse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_open_notice_order);
        ButterKnife.bind(this);

        tv_title.setText("开告知单");
        rg_supervision.setOnCheckedChangeListener(this);
        // The activity is both the context and the row click listener, so taps arrive in
        // onItemClick.
        noticeOrderAdapter = new OpenNoticeOrderAdapter(this, this);

        // No data is requested here. onResume runs after onCreate and loads the first page.
        setPullRefresher();
    }

    private void setPullRefresher() {
        // Pull-to-refresh starts again at page 1 of the current tab.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                statesList.clear();
                page = 1;
                switch (status) {
                    case 1:
                        statesList.add(10);
                        statesList.add(20);
                        statesList.add(30);
                        statesList.add(40);
                        getCompanyListByCommunity(statesList, page);
                        break;
                    case 2:
                        checkViolationTicket();
                        break;
                    case 3:
                        statesList.add(60);
                        getCompanyListByCommunity(statesList, page);
                        break;
                }
                // The refresh indicator closes after a fixed 1000 ms, whenever the request itself
                // finishes.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request. If that request fails, onFailure in
                // getCompanyListByCommunity lowers it again. Example: page 2 fails, page goes back
                // to 1, and the next load-more asks for 2 again.
                page++;
                statesList.clear();
                switch (status) {
                    case 1:
                        statesList.add(10);
                        statesList.add(20);
                        statesList.add(30);
                        statesList.add(40);
                        getCompanyListByCommunity(statesList, page);
                        break;
                    // For the red tab the raised page is sent only if checkViolationTicket
                    // succeeds.
                    case 2:
                        checkViolationTicket();
                        break;
                    case 3:
                        statesList.add(60);
                        getCompanyListByCommunity(statesList, page);
                        break;
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Runs only while isFalse is false. It sets up a vertical LinearLayoutManager and attaches the
     * adapter with the first non-empty page.
     */
    private void initData(List<OpenNoticeOrderBean.ListBean> noticeOrderList) {
        isFalse = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_notice_order.setLayoutManager(layoutManager);
        noticeOrderAdapter.setDataList(noticeOrderList);
        rv_notice_order.setAdapter(noticeOrderAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 of the current tab each time the screen comes to the front, including on
        // return from the screens opened by onItemClick.
        super.onResume();
        statesList.clear();
        page = 1;
        switch (status) {
            case 1:
                statesList.add(10);
                statesList.add(20);
                statesList.add(30);
                statesList.add(40);
                getCompanyListByCommunity(statesList, page);
                break;
            case 2:
                checkViolationTicket();
                break;
            case 3:
                statesList.add(60);
                getCompanyListByCommunity(statesList, page);
                break;
        }
    }

    /**
     * Search keeps statesList as the current tab left it and starts again at page 1.
     * getCompanyListByCommunity reads the keyword from et_keyword.
     */
    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back://返回
                onBackPressed();
                break;
            case R.id.ll_search://搜索
                page = 1;
                getCompanyListByCommunity(statesList, page);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three tabs get the unselected look first. Then the chosen tab is restyled, its
        // underline view is shown and its page 1 is loaded.
        clearRadioButton();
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
            getCompanyListByCommunity(statesList, page);
        } else if (R.id.rb_red_sheet == checkedId) {
            status = 2;
            rb_red_sheet.setBackgroundColor(getResources().getColor(R.color.redecec));
            rb_red_sheet.setTextColor(getResources().getColor(R.color.red));
            view_red.setVisibility(View.VISIBLE);

            // statesList stays empty here. checkViolationTicket fills it with 20, 30 and 40 on
            // success.
            checkViolationTicket();
        } else if (R.id.rb_restore_sheet == checkedId) {
            status = 3;
            rb_restore_sheet.setBackgroundColor(getResources().getColor(R.color.greene8f));
            rb_restore_sheet.setTextColor(getResources().getColor(R.color.green08b));
            view_green.setVisibility(View.VISIBLE);

            statesList.add(60);
            getCompanyListByCommunity(statesList, page);
        }
    }

    /**
     * All three tabs get a white background, gray text and a hidden underline. onCheckedChanged
     * then highlights only the selected one.
     */
    public void clearRadioButton() {
        rb_yellow_sheet.setBackgroundColor(getResources().getColor(R.color.white));
        rb_red_sheet.setBackgroundColor(getResources().getColor(R.color.white));
        rb_restore_sheet.setBackgroundColor(getResources().getColor(R.color.white));

        rb_yellow_sheet.setTextColor(getResources().getColor(R.color.gray999));
        rb_red_sheet.setTextColor(getResources().getColor(R.color.gray999));
        rb_restore_sheet.setTextColor(getResources().getColor(R.color.gray999));

        view_green.setVisibility(View.INVISIBLE);
        view_yellow.setVisibility(View.INVISIBLE);
        view_red.setVisibility(View.INVISIBLE);
    }

    /**
     * 开告知单列表
     */
    private void getCompanyListByCommunity(List<Integer> statesList, int page) {
        // Both callbacks below close this loading dialog again.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("states", statesList);//状态
        map.put("type", "1");
        map.put("keyword", et_keyword.getText().toString().trim());//搜索关键词
        map.put("pageType", "1");
        // pageIndex is sent as an int and pageSize as the string "10".
        map.put("pageIndex", page);//页码(int)
        map.put("pageSize", "10");//每页记录条数

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCompanyListByCommunity, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // Parsing and all view updates happen on the UI thread through runOnUiThread.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenNoticeOrderBean noticeOrderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                            if (noticeOrderBean != null) {
                                // Only a reply with status 1 changes the list. Any other status
                                // leaves the screen as it was.
                                if (noticeOrderBean.getStatus() == 1) {
                                    // Here page is the method parameter, the page this request
                                    // asked for, not the field. The first non-empty page goes to
                                    // initData. After that, page 1 replaces the adapter data and
                                    // later pages are added to it.
                                    if (noticeOrderBean.getList() != null && noticeOrderBean.getList().size() > 0) {
                                        noticeOrderList = noticeOrderBean.getList();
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
                                        // An empty page 1 clears the list, so the empty image is
                                        // shown. An empty later page only shows a toast, and
                                        // noticeOrderList keeps the previous page, so iv_empty
                                        // stays hidden.
                                        if (page == 1) {
                                            noticeOrderList.clear();
                                            noticeOrderAdapter.refresh(noticeOrderList);
                                        } else {
                                            showToast(OpenNoticeOrderActivity.this, "没有更多数据啦");
                                        }
                                    }

                                    if (noticeOrderList.size() > 0) {
                                        iv_empty.setVisibility(View.GONE);
                                    } else {
                                        iv_empty.setVisibility(View.VISIBLE);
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
                // Lowers the field only if the failed page is above 1 and the field still equals
                // it, so a later reset to 1 is not undone. Example: field is 3, the request for 3
                // fails, and the field becomes 2.
                if (page > 1 && OpenNoticeOrderActivity.this.page == page) {
                    OpenNoticeOrderActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * 检查违规单,通过后加载红单列表
     */
    private void checkViolationTicket() {
        Map<String, Object> map = new HashMap<>();
        // Only the token is sent for this check.
        map.put("token", LocalUser.getInstance().getToken());

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.CheckViolationTicket, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This local status is the reply field and hides the tab field of the
                            // same name.
                            int status = jsonObject.getIntValue("status");
                            // On status 1 the red tab's codes are added to statesList and the
                            // current page is requested. Any other status requests nothing.
                            if (status == 1) {
                                statesList.add(20);
                                statesList.add(30);
                                statesList.add(40);
                                getCompanyListByCommunity(statesList, page);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure is shown only while the red tab is still selected. On page 1
                        // the list is emptied and the empty image shown. In every case the server
                        // message is shown as a toast.
                        if (status == 2) {
                            if (page == 1) {
                                noticeOrderList.clear();
                                noticeOrderAdapter.refresh(noticeOrderList);
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                            showToast(OpenNoticeOrderActivity.this, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 年月日时间
     */
    public void onYearMonthDayTimePicker(int type) {
        // Builds and shows a year-month-day wheel picker. The type argument is read only inside
        // the pick callback.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);//点击外部可关闭
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));//距离顶边
        picker.setRangeEnd(2111, 1, 11);//结束日期
        picker.setRangeStart(2018, 1, 1);//开始日期
        // Preselects today inside the range set above. Calendar.MONTH counts from 0 but the picker
        // takes 1 to 12, hence the +1.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.gray999));//头部分割线颜色
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));//取消字体颜色
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));//确认字体颜色
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));//选择器滚轮周围线条颜色
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));//滚轮字体颜色
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, final String month, final String day) {
                if (type != 1) {

                }
            }
        });
        picker.show();
    }

    @Override
    public void onItemClick(int position, List<OpenNoticeOrderBean.ListBean> skuListBeanList) {
        // Status 1 and 2 open CollectorRecordsListActivity with status and type "openOrder".
        // Status 3 opens ApplyRecoveryActivity without those extras. Each passes the tapped row
        // from the adapter's list as a serializable under "noticeOrderBean".
        switch (status) {
            case 1:
                Intent intent = new Intent(this, CollectorRecordsListActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("type", "openOrder");
                Bundle bundle = new Bundle();
                bundle.putSerializable("noticeOrderBean", skuListBeanList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(this, CollectorRecordsListActivity.class);
                intent2.putExtra("status", status);
                intent2.putExtra("type", "openOrder");
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("noticeOrderBean", skuListBeanList.get(position));
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(this, ApplyRecoveryActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("noticeOrderBean", skuListBeanList.get(position));
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
        }
    }
}
