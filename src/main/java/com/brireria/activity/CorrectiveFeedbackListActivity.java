/*
 * Shows a searchable list of corrective-feedback records fetched from the ERP server, and opens
 * one of two screens for a tapped record depending on its state. onResume resets the state filter
 * to 70, 80 and 90 and reloads with the current keyword, so the list refreshes whenever the user
 * comes back from a child screen. The search button repeats the same request. The response
 * callback moves its work to the UI thread, where feedbackList and the adapter are swapped and the
 * empty-state image is toggled. The item listener reads feedbackList by position, so it relies on
 * the adapter showing that same list.
 */
package com.brireria.activity;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CorrectiveFeedbackListActivity extends BaseActivity {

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
     * Rows currently displayed. Each successful response with rows replaces this whole list, and
     * the click listener reads from it by index.
     */
    private List<OpenNoticeOrderBean.ListBean> feedbackList = new ArrayList<>();
    /**
     * State codes sent as the "states" filter. They are filled in onResume before the first
     * request and reused by the search button.
     */
    private List<Integer> statesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_corrective_feedback_list);
        ButterKnife.bind(this);
        tv_title.setText("品质整改");

        // The adapter is created here but only attached to the ListView once a response returns at
        // least one row.
        feedbackAdapter = new CorrectiveFeedbackAdapter(this);

        lv_feedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // State 70 opens the feedback editing screen; every other state, such as 80 or 90
                // from the filter, opens the detail screen. Both pass the row as the
                // "feedbackBean" extra, and the cast throws ClassCastException if the row type is
                // not Serializable.
                if(feedbackList.get(i).getState() == 70){//待反馈修改跳转
                    Intent intent = new Intent(adapterView.getContext(), CorrectiveFeedbackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("feedbackBean", (Serializable) feedbackList.get(i));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {//详情跳转
                    Intent intent = new Intent(adapterView.getContext(), CorrectiveFeedbackDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("feedbackBean", (Serializable) feedbackList.get(i));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps the filter at exactly three codes however many times the activity
        // resumes.
        statesList.clear();
        statesList.add(70);
        statesList.add(80);
        statesList.add(90);
        // Reloading on every resume picks up changes made in the screens opened from this list.
        getCompanyListByCommunity(statesList, et_keyword.getText().toString());
    }

    @OnClick({R.id.fl_back, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_search:
                // Search reuses the states from the last onResume together with the current
                // keyword text; an empty box sends an empty keyword.
                getCompanyListByCommunity(statesList, et_keyword.getText().toString());
                break;
        }
    }

    /**
     * 获取整改反馈列表
     */
    private void getCompanyListByCommunity(List<Integer> states, String keyword) {
        // The JSON body holds the token, the states list, fixed values "2" for type and "3" for
        // pageType, and the keyword.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("states", states);
        map.put("type", "2");
        map.put("keyword", keyword);
        map.put("pageType", "3");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCompanyListByCommunity, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The dialog is closed before the validity check, so it also disappears when the
                // response is rejected.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }

                // Views may only be touched on the main thread, so list and view updates are
                // posted there; runOnUiThread runs the block at once if already on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first means an empty result leaves feedbackList empty, and the
                        // size check below then shows the empty image. If status is not 1, the
                        // list stays cleared but the image is left as it was.
                        feedbackList.clear();
                        feedbackAdapter.notifyDataSetChanged();
                        OpenNoticeOrderBean openNoticeOrderBean =  jsonObject.toJavaObject(OpenNoticeOrderBean.class);
                        if (openNoticeOrderBean != null && openNoticeOrderBean.getStatus() == 1){
                            if(openNoticeOrderBean.getList().size() > 0){
                                // The parsed list becomes the new feedbackList, so the click
                                // listener indexes the same list given to the adapter.
                                feedbackList = openNoticeOrderBean.getList();
                                feedbackAdapter.setData(feedbackList);
                                lv_feedback.setAdapter(feedbackAdapter);
                            }else {
                                feedbackAdapter.notifyDataSetChanged();
                            }
                            // For example, 3 rows hide the empty image and 0 rows show it.
                            if(feedbackList.size() > 0){//没有数据显示空界面
                                iv_empty.setVisibility(View.GONE);
                            }else {
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                closeLoadingDialog();
            }
        });
    }
}
