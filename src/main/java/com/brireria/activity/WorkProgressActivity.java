/*
 * Shows per-truck work progress for a single day and opens a truck's collector history when a row
 * is tapped. onCreate binds the views, creates the adapter and at once calls GetLineProgress,
 * which posts the token plus one date as both startDate and endDate. The HTTP callback closes the
 * loading dialog, then moves to the UI thread to parse the JSON into WorkProgressBean, hand the
 * list to the adapter and install the row-click listener. progressList is shared by that callback
 * and the click listener, so a tapped position is looked up in the list the callback last
 * assigned.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.adapter.WorkProgressAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.WorkProgressBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//作业进度
public class WorkProgressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_work_progress)
    ListView lv_work_progress;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Replaced as a whole by the response's list; the click listener indexes into it by row
     * position, so it must stay in step with what the adapter shows.
     */
    private List<WorkProgressBean.ListBean> progressList = new ArrayList<>();
    private WorkProgressAdapter progressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_work_progress);
        // Must come after setContentView so the annotated fields can find their views; tv_title is
        // used on the next line.
        ButterKnife.bind(this);
        tv_title.setText("作业进度");
        // Created before the request so the callback can fill it, but attached to the ListView
        // only once a non-empty list arrives.
        progressAdapter = new WorkProgressAdapter(this);
        GetLineProgress();
    }

    /**
     * The binding class routes clicks on both the back view and the search view here.
     */
    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 作业进度信息
     */
    private void GetLineProgress() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        // startDate and endDate below get the same TimeDateUtils.getDate() value, so the query
        // covers exactly one day.
        params.put("token", LocalUser.getInstance().getToken());
        params.put("startDate", TimeDateUtils.getDate());
        params.put("endDate", TimeDateUtils.getDate());
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetLineProgress, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final com.alibaba.fastjson.JSONObject jsonResultStr) {
                // Closed for every response, before the JSON check, so an unusable body still
                // dismisses the dialog.
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonResultStr.toString())) {
                    Log.i("TAG", jsonResultStr.toString());
                    // Parsing and list updates are posted to the main thread because ListView and
                    // adapter changes must happen there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WorkProgressBean progressBean = jsonResultStr.toJavaObject(WorkProgressBean.class);
                            if (progressBean.getStatus() == 1 && progressBean != null) {
                                progressList = progressBean.getList();
                                // An empty list leaves the adapter unattached, so the ListView
                                // keeps what it showed before, which is nothing on first load.
                                if (progressList.size() > 0) {
                                    progressAdapter.setData(progressList);
                                    lv_work_progress.setAdapter(progressAdapter);
                                }

                                lv_work_progress.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                        // Sends the tapped row's truckId as a String extra; for
                                        // example, truckId 12 becomes "12" through String.valueOf.
                                        startActivity(new Intent(WorkProgressActivity.this, CollectorHistoryActivity.class).putExtra("truckId", String.valueOf(progressList.get(position).getTruckId())));
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                // Only a request failure shows a toast; an unusable body or a status other than 1
                // ends without a message.
                showToast(WorkProgressActivity.this, "网络异常，请重试");
            }
        });
    }
}
