/*
 * Lists the user's recycling records, opens a record's detail on tap, and opens the add screen
 * from the header. Each onResume runs getRecyclingCoRecords, so the list reloads on first show and
 * after returning from either screen. That method posts the token and fixed paging values as JSON.
 * On status 1 it swaps the returned records into recoveryList and the adapter.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

public class ClearInSituRecoveryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.lv_recovery)
    ListView lv_recovery;
    private InSituRecoveryAdapter recoveryAdapter;
    /**
     * recoveryList is what item clicks index into. It is replaced by the same records list the
     * adapter receives, so row positions match records.
     */
    private List<InSituRecoveryBean.RecordsBean> recoveryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_insitu_recovery);
        ButterKnife.bind(this);
        tv_title.setText("现场回收");

        // The adapter is attached to the ListView only after a status-1 response.
        recoveryAdapter = new InSituRecoveryAdapter(this);
        lv_recovery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ClearInSituRecoveryDetailActivity.class);
                // Passes the record's id to the detail screen under the "id" key.
                intent.putExtra("id", recoveryList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.tv_new_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_new_add:
                startActivity(new Intent(this, AddClearInSituRecoveryActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, so the list reflects records added on the add screen once the
        // server returns them.
        getRecyclingCoRecords();
    }

    private void getRecyclingCoRecords(){
        showLoadingDialog();
        // Unlike the param-list post in ClearHistoryActivity, these values go out as a JSON body:
        // paging as the number 0, and page and rows as strings.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",LocalUser.getInstance().getToken());
        maps.put("paging", 0);
        maps.put("page", "1");
        maps.put("rows", "1");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetRecyclingCoRecords, maps, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before parsing, and the adapter is told, because after a
                            // load it shows this same list. If status is not 1, the list shows
                            // empty while the empty image keeps its previous state.
                            recoveryList.clear();
                            recoveryAdapter.notifyDataSetChanged();
                            InSituRecoveryBean recoveryBean = jsonObject.toJavaObject(InSituRecoveryBean.class);
                            if(recoveryBean != null){
                                // Status is read from the raw JSON. fastjson's getIntValue gives 0
                                // when the key is missing, which counts as not 1.
                                int status = jsonObject.getIntValue("status");
                                if(status == 1){
                                    recoveryList = recoveryBean.getRecords();
                                    recoveryAdapter.setData(recoveryBean.getRecords());
                                    lv_recovery.setAdapter(recoveryAdapter);
                                    if (recoveryList.size() > 0) {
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
            public void onFailure(String e) {
                // Failure only closes the dialog; the list keeps its last contents and no message
                // is shown.
                closeLoadingDialog();
            }
        });
    }
}
