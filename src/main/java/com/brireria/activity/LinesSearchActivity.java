/*
 * Fetches the clearing lines for one garbage type and returns the tapped one to the caller.
 * onCreate sets the title from the "name" extra, wires the back button and the item click, then
 * starts the request. The response callback replaces linesList and builds the adapter on that same
 * list, and the click handler reads linesList by position, so positions always match the rows
 * shown.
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

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.base.BaseListViewAdapter;
import com.brireria.bean.LinesSearchBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业线路选择：列出 extra "typeId"（垃圾类型）下的清运线路，选中后以结果码 2 带回
 * "id"(int)、"name" 与 "garbageTypeName"。
 */
public class LinesSearchActivity extends BaseActivity {

    private ListView lv_result;
    private ImageView iv_empty;
    /**
     * Replaced wholesale on each good response and never changed in place; it starts empty, so no
     * row can be tapped before data arrives.
     */
    private List<LinesSearchBean.ListBean> linesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_lines);
        lv_result = findViewById(R.id.lv_result);
        iv_empty = findViewById(R.id.iv_empty);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("id", linesList.get(position).getLinesId());
                intent.putExtra("name", linesList.get(position).getLinesName());
                intent.putExtra("garbageTypeName", linesList.get(position).getGarbageTypeName());
                setResult(2, intent);
                finish();
            }
        });
        getClearingLineList(getIntent().getStringExtra("typeId"));
    }

    private void getClearingLineList(String typeId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        // The request carries the stored login token and the "typeId" extra as the garbageType
        // parameter.
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("garbageType", typeId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.getClearingLineList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // A response that fails isGoodJson leaves the list, the adapter and the empty icon
                // as they were; the loading dialog is already closed.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    LinesSearchBean bean = jsonObject.toJavaObject(LinesSearchBean.class);
                    // Anything but status 1 with a list yields an empty list. For example, status
                    // 0 gives size 0, so the empty icon becomes visible below.
                    linesList = bean.getStatus() == 1 && bean.getList() != null ? bean.getList() : new ArrayList<LinesSearchBean.ListBean>();
                    lv_result.setAdapter(new BaseListViewAdapter<LinesSearchBean.ListBean>(linesList, R.layout.item_name) {
                        @Override
                        public void bindView(ViewHolder holder, LinesSearchBean.ListBean item) {
                            holder.setText(R.id.tv_name, item.getLinesName());
                        }
                    });
                    iv_empty.setVisibility(linesList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure only closes the dialog; no message is shown and the empty icon is not
                // updated.
                closeLoadingDialog();
            }
        });
    }
}
