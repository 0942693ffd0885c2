/*
 * Lists quality supervision records in three tabs and opens a detail screen for a tapped row. The
 * status field selects the tab. Tabs 1 and 2 query ticket history with state 10 or 30 plus the
 * search keyword. Tab 3 queries rectify records with state 30 and rectify state 2. Resume, tab
 * change, pull-to-refresh and search set page back to 1 and fetch, while load-more raises page and
 * reuses statesList. Each response attaches the adapter on first data, replaces its rows on page 1
 * or appends them, and shows or hides the empty image based on the rows last received.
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

public class TmQualityRegulationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, QualityRegulationAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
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
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.rv_quality)
    RecyclerView rv_quality;
    private QualityRegulationAdapter regulationAdapter;
    /**
     * Stays 0 when no saved user info is found; onItemClick compares it with each row's userIds.
     */
    private int userId;     //当前用户id
    /**
     * Holds only the rows of the latest non-empty response, not every page loaded so far; the
     * empty image is toggled from its size.
     */
    private List<OpenNoticeOrderBean.ListBean> noticeOrderList = new ArrayList<>();
    private int status = 1;     //1合格通知,2红牌开单,3待稽查核实
    /**
     * Sent as the states filter. It holds exactly one value, 10 for tab 1 and 30 for tabs 2 and 3,
     * rebuilt on resume, refresh and tab change.
     */
    private List<Integer> statesList = new ArrayList<>();
    /**
     * One-based page number. Load-more raises it; refresh, resume, search and tab change reset it
     * to 1; a failed later page steps it back.
     */
    private int page = 1;
    /**
     * False until initData first attaches the adapter; after that, responses refresh or append
     * rows instead.
     */
    private boolean isFalse = false;
    private List<Integer> rectifyStatesList = new ArrayList<>();                     //稽查状态
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_quality_regulation);
        ButterKnife.bind(this);
        tv_title.setText("品质监管(扫码收运)");
        rg_supervision.setOnCheckedChangeListener(this);
        regulationAdapter = new QualityRegulationAdapter(this, this);

        // Added once here; the rectify query sends this list as rectifyStates on every call.
        rectifyStatesList.add(2);

        UserInfoBean userInfo = (UserInfoBean) PreUtils.getObject(getApplicationContext(), "userInfo");
        // Without saved user info the method returns before the pull listeners are installed, so
        // refresh and load-more do nothing and userId stays 0. onResume still loads the current
        // tab.
        if (userInfo == null) {
            return;
        }
        userId = userInfo.getUserId();

        setPullRefresher();
    }

    /**
     * Refetches the current tab each time the screen comes back, starting again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so the list holds exactly one state, built the same way as in onRefresh
        // and onCheckedChanged.
        statesList.clear();
        page = 1;
        // status starts at 1, so the first resume after creation loads tab 1 with states [10].
        switch (status) {
            case 1:
                statesList.add(10);
                getTicketInformHistory(statesList, page);
                break;
            case 2:
                statesList.add(30);
                getTicketInformHistory(statesList, page);
                break;
            case 3:
                statesList.add(30);
                getTM_JobRectifyList(statesList, page);
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData(List<OpenNoticeOrderBean.ListBean> noticeOrderList) {
        // Set first so that later responses take the refresh or append path and this setup runs
        // only once.
        isFalse = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_quality.setLayoutManager(layoutManager);
        regulationAdapter.setDataList(noticeOrderList);
        rv_quality.setAdapter(regulationAdapter);
    }

    private void setPullRefresher() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                statesList.clear();
                page = 1;
                switch (status) {
                    case 1:
                        statesList.add(10);
                        getTicketInformHistory(statesList, page);
                        break;
                    case 2:
                        statesList.add(30);
                        getTicketInformHistory(statesList, page);
                        break;
                    case 3:
                        statesList.add(30);
                        getTM_JobRectifyList(statesList, page);
                        break;
                }
                // Closes the refresh indicator after 1000 ms, whether or not the request has
                // answered yet.
                refreshLayout.finishRefresh(1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // statesList is not rebuilt here. The next page uses whatever the last refresh,
                // tab change or resume left in it.
                page++;
                // Example: on tab 2 after a refresh, statesList is [30] and page goes from 1 to 2,
                // so the second page of ten is requested.
                switch (status) {
                    case 1:
                        getTicketInformHistory(statesList, page);
                        break;
                    case 2:
                        getTicketInformHistory(statesList, page);
                        break;
                    case 3:
                        getTM_JobRectifyList(statesList, page);
                        break;
                }
                // Closes the load-more indicator after 1000 ms, independent of the response.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * 搜索
     */
    @OnClick(R.id.ll_search)
    public void search() {
        // A search keeps the tab's states list. Only the ticket history query also sends the
        // keyword.
        page = 1;
        switch (status) {
            case 1:
            case 2:
                getTicketInformHistory(statesList, page);
                break;
            case 3:
                getTM_JobRectifyList(statesList, page);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every tab is first reset to a white background, gray text and a hidden indicator; only
        // the checked one is highlighted below.
        clearRadioButton();
        // Cleared first so the list holds only the new tab's single state.
        statesList.clear();
        page = 1;
        switch (checkedId) {
            case R.id.rb_qualified:
                status = 1;
                rb_qualified.setBackgroundColor(getResources().getColor(R.color.orange2e));
                rb_qualified.setTextColor(getResources().getColor(R.color.orangeff96));
                view_yellow.setVisibility(View.VISIBLE);
                // The adapter's status is the tab number minus one: 0, 1 and 2 for tabs 1, 2 and
                // 3.
                regulationAdapter.setStatus(0);
                statesList.add(10);
                getTicketInformHistory(statesList, page);
                break;
            case R.id.rb_red_notify:
                status = 2;
                rb_red_notify.setBackgroundColor(getResources().getColor(R.color.redecec));
                rb_red_notify.setTextColor(getResources().getColor(R.color.red));
                view_red.setVisibility(View.VISIBLE);
                regulationAdapter.setStatus(1);
                statesList.add(30);
                getTicketInformHistory(statesList, page);
                break;
            case R.id.rb_to_audit:
                status = 3;
                rb_to_audit.setBackgroundColor(getResources().getColor(R.color.greene8f));
                rb_to_audit.setTextColor(getResources().getColor(R.color.green08b));
                view_green.setVisibility(View.VISIBLE);
                regulationAdapter.setStatus(2);
                statesList.add(30);
                getTM_JobRectifyList(statesList, page);
                break;
        }
    }

    /**
     * 重置单选按钮样式
     */
    public void clearRadioButton() {
        rb_qualified.setBackgroundColor(getResources().getColor(R.color.white));
        rb_red_notify.setBackgroundColor(getResources().getColor(R.color.white));
        rb_to_audit.setBackgroundColor(getResources().getColor(R.color.white));

        rb_qualified.setTextColor(getResources().getColor(R.color.gray999));
        rb_red_notify.setTextColor(getResources().getColor(R.color.gray999));
        rb_to_audit.setTextColor(getResources().getColor(R.color.gray999));

        // INVISIBLE keeps each indicator's space in the layout, so the tabs do not shift when the
        // selection changes.
        view_green.setVisibility(View.INVISIBLE);
        view_yellow.setVisibility(View.INVISIBLE);
        view_red.setVisibility(View.INVISIBLE);
    }

    /**
     * 查询开单信息接口
     */
    private void getTicketInformHistory(List<Integer> statesList, final int pageIndex) {
        // Each call shows the loading dialog; every callback path below closes it.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("states", statesList);
        // The keyword is read from the field on each call, so refresh and load-more also carry the
        // current search text.
        map.put("keyword", et_keyword.getText().toString());
        map.put("type", "1");
        map.put("pageType", "2");
        // Example: three load-mores after a refresh send pageIndex 4 with pageSize "10".
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_TicketInformHistory, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog closes before the JSON check, so an unparseable body dismisses it and
                // changes nothing else.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response for a later page than the current one (sent before a
                        // reset to page 1) is dropped.
                        if (pageIndex > page) {
                            return;
                        }
                        // Example for the check above: page was 3 when a refresh reset it to 1.
                        // The late response for pageIndex 3 is dropped, while one for pageIndex 1
                        // is used.
                        OpenNoticeOrderBean openNoticeOrderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                        if (openNoticeOrderBean != null && openNoticeOrderBean.getStatus() == 1) {
                            if (openNoticeOrderBean.getList() != null && openNoticeOrderBean.getList().size() > 0) {
                                noticeOrderList = openNoticeOrderBean.getList();
                                // The first non-empty response attaches the adapter through
                                // initData; later ones replace the rows on page 1 or append them
                                // on later pages.
                                if (!isFalse) {
                                    initData(noticeOrderList);
                                } else {
                                    if (page == 1) {
                                        regulationAdapter.refresh(noticeOrderList);
                                    } else {
                                        regulationAdapter.addLoadMoer(noticeOrderList);
                                    }
                                }
                            } else {
                                // An empty page 1 clears the rows. An empty later page keeps them
                                // and only shows a toast, and page is not stepped back.
                                if (page == 1) {
                                    noticeOrderList.clear();
                                    regulationAdapter.refresh(noticeOrderList);
                                } else {
                                    showToast(TmQualityRegulationActivity.this, "没有更多数据啦");
                                }
                            }
                            // Checked against the latest rows: after an empty later page the
                            // previous rows remain, so the image stays hidden.
                            if (noticeOrderList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A status other than 1 only shows the server's msg; the rows stay as
                            // they were.
                            showToast(TmQualityRegulationActivity.this, openNoticeOrderBean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                closeLoadingDialog();
                // Example: load-more raised page from 2 to 3 and page 3 fails. page returns to 2,
                // so the next load-more asks for 3 again. If a refresh already reset page to 1,
                // nothing changes.
                if (pageIndex > 1 && TmQualityRegulationActivity.this.page == pageIndex) {
                    TmQualityRegulationActivity.this.page = pageIndex - 1;
                }
                showToast(TmQualityRegulationActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 查询企业投诉稽查信息
     */
    private void getTM_JobRectifyList(List<Integer> statesList, int pageIndex) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // Sends the same states list as the ticket query, plus rectifyStates, but no keyword.
        map.put("states", statesList);
        map.put("rectifyStates", rectifyStatesList);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_JobRectifyList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OpenNoticeOrderBean openNoticeOrderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                        // A status other than 1 shows the message and, on page 1, empties the
                        // list.
                        if (openNoticeOrderBean != null && openNoticeOrderBean.getStatus() == 1) {
                            // Rows are handled the same way as in the ticket query: attached on
                            // first data, replaced on page 1, appended otherwise.
                            if (openNoticeOrderBean.getList() != null && openNoticeOrderBean.getList().size() > 0) {
                                noticeOrderList = openNoticeOrderBean.getList();
                                if (!isFalse) {
                                    initData(noticeOrderList);
                                } else {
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
                                    showToast(TmQualityRegulationActivity.this, "没有更多数据啦");
                                }
                            }
                            if (noticeOrderList.size() > 0) {
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A response that does not parse into a bean falls back to the generic
                            // connection message.
                            showRectifyError(openNoticeOrderBean == null ? "服务器连接失败" : openNoticeOrderBean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                // A failed request closes the dialog, steps a failed later page back and reports
                // the error.
                closeLoadingDialog();
                if (pageIndex > 1 && TmQualityRegulationActivity.this.page == pageIndex) {
                    TmQualityRegulationActivity.this.page = pageIndex - 1;
                }
                showRectifyError("服务器连接失败");
            }
        });
    }

    /**
     * Posts to the UI thread because onFailure also calls it, and reads page when the runnable
     * runs. On page 1 it empties the list and shows the empty image; on later pages it keeps the
     * rows and only shows a toast.
     */
    private void showRectifyError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    noticeOrderList.clear();
                    regulationAdapter.refresh(noticeOrderList);
                    iv_empty.setVisibility(View.VISIBLE);
                }
                showToast(TmQualityRegulationActivity.this, msg);
            }
        });
    }

    @Override
    public void onItemClick(int position, List<OpenNoticeOrderBean.ListBean> dataList) {
        // Tabs 1 and 2 route the same way and pass status as noticeType, so the next screen
        // receives 1 or 2.
        switch (status) {
            case 1:     //合格通知
                //如果userIds包含自己，则进入收运记录界面
                if (dataList.get(position).getUserIds() != null && dataList.get(position).getUserIds().contains(userId)) {
                    // The records screen gets the row as a Serializable in a Bundle plus type
                    // "supervision"; otherwise the row goes directly into the intent.
                    Intent intent1 = new Intent(this, TmCollectorRecordsListActivity.class);
                    intent1.putExtra("noticeType", status);
                    intent1.putExtra("type", "supervision");
                    Bundle bundleRlt = new Bundle();
                    bundleRlt.putSerializable("noticeOrderBean", dataList.get(position));
                    intent1.putExtras(bundleRlt);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, TmRegulationOrderActivity.class);
                    intent.putExtra("noticeType", status);
                    intent.putExtra("noticeOrderBean", dataList.get(position));
                    startActivity(intent);
                }
                break;
            case 2:     //红牌开单
                //如果userIds包含自己，则进入收运记录界面
                if (dataList.get(position).getUserIds() != null && dataList.get(position).getUserIds().contains(userId)) {
                    Intent intent1 = new Intent(this, TmCollectorRecordsListActivity.class);
                    intent1.putExtra("noticeType", status);
                    intent1.putExtra("type", "supervision");
                    Bundle bundleRlt = new Bundle();
                    bundleRlt.putSerializable("noticeOrderBean", dataList.get(position));
                    intent1.putExtras(bundleRlt);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, TmRegulationOrderActivity.class);
                    intent.putExtra("noticeType", status);
                    intent.putExtra("noticeOrderBean", dataList.get(position));
                    startActivity(intent);
                }
                break;
            case 3:     //待稽查核实
                // Tab 3 always opens the pending-check screen, with only the row and no
                // noticeType.
                Intent intent = new Intent(this, TmCheckPendingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("noticeOrderBean", dataList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
