/*
 * Shows the rectification list for scanned collections. It is fetched from GetTM_JobRectifyList on
 * the ERP base URL and refilled each time the screen resumes or the search view is tapped.
 * getTM_JobRectifyList posts the token, the fixed state lists and the keyword text. On the UI
 * thread it then replaces feedbackList and hands it to CorrectiveFeedbackAdapter. Item clicks read
 * feedbackList at tap time, so they index the list most recently set from a response.
 * ButterKnife.bind runs after setContentView because the binding looks the views up in the window
 * that layout creates.
 */
package com.brireria.activity.BoxRoom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.CorrectiveFeedbackAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//品质整改(扫码收运)：红单的整改列表，待整改的进反馈，其余看详情
public class TmCorrectiveFeedbackListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.lv_feedback)
    ListView lv_feedback;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    private CorrectiveFeedbackAdapter feedbackAdapter;
    /**
     * Read by the item click handler at tap time; a non-empty successful response replaces this
     * reference with the parsed list before it goes to the adapter.
     */
    private List<OpenNoticeOrderBean.ListBean> feedbackList = new ArrayList<>();
    /**
     * Sent as "states" with every request; it holds only the value 30, added in onCreate.
     */
    private List<Integer> statesList = new ArrayList<>();
    private List<Integer> rectifyStatesList = new ArrayList<>();  //1待整改 2审核中 3审核通过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_corrective_feedback_list);
        ButterKnife.bind(this);
        tv_title.setText("品质整改(扫码收运)");

        feedbackAdapter = new CorrectiveFeedbackAdapter(this);
        // The state lists are filled here, once per instance, so the repeated requests from
        // onResume and search reuse the same values instead of growing them.
        statesList.add(30);
        rectifyStatesList.add(1);
        rectifyStatesList.add(2);
        rectifyStatesList.add(3);

        lv_feedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picks the screen from the tapped row: rectifyState 1 opens
                // TmCorrectiveFeedbackActivity, while 2, 3 or any other value opens
                // TmCorrectiveFeedbackDetailActivity.
                Intent intent = new Intent(adapterView.getContext(), feedbackList.get(i).getRectifyState() == 1
                        ? TmCorrectiveFeedbackActivity.class : TmCorrectiveFeedbackDetailActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable under the key "feedbackBean", so whichever
                // screen opens has to read its extras with that key.
                bundle.putSerializable("feedbackBean", feedbackList.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than only in onCreate reloads the list whenever the screen returns
        // to the foreground, such as after closing a screen opened from the list.
        getTM_JobRectifyList();
    }

    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_search:
                getTM_JobRectifyList();
                break;
        }
    }

    /**
     * 获取整改反馈列表
     */
    private void getTM_JobRectifyList() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("states", statesList);
        map.put("rectifyStates", rectifyStatesList);
        // The keyword is read when the request is built, so a search tap uses whatever text is in
        // et_keyword at that moment.
        map.put("keyword", et_keyword.getText().toString());
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_JobRectifyList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // A body that fails the JSON check returns early, leaving the previous rows and
                // iv_empty as they were.
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                // Views may only be changed on the main thread, so the list update is posted there
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        feedbackList.clear();
                        feedbackAdapter.notifyDataSetChanged();
                        OpenNoticeOrderBean orderBean = jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                        // Only status 1 updates the rows and iv_empty; for any other status the
                        // list stays cleared and iv_empty keeps its last visibility.
                        if (orderBean != null && orderBean.getStatus() == 1) {
                            if (orderBean.getList().size() > 0) {
                                feedbackList = orderBean.getList();
                                feedbackAdapter.setData(feedbackList);
                                lv_feedback.setAdapter(feedbackAdapter);
                            } else {
                                feedbackAdapter.notifyDataSetChanged();
                            }
                            // Example: 0 rows makes iv_empty VISIBLE; 3 rows make it GONE.
                            iv_empty.setVisibility(feedbackList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // A failed request only dismisses the loading dialog; the rows already shown
                // remain.
                closeLoadingDialog();
            }
        });
    }
}
