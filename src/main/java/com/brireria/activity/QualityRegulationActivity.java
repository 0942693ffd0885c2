/*
 * Shows a paged, searchable list of notice orders in three tabs chosen with a radio group, and
 * opens a detail screen for a tapped item. The status field (1, 2 or 3) picks both the state code
 * sent (10, 30 or 80) and the endpoint: tabs 1 and 2 use the ticket-history request, tab 3 the
 * company-list request. Tab changes, onResume, pull-to-refresh and search reset page to 1, and
 * load-more adds one. Each response is parsed into an OpenNoticeOrderBean on the UI thread and
 * then attaches the adapter on first data, replaces its items on page 1, or appends them. The page
 * field is shared with the callbacks, which read it to drop stale replies and to step it back
 * after a failed load.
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

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.QualityRegulationAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.bean.UserInfoBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品质监管
 */
public class QualityRegulationActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, QualityRegulationAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_supervision)
    RadioGroup rg_supervision;
    @BindView(R.id.rb_qualified)
    RadioButton rb_qualified;
    @BindView(R.id.rb_red_notify)
    RadioButton rb_red_notify;
    @BindView(R.id.rb_to_audit)
    RadioButton rb_to_audit;
    @BindView(R.id.view_yellow)
    View view_yellow;
    @BindView(R.id.view_red)
    View view_red;
    @BindView(R.id.view_green)
    View view_green;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_quality)
    RecyclerView rv_quality;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Created in onCreate, but attached to rv_quality only by initData on the first non-empty
     * response.
     */
    private QualityRegulationAdapter regulationAdapter;
    /**
     * Holds only the items of the latest response, not everything appended so far; the empty image
     * follows its size.
     */
    private List<OpenNoticeOrderBean.ListBean> noticeOrderList = new ArrayList<>();
    /**
     * Selected tab: 1 supervision qualified, 2 checked red-card notices, 3 supervision pending
     * audit. It starts at 1, so the first onResume loads the qualified tab.
     */
    private int status = 1;
    /**
     * State codes sent with each request. Tab changes, resume and refresh rebuild it as a
     * one-element list; load-more and search reuse it unchanged.
     */
    private List<Integer> statesList = new ArrayList<>();
    /**
     * Page index of the last request sent. The callbacks compare it with their own page to spot
     * stale replies and roll it back on failure.
     */
    private int page = 1;
    /**
     * Stays false until initData has attached the layout manager and adapter; after that,
     * responses refresh or extend the adapter instead.
     */
    private boolean isFalse = false;
    /**
     * Current user's id, checked against each item's user ids in onItemClick to choose the detail
     * screen.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_quality_regulation);
        ButterKnife.bind(this);
        tv_title.setText("品质监管");
        rg_supervision.setOnCheckedChangeListener(this);
        regulationAdapter = new QualityRegulationAdapter(this, this);
        UserInfoBean userInfo = (UserInfoBean) PreUtils.getObject(getApplicationContext(), "userInfo");
        // Without stored user info, setup stops here: userId stays 0 and the refresh and load-more
        // listeners are never installed.
        if (userInfo == null) {
            return;
        }
        userId = userInfo.getUserId();
        setPullRefresher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the selected tab from page 1 with its single state
        // code; for example, status 3 sends [80] to the company-list endpoint.
        statesList.clear();
        page = 1;
        switch (status) {
            case 1://监管合格
                statesList.add(10);
                getTicketInformHistory(statesList, page);
                break;
            case 2://已检查红牌通知
                statesList.add(30);
                getTicketInformHistory(statesList, page);
                break;
            case 3:
                statesList.add(80);
                getCompanyListByCommunity(statesList, page);
                break;
        }
    }

    private void initData(List<OpenNoticeOrderBean.ListBean> noticeOrderList) {
        // Runs once. The flag sends later responses through refresh or addLoadMoer instead of
        // building a new layout manager.
        isFalse = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_quality.setLayoutManager(layoutManager);
        regulationAdapter.setDataList(noticeOrderList);
        rv_quality.setAdapter(regulationAdapter);
    }

    /**
     * 下拉刷新的设置
     */
    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as onResume: a fresh one-code state list and page 1 for the selected
                // tab.
                statesList.clear();
                page = 1;
                switch (status) {
                    case 1://监管合格
                        statesList.add(10);
                        getTicketInformHistory(statesList, page);
                        break;
                    case 2://已检查红牌通知
                        statesList.add(30);
                        getTicketInformHistory(statesList, page);
                        break;
                    case 3:
                        statesList.add(80);
                        getCompanyListByCommunity(statesList, page);
                        break;
                }
                // Ends the refresh indicator after a fixed 1000 ms delay, whether or not the
                // request has answered.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the callback sees the new value. If
                // that request fails while page still holds this value, the callback steps it
                // back.
                page += 1;
                switch (status) {
                    case 1://监管合格
                    case 2://已检查红牌通知
                        getTicketInformHistory(statesList, page);
                        break;
                    case 3:
                        getCompanyListByCommunity(statesList, page);
                        break;
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void search() {
        // Search resets to page 1 but keeps statesList as the current tab set it. The request
        // method reads the keyword from et_keyword.
        page = 1;
        switch (status) {
            case 1://监管合格
            case 2://已检查红牌通知
                getTicketInformHistory(statesList, page);
                break;
            case 3:
                getCompanyListByCommunity(statesList, page);
                break;
        }
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Resets all three buttons and indicator bars before highlighting the new one, so only the
        // selected tab stays coloured.
        clearRadioButton();
        statesList.clear();
        page = 1;
        switch (checkedId) {
            case R.id.rb_qualified://监管合格
                status = 1;
                rb_qualified.setBackgroundColor(getResources().getColor(R.color.orange2e));
                rb_qualified.setTextColor(getResources().getColor(R.color.orangeff96));
                view_yellow.setVisibility(View.VISIBLE);
                // The adapter's status is one less than this screen's status: 0, 1 or 2.
                regulationAdapter.setStatus(0);
                statesList.add(10);
                getTicketInformHistory(statesList, page);
                break;
            case R.id.rb_red_notify://已检查红牌通知
                status = 2;
                rb_red_notify.setBackgroundColor(getResources().getColor(R.color.redecec));
                rb_red_notify.setTextColor(getResources().getColor(R.color.red));
                view_red.setVisibility(View.VISIBLE);
                regulationAdapter.setStatus(1);
                statesList.add(30);
                getTicketInformHistory(statesList, page);
                break;
            case R.id.rb_to_audit://监管待审核
                status = 3;
                rb_to_audit.setBackgroundColor(getResources().getColor(R.color.greene8f));
                rb_to_audit.setTextColor(getResources().getColor(R.color.green08b));
                view_green.setVisibility(View.VISIBLE);
                regulationAdapter.setStatus(2);
                statesList.add(80);
                getCompanyListByCommunity(statesList, page);
                break;
        }
    }

    /**
     * 初始化RadioButton重置
     */
    public void clearRadioButton() {
        rb_qualified.setBackgroundColor(getResources().getColor(R.color.white));
        rb_red_notify.setBackgroundColor(getResources().getColor(R.color.white));
        rb_to_audit.setBackgroundColor(getResources().getColor(R.color.white));
        rb_qualified.setTextColor(getResources().getColor(R.color.gray999));
        rb_red_notify.setTextColor(getResources().getColor(R.color.gray999));
        rb_to_audit.setTextColor(getResources().getColor(R.color.gray999));
        view_green.setVisibility(View.INVISIBLE);
        view_yellow.setVisibility(View.INVISIBLE);
        view_red.setVisibility(View.INVISIBLE);
    }

    /**
     * 单据历史列表
     * states 订单状态
     * keyword 关键字
     * PageIndex 页码
     */
    private void getTicketInformHistory(List<Integer> states, int page) {
        // The loading dialog is closed in both callbacks, even when the response fails the JSON
        // check.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("states", states);
        params.put("keyword", et_keyword.getText().toString());
        // This request sends type "1"; getCompanyListByCommunity sends "2" with the same other
        // fields. pageSize goes as a string and pageIndex as a number.
        params.put("type", "1");
        params.put("pageType", "2");
        params.put("pageIndex", page);
        params.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTicketInformHistory, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // A response that fails the JSON check is ignored once the dialog is closed: no
                // toast and no list change.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A response for a later page than the current one (sent before a
                            // reset to page 1) is dropped.
                            if (page > QualityRegulationActivity.this.page) {
                                // Example: a page-3 load-more still pending when a pull-to-refresh
                                // resets page to 1 arrives with 3 > 1 and is dropped.
                                return;
                            }
                            OpenNoticeOrderBean noticeOrderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                            if (null != noticeOrderBean && noticeOrderBean.getStatus() == 1) {
                                if (noticeOrderBean.getList() != null && noticeOrderBean.getList().size() > 0) {
                                    // The field now holds only this page's items, so after a
                                    // load-more its size reflects that page alone.
                                    noticeOrderList = noticeOrderBean.getList();
                                    if (!isFalse) {
                                        initData(noticeOrderList);
                                    } else {
                                        // Reads the current page field, not the request's page, to
                                        // choose between replacing and appending.
                                        if (QualityRegulationActivity.this.page == 1) {
                                            regulationAdapter.refresh(noticeOrderList);
                                        } else {
                                            regulationAdapter.addLoadMoer(noticeOrderList);
                                        }
                                    }
                                } else {
                                    // An empty page 1 clears the list and shows the empty image.
                                    // An empty later page keeps the items already shown and only
                                    // reports that there is no more data.
                                    if (QualityRegulationActivity.this.page == 1) {
                                        noticeOrderList.clear();
                                        regulationAdapter.refresh(noticeOrderList);
                                    } else {
                                        showToast(QualityRegulationActivity.this, "没有更多数据啦");
                                    }
                                }
                                if (noticeOrderList.size() > 0) {
                                    iv_empty.setVisibility(View.GONE);
                                } else {
                                    iv_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast(QualityRegulationActivity.this, noticeOrderBean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                closeLoadingDialog();
                // Steps page back only for a load-more with no reset since. For example, page 2
                // failing while page is still 2 sets it to 1, so the next pull-up asks for page 2
                // again. A failed page 1 is left as is.
                if (page > 1 && QualityRegulationActivity.this.page == page) {
                    QualityRegulationActivity.this.page = page - 1;
                }
                showToast(QualityRegulationActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 小区单位列表
     * states 订单状态
     * keyword 关键字
     * PageIndex 页码
     */
    private void getCompanyListByCommunity(List<Integer> states, int page) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("states", states);
        params.put("keyword", et_keyword.getText().toString());
        params.put("type", "2");
        params.put("pageType", "2");
        params.put("pageIndex", page);
        params.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCompanyListByCommunity, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OpenNoticeOrderBean noticeOrderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                            if (null != noticeOrderBean && noticeOrderBean.getStatus() == 1) {
                                if (noticeOrderBean.getList() != null && noticeOrderBean.getList().size() > 0) {
                                    noticeOrderList = noticeOrderBean.getList();
                                    if (!isFalse) {
                                        initData(noticeOrderList);
                                    } else {
                                        // Here page is this method's parameter, so replace versus
                                        // append follows the page this request was sent for. No
                                        // stale-reply check is made.
                                        if (page == 1) {
                                            regulationAdapter.refresh(noticeOrderList);
                                        } else {
                                            regulationAdapter.addLoadMoer(noticeOrderList);
                                        }
                                    }
                                } else {
                                    if (page == 1) {
                                        noticeOrderList.clear();
                                        regulationAdapter.refresh(noticeOrderList);
                                    } else {
                                        showToast(QualityRegulationActivity.this, "没有更多数据啦");
                                    }
                                }
                                if (noticeOrderList.size() > 0) {
                                    iv_empty.setVisibility(View.GONE);
                                } else {
                                    iv_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On a non-success status the bean's message is shown, or the
                                // connection message if no bean could be built.
                                showAuditError(noticeOrderBean == null ? "服务器连接失败" : noticeOrderBean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {
                closeLoadingDialog();
                // Same rollback rule as the history request.
                if (page > 1 && QualityRegulationActivity.this.page == page) {
                    QualityRegulationActivity.this.page = page - 1;
                }
                showAuditError("服务器连接失败");
            }
        });
    }

    /**
     * Reports a failed audit-list load and, on page 1, empties the list so no other tab's items
     * stay shown.
     */
    private void showAuditError(String msg) {
        // Reads the page field as it stands when called, after any rollback by onFailure.
        if (page == 1) {
            noticeOrderList.clear();
            regulationAdapter.refresh(noticeOrderList);
            iv_empty.setVisibility(View.VISIBLE);
        }
        showToast(QualityRegulationActivity.this, msg);
    }

    @Override
    public void onItemClick(int position, List<OpenNoticeOrderBean.ListBean> dataList) {
        Intent intent;
        Bundle bundle;
        // Tabs 1 and 2 build the same extras and choose the screen the same way; tab 3 always
        // opens the pending-check screen.
        switch (status) {
            case 1://监管合格
                // If the current user is among the item's user ids, the records list opens with
                // the bean in a Bundle and type "supervision". Otherwise the order screen opens
                // with the bean as a direct extra.
                if (null != dataList.get(position).getUserIds() && dataList.get(position).getUserIds().contains(userId)) {
                    intent = new Intent(QualityRegulationActivity.this, CollectorRecordsListActivity.class);
                    intent.putExtra("noticeType", status);
                    intent.putExtra("type", "supervision");
                    bundle = new Bundle();
                    bundle.putSerializable("noticeOrderBean", dataList.get(position));
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(QualityRegulationActivity.this, RegulationOrderActivity.class);
                    intent.putExtra("noticeType", status);
                    intent.putExtra("noticeOrderBean", dataList.get(position));
                }
                startActivity(intent);
                break;
            case 2://已检查红牌通知
                if (dataList.get(position).getUserIds() != null && dataList.get(position).getUserIds().contains(userId)) {
                    intent = new Intent(QualityRegulationActivity.this, CollectorRecordsListActivity.class);
                    intent.putExtra("noticeType", status);
                    intent.putExtra("type", "supervision");
                    bundle = new Bundle();
                    bundle.putSerializable("noticeOrderBean", dataList.get(position));
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(QualityRegulationActivity.this, RegulationOrderActivity.class);
                    intent.putExtra("noticeType", status);
                    intent.putExtra("noticeOrderBean", dataList.get(position));
                }
                startActivity(intent);
                break;
            case 3:
                // No noticeType extra is sent here; only the bean goes along.
                intent = new Intent(this, CheckPendingActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("noticeOrderBean", dataList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
