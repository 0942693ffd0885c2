/*
 * Lists recycling records from the server, with a keyword search, an empty-state image and entry
 * points to add a record or open one. Each onResume reloads the list with an empty search, so
 * returning from the add or detail screen refreshes it, while the search button reloads with the
 * trimmed keyword. The callback replaces recoveryList and the adapter's data together on the UI
 * thread. Item clicks read the record id from recoveryList by position and pass it to
 * InSituRecoveryDetailActivity.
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
import com.brireria.adapter.InSituRecoveryAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.InSituRecoveryBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InSituRecoveryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_recovery)
    ListView lv_recovery;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    private InSituRecoveryAdapter recoveryAdapter;
    /**
     * Records currently shown. Each successful load replaces this list with the server's list, so
     * item positions map onto it.
     */
    private List<InSituRecoveryBean.RecordsBean> recoveryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_insitu_recovery);
        ButterKnife.bind(this);
        tv_title.setText("现场回收");
        recoveryAdapter = new InSituRecoveryAdapter(this);
        lv_recovery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), InSituRecoveryDetailActivity.class);
                // InSituRecoveryDetailActivity reads this extra back with getIntExtra and uses 0
                // when it is absent.
                intent.putExtra("id",recoveryList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in onCreate, so the list also reloads whenever the user
        // returns from another screen. The search box text is ignored and an empty search is sent.
        getRecyclingRecords("");
    }

    @OnClick({R.id.fl_back, R.id.ll_search, R.id.tv_new_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_new_add:
                startActivity(new Intent(this, AddInSituRecoveryActivity.class));
                break;
            case R.id.ll_search:
                // Surrounding whitespace is trimmed from the keyword before it is sent.
                getRecyclingRecords(et_keyword.getText().toString().trim());
                break;
        }
    }


    /**
     * 获取回收记录
     */
    private void getRecyclingRecords(String search) {
        showLoadingDialog();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", LocalUser.getInstance().getToken());
        paramMap.put("search",search);
        // The paging fields are fixed at paging 0, page "1" and rows "1", and page and rows are
        // sent as strings.
        paramMap.put("paging",0);
        paramMap.put("page","1");
        paramMap.put("rows","1");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetRecyclingRecords, paramMap, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // A reply that fails the JSON check is ignored, and the previous list stays on
                // screen.
                Boolean ret = JsonUtil.isGoodJson(jsonObject.toString());
                if (ret) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // recoveryList is emptied and the adapter notified before parsing. A
                            // reply that parses to null or fails the status check therefore leaves
                            // recoveryList empty.
                            recoveryList.clear();
                            recoveryAdapter.notifyDataSetChanged();
                            InSituRecoveryBean guidingPriceBean = jsonObject.toJavaObject(InSituRecoveryBean.class);
                            // The status is read straight from the JSON object here rather than
                            // from the bean.
                            if (guidingPriceBean != null && jsonObject.getIntValue("status") == 1) {
                                recoveryList =guidingPriceBean.getRecords();
                                recoveryAdapter.setData(guidingPriceBean.getRecords());
                                lv_recovery.setAdapter(recoveryAdapter);
                                // The empty image is shown for zero records and hidden otherwise.
                                // It is updated only on a reply that passes the status check.
                                if(recoveryList.size()>0){
                                    iv_empty.setVisibility(View.GONE);
                                }else {
                                    iv_empty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
            }
        });
    }
}
