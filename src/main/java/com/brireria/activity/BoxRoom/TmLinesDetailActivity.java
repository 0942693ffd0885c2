/*
 * Shows the points of one clearing line. It reads the "lineId" extra, posts it with the user token
 * to the ERP line-point endpoint, and fills a ListView from the JSON response. The request is sent
 * from onCreate. The response callback moves to the UI thread before it parses into
 * TmLinesDetailBean and touches any view. An empty-state image is shown when the returned list has
 * no entries and hidden otherwise, and the loading dialog opened before the request is closed on
 * both success and failure.
 */
package com.brireria.activity.BoxRoom;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.TmLinesDetailAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.TmLinesDetailBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class TmLinesDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Attached to lv_result only once a response brings a non-empty list.
     */
    private TmLinesDetailAdapter detailAdapter;
    /**
     * Replaced wholesale by the list from each successful response, never appended to.
     */
    private List<TmLinesDetailBean.ListBean> linesList = new ArrayList<>();
    /**
     * Set from the launching intent; getStringExtra yields null if the caller passed no "lineId"
     * extra, and that null is then sent as the parameter.
     */
    private String lineId = "";

    @OnClick({R.id.fl_back})
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tm_lines_detail);
        ButterKnife.bind(this);

        tv_title.setText("线路详情");
        // When opened from the line search screen, this value is the string
        // TmLinesSearchActivity.picOnclick received from its adapter.
        lineId = getIntent().getStringExtra("lineId");
        getTM_ClearingLinePointList(lineId);

        detailAdapter = new TmLinesDetailAdapter(this);
    }

    /**
     * The dialog is closed before anything else in both callbacks, so a response that fails
     * JsonUtil.isGoodJson still dismisses the spinner but leaves the list untouched.
     */
    private void getTM_ClearingLinePointList(String lineId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("lineId", lineId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetTM_ClearingLinePointList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // Parsing and every view update are posted with runOnUiThread, since views may
                    // only be changed on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TmLinesDetailBean linesDetailBean = jsonObject.toJavaObject(TmLinesDetailBean.class);
                            // Only status 1 updates the screen; any other status leaves the list
                            // and empty image as they were.
                            if (linesDetailBean.getStatus() == 1) {
                                if (linesDetailBean != null) {
                                    linesList = linesDetailBean.getList();
                                    // With rows, setData followed by setAdapter binds them; with
                                    // zero rows the adapter is only told to refresh.
                                    if (linesList.size() > 0) {
                                        detailAdapter.setData(linesList);
                                        lv_result.setAdapter(detailAdapter);
                                    } else {
                                        detailAdapter.notifyDataSetChanged();
                                    }
                                    // For example, 3 returned points hide iv_empty, while 0 points
                                    // show it.
                                    if (linesList.size() > 0) {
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
            public void onFailure(String error) {
                closeLoadingDialog();
            }
        });
    }

}
