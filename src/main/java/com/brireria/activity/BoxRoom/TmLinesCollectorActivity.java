/*
 * Shows a collection truck's current route run, lets the crew page through its pickup points, and
 * leads them to per-point registration or to ending the run. getTM_GarbageTruckOut is the hub: it
 * fills the header views, the progress bar and the RecyclerView from the route query, and it is
 * reached from onCreate, pull-to-refresh, load-more, the search button and a finished scan
 * registration. The fields collectorBean, collectorList, truckId and itemPosition carry that
 * response into the item click, QR scan and truck-return paths, so those paths expect a successful
 * route query to have run first. Child screens answer through onActivityResult, which either
 * patches one row in place or reloads page 1. A one-shot AMap location fix and the camera, storage
 * and location permission requests run beside this flow.
 */
package com.brireria.activity.BoxRoom;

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
import com.brireria.activity.CollectCarActivity;
import com.brireria.activity.ScanQRCodeActivity;
import com.brireria.adapter.BoxRoomScanCollectorAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GarbageRoomCodeBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.bean.TruckStatusBean;
import com.brireria.dialog.MyDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.BigDecimalUtils;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//线路扫码收运

public class TmLinesCollectorActivity extends BaseActivity implements AMapLocationListener,
        EasyPermissions.PermissionCallbacks, BoxRoomScanCollectorAdapter.OnItemClickListener {

    /**
     * ButterKnife assigns all the annotated views during ButterKnife.bind in onCreate, so they are
     * null before that call and each id must exist in the ac_tm_lines_collector layout.
     */
    @BindView(R.id.tv_lines_name)
    TextView tv_lines_name;
    @BindView(R.id.tv_collector_type)
    TextView tv_collector_type;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.tv_withcar_personnel)
    TextView tv_withcar_personnel;
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_collector_date)
    TextView tv_collector_date;
    @BindView(R.id.pb_degree_completion)
    ProgressBar pb_degree_completion;
    @BindView(R.id.rv_collector)
    RecyclerView rv_collector;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Scan entry; onCreate sets its visibility from the user's district name, and any other name
     * keeps the layout's own setting.
     */
    @BindView(R.id.fl_scan)
    FrameLayout fl_scan;
    /**
     * Shown when the route query answers with a status other than 1, and hidden again by the next
     * successful answer.
     */
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Last route-query response; onItemClick, pageJumps, checkTM_GarbageRoom_Code and the
     * truck-return flow read its data for the garbage type, type name and truck-out record.
     */
    private LinesCollectorBean collectorBean;
    /**
     * Rows currently shown; replaced on page 1, rebuilt as a new merged list on later pages, and
     * replaced by the adapter's list on item click, so an index kept in itemPosition refers to
     * this list.
     */
    private List<LinesCollectorBean.DataBean.ListBean> collectorList = new ArrayList<>();
    private BoxRoomScanCollectorAdapter scanCollectorAdapter;
    /**
     * Id of the current run, taken from the response data and sent to both registration screens;
     * stays empty until a query succeeds.
     */
    private String truckId = "";
    /**
     * Text of the most recent scan result, kept in a field so checkTM_GarbageRoom_Code can send it
     * to the server.
     */
    private String qrCodeId = "";
    private String lineQrCode = "";
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Written by onLocationChanged; reset to 0.00 whenever a fix fails or the location arrives
     * null.
     */
    private Double lat = 0.00, lon = 0.00;
    private List<LinesCollectorBean.DataBean.ListBean> locationList = new ArrayList<>();
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    //跳转页面标识
    public final int REQUEST_CODE = 2;
    /**
     * Like REQUEST_CODE, this and REQUEST_NEW_QR_CODE are compared with the result code in
     * onActivityResult, so the code a child screen returns picks the branch that runs.
     */
    public final int REQUEST_QR_CODE = 3;
    public final int REQUEST_NEW_QR_CODE = 4;
    /**
     * Index into collectorList of the row being registered; -1 until a row is clicked or a scan
     * matches a loaded row.
     */
    private int itemPosition = -1;
    /**
     * Page last requested; refresh, search and a finished scan registration reset it to 1,
     * load-more raises it, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * False until initData has installed the layout manager and adapter; after that, non-empty
     * pages go through refresh or addLoadMoer instead.
     */
    private boolean isFalse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tm_lines_collector);
        ButterKnife.bind(this);
        tv_title.setText("扫码收运");

        BGAQRCodeUtil.setDebug(true);
        // The location client is created once per activity instance here and released in
        // onDestroy.
        initLocation();

        //刷新adapter
        scanCollectorAdapter = new BoxRoomScanCollectorAdapter(this, this);
        //下拉刷新
        setPullRefresher();

        // Scan button visibility depends on the logged-in user's district name: for 虹口 it appears
        // only if the comma-separated levelList preference holds the exact entry xfsm, for 松江 it
        // is hidden. Example: "abc,xfsm" splits into two entries and the second shows the button,
        // while "xfsm2" matches nothing.
        switch (LocalUser.getInstance().getName()) {
            case "虹口":
                String levelList = (String) PreUtils.getParam(this, "levelList", "");
                List<String> split = Arrays.asList(levelList.split(","));
                for (int i = 0; i < split.size(); i++) {
                    if (split.get(i).equals("xfsm")) {
                        fl_scan.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "松江":
                fl_scan.setVisibility(View.GONE);
                break;
        }

        // Loads page 1 at once; isFalse is still false, so a non-empty answer binds the list
        // through initData.
        getTM_GarbageTruckOut(page);

    }

    //下拉刷新
    private void setPullRefresher() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes the answer replace collectorList instead
                // of appending to it.
                page = 1;
                getTM_GarbageTruckOut(page);
                // The spinner closes after a fixed 1000 ms delay, whether or not the request has
                // answered by then.
                refreshlayout.finishRefresh(1000);
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; onFailure in getTM_GarbageTruckOut lowers
                // it again if this load fails, so the same page is asked for next time.
                page++;
                getTM_GarbageTruckOut(page);
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; when camera and storage are already granted it asks for nothing.
        requestCodeQRCodePermissions();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //未授予定位权限时进行申请
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // Only the coarse permission is checked, and both location permissions are asked for
        // together when it is missing; the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_collect_car, R.id.fl_scan, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_search:
                // Search reruns the route query from page 1 with the current trimmed et_keyword
                // text.
                page = 1;
                getTM_GarbageTruckOut(page);
                break;
            case R.id.tv_collect_car:
                //收车
                getTM_GarbageTruckStatus();
                break;
            case R.id.fl_scan:
                Intent startQRCodeActivity = new Intent(this, ScanQRCodeActivity.class);
                // The scanner's answer comes back in onActivityResult and is handled in the branch
                // for REQUEST_QR_CODE.
                startActivityForResult(startQRCodeActivity, REQUEST_QR_CODE);
                break;
        }
    }

    /**
     * 收运线路查询
     * pageIndex=1&pageSize=10
     */
    private void getTM_GarbageTruckOut(int pageIndex) {
        // Sends token, trimmed keyword, page index and a page size of 10 as JSON; all handling of
        // a well-formed answer is posted to the main thread with runOnUiThread.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("keyword", et_keyword.getText().toString().trim());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_GarbageTruckOut, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            collectorBean = jsonObject.toJavaObject(LinesCollectorBean.class);
                            if (collectorBean != null && collectorBean.getStatus() == 1) {
                                iv_empty.setVisibility(View.GONE);
                                // truckId is refreshed from every successful answer, so
                                // registrations started later use the latest run id.
                                truckId = String.valueOf(collectorBean.getData().getId());
                                // Progress and counter change only when both counts are present
                                // and at least one is above zero; otherwise they keep their
                                // earlier values. Example: completed "3" and total "8" give a
                                // scale-2 quotient such as 0.38, times 100 is 38.0, rounded to
                                // progress 38, and the counter reads 3/8.
                                if (collectorBean.getData().getCompletedPointCount() != null && collectorBean.getData().getTotalPointCount() != null) {
                                    float Completed = Float.parseFloat(collectorBean.getData().getCompletedPointCount());
                                    float Total = Float.parseFloat(collectorBean.getData().getTotalPointCount());
                                    if (Completed > 0 || Total > 0) {
                                        float degree = Float.parseFloat(BigDecimalUtils.divide(collectorBean.getData().getCompletedPointCount(), collectorBean.getData().getTotalPointCount(), 2)) * 100;
                                        int pro = Math.round(degree);
                                        pb_degree_completion.setProgress(pro);
                                        tv_number.setText(collectorBean.getData().getCompletedPointCount() + "/" + collectorBean.getData().getTotalPointCount());
                                    }
                                }
                                tv_lines_name.setText(collectorBean.getData().getLinesName());
                                tv_navigating_mate.setText(collectorBean.getData().getNavigatingMate());
                                // An empty personnel string is shown as the placeholder text 暂无内容.
                                tv_withcar_personnel.setText(collectorBean.getData().getWithCarPersonnel().isEmpty() ? "暂无内容" : collectorBean.getData().getWithCarPersonnel());
                                tv_plate_number.setText(collectorBean.getData().getLicensePlateNumber());
                                tv_collector_type.setText(collectorBean.getData().getCollectorType());
                                tv_collector_date.setText(collectorBean.getData().getOutwardRunTime());
                                if (collectorBean.getData().getList() != null) {
                                    // An empty first page clears the rows; an empty later page keeps them.
                                    if (collectorBean.getData().getList().size() > 0) {
                                        List<LinesCollectorBean.DataBean.ListBean> pageList = collectorBean.getData().getList();
                                        if (page == 1) {
                                            // Page 1 takes the response list itself as
                                            // collectorList, dropping rows from earlier pages.
                                            collectorList = pageList;
                                        } else {
                                            // Later pages build a fresh list, so the previous list
                                            // object, which the adapter may hold from setDataList,
                                            // is not changed in place; the adapter receives only
                                            // pageList through addLoadMoer.
                                            List<LinesCollectorBean.DataBean.ListBean> merged = new ArrayList<>(collectorList);
                                            merged.addAll(pageList);
                                            collectorList = merged;
                                        }
                                        //刷新
                                        if (isFalse) {
                                            if (page == 1) {
                                                scanCollectorAdapter.refresh(collectorList);
                                            } else {
                                                scanCollectorAdapter.addLoadMoer(pageList);
                                            }
                                        } else {
                                            initData(collectorList);
                                        }
                                    } else {
                                        if (page == 1) {
                                            collectorList = collectorBean.getData().getList();
                                            scanCollectorAdapter.setDataList(collectorList);
                                        }
                                        scanCollectorAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A null list on page 1 empties collectorList and installs the
                                    // layout manager and adapter directly, without setting
                                    // isFalse; on later pages the shown rows stay.
                                    if (page == 1) {
                                        collectorList.clear();
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(TmLinesCollectorActivity.this);
                                        rv_collector.setLayoutManager(layoutManager);
                                        scanCollectorAdapter.setDataList(collectorList);
                                        rv_collector.setAdapter(scanCollectorAdapter);
                                    } else {
                                        scanCollectorAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A failed status keeps the current rows, shows the server message
                                // and reveals the empty image.
                                scanCollectorAdapter.notifyDataSetChanged();
                                showToast(TmLinesCollectorActivity.this, collectorBean.getMsg());
                                iv_empty.setVisibility(View.VISIBLE);
                            }
                            // The loading dialog is closed here, on the main thread, after the
                            // answer has passed JsonUtil.isGoodJson.
                            closeLoadingDialog();
                        }
                    });
                }
            }

            @Override
            public void onFailure(String err) {
                closeLoadingDialog();
                // Rolls the page back only for a failed load-more that is still the latest
                // request; if a refresh has since set page to 1, the check leaves it alone.
                // Example: page 3 fails while page is 3, so page becomes 2 and the next load-more
                // asks for 3 again.
                if (pageIndex > 1 && TmLinesCollectorActivity.this.page == pageIndex) {
                    TmLinesCollectorActivity.this.page = pageIndex - 1;
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the list passed in is what the adapter receives; setting
     * isFalse here routes every later non-empty page away from this method.
     */
    private void initData(List<LinesCollectorBean.DataBean.ListBean> collectorList) {
        isFalse = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(TmLinesCollectorActivity.this);
        rv_collector.setLayoutManager(layoutManager);
        scanCollectorAdapter.setDataList(collectorList);
        rv_collector.setAdapter(scanCollectorAdapter);

    }

    /**
     * Asks the server for the truck's job status, with the token sent as a form parameter, before
     * the crew may end the run.
     */
    private void getTM_GarbageTruckStatus() {
        showLoadingDialog();
        List<Param> plist = new ArrayList<>();
        plist.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(plist, APIConstants.getErpUrl() + HttpUrls.GetTM_GarbageTruckStatus, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog closes as soon as any answer arrives, before it is parsed.
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TruckStatusBean truckStatus = jsonObject.toJavaObject(TruckStatusBean.class);
                                // Only status 1 reaches the job-status switch; any other status
                                // shows the server's msg field.
                                if (truckStatus.getStatus() == 1) {
                                    int jobStatus = truckStatus.getJobStatus();
                                    // Job status 1 or 2 asks for confirmation first and then leads
                                    // to TmCollectCarActivity. Any other value goes straight to
                                    // TmCollectCarActivity. Both paths need the truck-out record
                                    // from the route query.
                                    switch (jobStatus) {
                                        case 1:
                                        case 2:
                                            if (collectorBean == null || collectorBean.getData() == null) {
                                                showToast(TmLinesCollectorActivity.this, "暂无出车记录无法收车");
                                                return;
                                            }
                                            collectDialog(collectorBean);
                                            break;
                                        default:
                                            if (collectorBean == null || collectorBean.getData() == null) {
                                                showToast(TmLinesCollectorActivity.this, "暂无出车记录无法收车");
                                                return;
                                            }
                                            Intent intent = new Intent(TmLinesCollectorActivity.this, TmCollectCarActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("collectorBean", collectorBean.getData());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            break;
                                    }
                                } else {
                                    showToast(TmLinesCollectorActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                closeLoadingDialog();
            }
        });
    }

    //收车弹框
    private void collectDialog(LinesCollectorBean bean) {
        // Confirmation dialog built from dialog_examine; the bean is captured by the confirm
        // listener, so the data passed on is what collectorBean held when the dialog opened.
        View outerView = getLayoutInflater().inflate(R.layout.dialog_examine, null);
        MyDialog mMyDialog = new MyDialog(this, 0, 0, outerView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        View tvCancel = outerView.findViewById(R.id.tv_cancel);
        View tvConfirm = outerView.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) outerView.findViewById(R.id.tv_name);
        tv_content.setText("还有任务没有完成\n是否进入收车流程？");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View underView) {
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View underView) {
                // Confirm closes the dialog and opens TmCollectCarActivity with the bean's data
                // under the collectorBean extra, the same extra the direct path uses; cancel only
                // closes the dialog.
                mMyDialog.dismiss();
                //跳转收车页面
                Intent intent = new Intent(TmLinesCollectorActivity.this, TmCollectCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("collectorBean", bean.getData());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(int position, List<LinesCollectorBean.DataBean.ListBean> list) {
        /**
         * 跳转登记页面，传递数据
         */
        itemPosition = position;
        // Takes the adapter's list as collectorList so that itemPosition and the write-back in
        // onActivityResult address the same rows the adapter shows.
        collectorList = list;

        // The registration screen gets the row, truckId, the row index as a string and the garbage
        // type and type name; it is started with REQUEST_CODE so its answer reaches
        // onActivityResult.
        Intent intent = new Intent(this, TmLinesCollectorRegActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linesBean", collectorList.get(itemPosition));
        bundle.putString("truckId", truckId);
        bundle.putString("position", String.valueOf(itemPosition));
        bundle.putString("garbageType", String.valueOf(collectorBean.getData().getGarbageType()));
        bundle.putString("garbageTypeName", String.valueOf(collectorBean.getData().getCollectorType()));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }


    //获取返回的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode first; only this first branch also checks the request code.
        if (resultCode == REQUEST_CODE) {
            if (requestCode == REQUEST_CODE) {
                // Registration returns the edited number list under the extra "data"; it is
                // written into the row at itemPosition and the adapter redraws, with no new server
                // query.
                List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList = (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) data.getSerializableExtra("data");
                collectorList.get(itemPosition).setNumberList(numberList);
                scanCollectorAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == REQUEST_QR_CODE) {
            //二维码扫描以后
            qrCodeId = data.getStringExtra("result");
            //与列表中已有的二维码比对
            int position = -1;
            // Searches every row's getXdqr_codes list for the scanned text; when several rows hold
            // it, the last one wins because later matches overwrite position. Example: a code
            // found in rows 1 and 4 gives position 4.
            for (int i = 0; i < collectorList.size(); i++) {
                for (int j = 0; j < collectorList.get(i).getXdqr_codes().size(); j++) {
                    if (qrCodeId.equals(collectorList.get(i).getXdqr_codes().get(j))) {
                        position = i;
                    }
                }
            }
            // A code matching a loaded row opens that row's registration screen; a code not found
            // in the loaded pages is checked with the server.
            if (position >= 0) {
                itemPosition = position;
                pageJumps();
            } else {
                checkTM_GarbageRoom_Code();
            }

        } else if (resultCode == REQUEST_NEW_QR_CODE) {
            //完成扫码以后
            page = 1;
            // After a scan-based registration, the list reloads from page 1 so the rows and counts
            // follow the server.
            getTM_GarbageTruckOut(page);
        }
    }

    /**
     * Same extras and request code as onItemClick, but for the row a scan matched, chosen through
     * itemPosition.
     */
    public void pageJumps() {
        Intent intent = new Intent(this, TmLinesCollectorRegActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linesBean", collectorList.get(itemPosition));
        bundle.putString("truckId", truckId);
        bundle.putString("position", String.valueOf(itemPosition));
        bundle.putString("garbageType", String.valueOf(collectorBean.getData().getGarbageType()));
        bundle.putString("garbageTypeName", String.valueOf(collectorBean.getData().getCollectorType()));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    //判断二维码是否正确
    private void checkTM_GarbageRoom_Code() {
        // Sends token and the scanned qrCodeId as form parameters.
        showLoadingDialog();
        List<Param> plist = new ArrayList<>();
        plist.add(new Param("token", LocalUser.getInstance().getToken()));
        plist.add(new Param("code", qrCodeId));
        OkHttpManager.getInstance().post(plist, APIConstants.getErpUrl() + HttpUrls.CheckTM_GarbageRoom_Code, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.toString() != null) {
                    Log.i("TAG", jsonObject.toString());
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GarbageRoomCodeBean garbageRoomCodeBean = jsonObject.toJavaObject(GarbageRoomCodeBean.class);
                                //扫码以后
                                if (garbageRoomCodeBean.getStatus() == 1) {
                                    // A bound code opens the scan registration with the room data,
                                    // truckId and garbage info, using REQUEST_NEW_QR_CODE so its
                                    // return reloads page 1; an unbound code gets the notice
                                    // dialog.
                                    if (garbageRoomCodeBean.isIsBind()) {
                                        Intent intent = new Intent(TmLinesCollectorActivity.this, TmScanLinesCollectorRegActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("roomCodeBean", garbageRoomCodeBean.getData());
                                        bundle.putString("truckId", truckId);
                                        bundle.putString("garbageType", collectorBean.getData().getGarbageType());
                                        bundle.putString("garbageTypeName", collectorBean.getData().getCollectorType());
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, REQUEST_NEW_QR_CODE);
                                    } else {
                                        showDialog();
                                    }
                                } else {
                                    showToast(TmLinesCollectorActivity.this, jsonObject.getString("msg"));
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                closeLoadingDialog();
            }
        });
    }

    public void showDialog() {
        // Single-button notice built from dialog_bind_room; its only action is to dismiss itself.
        View outerView = getLayoutInflater().inflate(R.layout.dialog_bind_room, null);
        MyDialog mMyDialog = new MyDialog(this, 0, 0, outerView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tv_content = (TextView) outerView.findViewById(R.id.tv_name);
        tv_content.setText("该二维码没有绑定信息，请先去‘首页-激活二维码’中绑定箱房");
        //确认按钮
        View ok_bt = outerView.findViewById(R.id.bt_ok);
        ok_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View underView) {
                mMyDialog.dismiss();
            }
        });

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否单次定位
        mLocationOption.setOnceLocation(true);//定位模式为单次定位
        //设置是否开启wifi扫描，默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        // Options set above: a single fix in high-accuracy mode, Wi-Fi scanning on and mock
        // locations refused; startLocation then waits for onLocationChanged on this activity.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Once the route query has filled collectorBean, a location callback also closes the
        // loading dialog.
        if (collectorBean != null) {
            closeLoadingDialog();
        }
        if (location != null) {
            // Error code 0 means a usable fix; the client is stopped after it, and only onDestroy
            // releases it completely.
            if (location.getErrorCode() == 0) {
                lat = location.getLatitude();
                lon = location.getLongitude();
                //定位成功回调信息，设置相关消息
                mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            } else {
                // A fix with an error code sets both coordinates to 0.00 silently; only a null
                // location logs an error and shows a toast.
                lat = 0.00;
                lon = 0.00;
            }
        } else {
            lat = 0.00;
            lon = 0.00;
            //定位失败
            Log.e("AmapError", "location Error, location is null");
            showToast(TmLinesCollectorActivity.this, "定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every permission answer to EasyPermissions, which calls the callbacks below and
        // runs the method annotated with the matching @AfterPermissionGranted code again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Neither grant nor denial takes any extra action in this activity.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 申请相机、存储权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Camera and storage are asked for together; EasyPermissions shows the rationale text when
        // it needs to.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    public void onDestroy() {
        // mLocationClient is created in onCreate, so it is set whenever this teardown runs.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
