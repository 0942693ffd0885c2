/*
 * Lists garbage box rooms whose address matches the typed keyword and hands the one the user taps
 * back to the calling screen. onCreate binds the views and requests page 1, and the search button
 * resets to page 1 and requests again. Each response is checked, then turned into a BoxRoomBean on
 * the UI thread. The first non-empty result attaches the layout manager and adapter through
 * initData, and later results refresh or append rows depending on the page. Tapping a row returns
 * that room's id and address with result code 3 and closes the screen.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.BoxRoomResultAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.BoxRoomBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.CustomEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定箱房
 */
public class BindingBoxRoomActivity extends BaseActivity implements BoxRoomResultAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_keyword)
    CustomEditText et_keyword;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_result)
    RecyclerView rv_result;

    /**
     * Built once in onCreate, with this activity as its item click listener; the same instance
     * serves every response.
     */
    private BoxRoomResultAdapter resultAdapter;
    /**
     * Points at the row list of the latest non-empty response; it is replaced by reference, not
     * copied.
     */
    private List<BoxRoomBean.ListBean> resultList = new ArrayList<>();
    /**
     * Page index of the list, starting at 1; only the search button writes it in this class.
     */
    private int page = 1;
    /**
     * Stays false until initData has attached the adapter to the RecyclerView; after that,
     * responses go through refresh or addLoadMoer instead.
     */
    private boolean isFalse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_binding_box_room);
        ButterKnife.bind(this);

        tv_title.setText("绑定垃圾箱房");
        resultAdapter = new BoxRoomResultAdapter(this, this);

        // The first request sends whatever the keyword field holds at creation.
        getTM_GarbageRoomList(page);
    }

    @OnClick({
            R.id.fl_back,
            R.id.ll_search,
    })
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back: //返回
                finish();
                break;
            case R.id.ll_search: //搜索
                // Back to page 1, so that the new keyword's results replace the shown rows instead
                // of being appended to them.
                page = 1;
                getTM_GarbageRoomList(page);
                break;
        }
    }

    /**
     * The parameter hides the field, so the page checks inside the callback see the page that was
     * requested, not the field's later value.
     */
    private void getTM_GarbageRoomList(int page) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // The trimmed keyword goes out as "address"; an empty field sends an empty string.
        params.put("address", et_keyword.getText().toString().trim());
        params.put("pageIndex", page);
        // pageIndex is sent as a number but pageSize as the text "15".
        params.put("pageSize", "15");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_GarbageRoomList, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The spinner is closed before the JSON check, so it also closes when the body is
                // rejected and nothing else happens.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                //解析判断数据的正确性
                boolean goodJson = JsonUtil.isGoodJson(jsonObject.toString());
                if (goodJson) {
                    // Parsing and all view and adapter changes are posted to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BoxRoomBean bean = jsonObject.toJavaObject(BoxRoomBean.class);
                            int status = bean.getStatus();
                            // Any status other than 1 is dropped here with no message.
                            if (status == 1) {
                                if (bean.getList() != null) {
                                    if (bean.getList().size() > 0) {
                                        resultList = bean.getList();
                                        // Example: the first search returns 15 rows, so initData
                                        // attaches them; a second search, on page 1, then goes to
                                        // refresh instead.
                                        if (isFalse == false) {
                                            initData(resultList);//初始化数据
                                        } else {
                                            if (page == 1) {
                                                resultAdapter.refresh(resultList);
                                            } else {
                                                resultAdapter.addLoadMoer(resultList);
                                            }
                                        }
                                    } else {
                                        // An empty list on page 1 clears the rows; past page 1 the
                                        // adapter's current rows stay as they were.
                                        if (page == 1) {
                                            resultList.clear();
                                            resultAdapter.setDataList(resultList);
                                        }
                                        resultAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A null list on page 1 attaches a fresh layout manager and
                                    // the adapter with no rows. isFalse is not set, so the next
                                    // non-empty result still goes through initData.
                                    if (page == 1) {
                                        resultList.clear();
                                        LinearLayoutManager manager = new LinearLayoutManager(BindingBoxRoomActivity.this);
                                        rv_result.setLayoutManager(manager);
                                        resultAdapter.setDataList(resultList);
                                        rv_result.setAdapter(resultAdapter);
                                    } else {
                                        resultAdapter.notifyDataSetChanged();
                                        // Past page 1, a null list means there are no further
                                        // pages.
                                        showToast(BindingBoxRoomActivity.this, "没有更多数据啦");
                                    }
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the spinner closes; the rows and page stay as they were.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sets the flag first, then gives the RecyclerView a vertical linear layout and the adapter
     * holding the first rows.
     */
    private void initData(List<BoxRoomBean.ListBean> list) {
        isFalse = true;
        LinearLayoutManager manager = new LinearLayoutManager(BindingBoxRoomActivity.this);
        rv_result.setLayoutManager(manager);
        resultAdapter.setDataList(list);
        rv_result.setAdapter(resultAdapter);
    }

    /**
     * Uses the row at position in the adapter's list. Its room id and address go back under "id"
     * and "address" with result code 3.
     */
    @Override
    public void onItemClick(int position, List<BoxRoomBean.ListBean> dataList) {
        Intent intent = new Intent();
        intent.putExtra("id", dataList.get(position).getRoomId());
        intent.putExtra("address", dataList.get(position).getAddress());
        setResult(3, intent);
        finish();
    }
}
