/*
 * Shows the pickup points for one quality-supervision status, picked by three radio buttons, and
 * routes row taps and row actions to detail, recovery and notice screens. onCreate binds views,
 * starts a one-shot location fix and wires listeners; onResume and each tab change post the
 * current pointStatus to the server. The response replaces inspectionList, which backs the adapter
 * and is indexed by row position in every click handler, and updates the count and empty image.
 * The latitude and longitude from the fix are used to compute distances only if it has arrived
 * before the list response.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brireria.R;
import com.brireria.adapter.SupervisionAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.PointRecoveryBean;
import com.brireria.bean.SupervisionBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class SupervisionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SuperOnclickListener, AMapLocationListener {

    @BindView(R.id.tv_title)
    TextView tv_title;         // 标题
    @BindView(R.id.rg_supervision)
    RadioGroup rg_supervision;
    @BindView(R.id.rb_qualified)
    RadioButton rb_qualified;
    @BindView(R.id.rb_red_notify)
    RadioButton rb_red_notify;
    @BindView(R.id.rb_to_restore)
    RadioButton rb_to_restore;
    @BindView(R.id.view_green)
    View view_green;
    @BindView(R.id.view_yellow)
    View view_yellow;
    @BindView(R.id.view_red)
    View view_red;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.lv_supervision)
    ListView lv_supervision;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Rows currently shown; on a good response this reference is replaced by the bean's own list,
     * so adapter positions and indexes into this list refer to the same rows.
     */
    private List<SupervisionBean.ListBean> inspectionList = new ArrayList<SupervisionBean.ListBean>();
    private SupervisionAdapter supervisionAdapter;
    private SupervisionBean supervisionBean;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Latitude and longitude of the last fix; both stay 0.0 until a fix arrives and are reset to
     * 0.0 on any error, which the list loader reads as no location.
     */
    private double lat;
    private double lon;
    /**
     * Read from preferences in onCreate with a default of 0; it only decides the roleStatus sent
     * with each list request.
     */
    private int companyType = -1;
    /**
     * Status sent to the server, "1", "2" or "3", set by the selected tab and reused by onResume
     * so returning from a detail screen reloads the same tab.
     */
    private String pointStatus = "1";

    @OnClick({R.id.fl_back})
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_supervision);
        ButterKnife.bind(this);
        tv_title.setText("品质监管");
        // The stored value comes back as Object and is cast to int, so a missing key yields 0.
        companyType = (int) PreUtils.getParam(this, "companyType", 0);
        // Location is requested before the first list load in onResume, but the fix arrives
        // asynchronously and may come after the response.
        initLocation();
        supervisionAdapter = new SupervisionAdapter(this, this);
        rg_supervision.setOnCheckedChangeListener(this);
        // The row position indexes inspectionList directly, which holds because that list is the
        // one handed to the adapter.
        lv_supervision.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), ClearHistoryActivity.class);
                // The id is sent as a String here, for example an id of 57 becomes "57".
                intent.putExtra("id", String.valueOf(inspectionList.get(i).getId()));
                intent.putExtra("name", inspectionList.get(i).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after any screen started from here closes, so data changed
        // elsewhere is reloaded.
        getPickupPointListByStatus(pointStatus);
    }

    private void getPickupPointListByStatus(String pointStatus) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pointStatus", pointStatus));
        // companyType 4 sends roleStatus "1"; any other value, including the preference default 0,
        // sends "2".
        if(companyType == 4){
            list.add(new Param("roleStatus", String.valueOf(1)));
        }else{
            list.add(new Param("roleStatus", String.valueOf(2)));
        }
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetPickupPointListByStatus, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // If the JSON check fails nothing on screen changes, and the previous rows and
                // count stay visible; onFailure likewise only closes the dialog.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // View and list changes are posted to the main thread whatever thread the
                    // callback runs on.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Old rows are cleared first, so a response with a non-1 status leaves
                            // the list empty and the count at 0.
                            inspectionList.clear();
                            supervisionAdapter.notifyDataSetChanged();
                            supervisionBean = jsonObject.toJavaObject(SupervisionBean.class);
                            if (supervisionBean.getStatus()== 1 && supervisionBean != null) {
                                if (supervisionBean.getList().size() > 0) {
                                    // Distances are only computed when a fix has been stored; with
                                    // lat still 0.0 the rows keep whatever distance the bean
                                    // parsed.
                                    if (Double.compare(lat, 0.0) > 0)
                                        supervisionBean.calcDistances(lat, lon);
                                    inspectionList = supervisionBean.getList();
                                    supervisionAdapter.setData(inspectionList);
                                    // The adapter is attached only here, once a non-empty list
                                    // arrives.
                                    lv_supervision.setAdapter(supervisionAdapter);
                                } else {
                                    supervisionAdapter.notifyDataSetChanged();
                                }
                            }
                            // The count and empty image are set from inspectionList, which after
                            // the clear above is empty unless the non-empty branch replaced it.
                            if (inspectionList.size() > 0) {
                                tv_number.setText(String.valueOf(supervisionBean.getList().size()));
                                iv_empty.setVisibility(View.GONE);
                            } else {
                                tv_number.setText(String.valueOf(0));
                                iv_empty.setVisibility(View.VISIBLE);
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

    /**
     * RadioButton切换监听
     *
     * @param radioGroup
     * @param checkId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Every tab is reset to white with grey text and no indicator, then only the checked one
        // is coloured, so exactly one indicator is visible.
        clearRadioButton();
        if (R.id.rb_qualified == checkId) {
            rb_qualified.setBackgroundColor(getResources().getColor(R.color.greene8f));
            rb_qualified.setTextColor(getResources().getColor(R.color.green08b));
            view_green.setVisibility(View.VISIBLE);
            iv_image.setBackgroundResource(R.mipmap.clear_green);
            tv_text.setText("合格数");
            tv_text.setTextColor(getResources().getColor(R.color.green08b));
            tv_number.setTextColor(getResources().getColor(R.color.green08b));
            // The adapter type string is set before the fetch so the reloaded rows are drawn for
            // the new tab.
            supervisionAdapter.setType("合格");
            // Tabs map to statuses as qualified "1", yellow notice "2", red notice "3".
            pointStatus = "1";
            getPickupPointListByStatus(pointStatus);
        } else if (R.id.rb_red_notify == checkId) {
            rb_red_notify.setBackgroundColor(getResources().getColor(R.color.orange2e));
            rb_red_notify.setTextColor(getResources().getColor(R.color.orangeff96));
            view_yellow.setVisibility(View.VISIBLE);
            iv_image.setBackgroundResource(R.mipmap.clear_yellow);
            tv_text.setText("开黄单数");
            tv_text.setTextColor(getResources().getColor(R.color.orangeff96));
            tv_number.setTextColor(getResources().getColor(R.color.orangeff96));
            supervisionAdapter.setType("黄单告知");
            pointStatus = "2";
            getPickupPointListByStatus(pointStatus);
        } else if (R.id.rb_to_restore == checkId) {
            rb_to_restore.setBackgroundColor(getResources().getColor(R.color.redecec));
            rb_to_restore.setTextColor(getResources().getColor(R.color.red));
            view_red.setVisibility(View.VISIBLE);
            iv_image.setBackgroundResource(R.mipmap.clear_red);
            tv_text.setText("开红单数");
            tv_text.setTextColor(getResources().getColor(R.color.red));
            tv_number.setTextColor(getResources().getColor(R.color.red));
            supervisionAdapter.setType("红单告知");
            pointStatus = "3";
            getPickupPointListByStatus(pointStatus);
        }
    }

    /**
     * 清除选中的单选按钮,字体颜色变灰
     */
    public void clearRadioButton() {
        rb_qualified.setBackgroundColor(getResources().getColor(R.color.white));
        rb_red_notify.setBackgroundColor(getResources().getColor(R.color.white));
        rb_to_restore.setBackgroundColor(getResources().getColor(R.color.white));
        rb_qualified.setTextColor(getResources().getColor(R.color.gray999));
        rb_red_notify.setTextColor(getResources().getColor(R.color.gray999));
        rb_to_restore.setTextColor(getResources().getColor(R.color.gray999));
        view_green.setVisibility(View.INVISIBLE);
        view_yellow.setVisibility(View.INVISIBLE);
        view_red.setVisibility(View.INVISIBLE);
    }

    @Override
    public void picOnclick(int i, String str) {
        // Dispatches on the action label str for the row at index i; any label not listed is
        // ignored.
        switch (str) {
            case "申请恢复":         // 申请恢复
                // The first two labels both open ApplyRecovery2Activity and the next two
                // ApplyRecovery3Activity, each with the point's id, name and status.
                Intent intent = new Intent(this, ApplyRecovery2Activity.class);
                intent.putExtra("pickupPointId", inspectionList.get(i).getId());
                intent.putExtra("pickupPointName", inspectionList.get(i).getName());
                intent.putExtra("pointStatus", inspectionList.get(i).getPointStatus());
                startActivity(intent);
                break;
            case "再次申请":
                Intent intent2 = new Intent(this, ApplyRecovery2Activity.class);
                intent2.putExtra("pickupPointId", inspectionList.get(i).getId());
                intent2.putExtra("pickupPointName", inspectionList.get(i).getName());
                intent2.putExtra("pointStatus", inspectionList.get(i).getPointStatus());
                startActivity(intent2);
                break;
            case "恢复待通过":
                Intent intent3 = new Intent(this, ApplyRecovery3Activity.class);
                intent3.putExtra("pickupPointId", inspectionList.get(i).getId());
                intent3.putExtra("pickupPointName", inspectionList.get(i).getName());
                intent3.putExtra("pointStatus", inspectionList.get(i).getPointStatus());
                startActivity(intent3);
                break;
            case "待审核":
                Intent intent4 = new Intent(this, ApplyRecovery3Activity.class);
                intent4.putExtra("pickupPointId", inspectionList.get(i).getId());
                intent4.putExtra("pickupPointName", inspectionList.get(i).getName());
                intent4.putExtra("pointStatus", inspectionList.get(i).getPointStatus());
                startActivity(intent4);
                break;
            case "开黄单":          // 开黄单通知
                Intent intent5 = new Intent(this, NotificationActivity.class);
                // Both notice actions open NotificationActivity and differ only in type, 1 for the
                // yellow-notice label and 2 for the red-notice label.
                intent5.putExtra("type", 1);
                intent5.putExtra("companyType",inspectionList.get(i).getCompanyType());
                intent5.putExtra("pickupPointId", inspectionList.get(i).getId());
                startActivity(intent5);
                break;
            case "开红单":
                Intent intent6 = new Intent(this, NotificationActivity.class);
                intent6.putExtra("type", 2);
                intent6.putExtra("companyType",inspectionList.get(i).getCompanyType());
                intent6.putExtra("pickupPointId", inspectionList.get(i).getId());
                startActivity(intent6);
                break;
            // The two view labels open separate screens and pass only the pickup point id.
            case "查看黄单":
                Intent intent7 = new Intent(this, SubmitNotificationActivity.class);
                intent7.putExtra("pickupPointId", inspectionList.get(i).getId());
                startActivity(intent7);
                break;
            case "查看红单":
                Intent intent8 = new Intent(this, SubmitRedNotificationActivity.class);
                intent8.putExtra("pickupPointId", inspectionList.get(i).getId());
                startActivity(intent8);
                break;
            default:
                break;
        }
    }

    /**
     * The client uses the application context so it does not hold this activity; the activity
     * itself is the listener, so fixes land in onLocationChanged.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 设置定位参数
        mLocationOption = getDefaultOption();
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度
        // A single fix is requested, so lat and lon are set at most once per activity instance
        // unless an error resets them.
        mOption.setOnceLocation(true);// 设置单次定位
        mOption.setWifiActiveScan(true);// 开启wifi扫描
        mOption.setMockEnable(false);// 不允许模拟位置
        return mOption;
    }

    /**
     * 定位回调
     * @param location
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location and a non-zero error code both store 0.0, which the list loader reads as
        // no fix; only the null case shows a toast.
        if (null != location) {
            if (location.getErrorCode() == 0) {
                lat = location.getLatitude();
                lon = location.getLongitude();
            } else {
                lon = 0.0;
                lat = 0.0;
            }
        } else {
            lon = 0.0;
            lat = 0.0;
            //定位失败
            Log.e("AmapError", "location Error, location is null");
            showToast(this, "定位失败");
        }
    }

    /**
     * Loads the recovery record for one pickup point and opens ApplyRecovery3Activity when
     * getPictureURLs2 is non-empty, otherwise ApplyRecovery2Activity; i must still index the same
     * row in inspectionList when the response arrives.
     */
    private void getPickupPointRecovery(final int i, int pickupPointId) {
        showLoadingDialog();
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        list.add(new Param("pickupPointId", String.valueOf(pickupPointId)));

        // Same request shape as the list call, token plus the id converted to a String.
        OkHttpManager.getInstance().post(list, APIConstants.getErpUrl() + HttpUrls.GetPickupPointRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            final PointRecoveryBean pointRecoveryBean = jsonObject.toJavaObject(PointRecoveryBean.class);
                            if (pointRecoveryBean.getStatus() == 1 && pointRecoveryBean != null) {
                                if (pointRecoveryBean.getData().getPictureURLs2().size() > 0) {
                                    Intent intent1 = new Intent(getApplicationContext(), ApplyRecovery3Activity.class);
                                    intent1.putExtra("pickupPointId", inspectionList.get(i).getId());
                                    intent1.putExtra("pickupPointName", inspectionList.get(i).getName());
                                    startActivity(intent1);
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), ApplyRecovery2Activity.class);
                                    intent.putExtra("pickupPointId", inspectionList.get(i).getId());
                                    intent.putExtra("pickupPointName", inspectionList.get(i).getName());
                                    startActivity(intent);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client was created in onCreate, so it exists here; stopping before onDestroy ends
        // the request and then releases the client.
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();   //销毁定位客户端
    }
}
