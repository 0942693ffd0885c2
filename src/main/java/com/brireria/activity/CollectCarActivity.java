/*
 * Shows a vehicle's dispatch details taken from the intent, loads its routine check items from the
 * server, and lets the user record them before collecting the vehicle. The adapter reports each
 * item's chosen status back through onCheckOnclick, which expands or collapses that item's
 * second-level entries. collect then checks that every item has been answered and builds
 * checkIdsList from the top-level ids plus any selected second-level ids. A normal result edits
 * the truck record, saves the checks and opens the home screen; an abnormal result first asks in a
 * dialog whether to collect anyway. Every request shows a loading dialog that its callback closes,
 * and successful replies are applied inside runOnUiThread.
 */
package com.brireria.activity;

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

/**
 * 收车登记页面
 */
public class CollectCarActivity extends BaseActivity implements RoutineCheckRecyclerAdapter.CheckOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_shouche_time)
    LinearLayout ll_shouche_time;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.tv_since_number)
    TextView tv_since_number;
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_lines_name)
    TextView tv_lines_name;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.tv_withcar_personnel)
    TextView tv_withcar_personnel;
    @BindView(R.id.tv_out_car_time)
    TextView tv_out_car_time;
    @BindView(R.id.tv_offrunning_time)
    TextView tv_offrunning_time;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Filled from the intent bean in onCreate, then sent as id by garbageTruckEdit and as truckId
     * by saveCheck.
     */
    private String truckId = "";
    private String sinceNumber = "";
    private String licensePlateNumber = "";
    private String linesName = "";
    private String collectorType = "";
    private String navigatingMate = "";
    private String withCarPersonnel = "";
    private String outwardRunTime = "";
    /**
     * Never assigned from the intent bean, so the off-running time view is set to an empty string.
     */
    private String offRunningTime = "";
    /**
     * Created in onCreate but only attached to rv_recycler once the check list arrives; it reports
     * status changes through onCheckOnclick.
     */
    private RoutineCheckRecyclerAdapter checkRecyclerAdapter;
    /**
     * Replaced wholesale by the server list; it stays empty if that request returns a non-1
     * status (a failed request closes the screen).
     */
    private List<CxbUnusualBean.ListBean> cxbUnusualList = new ArrayList<>();//车辆异常情况（二级以内的项）
    private List<Integer> unusualTwoList = new ArrayList<>();//异常情况（二级以内的项）
    private List<Integer> childTwoList = new ArrayList<>();//二级存储选中的
    /**
     * Rebuilt on every collect: first one entry per top-level item, then the matched second-level
     * ids, so a size above the item count marks an abnormal check.
     */
    private List<Integer> checkIdsList = new ArrayList<>();//检查项id

    @OnClick(R.id.fl_back)
    public void back() {
        baseDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect_car);
        ButterKnife.bind(this);
        checkRecyclerAdapter = new RoutineCheckRecyclerAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_recycler.setLayoutManager(layoutManager);
        tv_title.setText("收车登记");

        // The time row is hidden and the collect button, bound to collect(), is made visible.
        ll_shouche_time.setVisibility(View.GONE);
        tv_collect.setVisibility(View.VISIBLE);

        // Expects the serializable extra "collectorBean"; its fields fill both the stored strings
        // and the header views below.
        LinesCollectorBean.DataBean collectorBean = (LinesCollectorBean.DataBean)
                getIntent().getSerializableExtra("collectorBean");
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
        // An empty personnel string shows the placeholder text instead of a blank field.
        tv_withcar_personnel.setText(withCarPersonnel.isEmpty() ? "暂无内容" : withCarPersonnel);
        tv_out_car_time.setText(outwardRunTime);
        tv_offrunning_time.setText(offRunningTime);

        // Started last, after the views are bound, so the reply can attach the adapter to
        // rv_recycler.
        getCxbUnusualList();//车辆异常情况
    }

    /**
     * 车辆异常情况
     */
    private void getCxbUnusualList() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // Asks for type 1 check items; a status 1 reply replaces cxbUnusualList and is handed to
        // the adapter.
        map.put("type", "1");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCxbUnusualList, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // A reply that fails isGoodJson is dropped with no message; only the loading
                // dialog is closed.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Parsing and the adapter update are posted to the UI thread, since views may
                    // only be changed there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CxbUnusualBean cxbUnusualBean = jsonObject.toJavaObject(CxbUnusualBean.class);
                            if (cxbUnusualBean != null && cxbUnusualBean.getStatus() == 1) {
                                cxbUnusualList = cxbUnusualBean.getList();
                                checkRecyclerAdapter.setDataList(cxbUnusualList);
                                // The adapter is attached here rather than in onCreate, so the
                                // list stays blank until data has loaded.
                                rv_recycler.setAdapter(checkRecyclerAdapter);
                            } else {
                                showToast(CollectCarActivity.this, cxbUnusualBean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {
                closeLoadingDialog();
                showToast(CollectCarActivity.this, "服务器响应失败");
                // A failed load closes the screen instead of leaving it with an empty check list.
                finish();
            }
        });
    }

    @Override
    public void onCheckOnclick(int position, int status) {
        switch (status) {
            case 0:
            case 1:
                cxbUnusualList.get(position).setVisibility(false);
                checkRecyclerAdapter.notifyItemChanged(position);
                break;
            case 2:
                cxbUnusualList.get(position).setVisibility(true);
                checkRecyclerAdapter.notifyItemChanged(position);
                break;
        }
    }

    /**
     * 收车
     */
    @OnClick(R.id.tv_collect)
    public void collect() {
        // Any item still at status 0 blocks collection; statuses 1 and 2 count as answered.
        for (int i = 0; i < cxbUnusualList.size(); i++) {
            if (cxbUnusualList.get(i).getStatus() == 0) {
                //检查项为0提示
                ToastUtils.show("请完成例行检查");
                return;
            }
        }

        // All three lists are cleared so repeated taps start fresh rather than appending to
        // earlier results.
        unusualTwoList.clear();
        childTwoList.clear();
        checkIdsList.clear();
        // The first n entries of checkIdsList are the ids of the n top-level items, whatever their
        // status.
        for (int i = 0; i < cxbUnusualList.size(); i++) {
            checkIdsList.add(cxbUnusualList.get(i).getId());
        }

        // Only items at status 2 contribute their second-level ids; an item with no second-level
        // entries adds nothing.
        for (int i = 0; i < cxbUnusualList.size(); i++) {
            for (int j = 0; j < cxbUnusualList.get(i).getUnusualTwoList().size(); j++) {
                if (cxbUnusualList.get(i).getStatus() == 2) {
                    unusualTwoList.add(cxbUnusualList.get(i).getUnusualTwoList().get(j).getId());
                }

            }
        }

        // Only the keys of the child adapter's map are collected; the Boolean values are printed
        // but not tested, so any key present counts as selected.
        for (Map.Entry<Integer, Boolean> entry : RoutineCheckChildAdapter.getMapList().entrySet()) {
            Integer mapKey = entry.getKey();
            Boolean mapValue = entry.getValue();
            System.out.println(mapKey + " " + mapValue);
            childTwoList.add(mapKey);
        }

        //两个列表中都有的id存入checkIds
        for (int i = 0; i < unusualTwoList.size(); i++) {
            // Each equal pair appends one id, so an id repeated in either list is added more than
            // once.
            for (int j = 0; j < childTwoList.size(); j++) {
                if (unusualTwoList.get(i).equals(childTwoList.get(j))) {
                    checkIdsList.add(unusualTwoList.get(i));
                }
            }
        }

        Log.i("TAG", unusualTwoList.size() + "");
        Log.i("TAG", childTwoList.size() + "");
        Log.i("TAG", checkIdsList.size() + "");

        // Worked case with 3 items where item 2 is at status 2 with children 11 and 12:
        // unusualTwoList is [11, 12]. If the map keys include 12, checkIdsList holds the 3 item
        // ids plus 12, size 4, and collect moves on; with no matching key its size stays 3 and the
        // toast asks for the abnormal entries.
        if (unusualTwoList.size() > 0) {
            if (childTwoList.size() < 1 || checkIdsList.size() <= cxbUnusualList.size()) {
                ToastUtils.show("请完成不正常操作");
                return;
            }
        }

        // A list longer than the item count means at least one second-level id was added, so the
        // abnormal prompt is shown; otherwise the truck is collected directly.
        if (checkIdsList.size() > cxbUnusualList.size()) {
            examineDialog();
        } else {
            garbageTruckEdit();//编辑客渣车
        }
    }

    /**
     * 异常收车提示
     */
    private void examineDialog() {
        // The two buttons take different paths: cancel saves the checks as 异常 and only closes the
        // screen, while confirm edits the truck first and then saves them as 收车.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_examine, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        TextView tv_name = contentView.findViewById(R.id.tv_name);
        tv_name.setText("异常情况已上报后台，是否收车？");
        View tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                saveCheck("异常");
            }
        });
        View tv_confirm = contentView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                garbageTruckEdit();//编辑客渣车
            }
        });
    }

    /**
     * 编辑客渣车
     */
    private void garbageTruckEdit() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("id", truckId);
        // Only a status of 1 leads on to saveCheck. Any other status shows the server message and
        // leaves the screen open.
        map.put("truckType", "2");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GarbageTruckEdit, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(CollectCarActivity.this, "收车成功");
                                saveCheck("收车");
                            } else {
                                showToast(CollectCarActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {
                closeLoadingDialog();
                // The screen stays open after a failure, and tapping collect again rebuilds all
                // the lists before retrying.
                showToast(CollectCarActivity.this, "服务器响应失败");

            }
        });
    }

    /**
     * 添加例行检查
     */
    private void saveCheck(final String type) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("truckId", truckId);
        // checkIdsList is sent as left by the last collect call: top-level ids followed by any
        // matched second-level ids.
        map.put("checkIds", checkIdsList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveCheck, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                // Only the two type strings passed by examineDialog and
                                // garbageTruckEdit are handled; any other value leaves the screen
                                // open after a successful save.
                                switch (type) {
                                    case "异常":
                                        finish();
                                        break;
                                    case "收车":
                                        // A full collection opens the home screen before closing
                                        // this one; the 异常 path only closes this screen.
                                        startActivity(new Intent(CollectCarActivity.this, HomeActivity.class));
                                        finish();
                                        break;
                                }
                            } else {
                                showToast(CollectCarActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s) {
                closeLoadingDialog();
                showToast(CollectCarActivity.this, "服务器响应失败");

            }
        });
    }

}
