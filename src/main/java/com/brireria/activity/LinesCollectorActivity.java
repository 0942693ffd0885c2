/*
 * Shows one garbage truck's collection route and its pickup points as a paged, searchable list,
 * and sends the user on to point detail or truck-return screens. getGarbageTruckOut posts the
 * keyword and page index and parses the reply into collectorBean. On the UI thread it fills the
 * header views, the completion bar and the adapter. The fields page, isFalse, collectorList and
 * itemPosition are shared by the refresh listeners, the item-click path and onActivityResult. A
 * one-shot AMap location fix started in onCreate fetches the current page again. Camera, storage
 * and location permissions are requested from onStart and onResume.
 */
package com.brireria.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brireria.R;
import com.brireria.adapter.LinesCollectorAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.bean.TruckStatusBean;
import com.brireria.dialog.MyDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.BigDecimalUtils;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @类名：LinesCollectorActivity
 * @描述：线路收运
 */
public class LinesCollectorActivity extends BaseActivity implements AMapLocationListener, EasyPermissions.PermissionCallbacks, LinesCollectorAdapter.OnItemClickListener {
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    @BindView(R.id.tv_title)
    TextView tv_title;//标题文本
    @BindView(R.id.pb_degree_completion)
    ProgressBar pb_degree_completion;//进度条
    @BindView(R.id.tv_number)
    TextView tv_number;//完成率
    @BindView(R.id.tv_lines_name)
    TextView tv_lines_name;//线路名称
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;//导航伴侣
    @BindView(R.id.tv_withcar_personnel)
    TextView tv_withcar_personnel;//随车人员
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;//车牌号
    @BindView(R.id.tv_collector_type)
    TextView tv_collector_type;//收运种类
    @BindView(R.id.tv_collector_date)
    TextView tv_collector_date;//收运时间
    @BindView(R.id.rv_collector)
    RecyclerView rv_collector;//收运列表
    /**
     * Created in onCreate, but attached to the RecyclerView only when a page-one response first
     * installs it, through initData or the null-list branch.
     */
    private LinesCollectorAdapter collectorAdapter;
    @BindView(R.id.fl_scan)
    FrameLayout fl_scan;//扫描
    @BindView(R.id.et_keyword)
    EditText et_keyword;//关键字搜索
    @BindView(R.id.iv_empty)
    ImageView iv_empty;//空数据
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;//下拉刷新器
    /**
     * Last parsed route response; null until one arrives. getGarbageJobStatus and pageJumps read
     * it, and pageJumps dereferences it without a null check.
     */
    private LinesCollectorBean collectorBean;
    /**
     * Holds the latest response page and is replaced by the adapter's list in onItemClick;
     * itemPosition indexes into whichever list was assigned last.
     */
    private List<LinesCollectorBean.DataBean.ListBean> collectorList = new ArrayList<>();
    /**
     * Route id taken from the last status-1 response and passed to the detail screen; it stays
     * empty until such a response arrives.
     */
    private String truckId = "";
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set from a successful location fix and reset to 0.0 when the fix fails or is null.
     */
    private Double lat = 0.0, lon = 0.0;
    private List<LinesCollectorBean.DataBean.ListBean> locationList = new ArrayList<>();
    /**
     * Used as the request code for the detail screen, and onActivityResult also expects it back as
     * the result code.
     */
    public final int REQUEST_CODE = 2;
    /**
     * Position of the last clicked item; it stays -1 until onItemClick runs, so pageJumps and
     * onActivityResult need a prior click.
     */
    private int itemPosition = -1;
    /**
     * One-based page index; reset to 1 by pull-to-refresh and search, and incremented by
     * load-more.
     */
    private int page = 1;
    /**
     * Stays false until initData has installed the adapter; after that, non-empty responses
     * refresh or append instead of reinstalling.
     */
    private boolean isFalse = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_lines_collector);
        // Views must be bound before the calls below touch tv_title, refreshLayout or et_keyword.
        ButterKnife.bind(this);
        tv_title.setText("线路收运");
        BGAQRCodeUtil.setDebug(true);
        // The location callback calls getGarbageTruckOut again, so the first page can be requested
        // both here and after the fix.
        initLocation();
        collectorAdapter = new LinesCollectorAdapter(this, this);
        setPullRefresher();
        //获取线路收运
        getGarbageTruckOut(page);
    }

    /**
     * @描述 设置上拉、下拉刷新参数
     */
    private void setPullRefresher() {
        // Pull-down restarts at page 1 so the response replaces the adapter contents instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getGarbageTruckOut(page);
                // The indicator closes after a fixed 1000 ms whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the response handler reads this
                // field to choose append over replace.
                page = page + 1;
                getGarbageTruckOut(page);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        //权限判断
        requestCodeQRCodePermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only coarse location is checked, but both location permissions are requested; the result
        // goes through onRequestPermissionsResult to EasyPermissions.
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) { //没有权限
            //申请权限
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_collect_car, R.id.ll_search, R.id.fl_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_collect_car:
                //获取司机工作状态
                getGarbageJobStatus();
                break;
            case R.id.ll_search:
                //搜索
                page = 1;
                // Resetting to page 1 makes the keyword results replace the list rather than add
                // to it.
                getGarbageTruckOut(page);
                break;
            default:
        }
    }

    /**
     * @param pageIndex 页数
     * @描述 获取车辆出车状态
     */
    private void getGarbageTruckOut(final int pageIndex) {
        // The dialog is closed in the UI runnable on a parsed reply or in onFailure.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // The keyword is read from the search box at call time, so refresh and load-more also
        // apply the current filter.
        params.put("keyword", et_keyword.getText().toString().trim());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageTruckOut, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                Log.i("TAG", jsonObject.toString());
                // Only replies that pass isGoodJson are handled; the rest runs on the UI thread
                // because it updates views.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LinesCollectorActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            collectorBean = jsonObject.toJavaObject(LinesCollectorBean.class);
                            // A status of 1 marks success; any other status shows the server
                            // message and the empty-state image.
                            if (collectorBean != null && collectorBean.getStatus() == 1) {
                                truckId = String.valueOf(collectorBean.getData().getId());
                                iv_empty.setVisibility(View.GONE);
                                if (collectorBean.getData().getCompletedPointCount() != null && collectorBean.getData().getTotalPointCount() != null) {
                                    // When either count is the string "0", the bar and the count
                                    // text keep their previous values.
                                    if (!"0".equals(collectorBean.getData().getCompletedPointCount()) && !"0".equals(collectorBean.getData().getTotalPointCount())) {
                                        // Example: completed "3" and total "8" give a two-place
                                        // quotient; if it is "0.38", f becomes 38.0 and the bar is
                                        // set to 38.
                                        String rate = BigDecimalUtils.divide(collectorBean.getData().getCompletedPointCount(), collectorBean.getData().getTotalPointCount(), 2);
                                        float f = Float.parseFloat(rate) * 100;
                                        pb_degree_completion.setProgress(Math.round(f));
                                        tv_number.setText(collectorBean.getData().getCompletedPointCount() + "/" + collectorBean.getData().getTotalPointCount());
                                    }

                                }
                                tv_lines_name.setText(collectorBean.getData().getLinesName());
                                tv_navigating_mate.setText(collectorBean.getData().getNavigatingMate());
                                // An empty personnel string is shown as a placeholder text
                                // instead.
                                tv_withcar_personnel.setText(collectorBean.getData().getWithCarPersonnel().isEmpty() ? "暂无内容" : collectorBean.getData().getWithCarPersonnel());
                                tv_plate_number.setText(collectorBean.getData().getLicensePlateNumber());
                                tv_collector_type.setText(collectorBean.getData().getCollectorType());
                                tv_collector_date.setText(collectorBean.getData().getCollectorDate());
                                if (collectorBean.getData().getList() != null) {
                                    if (collectorBean.getData().getList().size() > 0) {
                                        collectorList = collectorBean.getData().getList();
                                        // The first non-empty page installs the adapter; later
                                        // ones refresh it on page 1 or append on other pages.
                                        if (!isFalse) {
                                            initData(collectorList);
                                        } else {
                                            // This reads the field page at response time rather
                                            // than the pageIndex argument.
                                            if (page == 1) {
                                                // 刷新数据
                                                collectorAdapter.refresh(collectorList);
                                            } else {
                                                // 添加更多数据
                                                collectorAdapter.addLoadMoer(collectorList);

                                            }
                                        }
                                    } else {
                                        // An empty page 1 clears the adapter; an empty later page
                                        // leaves the loaded rows and only redraws.
                                        if (page == 1) {
                                            collectorList = collectorBean.getData().getList();
                                            collectorAdapter.setDataList(collectorList);
                                        }
                                        collectorAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A null list on page 1 installs the layout manager and the
                                    // adapter with an emptied list, so the RecyclerView exists
                                    // even with no points.
                                    if (page == 1) {
                                        collectorList.clear();
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinesCollectorActivity.this);
                                        rv_collector.setLayoutManager(linearLayoutManager);
                                        collectorAdapter.setDataList(collectorList);
                                        rv_collector.setAdapter(collectorAdapter);
                                    } else {
                                        collectorAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                collectorAdapter.notifyDataSetChanged();
                                showToast(LinesCollectorActivity.this, collectorBean.getMsg());
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                            closeLoadingDialog();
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
     * Installs a new layout manager and the adapter, then sets isFalse so later responses go
     * through refresh or addLoadMoer.
     */
    private void initData(List<LinesCollectorBean.DataBean.ListBean> list) {
        isFalse = true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_collector.setLayoutManager(linearLayoutManager);
        collectorAdapter.setDataList(list);
        rv_collector.setAdapter(collectorAdapter);
    }


    /**
     * @描述 获取司机工作状态
     */
    private void getGarbageJobStatus() {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // Asks for the driver's job status before deciding how the truck-return flow starts.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetGarbageJobStatus, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        LinesCollectorActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TruckStatusBean dataBean = jsonObject.toJavaObject(TruckStatusBean.class);
                                if (dataBean.getStatus() == 1) {
                                    // Job status 1 or 2 first shows the confirmation dialog; any
                                    // other value opens CollectCarActivity directly.
                                    switch (dataBean.getJobStatus()) {
                                        case 1:
                                        case 2:
                                            // Both branches need route data from
                                            // getGarbageTruckOut; the return leaves only this
                                            // runnable.
                                            if (collectorBean == null || collectorBean.getData() == null) {
                                                showToast(LinesCollectorActivity.this, "暂无出车记录无法收车");
                                                return;
                                            }
                                            collectDialog(collectorBean);
                                            break;
                                        default:
                                            if (collectorBean == null || collectorBean.getData() == null) {
                                                showToast(LinesCollectorActivity.this, "暂无出车记录无法收车");
                                                return;
                                            }
                                            Intent intent = new Intent(LinesCollectorActivity.this, CollectCarActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The route DataBean is passed under the key
                                            // "collectorBean", the same key collectDialog uses.
                                            bundle.putSerializable("collectorBean", collectorBean.getData());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            break;
                                    }
                                } else {
                                    showToast(LinesCollectorActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 收车提示框
     *
     * @param collectorBean
     */
    private void collectDialog(final LinesCollectorBean collectorBean) {
        // Both buttons dismiss the dialog; only confirm goes on to CollectCarActivity with the
        // route data.
        View view = getLayoutInflater().inflate(R.layout.dialog_examine, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText("还有任务没有完成\n是否进入收车流程？");
        //取消
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        //确定
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                //进入收车流程
                Intent intent = new Intent(LinesCollectorActivity.this, CollectCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("collectorBean", collectorBean.getData());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onItemClick(int position, List<LinesCollectorBean.DataBean.ListBean> linesList) {
        // The adapter supplies its own list, so later indexing by itemPosition uses the list the
        // user actually sees.
        itemPosition = position;
        collectorList = linesList;
        //跳转
        pageJumps();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2: the request code and a result code the detail screen sets
        // explicitly.
        if (resultCode == REQUEST_CODE && requestCode == REQUEST_CODE) {
            List<LinesCollectorBean.DataBean.ListBean.NumberListBean> list = (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) data.getSerializableExtra("data");
            // Replaces the number list on the clicked item in place, then redraws so the row shows
            // the returned data.
            collectorList.get(itemPosition).setNumberList(list);
            collectorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 页面跳转
     *
     */
    public void pageJumps() {
        // The logged-in user's name picks the detail screen; any name other than the two cases
        // returns without navigating.
        String name = LocalUser.getInstance().getName();
        Intent intent = null;
        switch (name) {
            case "虹口":
                intent = new Intent(this, LinesCollectorRegActivity.class);
                break;
            case "松江":
                intent = new Intent(this, LinesCollectorRegSjActivity.class);
                break;
            default:
                return;
        }
        Bundle bundle = new Bundle();
        // Needs a valid itemPosition and a loaded collectorBean; the position is also sent as a
        // string so the detail screen can report it.
        bundle.putSerializable("linesBean", collectorList.get(itemPosition));
        bundle.putString("truckId", truckId);
        bundle.putString("position", String.valueOf(itemPosition));
        bundle.putString("garbageType", String.valueOf(collectorBean.getData().getGarbageType()));
        bundle.putString("garbageTypeName", String.valueOf(collectorBean.getData().getCollectorType()));
        intent.putExtras(bundle);
        // Started for a result so that onActivityResult can merge the returned number list back
        // into the row.
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * 二维码检查接口
     */
    private void checkXDQR_Code() {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("code", ""));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.CheckXDQR_Code, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        LinesCollectorActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With status 1, the isBind flag decides between a toast naming
                                // the occupying point and the binding hint dialog.
                                if (jsonObject.getIntValue("status") == 1) {
                                    if (jsonObject.getBooleanValue("isBind")) {
                                        showToast(LinesCollectorActivity.this, "该二维码已被" + jsonObject.getString("pickupPointName") + "点位占用");
                                    } else {
                                        //未绑定提示
                                        showDialog("未绑定,点击列表中点位进行清运可自动绑定该点位");
                                    }
                                } else {
                                    showToast(LinesCollectorActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 二维码绑定弹窗
     */
    public void showDialog(String info) {
        // Both buttons only dismiss the dialog; nothing else is triggered from it.
        View view = getLayoutInflater().inflate(R.layout.popwindow_qr_code, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(info);
        //取消
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        //确定
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * 二维码保存绑定
     */
    private void saveXDQR_Code(String pickupPointId) {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", pickupPointId));
        params.add(new Param("code", ""));
        // Posts the binding for the given pickup point id together with the user token.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.SaveXDQR_Code, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        LinesCollectorActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success it opens the detail screen for the currently selected
                                // itemPosition.
                                if (jsonObject.getIntValue("status") == 1) {
                                    //页面跳转
                                    pageJumps();
                                } else {
                                    showToast(LinesCollectorActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                closeLoadingDialog();
            }
        });
    }

    /*------------------------------------------- 定位--------------------------------------- */
    private void initLocation() {
        // 声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);

        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // Active Wi-Fi scanning is enabled for the one-shot fix, and mock locations are rejected.
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The loading dialog is closed here only once route data exists, so a fix arriving before
        // the first reply does not close it.
        if (collectorBean != null) {
            closeLoadingDialog();
        }
        if (aMapLocation != null) {
            // An error code of 0 marks a usable fix; any other code clears the coordinates but
            // still reloads the current page.
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();//获取纬度
                lon = aMapLocation.getLongitude();//获取经度
                //定位成功
                getGarbageTruckOut(page);
                //停止定位
                mLocationClient.stopLocation();
            } else {
                lat = 0.0;
                lon = 0.0;
                //定位失败
                getGarbageTruckOut(page);
            }
        } else {
            // A null location reloads nothing; it only resets the coordinates, logs and shows a
            // toast.
            lat = 0.0;
            lon = 0.0;
            Log.e("AmapError", "location Error, location is null");
            showToast(this, "定位失败");
        }
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions dispatches to onPermissionsGranted, onPermissionsDenied and any
        // @AfterPermissionGranted method matching the code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * When every permission for code 1 is granted, EasyPermissions calls this method again and the
     * check then passes.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped and then destroyed so no location callback reaches the finished
        // activity.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();//销毁定位客户端。
    }

    /**
     * Empty bodies are needed to satisfy EasyPermissions.PermissionCallbacks; a denial changes
     * nothing here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
