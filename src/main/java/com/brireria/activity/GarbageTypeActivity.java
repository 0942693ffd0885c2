/*
 * Lets the user pick a collection type from a server list and returns the choice to the caller.
 * onCreate posts the token as form params to the type-list endpoint. A status-1 reply replaces
 * resultList and feeds the adapter, and an empty-state image shows when the list ends up empty or
 * the request fails. Tapping a row returns its value as "id" and its caption as "name" with result
 * code 2, then finishes. The row handler reads resultList, so that list and the adapter's rows
 * must stay in step.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.GarbageTypeAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GarbageTypeBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 收运类型
 */
public class GarbageTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.lv_result)
    ListView lv_result;

    /**
     * Created in onCreate before the request starts, so the callback can call setData on it.
     */
    private GarbageTypeAdapter typeAdapter;
    /**
     * Backs the row click lookup; a successful reply replaces it with the server's list object
     * rather than copying items into it.
     */
    private List<GarbageTypeBean.ListBean> resultList = new ArrayList<>();

    @OnClick({R.id.fl_back})
    public void back() {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_garbage_type);
        ButterKnife.bind(this);

        tv_title.setText("收运类型");
        typeAdapter = new GarbageTypeAdapter(this);
        // No rows exist until the callback runs on the UI thread, so attaching the listener after
        // starting the request still comes before any click.
        getGarbageTypeList();
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes resultList, which is the same list that was handed to the
                // adapter.
                intent.putExtra("id", resultList.get(position).getValue());
                intent.putExtra("name", resultList.get(position).getCaption());
                // The caller has to check for result code 2 to read "id" and "name".
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * @Description: 收运类型列表
     */
    private void getGarbageTypeList() {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Sends the token as form parameters, unlike the JSON bodies posted by the other screens.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetGarbageTypeList,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing first means a non-1 status leaves the list empty,
                                    // so the empty image is shown below.
                                    resultList.clear();
                                    GarbageTypeBean bean = jsonObject.toJavaObject(GarbageTypeBean.class);
                                    if (bean.getStatus() == 1) {
                                        // From here on, resultList is the bean's own list object.
                                        resultList = bean.getList();
                                        typeAdapter.setData(resultList);
                                        lv_result.setAdapter(typeAdapter);
                                    } else {
                                        // Refreshes the adapter without giving it new data.
                                        typeAdapter.notifyDataSetChanged();
                                    }
                                    // For example, a reply with 3 types hides the image, while a
                                    // status of 0 leaves size 0 and shows it.
                                    if (resultList.size() > 0) {
                                        iv_empty.setVisibility(View.GONE);
                                    } else {
                                        iv_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(final String msg) {
                        closeLoadingDialog();
                        // onFailure may arrive off the main thread, so the image and toast work is
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_empty.setVisibility(View.VISIBLE);
                                Toast.makeText(GarbageTypeActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }


}
