/*
 * Shows the temporary garbage-truck dispatch. It posts the user's token to the ERP
 * GetTemporaryGarbageTruckOut endpoint in onCreate and again in each onResume, fills the header
 * text views from the response and lists the collection points through DispatcherTaskAdapter. The
 * response's id is kept in truckId and passed to AddDispatcherTaskActivity, and also to
 * LinesCollectorRegActivity together with the tapped item. The adapter reports item-button taps
 * through picOnclick, which opens a delete dialog. Confirming posts DelPickupPointByTemporary and,
 * on status 1, reloads the list.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.brireria.adapter.DispatcherTaskAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.dialog.AlertDialog;
import com.brireria.listener.SuperOnclickListener;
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

/**
 * 调度任务
 */
public class DispatcherTaskActivity extends BaseActivity implements SuperOnclickListener {

    /**
     * The bound fields are package-visible because DispatcherTaskActivity_ViewBinding assigns and
     * clears them directly.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_collector_type)
    TextView tv_collector_type;
    @BindView(R.id.tv_collector_date)
    TextView tv_collector_date;
    @BindView(R.id.tv_navigating_mate)//领航员
            TextView tv_navigating_mate;
    @BindView(R.id.tv_withcar_personnel)//跟车人员
            TextView tv_withcar_personnel;
    @BindView(R.id.lv_dispatcher_task)
    ListView lv_dispatcher_task;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Created once in onCreate. Each reload sets new data on it and attaches it to the list again.
     */
    private DispatcherTaskAdapter taskAdapter;
    /**
     * Each successful load replaces this list rather than adding to it. Row clicks index into it
     * by position, so it has to match what the adapter shows.
     */
    private List<LinesCollectorBean.DataBean.ListBean> collectorList = new ArrayList<>();
    //任务豪
    private String truckId = "";

    /**
     * fl_back is handled only here. The binding also hands its tap to onClick below, which has no
     * fl_back case.
     */
    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dispatcher_task);
        // The content view must be set before binding, because every bound view is required and a
        // failed lookup throws.
        ButterKnife.bind(this);
        tv_title.setText("调度任务");
        // The activity is passed as both context and SuperOnclickListener, so delete taps come
        // back to picOnclick.
        taskAdapter = new DispatcherTaskAdapter(this, this);
        //获取临时垃圾车出车
        getTemporaryGarbageTruckOut();
        // A row tap passes that row's bean as Serializable, so the bean class must implement it.
        // It also passes the current truckId, the row index as text (row 2 gives "2") and a "type"
        // extra of "taskType".
        lv_dispatcher_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent linesIntent = new Intent(DispatcherTaskActivity.this, LinesCollectorRegActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("linesBean", (Serializable) collectorList.get(i));
                bundle.putString("truckId", truckId);
                linesIntent.putExtra("type", "taskType");
                bundle.putString("position", String.valueOf(i));
                linesIntent.putExtras(bundle);
                startActivity(linesIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again here refreshes the list each time the screen returns to the front, for
        // example after the add or registration screens close.
        getTemporaryGarbageTruckOut();
    }

    @OnClick({R.id.tv_add_task})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_task: //添加收集点
                Intent addIntent = new Intent(this, AddDispatcherTaskActivity.class);
                addIntent.putExtra("truckId", truckId);
                startActivity(addIntent);
                break;
        }
    }

    /**
     * 获取临时垃圾车出车
     */
    private void getTemporaryGarbageTruckOut() {
        // The loading dialog is closed first in both onResponse and onFailure, before the JSON
        // check, so an invalid body still dismisses it.
        showLoadingDialog();
        Map<String, String> json = new HashMap<>();
        // Only the token is sent as the JSON body.
        json.put("token", LocalUser.getInstance().getToken());
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTemporaryGarbageTruckOut, json,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final com.alibaba.fastjson.JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        // If the body fails JsonUtil.isGoodJson, nothing on screen changes and the
                        // previous list stays.
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LinesCollectorBean linesBean = jsonObject.toJavaObject(LinesCollectorBean.class);
                                    if (linesBean != null) {
                                        // Any status other than 1 leaves the views and truckId as
                                        // they were.
                                        if (linesBean.getStatus() == 1) {
                                            // The data id is turned into text with String.valueOf;
                                            // the add and registration screens later receive this
                                            // value.
                                            truckId = String.valueOf(linesBean.getData().getId());
                                            tv_navigating_mate.setText(linesBean.getData().getNavigatingMate());//领航员
                                            tv_withcar_personnel.setText(linesBean.getData().getWithCarPersonnel());//跟车人员
                                            tv_plate_number.setText(linesBean.getData().getLicensePlateNumber());
                                            tv_collector_type.setText(linesBean.getData().getCollectorType());
                                            tv_collector_date.setText(linesBean.getData().getCollectorDate());
                                            // A null list keeps the previous collectorList and
                                            // iv_empty state. Only a list that is present replaces
                                            // them.
                                            if (linesBean.getData().getList() != null) {
                                                collectorList = linesBean.getData().getList();
                                                // Both branches hand the new list to the adapter and
                                                // reattach it, so an empty result clears the old
                                                // rows. Only the empty branch shows iv_empty; the
                                                // other branch hides it.
                                                if (collectorList.size() > 0) {
                                                    taskAdapter.setData(collectorList);
                                                    lv_dispatcher_task.setAdapter(taskAdapter);
                                                    iv_empty.setVisibility(View.GONE);
                                                } else {
                                                    iv_empty.setVisibility(View.VISIBLE);
                                                    taskAdapter.setData(collectorList);
                                                    lv_dispatcher_task.setAdapter(taskAdapter);
                                                    taskAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached only when mapping yields null. It shows the
                                        // empty image without clearing the list.
                                        iv_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the dialog is closed; no message is shown and the views
                        // keep their old data.
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 列表项按钮点击，弹出删除确认框
     */
    @Override
    public void picOnclick(int position, String pickupPointId) {//pickupPointId：收集点ID
        // position is not used; deletion goes by the collection point ID alone.
        examineDialog(pickupPointId);
    }

    /**
     * 删除确认弹框
     **/
    private void examineDialog(final String pickupPointId) {
        View view = LayoutInflater.from(DispatcherTaskActivity.this).inflate(R.layout.dialog_delete, null);
        // AlertDialog here is the app's own class, built around the inflated view and centred on
        // screen.
        final AlertDialog dialog = new AlertDialog(DispatcherTaskActivity.this, view, Gravity.CENTER);
        dialog.show();
        //删除
        view.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the delete request and closes the dialog at once, without waiting for the
                // result.
                delPickupPointByTemporary(pickupPointId);
                dialog.dissmiss();
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; nothing is sent.
                dialog.dissmiss();
            }
        });
    }

    /**
     * 删除收集点
     */
    private void delPickupPointByTemporary(String pickupPointId) {
        showLoadingDialog();
        Map<String, String> json = new HashMap<>();
        json.put("token", LocalUser.getInstance().getToken());
        // The request carries the token and the point ID. The row vanishes only after the reload
        // that follows a status of 1 returns.
        json.put("pickupPointId", pickupPointId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DelPickupPointByTemporary, json,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final com.alibaba.fastjson.JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (jsonObject.getIntValue("status") == 1) {
                                        showToast(DispatcherTaskActivity.this, "删除成功");
                                        getTemporaryGarbageTruckOut();
                                    } else {
                                        // Any other status shows the server's msg text as the
                                        // toast.
                                        showToast(DispatcherTaskActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure closes the dialog silently, and the list is not reloaded.
                        closeLoadingDialog();
                    }
                });
    }
}
