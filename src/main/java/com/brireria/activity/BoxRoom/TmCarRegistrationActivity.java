/*
 * Runs a vehicle departure registration screen. It restores the last vehicle, waste type and route
 * from private preferences, loads a routine check list from the server, and lets the user pick
 * plate, route and following staff through search screens whose results come back in
 * onActivityResult. The field status records which picker was launched, so each result updates the
 * right fields. Submitting checks the form and the check answers, then collects check ids and
 * either sends the truck record at once or first shows a dialog when sub-items of status-2 entries
 * were selected. A truck record the server accepts saves the selections, posts the check ids and
 * moves on to the collector screen.
 */
package com.brireria.activity.BoxRoom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.brireria.R;
import com.brireria.activity.RegisterSearchActivity;
import com.brireria.activity.SearchActivity;
import com.brireria.adapter.RoutineCheckChildAdapter;
import com.brireria.adapter.RoutineCheckRecyclerAdapter;
import com.brireria.adapter.RunRiderAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CxbUnusualBean;
import com.brireria.bean.SearchResultBean;
import com.brireria.bean.UserInfoBean;
import com.brireria.dialog.MyDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Also registered with RoutineCheckRecyclerAdapter as its click listener, so the adapter can call
 * onCheckOnclick.
 */
public class TmCarRegistrationActivity extends BaseActivity implements RoutineCheckRecyclerAdapter.CheckOnclickListener {
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_operating_lines)
    TextView tv_operating_lines;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.gv_run_rider)
    GridView gv_run_rider;
    @BindView(R.id.tv_following_personnel)
    TextView tv_following_personnel;
    @BindView(R.id.tv_since_number)
    TextView tv_since_number;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    private RunRiderAdapter runRiderAdapter;
    /**
     * vehicleId, lineId and driverInfoId are the ids sent to the server. lineId is set to -1 after
     * a new plate is picked, until a route is chosen again.
     */
    private int vehicleId, driverId, lineId, driverInfoId, employeeInfoId, employeeIds;
    /**
     * Set just before each startActivityForResult call: 1 for plate, 2 for route, 4 for following
     * staff. onActivityResult reads it, because every picker uses the same request code.
     */
    private int status;
    public final int REQUEST_CODE = 2;
    private String licensePlate = "", typeName = "", routeName = "", driverName = "", employeeName = "", typeId = "";
    /**
     * Top-level routine check items from the server. Each item has a status and a list of
     * sub-items (getUnusualTwoList).
     */
    private List<CxbUnusualBean.ListBean> cxbUnusualList = new ArrayList<>();
    /**
     * Becomes true only after the check list loads with status 1. Submit refuses until then.
     */
    private boolean checkListLoaded;
    private List<Integer> unusualTwoList = new ArrayList<>();
    private List<Integer> childTwoList = new ArrayList<>();
    /**
     * Built on each submit. It holds every top-level check id first, then the matching selected
     * sub-item ids. A size larger than cxbUnusualList therefore means at least one sub-item was
     * selected.
     */
    private List<Integer> checkIdsList = new ArrayList<>();
    private List<SearchResultBean.SearchListBean> runRiderList = new ArrayList<>();
    private RoutineCheckRecyclerAdapter checkRecyclerAdapter;
    /**
     * Cleared on every follower pick, so it holds exactly one entry when it is merged into
     * runRiderList.
     */
    private Map<String, SearchResultBean.SearchListBean> employeeMap = new LinkedHashMap<>();
    private SearchResultBean.SearchListBean employeeBean;
    private List<String> employeeIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_car_registration);
        ButterKnife.bind(this);
        tv_title.setText("出车登记");
        runRiderAdapter = new RunRiderAdapter(this);
        checkRecyclerAdapter = new RoutineCheckRecyclerAdapter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_recycler.setLayoutManager(linearLayoutManager);

        // If no stored user object exists, the method returns early. The saved selections are then
        // not restored and the check list is never requested, so submit stays blocked until it
        // loads.
        UserInfoBean userInfo = (UserInfoBean) PreUtils.getObject(getApplicationContext(), "userInfo");
        if (userInfo == null) {
            return;
        }
        driverInfoId = userInfo.getDriverId();
        employeeInfoId = userInfo.getEmployeeId();
        tv_navigating_mate.setText(userInfo.getUserName());//随车员

        // These keys are written by tM_GarbageTruckEdit after a successful registration. A first
        // run gets 0 and empty strings.
        SharedPreferences pref = getSharedPreferences("tmcarRegistrationInfo", MODE_PRIVATE);
        vehicleId = pref.getInt("tmvehicleId",0);//车辆id
        lineId = pref.getInt("tmlineId",0);//路线
        typeId = pref.getString("tmtypeId","");//垃圾type
        licensePlate = pref.getString("tmlicensePlate","");//车牌号
        typeName = pref.getString("tmtypeName","");//垃圾名称
        routeName = pref.getString("tmrouteName","");//路线
        tv_plate_number.setText(licensePlate);
        tv_garbage_type.setText(typeName);
        tv_operating_lines.setText(routeName);

        // Fills the routine check list; until it loads, submit refuses and requests it again.
        getTM_CxbUnusualList();

    }

    /**
     * Requests the routine check items with the session token. The result is handled on the UI
     * thread. On failure it only closes the loading dialog and leaves checkListLoaded false, so
     * the next submit asks again.
     */
    private void getTM_CxbUnusualList() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("type", "1");//type为1

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_CxbUnusualList, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CxbUnusualBean bean = jsonObject.toJavaObject(CxbUnusualBean.class);
                            if (bean.getStatus() == 1 && bean != null) {
                                cxbUnusualList = bean.getList();//例行检查
                                checkListLoaded = true;

                                // The adapter is attached only once data exists, so the list shows
                                // nothing until the first successful load.
                                checkRecyclerAdapter.setDataList(cxbUnusualList);
                                rv_recycler.setAdapter(checkRecyclerAdapter);

                            } else {
                                showToast(TmCarRegistrationActivity.this, bean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String failMsg) {
                closeLoadingDialog();
            }
        });
    }

    @OnClick({2131296424, 2131296792, 2131296789, 2131296781, 2131296788, 2131296780, 2131297139})
    public void onClick(View view) {
        // The click ids above are the layout's back button, pickers and submit button. Each picker
        // sets status before launching, so its result is routed correctly.
        switch (view.getId()) {
            case R.id.fl_back:
                baseDialog();
                break;
            case R.id.rl_plate_number://车牌号码
                status = 1;
                Intent intent = new Intent(this, RegisterSearchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("name", "车牌号码");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_operating_lines://作业路线
                // typeId is filled by a plate pick or restored from preferences. The route search
                // needs it, so a route cannot be chosen before a plate.
                if (typeId.isEmpty()) {
                    showToast(this, "请先选择车牌号");
                    return;
                } else {
                    status = 2;
                    Intent lineIntent = new Intent(this, TmLinesSearchActivity.class);
                    lineIntent.putExtra("type", 1);
                    lineIntent.putExtra("typeId", typeId);
                    lineIntent.putExtra("name", "作业路线");
                    startActivityForResult(lineIntent, REQUEST_CODE);
                    break;
                }
            case R.id.rl_following_personnel://跟车人员
                status = 4;
                Intent runIntent = new Intent(this, SearchActivity.class);
                runIntent.putExtra("type", 10);
                runIntent.putExtra("name", "跟车人员");
                startActivityForResult(runIntent, REQUEST_CODE);
                break;
            case R.id.tv_submit:
                String plateNumber = tv_plate_number.getText().toString();//车牌号
                String operatingLines = tv_operating_lines.getText().toString();
                String garbageType = tv_garbage_type.getText().toString();
                String navigatingMate = tv_navigating_mate.getText().toString();
                // These check the shown texts, not the ids. Picking a new plate clears the route
                // text, which forces the route to be chosen again.
                if ("".equals(plateNumber)) {
                    ToastUtils.show("请选择车牌号");
                    return;
                }
                if ("".equals(operatingLines)) {
                    ToastUtils.show("请选择作业路线");
                    return;
                }
                if ("".equals(garbageType)) {
                    ToastUtils.show("请选择垃圾类型");
                    return;
                }
                if ("".equals(navigatingMate)) {
                    ToastUtils.show("驾驶人员不能为空");
                    return;
                }

                if (!checkListLoaded) {
                    ToastUtils.show("请完成例行检查");
                    getTM_CxbUnusualList();
                    return;
                }
                // An item with status 0 has not been answered, and any such item blocks
                // submission.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    if (cxbUnusualList.get(i).getStatus() == 0) {
                        ToastUtils.show("请完成例行检查");
                        return;
                    }
                }
                //不正常操作
                unusualTwoList.clear();
                checkIdsList.clear();
                childTwoList.clear();
                // Every top-level id goes in first, so checkIdsList starts with the same size as
                // cxbUnusualList.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    checkIdsList.add(cxbUnusualList.get(i).getId());//添加一级
                }
                // Gathers the sub-item ids of every item marked status 2. Items with other
                // statuses add nothing.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    for (int j = 0; j < cxbUnusualList.get(i).getUnusualTwoList().size(); j++) {
                        if (cxbUnusualList.get(i).getStatus() == 2) {
                            unusualTwoList.add(cxbUnusualList.get(i).getUnusualTwoList().get(j).getId());

                        }
                    }
                }

                // Takes every key from the map returned by RoutineCheckChildAdapter.getMapList(),
                // whatever its Boolean value.
                for (Map.Entry<Integer, Boolean> entry : RoutineCheckChildAdapter.getMapList().entrySet()) {
                    Integer key = entry.getKey();
                    Boolean value = entry.getValue();
                    System.out.println(key + " " + value);
                    childTwoList.add(key);
                }

                // Adds each status-2 sub-item id that also appears among the map keys. Example:
                // items 10, 11 and 12, where item 11 has status 2 with sub-items 101 and 102, and
                // the map keys are {102}. checkIdsList becomes [10, 11, 12, 102].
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
                // If some status-2 sub-items exist, this blocks submission when none of them
                // matched, because checkIdsList then has no more entries than the top-level list.
                if (unusualTwoList.size() > 0) {
                    if (childTwoList.size() < 1 || checkIdsList.size() <= cxbUnusualList.size()) {
                        ToastUtils.show("请完成不正常操作");
                        return;
                    }
                }
                // Every item with status 2 that has children needs at least one of them ticked.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    if (cxbUnusualList.get(i).getStatus() == 2) {
                        // An item with status 2 and no sub-items counts as done, because ticked
                        // starts true when its list is empty.
                        boolean ticked = cxbUnusualList.get(i).getUnusualTwoList().isEmpty();
                        for (int j = 0; j < cxbUnusualList.get(i).getUnusualTwoList().size(); j++) {
                            if (childTwoList.contains(cxbUnusualList.get(i).getUnusualTwoList().get(j).getId())) {
                                ticked = true;
                            }
                        }
                        if (!ticked) {
                            ToastUtils.show("请完成不正常操作");
                            return;
                        }
                    }
                }
                // In the example, 4 entries against 3 items sends the flow to the confirmation
                // dialog. With no matched sub-items the sizes are equal and the truck record is
                // sent directly.
                if (checkIdsList.size() > cxbUnusualList.size()) {
                    examineDialog();
                    break;
                } else {
                    tM_GarbageTruckEdit();
                    break;
                }
        }
    }

    /**
     * Sends the departure record with id "0" and truckType "1". The follower ids are read from
     * runRiderAdapter's data list, so a null or empty list sends none. Only on status 1 does it
     * store the selections and chain into saveTM_Check.
     */
    private void tM_GarbageTruckEdit() {

        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("id", "0");
        params.put("vehicleId", vehicleId);
        params.put("lineId", lineId);
        params.put("driverId", String.valueOf(driverInfoId));
        employeeIdList.clear();
        // Each follower id is sent as a string, built from getItemId.
        if (runRiderAdapter.getDataList() != null) {
            for (int i = 0; i < runRiderAdapter.getDataList().size(); i++) {
                employeeIdList.add("" + runRiderAdapter.getDataList().get(i).getItemId());
            }
        }
        params.put("employeeIds", employeeIdList);
        params.put("truckType", "1");//出车登记


        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_GarbageTruckEdit, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                PreUtils.setParam(TmCarRegistrationActivity.this, "licensePlate", licensePlate);
                                //存本地
                                SharedPreferences.Editor editor = getSharedPreferences("tmcarRegistrationInfo", MODE_PRIVATE).edit();
                                editor.putInt("tmvehicleId", vehicleId);
                                editor.putString("tmlicensePlate", licensePlate);
                                editor.putString("tmtypeId", typeId);
                                editor.putString("tmtypeName", typeName);
                                editor.putInt("tmlineId", lineId);
                                editor.putString("tmrouteName", routeName);
                                editor.commit();

                                // The check ids are posted only after the truck record succeeds.
                                // This call is what leaves the screen.
                                saveTM_Check("出车");
                                showToast(TmCarRegistrationActivity.this, "出车成功");

                            } else {
                                showToast(TmCarRegistrationActivity.this, "出车失败");
                            }

                        }
                    });
                } else {
                    ToastUtils.show("出车失败");
                }
            }

            @Override
            public void onFailure(String failMsg) {
                closeLoadingDialog();
                ToastUtils.show("出车失败");
            }
        });
    }

    /**
     * Shown only when abnormal sub-items were selected. Cancel posts the checks as an abnormal
     * report and closes the screen without a truck record. Confirm runs the normal departure path,
     * which posts the checks afterwards.
     */
    private void examineDialog() {
        final View viewExamine = getLayoutInflater().inflate(R.layout.dialog_examine, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, viewExamine, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        TextView tv_name = (TextView) viewExamine.findViewById(R.id.tv_name);
        tv_name.setText("异常情况已上报后台，是否出车？");
        viewExamine.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                saveTM_Check("异常");

            }
        });
        viewExamine.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                tM_GarbageTruckEdit();

            }
        });
    }

    /**
     * Posts the vehicle id, the logged-in driver id and checkIdsList as built by the last submit.
     * On status 1 the type decides the next step: a departure opens TmLinesCollectorActivity and
     * closes this screen, an abnormal report only closes it, and any other type does nothing.
     */
    private void saveTM_Check(final String type) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("licensePlateId", vehicleId);//车牌
        params.put("driverId", driverInfoId);//驾驶
        params.put("checkIds", checkIdsList);


        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveTM_Check, params, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                switch (type) {
                                    case "出车":
                                        startActivity(new Intent(TmCarRegistrationActivity.this, TmLinesCollectorActivity.class));
                                        finish();
                                        break;
                                    case "异常":
                                        finish();
                                        break;
                                }

                            } else {
                                // On a rejected save the screen stays open and shows the server
                                // message. A transport failure only closes the loading dialog.
                                showToast(TmCarRegistrationActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String failMsg) {
                closeLoadingDialog();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with code 2 are used, so a picker closed another way leaves every
        // field unchanged.
        if (REQUEST_CODE == requestCode && resultCode == 2) {
            switch (status) {
                case 1://车牌号码
                    // A missing typeId extra becomes "0", which is not empty, so the route button
                    // is still enabled after this pick.
                    typeId = String.valueOf(data.getIntExtra("typeId", 0));
                    vehicleId = data.getIntExtra("id", 0);
                    typeName = data.getStringExtra("typeName");
                    licensePlate = data.getStringExtra("licensePlate");
                    tv_plate_number.setText(licensePlate);
                    tv_garbage_type.setText(typeName);
                    // A new vehicle can have a different waste type, so the old route is dropped.
                    // Its cleared text makes submit ask for a route again.
                    lineId = -1;
                    tv_operating_lines.setText("");

                    break;
                case 2://作业路线
                    lineId = data.getIntExtra("id", 0);
                    routeName = data.getStringExtra("name");
                    tv_operating_lines.setText(routeName);
                    // Only when the logged-in name equals this value does the route result also
                    // replace the shown waste type name.
                    if ("虹口".equals(LocalUser.getInstance().getName())) {
                        typeName = data.getStringExtra("garbageTypeName");
                        tv_garbage_type.setText(typeName);
                    }
                    break;
                case 3://驾驶人员
                    // These fields are updated, but submission sends driverInfoId from the stored
                    // user instead of driverId.
                    driverId = data.getIntExtra("id", 0);
                    driverName = data.getStringExtra("name");
                    tv_navigating_mate.setText(driverName);
                    break;
                case 4://跟车人员
                    employeeIds = data.getIntExtra("id", 0);
                    employeeName = data.getStringExtra("name");

                    employeeMap.clear();
                    employeeBean = new SearchResultBean.SearchListBean();
                    employeeBean.setItemId(employeeIds);
                    employeeBean.setItemName(employeeName);
                    employeeMap.put(employeeIds + "", employeeBean);
                    if (employeeMap.size() > 0) {
                        // Moves an already listed follower to the end instead of adding it twice.
                        // Example: list [5, 7] and a new pick of 5 gives [7, 5].
                        if (runRiderList.size() > 0) {
                            for (Map.Entry<String, SearchResultBean.SearchListBean> entry : employeeMap.entrySet()) {
                                SearchResultBean.SearchListBean itemBean = entry.getValue();
                                for (int i = 0; i < runRiderList.size(); i++) {
                                    // A rider already in the list is removed here and added again
                                    // at the end below.
                                    if (runRiderList.get(i).getItemId() == itemBean.getItemId()) {
                                        runRiderList.remove(i);
                                        break;
                                    }
                                }
                                runRiderList.add(itemBean);//添加到末尾
                            }
                        } else {
                            // With an empty list the single pick is simply appended.
                            for (Map.Entry<String, SearchResultBean.SearchListBean> entry : employeeMap.entrySet()) {

                                SearchResultBean.SearchListBean itemBean = entry.getValue();
                                runRiderList.add(itemBean);
                            }
                        }
                    }
                    // The grid stays hidden until at least one follower has been picked.
                    if (runRiderList.size() > 0) {
                        gv_run_rider.setVisibility(View.VISIBLE);
                        // Shows a reversed copy, so the newest pick comes first and the stored
                        // order stays as picked.
                        ArrayList<SearchResultBean.SearchListBean> shownList = new ArrayList<>(runRiderList);
                        Collections.reverse(shownList);//list逆序
                        runRiderAdapter.setData(shownList);
                        gv_run_rider.setAdapter(runRiderAdapter);
                    }
                    break;
            }

        }

    }

    @Override
    public void onCheckOnclick(int i, int j) {

    }
}
