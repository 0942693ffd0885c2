/*
 * Runs a vehicle departure registration screen. It restores the last saved vehicle, garbage type
 * and route from the carRegistrationInfo preferences, puts the stored user's name in the driver
 * field, and loads a routine check list into a RecyclerView. The plate, route and accompanying
 * staff pickers all return through onActivityResult with the same request code, so the shared
 * status field records which picker was opened. Submitting validates the form and the check
 * answers, then either registers the departure directly or first shows a confirmation dialog when
 * ticked sub-items were recorded. A successful registration saves the selection for the next visit
 * and then posts the check result, and that reply decides whether the screen moves on or just
 * closes.
 */
package com.brireria.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.brireria.R;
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
import com.brireria.utils.SharedPreUtil;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is also the check adapter's click listener, so row taps reach onCheckOnclick and
 * change cxbUnusualList in place, which is the same list that submit inspects later.
 */
public class CarRegistrationActivity extends BaseActivity implements RoutineCheckRecyclerAdapter.CheckOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.tv_operating_lines)
    TextView tv_operating_lines;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.tv_following_personnel)
    TextView tv_following_personnel;
    @BindView(R.id.tv_since_number)
    TextView tv_since_number;

    /**
     * Created only by initPopWindowPhoto, and each call replaces the previous instance.
     */
    private PopupWindow popupWindow;
    private SharedPreUtil dataSave;
    /**
     * Set to a code from "1" to "5" by the wheel popup's confirm button, based on the chosen
     * label, and empty until then.
     */
    private String garbageType = "";
    /**
     * One request code is shared by every picker launch, so onActivityResult cannot tell the
     * pickers apart by it and relies on status instead.
     */
    public final int REQUEST_CODE = 2;
    /**
     * Restored from preferences in onCreate (0 when nothing is saved) or set by the plate picker.
     * It is sent as vehicleId on registration and as licensePlateId in saveCheck.
     */
    private int vehicleId;//车牌id
    /**
     * 车牌号码
     */
    private String licensePlate = "";
    private String typeName = "";
    private int lineId;//路线id
    private String routeName = "";
    private int driverId;//司机id
    private String driverName = "";
    private int employeeIds;//员工id
    private String employeeName = "";
    /**
     * Set to 1 for the plate picker, 2 for the route picker and 4 for the staff picker just before
     * each launch, and read when the result arrives.
     */
    private int status;//状态
    /**
     * Replaced wholesale by the server list on a successful fetch. Each entry's status is changed
     * afterwards by onCheckOnclick.
     */
    private List<CxbUnusualBean.ListBean> cxbUnusualList = new ArrayList<>();//车辆异常列表
    /**
     * Becomes true only after a reply with status 1. While it is false, submit refuses to continue
     * and requests the list again.
     */
    private boolean checkListLoaded;
    private RoutineCheckRecyclerAdapter checkRecyclerAdapter;
    /**
     * Holds the child ids of status-2 items and is rebuilt on each submit.
     */
    private List<Integer> unusualTwoList = new ArrayList<>();//异常的数据状态
    /**
     * Holds every key of RoutineCheckChildAdapter's map at submit time.
     */
    private List<Integer> childTwoList = new ArrayList<>();//子的数据状态
    /**
     * Holds all top-level check ids followed by the ticked child ids that matched; saveCheck sends
     * exactly this list as checkIds.
     */
    private List<Integer> checkIdsList = new ArrayList<>();//map遍历数据组集
    /**
     * Taken from the stored user info. This value, not driverId, is what both requests send as the
     * driver.
     */
    private int driverInfoId;
    private int employeeInfoId;
    @BindView(R.id.gv_run_rider)
    GridView gv_run_rider;
    private RunRiderAdapter runRiderAdapter;
    /**
     * The string form of the plate picker's int typeId, or the saved value. While it is empty the
     * route picker stays locked.
     */
    private String typeId = "";
    /**
     * Holds the accompanying staff in pick order, with each item id appearing at most once.
     */
    private List<SearchResultBean.SearchListBean> runRiderList = new ArrayList<>();
    /**
     * Cleared before every staff pick, so it holds only the latest pick.
     */
    private Map<String, SearchResultBean.SearchListBean> employeeMap = new LinkedHashMap<>();

    private SearchResultBean.SearchListBean employeeBean;
    /**
     * Rebuilt on each submit from the staff grid's adapter data, as string item ids.
     */
    private List<String> employeeIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_car_registration);
        // Binding must follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);

        runRiderAdapter = new RunRiderAdapter(this);
        checkRecyclerAdapter = new RoutineCheckRecyclerAdapter(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_recycler.setLayoutManager(layoutManager);

        tv_title.setText("出车登记");

        UserInfoBean userInfoBean = (UserInfoBean) PreUtils.getObject(getApplicationContext(), "userInfo");
        // Without stored user info the method stops here: no saved selection is restored and no
        // check list is requested, so checkListLoaded stays false until a submit retries the
        // fetch.
        if (userInfoBean == null) return;
        driverInfoId = userInfoBean.getDriverId();
        employeeInfoId = userInfoBean.getEmployeeId();

        tv_navigating_mate.setText(userInfoBean.getUserName());

        // These keys match the ones garbageTruckEdit writes after a successful registration.
        // Missing keys give 0 or empty strings, and an empty typeId keeps the route picker locked.
        SharedPreferences sharedPreferences = getSharedPreferences("carRegistrationInfo", MODE_PRIVATE);
        vehicleId = sharedPreferences.getInt("vehicleId", 0);
        lineId = sharedPreferences.getInt("lineId", 0);
        typeId = sharedPreferences.getString("typeId", "");
        licensePlate = sharedPreferences.getString("licensePlate", "");
        typeName = sharedPreferences.getString("typeName", "");
        routeName = sharedPreferences.getString("routeName", "");
        tv_plate_number.setText(licensePlate);
        tv_garbage_type.setText(typeName);
        tv_operating_lines.setText(routeName);

        getCxbUnusualList();
    }

    /**
     * 发送请求,请求车辆异常历史
     */
    private void getCxbUnusualList() {
        showLoadingDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        param.put("type", "1");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetCxbUnusualList, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The dialog is closed before the JSON is checked, so a malformed reply leaves the
                // list empty and shows no message.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    // Parsing and adapter updates are posted with runOnUiThread so they run on the
                    // main thread, whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CxbUnusualBean cxbUnusualBean = jsonObject.toJavaObject(CxbUnusualBean.class);
                            if (cxbUnusualBean.getStatus() == 1 && cxbUnusualBean != null) {
                                // Replacing the reference discards any statuses set on an earlier
                                // list, so every answer must be given again after a refetch.
                                cxbUnusualList = cxbUnusualBean.getList();
                                checkListLoaded = true;
                                checkRecyclerAdapter.setDataList(cxbUnusualList);
                                rv_recycler.setAdapter(checkRecyclerAdapter);
                            } else {
                                showToast(CarRegistrationActivity.this, cxbUnusualBean.getMsg());
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the dialog closes. checkListLoaded keeps its value, so a later
                // submit triggers the fetch again.
                closeLoadingDialog();
            }
        });
    }

    @OnClick({2131296424, 2131296792, 2131296789, 2131296781, 2131296788, 2131296780, 2131297139})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                baseDialog();
                break;
            case R.id.rl_following_personnel://跟车人员
                // status is set before the launch so the returned result is routed to the staff
                // case.
                status = 4;
                Intent personnelIntent = new Intent(this, SearchActivity.class);
                personnelIntent.putExtra("type", 10);
                personnelIntent.putExtra("name", "跟车人员");//头部名称
                startActivityForResult(personnelIntent, REQUEST_CODE);
                break;
            case R.id.rl_plate_number://车牌号码
                status = 1;
                Intent plateNumIntent = new Intent(this, RegisterSearchActivity.class);
                plateNumIntent.putExtra("type", 2);
                plateNumIntent.putExtra("name", "车牌号码");
                startActivityForResult(plateNumIntent, REQUEST_CODE);
                break;
            case R.id.rl_operating_lines://作业路线
                // typeId comes from preferences or from a plate pick and is forwarded to the route
                // picker. A plate pick without a typeId extra stores "0", which passes this test.
                if (typeId.isEmpty()) {
                    showToast(this, "请先选择车牌号");
                    return;
                }
                status = 2;
                Intent lineIntent = new Intent(this, LinesSearchActivity.class);
                lineIntent.putExtra("type", 1);
                lineIntent.putExtra("typeId", typeId);
                lineIntent.putExtra("name", "作业路线");
                startActivityForResult(lineIntent, REQUEST_CODE);
                break;
            case R.id.tv_submit:
                tv_since_number.getText().toString();
                String licensePlate = tv_plate_number.getText().toString();
                String routeName = tv_operating_lines.getText().toString();
                String garbageTypeName = tv_garbage_type.getText().toString();
                String driverName = tv_navigating_mate.getText().toString();
                tv_following_personnel.getText().toString();

                // The fields are checked in order, and the first empty one stops submission with
                // its own message. The driver field normally holds the user name set in onCreate.
                if ("".equals(licensePlate)) {
                    ToastUtils.show("车牌号不能为空");
                    return;
                } else if ("".equals(routeName)) {
                    ToastUtils.show("作业路线不能为空");
                    return;
                } else if ("".equals(garbageTypeName)) {
                    ToastUtils.show("垃圾类型不能为空");
                    return;
                } else if ("".equals(driverName)) {
                    ToastUtils.show("驾驶人员不能为空");
                    return;
                }

                // The list is cleared and rebuilt on each submit, so removed or repeated picks do
                // not build up between attempts. It stays empty when no staff were picked.
                employeeIdList.clear();
                if (runRiderAdapter.getDataList() != null) {
                    for (int i = 0; i < runRiderAdapter.getDataList().size(); i++) {
                        employeeIdList.add("" + runRiderAdapter.getDataList().get(i).getItemId());
                        employeeIdList.toArray();
                    }
                }


                // The user must submit again once the refetched list has arrived.
                if (!checkListLoaded) {
                    ToastUtils.show("请完成例行检查");
                    getCxbUnusualList();
                    return;
                }
                // Any item still at status 0 blocks submission; for statuses [1, 0, 2] it stops at
                // the second item.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    if (cxbUnusualList.get(i).getStatus() == 0) {
                        ToastUtils.show("请完成例行检查");
                        return;
                    }
                }
                unusualTwoList.clear();
                childTwoList.clear();

                checkIdsList.clear();

                // Every top-level id is recorded first, whatever its status, so
                // checkIdsList.size() equals cxbUnusualList.size() before any child ids are
                // appended. The size comparisons below rely on this.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    checkIdsList.add(cxbUnusualList.get(i).getId());
                }

                // Only children of status-2 items are collected. The status test sits inside the
                // inner loop but gives the same result as testing once per item.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    for (int j = 0; j < cxbUnusualList.get(i).getUnusualTwoList().size(); j++) {
                        if (cxbUnusualList.get(i).getStatus() == 2) {
                            unusualTwoList.add(cxbUnusualList.get(i).getUnusualTwoList().get(j).getId());
                        }
                    }
                }

                // Every key in the adapter's static map is taken, and the Boolean value is
                // ignored, so a key mapped to false still counts.
                for (Map.Entry<Integer, Boolean> entry : RoutineCheckChildAdapter.getMapList().entrySet()) {
                    Integer eKey = entry.getKey();
                    Boolean eValue = entry.getValue();
                    System.out.println(eKey + " " + eValue);
                    childTwoList.add(eKey);
                }

                // Matched child ids are appended after the top-level ids. For example, items 10,
                // 11 and 12, where 12 has status 2 with children 121 and 122, and map keys {122},
                // give checkIdsList [10, 11, 12, 122].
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

                // When status-2 children exist, at least one of them must have matched. In the
                // example, a size of 4 against 3 items passes, while map keys {999} leave the size
                // at 3 and stop here.
                if (unusualTwoList.size() > 0) {
                    if (childTwoList.size() < 1 || checkIdsList.size() <= cxbUnusualList.size()) {
                        ToastUtils.show("请完成不正常操作");
                        return;
                    }
                }
                // Every item with status 2 that has children needs at least one of them ticked.
                for (int i = 0; i < cxbUnusualList.size(); i++) {
                    if (cxbUnusualList.get(i).getStatus() == 2) {
                        // Starting from isEmpty() lets a status-2 item with no children pass this
                        // check.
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
                // Having more ids than items means at least one ticked child was recorded, so the
                // user confirms through examineDialog; otherwise registration is sent straight
                // away.
                if (checkIdsList.size() > cxbUnusualList.size()) {
                    examineDialog();
                } else {
                    garbageTruckEdit();
                }

                break;
        }

    }

    /**
     * 发送请求，请求登记信息
     */
    private void garbageTruckEdit() {
        showLoadingDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        param.put("id", "0");
        param.put("vehicleId", vehicleId);//车牌ID
        param.put("lineId", lineId);//路线ID
        // The driver id from user info is sent here as a string, while saveCheck sends the same
        // value as an int.
        param.put("driverId", String.valueOf(driverInfoId));//司机ID
        // Sends the staff id list built during the last submit.
        param.put("employeeIds", employeeIdList);//员工ID
        param.put("truckType", "1");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GarbageTruckEdit, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {

                                // Stores the licensePlate field, which holds the picker or
                                // preference value, not the text read during submit; that text was
                                // held in a local variable of the same name.
                                PreUtils.setParam(CarRegistrationActivity.this, "licensePlate", licensePlate);

                                // Writes the same file and keys that onCreate reads, so the next
                                // visit opens pre-filled with this selection.
                                SharedPreferences sharedPreferences = getSharedPreferences("carRegistrationInfo", MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putInt("vehicleId", vehicleId);
                                edit.putString("licensePlate", licensePlate);
                                edit.putString("typeId", typeId);
                                edit.putString("typeName", typeName);
                                edit.putInt("lineId", lineId);
                                edit.putString("routeName", routeName);

                                // commit() writes synchronously, so the selection is saved before
                                // saveCheck can finish the activity.
                                edit.commit();

                                // The check result is posted only after registration succeeds, and
                                // navigation happens in saveCheck's reply.
                                saveCheck("出车");

                                showToast(CarRegistrationActivity.this, "出车成功");
                            } else {
                                showToast(CarRegistrationActivity.this, "出车失败");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("出车失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                ToastUtils.show("出车失败");
            }
        });
    }

    /**
     * 异常上报后确认是否出车的对话框
     */
    private void examineDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_examine, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, inflate, R.style.DialogTheme);
        // Because the dialog is cancelable, dismissing it with back runs neither action and leaves
        // the screen open.
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        tv_name.setText("异常情况已上报后台，是否出车？");
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                // The checks are recorded with type "异常", which closes the screen without
                // registering a departure.
                saveCheck("异常");
            }
        });

        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                // Registration goes ahead, and its success path then posts the checks with type
                // "出车".
                garbageTruckEdit();

            }
        });
    }

    /**
     * 保存例行检查
     */
    private void saveCheck(final String type) {
        showLoadingDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        // The vehicle id is sent under the key licensePlateId.
        param.put("licensePlateId", vehicleId);
        param.put("driverId", driverInfoId);
        param.put("employeeId", employeeIdList);
        // Sends the ids collected by the last submit: top-level items first, then the matched
        // children.
        param.put("checkIds", checkIdsList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveCheck, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                // After success, "出车" opens LinesCollectorActivity and then
                                // finishes, "异常" only finishes, and any other type does nothing.
                                switch (type) {
                                    case "出车":
                                        startActivity(new Intent(CarRegistrationActivity.this, LinesCollectorActivity.class));
                                        finish();
                                        break;
                                    case "异常":
                                        finish();
                                        break;
                                }
                            } else {
                                // The server's message is shown and the activity stays open, so
                                // the user can submit again.
                                showToast(CarRegistrationActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the dialog closes, and nothing is shown to the user.
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with REQUEST_CODE is handled. data is then read without a null check,
        // so pickers must return an Intent with that code.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            switch (status) {
                case 1://车牌号码
                    // A missing typeId extra becomes "0", not an empty string, so the route picker
                    // unlocks anyway.
                    typeId = "" + data.getIntExtra("typeId", 0);
                    vehicleId = data.getIntExtra("id", 0);
                    typeName = data.getStringExtra("typeName");
                    licensePlate = data.getStringExtra("licensePlate");
                    tv_plate_number.setText(licensePlate);
                    tv_garbage_type.setText(typeName);
                    break;
                case 2://作业路线
                    lineId = data.getIntExtra("id", 0);
                    routeName = data.getStringExtra("name");
                    tv_operating_lines.setText(routeName);
                    // Only when the local user's name equals this literal does the route pick also
                    // replace the garbage type with the picker's garbageTypeName.
                    if ("虹口".equals(LocalUser.getInstance().getName())) {
                        typeName = data.getStringExtra("garbageTypeName");
                        tv_garbage_type.setText(typeName);
                    }
                    break;
                case 3://驾驶员
                    // The driver pick updates driverId and the displayed name, but the requests
                    // send driverInfoId.
                    driverId = data.getIntExtra("id", 0);
                    driverName = data.getStringExtra("name");
                    tv_navigating_mate.setText(driverName);
                    break;
                case 4://跟车人员
                    employeeIds = data.getIntExtra("id", 0);
                    employeeName = data.getStringExtra("name");

                    // The map is cleared, so it holds only this pick and the loops below run once.
                    employeeMap.clear();
                    employeeBean = new SearchResultBean.SearchListBean();
                    employeeBean.setItemId(employeeIds);
                    employeeBean.setItemName(employeeName);
                    employeeMap.put("" + employeeIds, employeeBean);

                    if (employeeMap.size() > 0) {
                        // Both branches end with the picked person at the tail of runRiderList,
                        // with no earlier entry of the same item id left behind.
                        if (runRiderList.size() > 0) {
                            for (Map.Entry<String, SearchResultBean.SearchListBean> entry : employeeMap.entrySet()) {
                                SearchResultBean.SearchListBean searchListBean = entry.getValue();

                                // A person already in the list is removed here and appended
                                // again below instead of being duplicated.
                                for (int i = 0; i < runRiderList.size(); i++) {
                                    if (runRiderList.get(i).getItemId() == searchListBean.getItemId()) {
                                        runRiderList.remove(i);
                                        break;
                                    }
                                }

                                runRiderList.add(searchListBean);

                            }
                        } else {
                            for (Map.Entry<String, SearchResultBean.SearchListBean> entry : employeeMap.entrySet()) {
                                SearchResultBean.SearchListBean searchListBean = entry.getValue();
                                runRiderList.add(searchListBean);
                            }
                        }

                    }

                    if (runRiderList.size() > 0) {
                        gv_run_rider.setVisibility(View.VISIBLE);
                        // A reversed copy is shown, so the newest pick comes first and the stored
                        // order is kept. For example, [A,B] plus C shows [C,B,A]; adding D then
                        // shows [D,C,B,A].
                        List<SearchResultBean.SearchListBean> shownList = new ArrayList<>(runRiderList);
                        Collections.reverse(shownList);
                        runRiderAdapter.setData(shownList);
                        // The adapter is attached again after every pick, together with the
                        // reversed copy.
                        gv_run_rider.setAdapter(runRiderAdapter);
                    }
                    break;
            }
        }

    }

    @Override
    public void onCheckOnclick(int position, int type) {
        // Type 1 marks the row as answered and redraws only that row, and type 0 changes nothing.
        // position indexes cxbUnusualList directly, so it must match the adapter's row order.
        switch (type) {
            case 0:

                break;
            case 1:
                cxbUnusualList.get(position).setStatus(1);
                checkRecyclerAdapter.notifyItemChanged(position);
                break;
        }

    }

    /**
     * 初始化底部滚轮PopWindow
     */
    private void initPopWindowPhoto() {
        // Full-size popup with a translucent backdrop. Being focusable and outside-touchable lets
        // touches outside it dismiss it.
        popupWindow = new PopupWindow(getApplicationContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        View view = LayoutInflater.from(this).inflate(R.layout.staff_window_wheel, null);
        RelativeLayout rl_dialog = view.findViewById(R.id.rl_dialog);

        popupWindow.setContentView(view);

        //垃圾类型滚轮
        final WheelView wv_city = view.findViewById(R.id.wheel);
        wv_city.addData("干垃圾");
        wv_city.addData("湿垃圾(厨余)");
        wv_city.addData("湿垃圾(餐厨)");
        wv_city.addData("可回收垃圾");
        wv_city.addData("有毒垃圾");
        // The wheel opens with its first label centred.
        wv_city.setCenterItem(0);

        //动画
        Animation animation_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in);
        rl_dialog.startAnimation(animation_in);
        // Shown at the bottom of the window, anchored on rl_main, right after the slide-in
        // animation starts.
        popupWindow.showAtLocation(rl_main, Gravity.BOTTOM, 0, 0);

        // Tapping the popup's own root view also dismisses it.
        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //确定
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String centerItem = wv_city.getCenterItem().toString();
                // Each label maps to a code. The cases must match the addData strings exactly; an
                // unmatched label keeps the previous garbageType while the text is still updated.
                switch (centerItem) {
                    case "干垃圾":
                        garbageType = "1";
                        break;
                    case "湿垃圾(厨余)":
                        garbageType = "2";
                        break;
                    case "湿垃圾(餐厨)":
                        garbageType = "3";
                        break;
                    case "可回收垃圾":
                        garbageType = "4";
                        break;
                    case "有毒垃圾":
                        garbageType = "5";
                        break;
                }
                popupWindow.dismiss();
                tv_garbage_type.setText(centerItem);
            }
        });
    }

}
