/*
 * Runs the return (收车) screen for one garbage truck. It shows the truck passed in the launching
 * intent, loads the return-time routine check items from the server, and decides on the collect
 * tap whether the checks may be submitted. Fields filled in onCreate and by the list request are
 * read later by collect, which rebuilds checkIdsList; the two submit requests send that list, so
 * they are only reached through collect. The normal path is truck edit, then check save, then
 * HomeActivity. If abnormal sub-items were picked, a dialog first lets the user save the checks as
 * abnormal and close instead.
 */
package com.brireria.activity.BoxRoom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.brireria.HomeActivity;
import com.brireria.R;
import com.brireria.adapter.RoutineCheckChildAdapter;
import com.brireria.adapter.RoutineCheckRecyclerAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CxbUnusualBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.dialog.MyDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收车登记的界面
 */
public class TmCollectCarActivity extends BaseActivity implements RoutineCheckRecyclerAdapter.CheckOnclickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_shouche_time)
    LinearLayout ll_shouche_time;//收车时间 需要隐藏
    @BindView(R.id.tv_collect)
    TextView tv_collect;//收车按钮
    @BindView(R.id.tv_since_number)
    TextView tv_since_number;//序号
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;//车牌号
    @BindView(R.id.tv_lines_name)
    TextView tv_lines_name;//所属线路
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;//垃圾车类型
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;//出车人员
    @BindView(R.id.tv_withcar_personnel)
    TextView tv_withcar_personnel;//随车人员
    @BindView(R.id.tv_out_car_time)
    TextView tv_out_car_time;//出车时间
    @BindView(R.id.tv_offrunning_time)
    TextView tv_offrunning_time;//收车时间
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Taken from the bean's numeric id as text; the truck edit sends it as "id" and the check save
     * as "truckId".
     */
    private String truckId = "";//垃圾车ID
    private String sinceNumber = "";
    private String licensePlateNumber = "";
    private String linesName = "";
    private String collectorType = "";
    private String navigatingMate = "";
    private String withCarPersonnel = "";
    private String outwardRunTime = "";
    /**
     * Never set from the bean, so the return-time field shows empty text.
     */
    private String offRunningTime = "";
    private RoutineCheckRecyclerAdapter checkRecyclerAdapter;
    /**
     * Replaced by the server list on a status-1 reply; until then it is empty, and collect then
     * finds no checks to finish.
     */
    private List<CxbUnusualBean.ListBean> cxbUnusualList = new ArrayList<>();

    private List<Integer> unusualTwoList = new ArrayList<>();//勾选前，应该勾选的 不正常列表
    private List<Integer> childTwoList = new ArrayList<>();//子类勾选择的列表
    /**
     * Rebuilt on each collect: first every item id, then each picked child id of a status-2 item,
     * so a size above the item count means at least one abnormal child was picked.
     */
    private List<Integer> checkIdsList = new ArrayList<>();//检查项ID 与勾选的不正常子项合并后提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect_car);
        ButterKnife.bind(this);
        checkRecyclerAdapter = new RoutineCheckRecyclerAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_recycler.setLayoutManager(layoutManager);

        tv_title.setText("收车登记");
        ll_shouche_time.setVisibility(View.GONE);
        tv_collect.setVisibility(View.VISIBLE);

        // The launching intent must carry a LinesCollectorBean.DataBean under "collectorBean"; its
        // fields are read below without null checks, and withCarPersonnel must be non-null for the
        // isEmpty test.
        LinesCollectorBean.DataBean collectorBean = (LinesCollectorBean.DataBean) getIntent().getSerializableExtra("collectorBean");
        truckId = String.valueOf(collectorBean.getId());
        sinceNumber = collectorBean.getSinceNumber();
        licensePlateNumber = collectorBean.getLicensePlateNumber();
        linesName = collectorBean.getLinesName();
        collectorType = collectorBean.getCollectorType();
        navigatingMate = collectorBean.getNavigatingMate();
        withCarPersonnel = collectorBean.getWithCarPersonnel();
        outwardRunTime = collectorBean.getOutwardRunTime();
        tv_since_number.setText(sinceNumber);
        tv_plate_number.setText(licensePlateNumber);
        tv_lines_name.setText(linesName);
        tv_garbage_type.setText(collectorType);
        tv_navigating_mate.setText(navigatingMate);
        // An empty companion list shows the placeholder text instead of a blank field.
        tv_withcar_personnel.setText(withCarPersonnel.isEmpty() ? "暂无内容" : withCarPersonnel);
        tv_out_car_time.setText(outwardRunTime);
        tv_offrunning_time.setText(offRunningTime);
        // Starts the list request; collect works from whatever list that request has stored by the
        // time the button is tapped.
        getTM_CxbUnusualList();
    }

    @OnClick(R.id.fl_back)
    public void back() {
        baseDialog();
    }

    /**
     * 例行检查收车例行检查
     */
    private void getTM_CxbUnusualList() {
        // Posts the token and type to the check-list endpoint; a reply that fails the JSON test
        // leaves the list and adapter untouched.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("type", "1");//1收车 2出车
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_CxbUnusualList, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The bean conversion, list swap and adapter attach are posted with
                    // runOnUiThread so they run on the main thread whatever thread delivers the
                    // reply.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CxbUnusualBean unusualBean = jsonObject.toJavaObject(CxbUnusualBean.class);
                            if (unusualBean != null && unusualBean.getStatus() == 1) {
                                cxbUnusualList = unusualBean.getList();
                                // The adapter is attached only on a status-1 reply. On any other
                                // reply the list stays empty; a failure closes the screen.
                                checkRecyclerAdapter.setDataList(cxbUnusualList);
                                rv_recycler.setAdapter(checkRecyclerAdapter);
                            } else {
                                showToast(TmCollectCarActivity.this, unusualBean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {
                closeLoadingDialog();
                showToast(TmCollectCarActivity.this, "服务器相应失败");
                // A transport failure closes the screen after the toast, unlike the two submit
                // requests, which leave it open.
                finish();
            }
        });
    }

    @OnClick(R.id.tv_collect)
    public void collect() {
        //例行检查全部完成之前不能收车
        //cxbUnusualList item.getStatus()  判断这个值
        for (int i = 0; i < cxbUnusualList.size(); i++) {
            if (cxbUnusualList.get(i).getStatus() == 0) {
                ToastUtils.show("请完成例行检查");
                return;
            }
        }
        //1.先把不正常检查项下的子项提出来

        unusualTwoList.clear();
        // Together with the clear above, this makes each tap rebuild the lists instead of
        // appending to the previous attempt's ids.
        childTwoList.clear();
        checkIdsList.clear();
        // Every item id goes in first, so checkIdsList starts with exactly cxbUnusualList.size()
        // entries.
        for (int i = 0; i < cxbUnusualList.size(); i++) {
            checkIdsList.add(cxbUnusualList.get(i).getId());
        }
        for (int i = 0; i < cxbUnusualList.size(); i++) {
            for (int j = 0; j < cxbUnusualList.get(i).getUnusualTwoList().size(); j++) {
                // Only sub-items of status-2 items are collected; sub-items of other items are
                // skipped even if picked.
                if (cxbUnusualList.get(i).getStatus() == 2) {
                    unusualTwoList.add(cxbUnusualList.get(i).getUnusualTwoList().get(j).getId());
                }
            }
        }
        //2.在获取选择子类的汇总了
        Set<Map.Entry<Integer, Boolean>> entrySet = RoutineCheckChildAdapter.getMapList().entrySet();
        for (Map.Entry<Integer, Boolean> entry : entrySet) {
            Integer key = entry.getKey();
            Boolean value = entry.getValue();
            System.out.println(key + " " + value);
            childTwoList.add(key);
        }
        // Each abnormal sub-item id that also appears among the picked keys is appended; an id
        // present twice in either list is appended once per matching pair.
        for (int i = 0; i < unusualTwoList.size(); i++) {
            for (int j = 0; j < childTwoList.size(); j++) {
                if (unusualTwoList.get(i).equals(childTwoList.get(j))) {
                    checkIdsList.add(unusualTwoList.get(i));
                }
            }
        }
        Log.i("TAG", unusualTwoList.size() + "");
        Log.i("TAG", childTwoList.size() + "");
        Log.i("TAG", checkIdsList.size() + "");
        // Example: items 10, 11, 12 with 12 at status 2 holding sub-items 101 and 102, and picked
        // keys {101, 205}. checkIdsList becomes [10, 11, 12, 101], size 4 above 3, so this block
        // passes and examineDialog opens. With no picked keys, or picks matching neither 101 nor
        // 102, the size stays 3 and the user is told to finish the abnormal step.
        if (unusualTwoList.size() > 0) {
            if (childTwoList.size() < 1 || checkIdsList.size() <= cxbUnusualList.size()) {
                ToastUtils.show("请完成不正常操作");
                return;
            }
        }
        // With no status-2 items the size equals the item count, so the truck edit runs directly
        // and no dialog is shown.
        if (checkIdsList.size() > cxbUnusualList.size()) {
            //已勾选不正常子项 先确认是否收车
            examineDialog();
        } else {
            tM_GarbageTruckEdit();
        }

    }

    /**
     * The adapter's item callback has an empty body; picks are read from the child adapter's map
     * at collect time instead.
     */
    @Override
    public void onCheckOnclick(int position, int childPosition) {

    }

    /**
     * 异常情况确认对话框
     */
    private void examineDialog() {
        // Cancel and confirm both dismiss the dialog before submitting; because it is cancelable,
        // closing it without either button sends nothing.
        View customView = getLayoutInflater().inflate(R.layout.dialog_examine, null);
        MyDialog mMyDialog = new MyDialog(TmCollectCarActivity.this, 0, 0, customView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        //初始化控件
        TextView tv_name = customView.findViewById(R.id.tv_name);
        tv_name.setText("异常情况已上报后台，是否收车？");
        View tv_cancel = customView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消 按异常提交检查结果
                mMyDialog.dismiss();
                // This path saves the checks without the truck edit, then closes the screen once
                // the save succeeds.
                saveTM_Check("异常");
            }
        });

        View tv_confirm = customView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击收车 走正常收车流程
                mMyDialog.dismiss();
                tM_GarbageTruckEdit();
            }
        });
    }

    /**
     * 确定收车之后的 提交服务器
     */
    private void tM_GarbageTruckEdit() {
        // Sends the return for this truck; on success saveTM_Check sends the same checkIdsList, so
        // both requests use the ids built by collect.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("id", truckId);
        params.put("truckType", "2");//1出车 2 收车
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_GarbageTruckEdit, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The checks are saved only after the truck edit reports status 1. Any
                            // other status shows the server message and leaves the screen open.
                            if (jsonObject.getIntValue("status") == 1) {
                                saveTM_Check("收车");
                                // The success toast appears as soon as the check save starts,
                                // before its reply; navigation waits for that reply.
                                showToast(TmCollectCarActivity.this, "收车成功");
                            } else {
                                showToast(TmCollectCarActivity.this, jsonObject.getString("msg"));
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {
                closeLoadingDialog();
                showToast(TmCollectCarActivity.this, "服务器响应失败");
            }
        });
    }

    /**
     * 把例行检查的选择信息提交
     */
    private void saveTM_Check(String type) {
        // Sends checkIdsList as it stands, so its content is whatever the latest collect built.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("truckId", truckId);
        params.put("checkIds", checkIdsList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveTM_Check, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                // The type string picks the success action: "收车" opens
                                // HomeActivity then finishes, "异常" only finishes, and any other
                                // value does nothing.
                                switch (type) {
                                    case "收车":
                                        startActivity(new Intent(TmCollectCarActivity.this, HomeActivity.class));
                                        finish();
                                        break;
                                    case "异常":
                                        //直接关闭当前界面
                                        finish();
                                        break;
                                }

                            } else {
                                // On a status other than 1 the screen stays open; tapping collect
                                // again reruns the whole flow, including the truck edit.
                                showToast(TmCollectCarActivity.this, jsonObject.getString("msg"));
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {
                closeLoadingDialog();
                // Transport failures here only show a toast; the screen stays open.
                showToast(TmCollectCarActivity.this, "服务器响应失败");
            }
        });
    }


}
