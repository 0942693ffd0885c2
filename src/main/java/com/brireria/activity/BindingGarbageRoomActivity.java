/*
 * Lets the user choose a garbage box room to bind to a QR code given in the launching intent. On
 * create it starts a one-shot AMap location fix, sets up pull-to-refresh and load-more, shows an
 * info dialog and requests page 1 for the keyword. When the fix gives positive latitude and
 * longitude, each response has distances calculated before display. Tapping a room that is not yet
 * bound asks for confirmation and then posts the room id with the code. On success it opens
 * GarbageRoomCodeDetailActivity with the code and closes. The page, the isFalse flag and the
 * coordinates are shared state written by these callbacks.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.brireria.adapter.BoxRoomResultAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.BoxRoomBean;
import com.brireria.dialog.MyDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.CustomEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定位绑定
 */
public class BindingGarbageRoomActivity extends BaseActivity implements BoxRoomResultAdapter.OnItemClickListener, AMapLocationListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_keyword)
    CustomEditText et_keyword;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_result)
    RecyclerView rv_result;

    /**
     * Built once in onCreate with this activity as its item click listener, and reused for every
     * response.
     */
    private BoxRoomResultAdapter resultAdapter;
    /**
     * Points at the row list of the latest non-empty response, replaced by reference.
     */
    private List<BoxRoomBean.ListBean> resultList = new ArrayList<>();
    /**
     * Page index of the list: refresh and search set it to 1, load-more adds 1, and a failed
     * load-more takes it back.
     */
    private int page = 1;
    /**
     * False until initData has attached the adapter; later responses refresh or append instead.
     */
    private boolean isFalse = false;

    /**
     * Created in initLocation; stopped, released and cleared in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Holds placeholder text until a successful fix fills it from city, district, street, number
     * and description.
     */
    private String locationAddress = "暂无地址";
    /**
     * 0 means no usable fix; distances are calculated only when both coordinates are above 0.
     */
    private double longitude = 0;
    private double latitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_binding_garbage_room);
        ButterKnife.bind(this);

        //初始化定位
        initLocation();

        tv_title.setText("绑定垃圾箱房");
        resultAdapter = new BoxRoomResultAdapter(this, this);

        //初始化下拉刷新
        setPullRefresher();

        // The no-argument overload only shows information; the two-argument one confirms a
        // binding.
        showDialog();//提示弹窗

        getTM_GarbageRoomList(page);
    }

    //初始化下拉刷新
    private void setPullRefresher() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over at page 1.
                page = 1;
                getTM_GarbageRoomList(page);
                // The refresh animation ends after 1000 ms whatever the request does.
                refreshlayout.finishRefresh(1000);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; a failed call rolls it back.
                page = page + 1;
                getTM_GarbageRoomList(page);
                // The load-more animation is also ended after a fixed 1000 ms, not when the
                // response arrives.
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Shows dialog_bind_room as a cancelable MyDialog whose OK button only dismisses it.
     */
    public void showDialog() {
        View popupView = getLayoutInflater().inflate(R.layout.dialog_bind_room, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, popupView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        View bt_ok = popupView.findViewById(R.id.bt_ok); //确定操作

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }


    @OnClick({
            R.id.fl_back,
            R.id.ll_search,
    })
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back: //返回
                finish();
                break;
            case R.id.ll_search: //搜索
                // Search restarts at page 1 so that the new keyword's rows replace the old ones.
                page = 1;
                getTM_GarbageRoomList(page);
                break;
        }
    }

    /**
     * The parameter hides the field: inside the callbacks, page is the requested page and
     * this.page is the current field, and onFailure compares the two.
     */
    private void getTM_GarbageRoomList(int page) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // The trimmed search text goes out as "keyword"; an empty field sends an empty string.
        params.put("keyword", et_keyword.getText().toString().trim());
        params.put("pageIndex", page);
        params.put("pageSize", "15");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_GarbageRoomList, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The spinner closes before the JSON check, so it also closes when the body is
                // rejected.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                //解析判断数据的正确性
                boolean goodJson = JsonUtil.isGoodJson(jsonObject.toString());
                if (goodJson) {
                    // Parsing and all adapter and view changes run on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BoxRoomBean bean = jsonObject.toJavaObject(BoxRoomBean.class);
                            int status = bean.getStatus();
                            if (status == 1) {
                                if (bean.getList() != null) {
                                    if (bean.getList().size() > 0) {
                                        // Example: a fix at latitude 31.2, longitude 121.5 passes
                                        // both checks and distances are calculated; with no fix,
                                        // latitude is 0 and the rows are shown without distances.
                                        if (Double.compare(latitude,0d) > 0 && Double.compare(longitude,0d) > 0) {
                                            bean.calcDistances(latitude, longitude);
                                        }
                                        resultList = bean.getList();
                                        if (isFalse == false) {
                                            initData(resultList);//初始化数据
                                        } else {
                                            if (page == 1) {
                                                resultAdapter.refresh(resultList);
                                            } else {
                                                resultAdapter.addLoadMoer(resultList);
                                            }
                                            isFalse = true;
                                        }
                                    } else {
                                        // An empty list on page 1 clears the adapter's rows.
                                        if (page == 1) {
                                            // The empty list from the response becomes the
                                            // adapter's data; resultList still points at the
                                            // earlier rows.
                                            resultAdapter.setDataList(bean.getList());
                                        }
                                        resultAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A null list on page 1 attaches a fresh layout manager and
                                    // the adapter with no rows; isFalse stays as it was.
                                    if (page == 1) {
                                        resultList.clear();
                                        LinearLayoutManager manager = new LinearLayoutManager(BindingGarbageRoomActivity.this);
                                        rv_result.setLayoutManager(manager);
                                        resultAdapter.setDataList(resultList);
                                        rv_result.setAdapter(resultAdapter);
                                    } else {
                                        // Past page 1, a null list means the end of the data, so
                                        // the user is told there is no more.
                                        resultAdapter.notifyDataSetChanged();
                                        showToast(BindingGarbageRoomActivity.this, "没有更多数据啦");
                                    }
                                }
                            } else {
                                // When the status is not 1, the server's msg text is shown.
                                showToast(BindingGarbageRoomActivity.this, bean.getMsg());
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String msg) {
                // The spinner is closed and a failed load-more gives its page back. The list is
                // unchanged and no message is shown.
                closeLoadingDialog();
                // Example: the field is 3 and the request for page 3 fails, so the field goes back
                // to 2 and the next load-more asks for 3 again. If a refresh has meanwhile reset
                // the field to 1, the two differ and it is left alone.
                if (page > 1 && BindingGarbageRoomActivity.this.page == page) {
                    BindingGarbageRoomActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Sets the flag, then gives the RecyclerView a vertical linear layout and the adapter holding
     * the first rows.
     */
    private void initData(List<BoxRoomBean.ListBean> list) {
        isFalse = true;
        LinearLayoutManager manager = new LinearLayoutManager(BindingGarbageRoomActivity.this);
        rv_result.setLayoutManager(manager);
        resultAdapter.setDataList(list);
        rv_result.setAdapter(resultAdapter);
    }

    /**
     * 保存箱房绑定二维码
     * @param id 箱房id
     * @param code 二维码
     */
    private void saveTM_XDQR_Code(String id, final String code) {
        // Posts the room id and the code to SaveTM_XDQR_Code with the user token.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("roomId", id);
        params.put("code", code);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveTM_XDQR_Code, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                //解析判断数据的正确性
                boolean goodJson = JsonUtil.isGoodJson(jsonObject.toString());
                if (goodJson) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 opens the detail screen with the same code, and this screen
                            // finishes so that Back does not return to the list.
                            if (jsonObject.getIntValue("status") == 1) {
                                Intent intent = new Intent(BindingGarbageRoomActivity.this, GarbageRoomCodeDetailActivity.class);
                                intent.putExtra("qrCode", code);
                                startActivity(intent);
                                finish();
                            } else {
                                // Otherwise the server's msg is shown and the list stays open for
                                // another choice.
                                showToast(BindingGarbageRoomActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the spinner closes; the user can choose the room again to retry.
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void onItemClick(int position, List<BoxRoomBean.ListBean> dataList) {
        // A room whose getNo() is non-null and non-empty counts as already bound and is refused.
        if (dataList.get(position).getNo()!=null && !dataList.get(position).getNo().isEmpty()) {
            showToast(this, "该箱房已绑定，请选择其他箱房");
        } else {
            // The code comes from the launching intent's "qrCode" extra and is null when the
            // caller did not set one.
            String qrCode = getIntent().getStringExtra("qrCode");
            // The numeric room id is sent as text.
            showDialog(String.valueOf(dataList.get(position).getRoomId()), qrCode);
        }
    }

    /**
     * Shows a cancelable confirmation dialog. Cancel only dismisses it, and confirm dismisses it
     * and then saves the binding for roomId and qrCode.
     */
    public void showDialog(final String roomId, final String qrCode) {
        View popupView = getLayoutInflater().inflate(R.layout.popwindow_qr_code, null);
        final MyDialog mMyDialog = new MyDialog(this, 0, 0, popupView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tv_name = popupView.findViewById(R.id.tv_name); //名字
        tv_name.setText("是否确定绑定？");

        View tv_cancel = popupView.findViewById(R.id.tv_cancel); //取消操作
        View tv_confirm = popupView.findViewById(R.id.tv_confirm); // 确定操作

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                saveTM_XDQR_Code(roomId, qrCode);
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Error code 0 stores the coordinates and the address text and stops the client. Any other
     * code resets both coordinates to 0, which turns distances off with no message; a null
     * location also shows a toast.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            //解析定位结果
            if (location.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                longitude = location.getLongitude();//获取经度
                latitude = location.getLatitude();//获取纬度
                locationAddress = location.getCity() + location.getDistrict() + location.getStreet()
                        + location.getStreetNum() + location.getDescription();
                mLocationClient.stopLocation();
            } else {
                //定位失败
                longitude=0;
                latitude=0;
            }
        } else {
            longitude=0;
            latitude=0;
            Log.e("AmapError","location Error, location is null");
            showToast(this,"定位失败");
        }
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and released before super.onDestroy; nulling it keeps a second
        // call from touching it again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
