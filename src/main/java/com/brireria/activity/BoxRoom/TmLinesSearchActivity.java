/*
 * Lists the clearing lines for one garbage type and lets the user either pick a line, returning it
 * to the caller, or open that line's point details. onCreate reads the "typeId" extra and requests
 * up to 1000 lines in one page from the ERP endpoint. On a status-1 response it replaces linesList
 * and binds it through LinesSearchAdapter. Tapping a row builds a result intent from linesList at
 * that position and finishes with result code 2. The adapter reports a separate tap through
 * picOnclick, which opens TmLinesDetailActivity for the given line id.
 */
package com.brireria.activity.BoxRoom;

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
import com.brireria.adapter.LinesSearchAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.LinesSearchBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class TmLinesSearchActivity extends BaseActivity implements SuperOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    private LinesSearchAdapter linesAdapter;
    /**
     * Row clicks index into this list, so it has to be the same list the adapter is showing.
     */
    private List<LinesSearchBean.ListBean> linesList = new ArrayList<>();
    /**
     * Sent as the garbageType filter; it is null when the caller gave no "typeId" extra.
     */
    private String typeId = "";

    @OnClick({R.id.fl_back})
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_lines);
        ButterKnife.bind(this);
        tv_title.setText("选择线路");
        typeId = getIntent().getStringExtra("typeId");
        getTM_ClearLineList();
        // Passing this activity as the listener routes the adapter's taps to picOnclick.
        linesAdapter = new LinesSearchAdapter(this, this);
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int positon, long l) {
                Intent intent = new Intent();
                // The extras returned depend on the logged-in account name
                switch (LocalUser.getInstance().getName()) {
                    case "虹口":
                        // The first case returns the line's id, name, garbage type and garbage
                        // type name; the second returns only id and name.
                        intent.putExtra("id", linesList.get(positon).getLinesId());
                        intent.putExtra("name", linesList.get(positon).getLinesName());
                        intent.putExtra("garbageType", linesList.get(positon).getGarbageType());
                        intent.putExtra("garbageTypeName", linesList.get(positon).getGarbageTypeName());
                        break;
                    case "松江":
                        intent.putExtra("id", linesList.get(positon).getLinesId());
                        intent.putExtra("name", linesList.get(positon).getLinesName());
                        break;
                }
                setResult(2, intent);
                finish();
            }
        });
    }


    private void getTM_ClearLineList() {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("garbageType", typeId));
        // Page 1 with a size of 1000 fetches all lines in a single request, as long as there are
        // no more than 1000.
        params.add(new Param("pageIndex", "1"));
        params.add(new Param("pageSize", "1000"));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetTM_ClearLineList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LinesSearchBean linesSearchBean = jsonObject.toJavaObject(LinesSearchBean.class);
                            if (linesSearchBean.getStatus() == 1) {
                                if (linesSearchBean != null) {
                                    // A null list from the server becomes an empty one, so the
                                    // size checks below still run and the empty image is shown.
                                    linesList = linesSearchBean.getList() != null ? linesSearchBean.getList() : new ArrayList<LinesSearchBean.ListBean>();
                                    if (linesList.size() > 0) {
                                        linesAdapter.setData(linesList);
                                        lv_result.setAdapter(linesAdapter);
                                    } else {
                                        linesAdapter.notifyDataSetChanged();
                                    }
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

    /**
     * info is passed on unchanged as the "lineId" extra that TmLinesDetailActivity.onCreate reads;
     * positon is not used.
     */
    @Override
    public void picOnclick(int positon, String info) {
        Intent intent = new Intent(this, TmLinesDetailActivity.class);
        intent.putExtra("lineId", info);
        startActivity(intent);
    }
}
