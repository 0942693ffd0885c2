/*
 * Records one garbage collection visit at a pickup point and returns the resulting records to the
 * screen that opened it. onCreate reads the point bean, truck id, list position and garbage type
 * from the intent, shows the saved records and linked box rooms, and starts a one-shot location
 * request whose coordinates and address go into each photo upload and submission. Each chosen
 * photo is compressed and uploaded at once, and only the server's id is kept. Submit turns one
 * section, or four when garbageType is "7", into RegeListBean entries, posts them and finishes
 * with the server's records; typeStatus and roomCOde route the answers of child screens.
 */
package com.brireria.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.brireria.R;
import com.brireria.adapter.BoxRoomAdapter;
import com.brireria.adapter.LinesCollectorRegAdapter;
import com.brireria.adapter.PanoramaPicture21Adapter;
import com.brireria.adapter.PanoramaPicture22Adapter;
import com.brireria.adapter.PanoramaPicture2Adapter;
import com.brireria.adapter.PanoramaPicture31Adapter;
import com.brireria.adapter.PanoramaPicture32Adapter;
import com.brireria.adapter.PanoramaPicture41Adapter;
import com.brireria.adapter.PanoramaPicture42Adapter;
import com.brireria.adapter.PanoramaPictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.CreateJobInformationBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.bean.LinesPictureBean;
import com.brireria.bean.RegeListBean;
import com.brireria.dialog.AlertDialog;
import com.brireria.listener.PicOnclickListener;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.DateUtil;
import com.brireria.utils.DistanceUtil;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.MyListView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Listens for its own location results and handles two picOnclick callbacks: the (position, index)
 * form removes an uploaded picture from one of the eight grids, and the (position, id) form asks
 * before deleting a saved record.
 */
public class LinesCollectorRegActivity extends BaseActivity implements AMapLocationListener, PicOnclickListener, SuperOnclickListener {

    /**
     * Views injected by ButterKnife.bind in onCreate and null before that call. Names ending in 2,
     * 3 or 4 belong to the second to fourth sections, which onCreate makes visible only when
     * garbageType is "7".
     */
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.lv_collector_reg)
    MyListView lv_collector_reg;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.et_zljts)
    EditText et_zljts;
    @BindView(R.id.et_zljts2)
    EditText et_zljts2;
    @BindView(R.id.et_zljts3)
    EditText et_zljts3;
    @BindView(R.id.et_zljts4)
    EditText et_zljts4;
    @BindView(R.id.et_zljbs)
    EditText et_zljbs;
    @BindView(R.id.et_zljbs2)
    EditText et_zljbs2;
    @BindView(R.id.et_zljbs3)
    EditText et_zljbs3;
    @BindView(R.id.et_zljbs4)
    EditText et_zljbs4;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_box_room)
    RecyclerView rv_box_room;
    @BindView(R.id.gv_bhgPicture)
    GridView gv_bhgPicture;
    @BindView(R.id.gv_bhgPicture2)
    GridView gv_bhgPicture2;
    @BindView(R.id.gv_bhgPicture3)
    GridView gv_bhgPicture3;
    @BindView(R.id.gv_bhgPicture4)
    GridView gv_bhgPicture4;
    @BindView(R.id.gv_qjPicture)
    GridView gv_qjPicture;
    @BindView(R.id.gv_qjPicture2)
    GridView gv_qjPicture2;
    @BindView(R.id.gv_qjPicture3)
    GridView gv_qjPicture3;
    @BindView(R.id.gv_qjPicture4)
    GridView gv_qjPicture4;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_add_bhgImamge)
    ImageView iv_add_bhgImamge;
    @BindView(R.id.iv_add_bhgImamge2)
    ImageView iv_add_bhgImamge2;
    @BindView(R.id.iv_add_bhgImamge3)
    ImageView iv_add_bhgImamge3;
    @BindView(R.id.iv_add_bhgImamge4)
    ImageView iv_add_bhgImamge4;
    @BindView(R.id.iv_add_qjImamge)
    ImageView iv_add_qjImamge;
    @BindView(R.id.iv_add_qjImamge2)
    ImageView iv_add_qjImamge2;
    @BindView(R.id.iv_add_qjImamge3)
    ImageView iv_add_qjImamge3;
    @BindView(R.id.iv_add_qjImamge4)
    ImageView iv_add_qjImamge4;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_garbage_type2)
    TextView tv_garbage_type2;
    @BindView(R.id.tv_garbage_type3)
    TextView tv_garbage_type3;
    @BindView(R.id.tv_garbage_type4)
    TextView tv_garbage_type4;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;

    /**
     * Adapter for the saved-record list. It is set on lv_collector_reg only once there is at least
     * one record, so a point with no records leaves the list without an adapter.
     */
    private LinesCollectorRegAdapter collectorRegAdapter;
    private BoxRoomAdapter boxRoomAdapter;
    /**
     * Records already saved for this point and what back() and the back key return as "data". The
     * intent bean, the record edit screen's result and the server refresh replace it, and a
     * successful delete shrinks it.
     */
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList = new ArrayList<>();
    /**
     * Eight picture adapters, one per grid. The first digit is the section (1 to 4); the second
     * digit is the grid, 1 for the gv_qjPicture grid and 2 for the gv_bhgPicture grid.
     */
    private PanoramaPictureAdapter picture11Adapter;//青橘子或其他垃圾1（全局）
    private PanoramaPicture2Adapter picture12Adapter;//不合格1（不合格）
    private PanoramaPicture21Adapter picture21Adapter;//青橘子或其他垃圾2（全局）
    private PanoramaPicture22Adapter picture22Adapter;//不合格2（不合格）
    private PanoramaPicture31Adapter picture31Adapter;//青橘子或其他垃圾3（全局）
    private PanoramaPicture32Adapter picture32Adapter;//不合格3（不合格）
    private PanoramaPicture41Adapter picture41Adapter;//青橘子或其他垃圾4（全局）
    private PanoramaPicture42Adapter picture42Adapter;//不合格4（不合格）
    /**
     * Uploaded pictures per grid, numbered like the adapters. Each entry holds the server's dataId
     * and the compressed local file path, and submit sends only the ids. The selector used by
     * selectPhoto, postFileToServerOne and picOnclick maps 1 to 11, 2 to 12, 3 to 21 and so on up
     * to 8 to 42, so section n uses selectors 2n-1 and 2n.
     */
    private List<LinesPictureBean> picture11List = new ArrayList<>();
    private List<LinesPictureBean> picture12List = new ArrayList<>();
    private List<LinesPictureBean> picture21List = new ArrayList<>();
    private List<LinesPictureBean> picture22List = new ArrayList<>();
    private List<LinesPictureBean> picture31List = new ArrayList<>();
    private List<LinesPictureBean> picture32List = new ArrayList<>();
    private List<LinesPictureBean> picture41List = new ArrayList<>();
    private List<LinesPictureBean> picture42List = new ArrayList<>();
    /**
     * Location client built in initLocation and released in onDestroy; onRequestPermissionsResult
     * starts it again once permission is granted.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private String address = "";
    /**
     * Address text sent with each upload and each submitted entry. onCreate overwrites this
     * default with the point's detail address, and a successful location result overwrites that
     * with the located address.
     */
    private String locationAddress = "暂无地址";
    /**
     * Coordinates of the last successful location result. They are 0.0 until one arrives and are
     * reset to 0.0 when a request fails, so uploads and submissions made before then carry
     * 0.0,0.0.
     */
    private double longitude = 0.0d, latitude = 0.0d;
    private LinesCollectorBean.DataBean.ListBean collectorBean;
    /**
     * Distance from the point's stored coordinates to the device, computed by DistanceUtil in
     * onLocationChanged. The submitted beans set their own range to "0.0".
     */
    private String range = "0";
    /**
     * Last values written by each section's plus and minus buttons. Submit reads the edit fields
     * instead, so a typed value is sent too.
     */
    private String totalPackageNumber;//总包数
    private String totalPackageNumber2;//总包数
    private String totalPackageNumber3;//总包数
    private String totalPackageNumber4;//总包数
    private String totalBucketNumber;//总桶数
    private String totalBucketNumber2;//总桶数
    private String totalBucketNumber3;//总桶数
    private String totalBucketNumber4;//总桶数
    /**
     * Ids sent with every submission. truckId comes from the intent, and pointId is the point
     * bean's id turned into a string.
     */
    private String truckId = "";
    private String pointId = "";
    /**
     * Index of this point in the caller's list, parsed from the "position" extra.
     * getGarbageTruckOut uses it to pick the entry from the server list.
     */
    private int position = -1;
    /**
     * "taskType" when the point bean is temporary and "lineType" otherwise. It is only forwarded
     * to the record edit screen.
     */
    private String type = "";
    /**
     * Which garbage type section (1 to 4) last opened the type picker; it is 0 until one does and
     * is set back to 0 when a record edit is opened.
     */
    private int typeStatus;
    /**
     * Name shown for section one's type when it comes from the intent or from the type picker.
     */
    private String garbageTypeName = "";
    /**
     * Type ids sent for sections one to four. Outside mixed mode section one's id is replaced by
     * the intent's garbageType, and the type picker's answer replaces the id of the section that
     * opened it.
     */
    private String garbageTypeId = "1";//青橘子
    private String garbageTypeId2 = "3";//其他垃圾
    private String garbageTypeId3 = "4";//可回收物
    private String garbageTypeId4 = "5";//有毒有害
    /**
     * Serves both as the request code for the type picker and the record edit screen and as the
     * result code this activity sets. onActivityResult checks the result code against it before
     * the request code.
     */
    public final int REQUEST_CODE = 2;
    /**
     * Compared only with the result code in onActivityResult, so the room screen must finish with
     * result code 3 for its answer to be read.
     */
    public final int ROOM_REQUEST_CODE = 3;
    /**
     * Raw garbageType extra. "7" turns on mixed mode with four sections; any other value is the
     * single section's type id.
     */
    private String garbageType = "";
    /**
     * Id of the room just scanned; 0 when the result carries no "id".
     */
    private int boxRoomId;

    /**
     * Returns the current record list as "data" under result code REQUEST_CODE and closes, so the
     * caller sees deletions and edits even when nothing new was submitted.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) numberList);
        intent.putExtras(bundle);
        setResult(REQUEST_CODE, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_lines_collector_reg);
        ButterKnife.bind(this);

        // Pre-fills the collection time with the current time. The time picker can change it, and
        // submit sends the label's text as it is.
        tv_collect_time.setText(TimeDateUtils.getHourMinute());

        boxRoomAdapter = new BoxRoomAdapter(this);
        collectorRegAdapter = new LinesCollectorRegAdapter(this, this);
        // Location starts here even if permission has not been granted yet. onResume asks for it,
        // and onRequestPermissionsResult starts the client again on a grant.
        initLocation();
        truckId = getIntent().getStringExtra("truckId");
        // The "position" extra must be a numeric string; an absent or non-numeric value makes
        // parseInt throw, and the screen fails to open.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        garbageType = getIntent().getStringExtra("garbageType");//从路线过来的默认传过来7
        // Mixed mode shows sections two to four and fixes section one to type "1". Otherwise
        // section one takes its type id and name from the intent, and the other sections keep
        // whatever visibility the layout gives them.
        if ("7".equals(garbageType)) {//混合
            garbageTypeId = "1";
            ll_layout2.setVisibility(View.VISIBLE);
            ll_layout3.setVisibility(View.VISIBLE);
            ll_layout4.setVisibility(View.VISIBLE);
        } else {
            garbageTypeId = garbageType;
            garbageTypeName = getIntent().getStringExtra("garbageTypeName");
            tv_garbage_type.setText(garbageTypeName);
        }
        // The point bean is required, because it is read below without a null check.
        collectorBean = (LinesCollectorBean.DataBean.ListBean) getIntent().getSerializableExtra("linesBean");
        if (collectorBean.isIsTemporary()) {
            tv_title.setText("调度任务登记");
            type = "taskType"; //是临时点
        } else {
            tv_title.setText("线路收运登记");
            type = "lineType"; //不是临时点
        }
        // A null status from the bean shows the default label. The point's address is copied into
        // locationAddress so that uploads made before the first location result still carry an
        // address.
        pointId = String.valueOf(collectorBean.getId());
        tv_status.setText(collectorBean.getOllectorStatus() == null ? "正常" : collectorBean.getOllectorStatus());
        tv_point_name.setText(collectorBean.getPointName());
        tv_address.setText(collectorBean.getDetailAddress());
        locationAddress = tv_address.getText().toString();
        tv_detail_address.setText(collectorBean.getDetailAddress());
        // numberList is replaced only by a non-empty list from the bean; without one it stays the
        // empty list created at its declaration.
        if (collectorBean.getNumberList() != null) {
            if (collectorBean.getNumberList().size() > 0) {
                numberList = collectorBean.getNumberList();
                collectorRegAdapter.setData(numberList);
                lv_collector_reg.setAdapter(collectorRegAdapter);
            }
        }
        // boxRoomList becomes the bean's own list, so rooms bound later are appended to that same
        // list.
        if (collectorBean.getRoomList() != null) {
            if (collectorBean.getRoomList().size() > 0) {
                boxRoomList = collectorBean.getRoomList();
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_box_room.setLayoutManager(layoutManager);
                boxRoomAdapter.setDataList(boxRoomList);
                rv_box_room.setAdapter(boxRoomAdapter);
            }
        }
        // Opening a record for editing resets typeStatus to 0, and that is how onActivityResult
        // tells this answer from a type picker's. The tapped record's id, type id and type name go
        // along with the truck, the point and the point type.
        lv_collector_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeStatus = 0;
                Intent intent = new Intent(LinesCollectorRegActivity.this, AlterLinesCollectorRegActivity.class);
                intent.putExtra("truckId", truckId);
                intent.putExtra("pointId", pointId);
                intent.putExtra("type", type);
                intent.putExtra("id", numberList.get(position).getId());//收运ID
                intent.putExtra("garbageType", numberList.get(position).getGarbageType());//垃圾类型ID
                intent.putExtra("garbageTypeName", numberList.get(position).getGarbageTypeName());//垃圾类型名称
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        //青橘子或其他垃圾1（全局）
        picture11Adapter = new PanoramaPictureAdapter(this, this);
        // The adapters are created up front, but each is set on its grid only after the first
        // successful upload for that grid.
        picture12Adapter = new PanoramaPicture2Adapter(this, this);
        picture21Adapter = new PanoramaPicture21Adapter(this, this);
        picture22Adapter = new PanoramaPicture22Adapter(this, this);
        picture31Adapter = new PanoramaPicture31Adapter(this, this);
        picture32Adapter = new PanoramaPicture32Adapter(this, this);
        picture41Adapter = new PanoramaPicture41Adapter(this, this);
        picture42Adapter = new PanoramaPicture42Adapter(this, this);

        //添加照片
        gv_qjPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the grid's last child view opens the picker. getChildCount counts
                // the views currently laid out, and a tap on any other cell does nothing here.
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(1);
                }
            }
        });
        gv_bhgPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule for section one's second grid, which uploads with selector 2.
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(2);
                }
            }
        });
        //第二个
        gv_qjPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sections two to four repeat the pattern with their own grids: the first grid of
                // section n uses selector 2n-1 and the second uses 2n, so section two uses 3 and
                // 4.
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(3);
                }
            }
        });
        gv_bhgPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(4);
                }
            }
        });
        //第三个
        gv_qjPicture3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Section three uses selectors 5 and 6.
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(5);
                }
            }
        });
        gv_bhgPicture3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(6);
                }
            }
        });
        //第四个
        gv_qjPicture4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Section four uses selectors 7 and 8.
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(7);
                }
            }
        });
        gv_bhgPicture4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(8);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so after a denial the request is made again the next time the
        // screen returns. Only the coarse permission is checked, but both permissions are
        // requested under code 1.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (ActivityCompat.checkSelfPermission(LinesCollectorRegActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LinesCollectorRegActivity.this, perms, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the coarse permission listed first in perms.
        // A grant starts the location client again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Reloads this point's saved records from the truck-out list: the server entry at index
     * position supplies numberList. The server list must hold an entry at that index.
     */
    private void getGarbageTruckOut() {//收集员查看司机出车列表
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("keyword", "");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageTruckOut, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LinesCollectorBean bean = jsonObject.toJavaObject(LinesCollectorBean.class);
                            if (bean.getStatus() == 1) {
                                // numberList is replaced even when the new list is empty; the
                                // adapter is refreshed only for a non-empty one.
                                numberList = bean.getData().getList().get(position).getNumberList();
                                if (numberList.size() > 0) {
                                    collectorRegAdapter.setData(numberList);
                                    lv_collector_reg.setAdapter(collectorRegAdapter);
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

    @OnClick({R.id.tv_zljts_jian, R.id.tv_zljts_jia, R.id.tv_zljbs_jian, R.id.tv_zljbs_jia, R.id.tv_submit
            , R.id.iv_add_bhgImamge, R.id.iv_add_qjImamge
            , R.id.tv_zljts_jian2, R.id.tv_zljts_jia2, R.id.tv_zljbs_jian2, R.id.tv_zljbs_jia2
            , R.id.iv_add_bhgImamge2, R.id.iv_add_qjImamge2
            , R.id.tv_zljts_jian3, R.id.tv_zljts_jia3, R.id.tv_zljbs_jian3, R.id.tv_zljbs_jia3
            , R.id.iv_add_bhgImamge3, R.id.iv_add_qjImamge3
            , R.id.tv_zljts_jian4, R.id.tv_zljts_jia4, R.id.tv_zljbs_jian4, R.id.tv_zljbs_jia4
            , R.id.iv_add_bhgImamge4, R.id.iv_add_qjImamge4, R.id.rl_collector_time
            , R.id.rl_garbage_type, R.id.rl_garbage_type2, R.id.rl_garbage_type3, R.id.rl_garbage_type4, R.id.rl_box_room})
    public void onClick(View v) {
        // One handler for every bound view. Each section has its own plus and minus buttons for
        // buckets and packages, two add-photo icons and a type row; section one also owns the time
        // row, submit and the box-room row.
        switch (v.getId()) {
            // roomCOde is set before launch, so onActivityResult takes the bind branch when the
            // scanner answers with result code ROOM_REQUEST_CODE.
            case R.id.rl_box_room://扫盒房二维码
                roomCOde = "bind";
                startActivityForResult(new Intent(this, BindingBoxRoomActivity.class), ROOM_REQUEST_CODE);
                break;
            case R.id.iv_add_bhgImamge://添加照片（不合格）
                selectPhoto(2);
                break;
            case R.id.iv_add_qjImamge://添加照片（全局）
                selectPhoto(1);
                break;
            // An empty field is seeded with "0.0" and then raised by 0.1. The sum is formatted
            // with one decimal under Locale.US, so the separator is a dot that parseFloat can read
            // back: "1.2" gives 1.2f + 0.1, about 1.3000000047, shown as "1.3". Text that is not a
            // number makes parseFloat throw.
            case R.id.tv_zljts_jia://总桶数加
                String sumBucket = et_zljts.getText().toString().trim();
                if ("".equals(sumBucket) || sumBucket == null) {
                    et_zljts.setText("0.0");
                }
                float zgss = Float.parseFloat(et_zljts.getText().toString().trim());
                totalBucketNumber = String.format(Locale.US, "%.1f", zgss + 0.1);
                et_zljts.setText(totalBucketNumber);
                et_zljts.setSelection(et_zljts.length());
                break;
            // An empty field is left alone, and a value of zero or less is not lowered. The format
            // absorbs float rounding: "0.1" gives 0.1f - 0.1, about 0.0000000015, which prints as
            // "0.0".
            case R.id.tv_zljts_jian://总桶数减
                sumBucket = et_zljts.getText().toString().trim();
                if ("".equals(sumBucket) || sumBucket == null) {
                    return;
                }
                zgss = Float.parseFloat(et_zljts.getText().toString().trim());
                if (zgss > 0) {
                    totalBucketNumber = String.format(Locale.US, "%.1f", zgss - 0.1);
                    et_zljts.setText(totalBucketNumber);
                    et_zljts.setSelection(et_zljts.length());
                }
                break;
            // Packages are whole numbers. An empty field is seeded with "0" and raised by 1, so
            // "4" becomes "5"; a decimal such as "1.5" makes parseInt throw.
            case R.id.tv_zljbs_jia://总包数加
                String zgbs = et_zljbs.getText().toString().trim();
                if ("".equals(zgbs) || zgbs == null) {
                    et_zljbs.setText("0");
                }
                int zgbss = Integer.parseInt(et_zljbs.getText().toString().trim());
                totalPackageNumber = String.valueOf(zgbss + 1);
                et_zljbs.setText(totalPackageNumber);
                et_zljbs.setSelection(et_zljbs.length());
                break;
            // Lowers the count by 1 only while it is above 0, so this button never takes the field
            // below "0". An empty field is left alone.
            case R.id.tv_zljbs_jian://总包数减
                zgbs = et_zljbs.getText().toString().trim();
                if ("".equals(zgbs) || zgbs == null) {
                    return;
                }
                zgbss = Integer.parseInt(et_zljbs.getText().toString().trim());
                if (zgbss > 0) {
                    totalPackageNumber = String.valueOf(zgbss - 1);
                    et_zljbs.setText(totalPackageNumber);
                    et_zljbs.setSelection(et_zljbs.length());
                }
                break;
            case R.id.tv_submit://完成提交
                // Reads every section's fields even outside mixed mode, where only section one's
                // values are sent.
                String submitTime = tv_collect_time.getText().toString().trim();//收运时间
                String sumBuckets = et_zljts.getText().toString().trim();
                String sumPackageNumber = et_zljbs.getText().toString().trim();

                String sumBuckets2 = et_zljts2.getText().toString().trim();
                String sumPackageNumber2 = et_zljbs2.getText().toString().trim();
                String sumBuckets3 = et_zljts3.getText().toString().trim();
                String sumPackageNumber3 = et_zljbs3.getText().toString().trim();
                String sumBuckets4 = et_zljts4.getText().toString().trim();
                String sumPackageNumber4 = et_zljbs4.getText().toString().trim();

                // Only section one's empty fields get defaults ("0.0" and "0"). Sections two to
                // four are sent as typed, empty strings included.
                if (sumBuckets.isEmpty()) {
                    sumBuckets = "0.0";
                }
                if (sumPackageNumber.isEmpty()) {
                    sumPackageNumber = "0";
                }
                // Each grid's picture ids are joined with commas, the trailing comma is dropped
                // and the text is split again. Ids "12" and "15" give "12,15," then "12,15" then
                // ["12", "15"]. Arrays.asList returns a fixed-size list, and a grid with no
                // pictures sends an empty list.
                List<String> picture11Ids = new ArrayList<>();
                List<String> picture12Ids = new ArrayList<>();
                if (picture11List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture11List.size(); i++) {
                        imageIdBuilder.append(picture11List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture11Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }
                if (picture12List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture12List.size(); i++) {
                        imageIdBuilder.append(picture12List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture12Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }

                // Sections two to four repeat the same joining for grids 21/22, 31/32 and 41/42.
                List<String> picture21Ids = new ArrayList<>();
                List<String> picture22Ids = new ArrayList<>();
                if (picture21List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture21List.size(); i++) {
                        imageIdBuilder.append(picture21List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture21Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }
                if (picture22List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture22List.size(); i++) {
                        imageIdBuilder.append(picture22List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture22Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }

                List<String> picture31Ids = new ArrayList<>();
                List<String> picture32Ids = new ArrayList<>();
                if (picture31List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture31List.size(); i++) {
                        imageIdBuilder.append(picture31List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture31Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }
                if (picture32List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture32List.size(); i++) {
                        imageIdBuilder.append(picture32List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture32Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }

                List<String> picture41Ids = new ArrayList<>();
                List<String> picture42Ids = new ArrayList<>();
                if (picture41List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture41List.size(); i++) {
                        imageIdBuilder.append(picture41List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture41Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }
                if (picture42List.size() > 0) {
                    StringBuilder imageIdBuilder = new StringBuilder();
                    for (int i = 0; i < picture42List.size(); i++) {
                        imageIdBuilder.append(picture42List.get(i).getId());
                        imageIdBuilder.append(",");
                    }
                    if (imageIdBuilder.length() > 0) {
                        picture42Ids = Arrays.asList(String.valueOf(imageIdBuilder.deleteCharAt(imageIdBuilder.length() - 1)).split(","));
                    }
                }
                // 重新提交时不保留上一次的数据
                submitList.clear();
                //从路线过来的默认传过来7
                if ("7".equals(garbageType)) {//混合
                    //青橘子
                    RegeListBean qjzBean = new RegeListBean();
                    // Mixed mode always sends four entries in section order. Each has id "0",
                    // range "0.0", the shared time, coordinates and address, plus its own
                    // section's counts, type id and two picture id lists; a section left blank
                    // still goes out with its empty fields.
                    qjzBean.setId("0");
                    qjzBean.setCollectorTime(submitTime);
                    qjzBean.setBarrelageNumber(sumBuckets);
                    qjzBean.setPackageNumber(sumPackageNumber);
                    qjzBean.setGarbageType(garbageTypeId);
                    qjzBean.setLongitude(String.valueOf(longitude));
                    qjzBean.setLatitude(String.valueOf(latitude));
                    qjzBean.setAddress(locationAddress);
                    qjzBean.setRange("0.0");
                    qjzBean.setPictureList(picture11Ids);
                    qjzBean.setPicture2List(picture12Ids);
                    submitList.add(qjzBean);
                    //其他垃圾
                    RegeListBean qtljBean = new RegeListBean();
                    qtljBean.setId("0");
                    qtljBean.setCollectorTime(submitTime);
                    qtljBean.setBarrelageNumber(sumBuckets2);
                    qtljBean.setPackageNumber(sumPackageNumber2);
                    qtljBean.setGarbageType(garbageTypeId2);
                    qtljBean.setLongitude(String.valueOf(longitude));
                    qtljBean.setLatitude(String.valueOf(latitude));
                    qtljBean.setAddress(locationAddress);
                    qtljBean.setRange("0.0");
                    qtljBean.setPictureList(picture21Ids);
                    qtljBean.setPicture2List(picture22Ids);
                    submitList.add(qtljBean);
                    //可回收物
                    RegeListBean hsBean = new RegeListBean();
                    hsBean.setId("0");
                    hsBean.setCollectorTime(submitTime);
                    hsBean.setBarrelageNumber(sumBuckets3);
                    hsBean.setPackageNumber(sumPackageNumber3);
                    hsBean.setGarbageType(garbageTypeId3);
                    hsBean.setLongitude(String.valueOf(longitude));
                    hsBean.setLatitude(String.valueOf(latitude));
                    hsBean.setAddress(locationAddress);
                    hsBean.setRange("0.0");
                    hsBean.setPictureList(picture31Ids);
                    hsBean.setPicture2List(picture32Ids);
                    submitList.add(hsBean);
                    //有毒有害
                    RegeListBean yyBean = new RegeListBean();
                    yyBean.setId("0");
                    yyBean.setCollectorTime(submitTime);
                    yyBean.setBarrelageNumber(sumBuckets4);
                    yyBean.setPackageNumber(sumPackageNumber4);
                    yyBean.setGarbageType(garbageTypeId4);
                    yyBean.setLongitude(String.valueOf(longitude));
                    yyBean.setLatitude(String.valueOf(latitude));
                    yyBean.setAddress(locationAddress);
                    yyBean.setRange("0.0");
                    yyBean.setPictureList(picture41Ids);
                    yyBean.setPicture2List(picture42Ids);
                    submitList.add(yyBean);

                } else {
                    // Outside mixed mode the type sent is garbageTypeId: the intent's garbageType
                    // unless section one's type picker replaced it.
                    RegeListBean bean = new RegeListBean();
                    bean.setId("0");
                    bean.setCollectorTime(submitTime);
                    bean.setBarrelageNumber(sumBuckets);
                    bean.setPackageNumber(sumPackageNumber);
                    bean.setGarbageType(garbageTypeId);
                    bean.setLongitude(String.valueOf(longitude));
                    bean.setLatitude(String.valueOf(latitude));
                    bean.setAddress(locationAddress);
                    bean.setRange("0.0");
                    // This branch reads only grids 11 and 12; pictures in the other sections'
                    // lists are not sent.
                    bean.setPictureList(picture11Ids);
                    bean.setPicture2List(picture12Ids);
                    submitList.add(bean);
                }
                // One request per tap. submitList was cleared above, so a repeated tap rebuilds
                // the list rather than appending to it.
                createJobInformation(submitList);
                break;
            case R.id.rl_collector_time:
                //选择时间 时间选择器
                Calendar calendar = Calendar.getInstance();
                // A 24-hour picker limited to 00:00 through 23:59 and opened at the current hour
                // and minute. The picked strings are joined as hour:minute into the time label
                // that submit sends.
                TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
                picker.setRangeStart(0, 0);//00:00
                picker.setRangeEnd(23, 59);//23:59
                picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextSize(15);
                picker.setSubmitTextSize(15);
                picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
                picker.setSelectedItem(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tv_collect_time.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;
            case R.id.rl_garbage_type://选择垃圾种类
                // typeStatus records which section opened the picker, so onActivityResult writes
                // the answer to that section's type id and label. The picker shares REQUEST_CODE
                // with the record edit screen.
                typeStatus = 1;
                Intent intent1 = new Intent(this, GarbageTypeActivity.class);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.rl_garbage_type2://选择垃圾种类
                typeStatus = 2;
                Intent intent2 = new Intent(this, GarbageTypeActivity.class);
                startActivityForResult(intent2, REQUEST_CODE);
                break;
            case R.id.rl_garbage_type3://选择垃圾种类
                typeStatus = 3;
                Intent intent3 = new Intent(this, GarbageTypeActivity.class);
                startActivityForResult(intent3, REQUEST_CODE);
                break;
            case R.id.rl_garbage_type4://选择垃圾种类
                typeStatus = 4;
                Intent intent4 = new Intent(this, GarbageTypeActivity.class);
                startActivityForResult(intent4, REQUEST_CODE);
                break;

            //第二个:青橘子或其他垃圾、有毒有害/不合格
            case R.id.tv_zljts_jia2://总桶数加
                // Sections two to four copy section one's counter rules on their own fields and
                // totals. Their add icons open the picker with selectors 3 and 4, 5 and 6, and 7
                // and 8.
                String sumBucket2 = et_zljts2.getText().toString().trim();
                if ("".equals(sumBucket2) || sumBucket2 == null) {
                    et_zljts2.setText("0.0");
                }
                float zgss2 = Float.parseFloat(et_zljts2.getText().toString().trim());
                totalBucketNumber2 = String.format(Locale.US, "%.1f", zgss2 + 0.1);
                et_zljts2.setText(totalBucketNumber2);
                et_zljts2.setSelection(et_zljts2.length());
                break;
            case R.id.tv_zljts_jian2://总桶数减
                sumBucket2 = et_zljts2.getText().toString().trim();
                if ("".equals(sumBucket2) || sumBucket2 == null) {
                    return;
                }
                zgss2 = Float.parseFloat(et_zljts2.getText().toString().trim());
                if (zgss2 > 0) {
                    totalBucketNumber2 = String.format(Locale.US, "%.1f", zgss2 - 0.1);
                    et_zljts2.setText(totalBucketNumber2);
                    et_zljts2.setSelection(et_zljts2.length());
                }
                break;
            case R.id.tv_zljbs_jia2://总包数加
                String zgbs2 = et_zljbs2.getText().toString().trim();
                if ("".equals(zgbs2) || zgbs2 == null) {
                    et_zljbs2.setText("0");
                }
                int zgbss2 = Integer.parseInt(et_zljbs2.getText().toString().trim());
                totalPackageNumber2 = String.valueOf(zgbss2 + 1);
                et_zljbs2.setText(totalPackageNumber2);
                et_zljbs2.setSelection(et_zljbs2.length());
                break;
            case R.id.tv_zljbs_jian2://总包数减
                zgbs2 = et_zljbs2.getText().toString().trim();
                if ("".equals(zgbs2) || zgbs2 == null) {
                    return;
                }
                zgbss2 = Integer.parseInt(et_zljbs2.getText().toString().trim());
                if (zgbss2 > 0) {
                    totalPackageNumber2 = String.valueOf(zgbss2 - 1);
                    et_zljbs2.setText(totalPackageNumber2);
                    et_zljbs2.setSelection(et_zljbs2.length());
                }
                break;
            case R.id.iv_add_bhgImamge2://添加照片（不合格）
                selectPhoto(4);
                break;
            case R.id.iv_add_qjImamge2://添加照片（全局）
                selectPhoto(3);
                break;

            //第三个：可回收物/不合格
            case R.id.tv_zljts_jia3://总桶数加
                String sumBucket3 = et_zljts3.getText().toString().trim();
                if ("".equals(sumBucket3) || sumBucket3 == null) {
                    et_zljts3.setText("0.0");
                }
                float zgss3 = Float.parseFloat(et_zljts3.getText().toString().trim());
                totalBucketNumber3 = String.format(Locale.US, "%.1f", zgss3 + 0.1);
                et_zljts3.setText(totalBucketNumber3);
                et_zljts3.setSelection(et_zljts3.length());
                break;
            case R.id.tv_zljts_jian3://总桶数减
                sumBucket3 = et_zljts3.getText().toString().trim();
                if ("".equals(sumBucket3) || sumBucket3 == null) {
                    return;
                }
                zgss3 = Float.parseFloat(et_zljts3.getText().toString().trim());
                if (zgss3 > 0) {
                    totalBucketNumber3 = String.format(Locale.US, "%.1f", zgss3 - 0.1);
                    et_zljts3.setText(totalBucketNumber3);
                    et_zljts3.setSelection(et_zljts3.length());
                }
                break;
            case R.id.tv_zljbs_jia3://总包数加
                String zgbs3 = et_zljbs3.getText().toString().trim();
                if ("".equals(zgbs3) || zgbs3 == null) {
                    et_zljbs3.setText("0");
                }
                int zgbss3 = Integer.parseInt(et_zljbs3.getText().toString().trim());
                totalPackageNumber3 = String.valueOf(zgbss3 + 1);
                et_zljbs3.setText(totalPackageNumber3);
                et_zljbs3.setSelection(et_zljbs3.length());
                break;
            case R.id.tv_zljbs_jian3://总包数减
                zgbs3 = et_zljbs3.getText().toString().trim();
                if ("".equals(zgbs3) || zgbs3 == null) {
                    return;
                }
                zgbss3 = Integer.parseInt(et_zljbs3.getText().toString().trim());
                if (zgbss3 > 0) {
                    totalPackageNumber3 = String.valueOf(zgbss3 - 1);
                    et_zljbs3.setText(totalPackageNumber3);
                    et_zljbs3.setSelection(et_zljbs3.length());
                }
                break;
            case R.id.iv_add_bhgImamge3://添加照片（不合格）
                selectPhoto(6);
                break;
            case R.id.iv_add_qjImamge3://添加照片（全局）
                selectPhoto(5);
                break;

            //第四个：有毒有害/不合格
            case R.id.tv_zljts_jia4://总桶数加
                String sumBucket4 = et_zljts4.getText().toString().trim();
                if ("".equals(sumBucket4) || sumBucket4 == null) {
                    et_zljts4.setText("0.0");
                }
                float zgss4 = Float.parseFloat(et_zljts4.getText().toString().trim());
                totalBucketNumber4 = String.format(Locale.US, "%.1f", zgss4 + 0.1);
                et_zljts4.setText(totalBucketNumber4);
                et_zljts4.setSelection(et_zljts4.length());
                break;
            case R.id.tv_zljts_jian4://总桶数减
                sumBucket4 = et_zljts4.getText().toString().trim();
                if ("".equals(sumBucket4) || sumBucket4 == null) {
                    return;
                }
                zgss4 = Float.parseFloat(et_zljts4.getText().toString().trim());
                if (zgss4 > 0) {
                    totalBucketNumber4 = String.format(Locale.US, "%.1f", zgss4 - 0.1);
                    et_zljts4.setText(totalBucketNumber4);
                    et_zljts4.setSelection(et_zljts4.length());
                }
                break;
            case R.id.tv_zljbs_jia4://总包数加
                String zgbs4 = et_zljbs4.getText().toString().trim();
                if ("".equals(zgbs4) || zgbs4 == null) {
                    et_zljbs4.setText("0");
                }
                int zgbss4 = Integer.parseInt(et_zljbs4.getText().toString().trim());
                totalPackageNumber4 = String.valueOf(zgbss4 + 1);
                et_zljbs4.setText(totalPackageNumber4);
                et_zljbs4.setSelection(et_zljbs4.length());
                break;
            case R.id.tv_zljbs_jian4://总包数减
                zgbs4 = et_zljbs4.getText().toString().trim();
                if ("".equals(zgbs4) || zgbs4 == null) {
                    return;
                }
                zgbss4 = Integer.parseInt(et_zljbs4.getText().toString().trim());
                if (zgbss4 > 0) {
                    totalPackageNumber4 = String.valueOf(zgbss4 - 1);
                    et_zljbs4.setText(totalPackageNumber4);
                    et_zljbs4.setSelection(et_zljbs4.length());
                }
                break;
            case R.id.iv_add_bhgImamge4://添加照片（不合格）
                selectPhoto(8);
                break;
            case R.id.iv_add_qjImamge4://添加照片（全局）
                selectPhoto(7);
                break;
        }
    }


    /**
     * Opens the Album multi-picker (up to 9 images, 3 columns, camera allowed). Each chosen image
     * is compressed and uploaded separately under the given selector, so choosing three images
     * sends three requests; the selector, 1 to 8, decides which list and grid each upload lands
     * in.
     */
    private void selectPhoto(int type) {
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(9)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // 686 matches the request code given to the builder; any other code shows
                        // the selection-failed toast.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    // Each file is compressed to JPEG at quality 80, scaled to fit
                                    // 720 by 1440, and written to a directory made from the public
                                    // Pictures path followed by the picked file's own path, under
                                    // a name set to the app's package name.
                                    File oldStrFile = new File(result.get(i).getPath());
                                    LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(oldStrFile.length()));
                                    File compressFile = new CompressHelper.Builder(LinesCollectorRegActivity.this)
                                            .setMaxWidth(720f)  // 最大宽度
                                            .setMaxHeight(1440f) // 最大高度
                                            .setQuality(80)    // 压缩质量
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(LinesCollectorRegActivity.this.getPackageName()) // 设置你需要修改的文件名
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                                    .getAbsolutePath() + result.get(i).getPath()) // 设置压缩文件存储路径
                                            .build()
                                            .compressToFile(oldStrFile);
                                    // The compressed file is what gets uploaded, and its path
                                    // later becomes the picture's imageUrl.
                                    postFileToServerOne(compressFile, type);
                                }
                            }
                        } else {
                            showToast(LinesCollectorRegActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling the picker does nothing.
                    @Override
                    public void onAction(int requestCode, String result) {

                    }
                })
                .start();
    }

    /**
     * Uploads one image as a multipart form and, on status 1, adds the returned dataId to the list
     * chosen by type. A new OkHttpClient is built for each call, and OkHttp runs its callbacks off
     * the UI thread, so view changes are posted with runOnUiThread.
     */
    public void postFileToServerOne(File file, int type) {
        showLoadingDialog();
        Map<String, String> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        //data是拼接图片的时间、地址、经纬度等哪些信息，以分号隔开
        String data = DateUtil.getDateTime().replace("/", "-") + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + data);
        // The image part is named "data", and its filename carries the metadata: the date-time
        // with slashes turned into dashes, the address, then longitude,latitude, separated by
        // semicolons and ending in ".png".
        builder.addFormDataPart("data", data, fileBody);
        // The token goes in as a plain form field after the file part.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().post(builder.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(LinesCollectorRegActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                // The body is read once into msg, and only text that JsonUtil accepts as JSON is
                // parsed.
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    final String msg = responseBody.string();
                    Log.i("TAG", msg);
                    if (JsonUtil.isGoodJson(msg)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(msg);
                                // On success the selected grid is shown and its add icon hidden,
                                // the picture is appended and the adapter is set again so the grid
                                // redraws. imageUrl holds the local compressed path.
                                if (jsonObject.getIntValue("status") == 1) {
                                    LinesPictureBean pictureBean = new LinesPictureBean();
                                    pictureBean.setId(jsonObject.getString("dataId"));
                                    pictureBean.setImageUrl("" + String.valueOf(file));
                                    // Odd selectors fill the first grid of section (value + 1) / 2
                                    // and even selectors fill its second grid; for example 6 gives
                                    // (6 + 1) / 2 = 3 and lands in picture32List and
                                    // gv_bhgPicture3.
                                    switch (type) {
                                        case 1:
                                            iv_add_qjImamge.setVisibility(View.GONE);
                                            gv_qjPicture.setVisibility(View.VISIBLE);
                                            picture11List.add(pictureBean);
                                            picture11Adapter.setData(picture11List);
                                            gv_qjPicture.setAdapter(picture11Adapter);
                                            break;
                                        case 2:
                                            iv_add_bhgImamge.setVisibility(View.GONE);
                                            gv_bhgPicture.setVisibility(View.VISIBLE);
                                            picture12List.add(pictureBean);
                                            picture12Adapter.setData(picture12List);
                                            gv_bhgPicture.setAdapter(picture12Adapter);
                                            break;
                                        case 3://第二个//全局的2个：青橘子、其他垃圾
                                            iv_add_qjImamge2.setVisibility(View.GONE);
                                            gv_qjPicture2.setVisibility(View.VISIBLE);
                                            picture21List.add(pictureBean);
                                            picture21Adapter.setData(picture21List);
                                            gv_qjPicture2.setAdapter(picture21Adapter);
                                            break;
                                        case 4://不合格
                                            iv_add_bhgImamge2.setVisibility(View.GONE);
                                            gv_bhgPicture2.setVisibility(View.VISIBLE);
                                            picture22List.add(pictureBean);
                                            picture22Adapter.setData(picture22List);
                                            gv_bhgPicture2.setAdapter(picture22Adapter);
                                            break;
                                        case 5://第三个
                                            iv_add_qjImamge3.setVisibility(View.GONE);
                                            gv_qjPicture3.setVisibility(View.VISIBLE);
                                            picture31List.add(pictureBean);
                                            picture31Adapter.setData(picture31List);
                                            gv_qjPicture3.setAdapter(picture31Adapter);
                                            break;
                                        case 6://不合格
                                            iv_add_bhgImamge3.setVisibility(View.GONE);
                                            gv_bhgPicture3.setVisibility(View.VISIBLE);
                                            picture32List.add(pictureBean);
                                            picture32Adapter.setData(picture32List);
                                            gv_bhgPicture3.setAdapter(picture32Adapter);
                                            break;
                                        case 7://第四个
                                            iv_add_qjImamge4.setVisibility(View.GONE);
                                            gv_qjPicture4.setVisibility(View.VISIBLE);
                                            picture41List.add(pictureBean);
                                            picture41Adapter.setData(picture41List);
                                            gv_qjPicture4.setAdapter(picture41Adapter);
                                            break;
                                        case 8://不合格
                                            iv_add_bhgImamge4.setVisibility(View.GONE);
                                            gv_bhgPicture4.setVisibility(View.VISIBLE);
                                            picture42List.add(pictureBean);
                                            picture42Adapter.setData(picture42List);
                                            gv_bhgPicture4.setAdapter(picture42Adapter);
                                            break;
                                    }
                                } else {
                                    // A JSON reply with any other status only shows the
                                    // upload-failed toast; nothing is added.
                                    showToast(LinesCollectorRegActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        showToast(LinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * Uploads an image the same way as postFileToServerOne, but on status 1 it only shows section
     * one's second grid and hides its add icon. The returned id is not stored in any list, so this
     * upload does not reach a submission; request failures close the dialog without a message.
     */
    public void postFileToServerTwo(File file) {
        showLoadingDialog();
        Map<String, String> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        //data是拼接图片的时间、地址、经纬度等哪些信息，以分号隔开
        String data = DateUtil.getDateTime().replace("/", "-") + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + data);
        builder.addFormDataPart("data", data, fileBody);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().post(builder.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    final String msg = responseBody.string();
                    Log.i("TAG", msg);
                    if (JsonUtil.isGoodJson(msg)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(msg);
                                if (jsonObject.getIntValue("status") == 1) {
                                    iv_add_bhgImamge.setVisibility(View.GONE);
                                    gv_bhgPicture.setVisibility(View.VISIBLE);
                                } else {
                                    showToast(LinesCollectorRegActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        showToast(LinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * Posts the entries with the token, truckId and pointId. On status 1 each returned item is
     * copied into a NumberListBean (type id and name, counts, time, id, qualification flag) and
     * passed back as "data" under REQUEST_CODE before the screen closes; numberList itself is not
     * changed. Any other status shows the server's msg and keeps the screen open for another try.
     */
    private void createJobInformation(List<RegeListBean> submitList) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("truckId", truckId);//司机出车线路ID
        map.put("pointId", pointId);//点位ID
        map.put("list", submitList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.createJobInformation, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CreateJobInformationBean bean = jsonObject.toJavaObject(CreateJobInformationBean.class);
                            if (bean.getStatus() == 1) {
                                List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberBeans = new ArrayList<>();
                                // The caller receives the server's returned list in place of the
                                // local one; an empty data array finishes with an empty list.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    LinesCollectorBean.DataBean.ListBean.NumberListBean numberBean = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                    numberBean.setGarbageTypeName(bean.getData().get(i).getGarbageTypeName());
                                    numberBean.setPackageNumber(bean.getData().get(i).getPackageNumber());
                                    numberBean.setTime(bean.getData().get(i).getTime());
                                    numberBean.setId(bean.getData().get(i).getId());
                                    numberBean.setBarrelageNumber(bean.getData().get(i).getBarrelageNumber());
                                    numberBean.setGarbageType(bean.getData().get(i).getGarbageType());
                                    numberBean.setIsQualified(bean.getData().get(i).getIsQualified());
                                    numberBeans.add(numberBean);
                                }
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", (Serializable) numberBeans);
                                intent.putExtras(bundle);
                                setResult(REQUEST_CODE, intent);
                                finish();
                            } else {
                                showToast(LinesCollectorRegActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a request failure the screen stays open with every entry intact, so submit
                // can be tapped again.
                closeLoadingDialog();
                showToast(LinesCollectorRegActivity.this, "服务器响应失败");
            }
        });
    }

    //关联盒房
    private void addPickupPoint_Room(List<Integer> boxRoomIdList) {
        // Links the given room ids to this point. The caller has already added the room to
        // boxRoomList, and it stays there whatever the reply.
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("pickupPointId", pointId);//点位ID
        map.put("roomIds", boxRoomIdList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.AddPickupPoint_Room, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply whose status is not 1 shows the server's msg; success is
                            // silent.
                            if (jsonObject.getIntValue("status") != 1) {
                                showToast(LinesCollectorRegActivity.this, jsonObject.getString("msg"));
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
     * Configures a single high-accuracy location request with Wi-Fi scanning on and mock locations
     * refused, then starts it; the result arrives in onLocationChanged.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调
        mLocationClient.setLocationListener(this);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-time mode means each startLocation call yields a single result, so the restart in
        // onRequestPermissionsResult asks for a new one.
        mLocationOption.setOnceLocation(true);
        //开启wifi扫描
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * On error code 0 the result is kept: the coordinates, the full address for locationAddress
     * (city, district, street, number and description joined without separators) and only city
     * plus district for the label. A null part is concatenated as "null". A non-zero code zeroes
     * the coordinates silently, and a null location also shows a toast.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                String pro = amapLocation.getCity();
                String city = amapLocation.getDistrict();//城区
                String s = pro + city;
                locationAddress = amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum() + amapLocation.getDescription();
                tv_address.setText(s);
                //定位完成，停止定位(取消定位)
                mLocationClient.stopLocation();
                // Computed after stopping the client; range is the distance from the point's
                // recorded coordinates to the device.
                range = String.valueOf(DistanceUtil.distance(collectorBean.getLongitude(), collectorBean.getLatitude(), longitude, latitude));
            } else {
                // A failed request leaves locationAddress and range as they were and only zeroes
                // the coordinates.
                latitude = 0.0d;
                longitude = 0.0d;
            }
        } else {
            latitude = 0.0d;
            longitude = 0.0d;
            Log.e("AmapError", "location Error, location is null");
            showToast(this, "定位失败");
        }
    }

    /**
     * Removes the picture at position from the list chosen by index, using the same 1 to 8 mapping
     * as the uploads, and sets that grid's adapter again. Only the local list changes and no
     * request is sent; the removed id just drops out of the next submission.
     */
    @Override
    public void picOnclick(int position, int index) {
        switch (index) {
            case 1:
                picture11List.remove(position);
                picture11Adapter.setData(picture11List);
                gv_qjPicture.setAdapter(picture11Adapter);
                break;
            case 2:
                picture12List.remove(position);
                picture12Adapter.setData(picture12List);
                gv_bhgPicture.setAdapter(picture12Adapter);
                break;
            case 3:
                picture21List.remove(position);
                picture21Adapter.setData(picture21List);
                gv_qjPicture2.setAdapter(picture21Adapter);
                break;
            case 4:
                picture22List.remove(position);
                picture22Adapter.setData(picture22List);
                gv_bhgPicture2.setAdapter(picture22Adapter);
                break;
            case 5:
                picture31List.remove(position);
                picture31Adapter.setData(picture31List);
                gv_qjPicture3.setAdapter(picture31Adapter);
                break;
            case 6:
                picture32List.remove(position);
                picture32Adapter.setData(picture32List);
                gv_bhgPicture3.setAdapter(picture32Adapter);
                break;
            case 7:
                picture41List.remove(position);
                picture41Adapter.setData(picture41List);
                gv_qjPicture4.setAdapter(picture41Adapter);
                break;
            case 8:
                picture42List.remove(position);
                picture42Adapter.setData(picture42List);
                gv_bhgPicture4.setAdapter(picture42Adapter);
                break;
        }
    }

    /**
     * Asks for confirmation before deleting the saved record with this id at this list position.
     */
    @Override
    public void picOnclick(int position, String id) {
        examineDialog(position, id);
    }

    /**
     * Shows a centered delete dialog. Confirm starts the delete request and closes the dialog at
     * once without waiting for the reply; cancel only closes it.
     */
    private void examineDialog(int position, String jobInformation) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        AlertDialog dialogs = new AlertDialog(this, view, Gravity.CENTER);
        dialogs.show();
        //确认删除
        view.findViewById(R.id.tv_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delJobInformation(position, jobInformation);
                dialogs.dissmiss();
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dissmiss();
            }
        });
    }

    /**
     * Deletes a saved record on the server by id. On status 1 the entry at position is removed
     * from numberList and the list is redrawn; position is the index at the time of the tap, so it
     * must still match numberList when the reply arrives. Other statuses show the server's msg.
     */
    private void delJobInformation(int position, String jobInformation) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("jobInformation", jobInformation);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DelJobInformation, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(LinesCollectorRegActivity.this, "删除成功");
                                numberList.remove(position);
                                collectorRegAdapter.setData(numberList);
                                lv_collector_reg.setAdapter(collectorRegAdapter);
                                collectorRegAdapter.notifyDataSetChanged();
                            } else {
                                showToast(LinesCollectorRegActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                showToast(LinesCollectorRegActivity.this, "服务器响应失败");
            }
        });
    }


    /**
     * Routes by result code first. REQUEST_CODE covers the type picker and the record edit screen,
     * told apart by typeStatus; ROOM_REQUEST_CODE covers the room scanner, told apart by roomCOde.
     * Any other result code is ignored, and both branches read data without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE) {
            if (requestCode == REQUEST_CODE) {
                // typeStatus 1 to 4 means a garbage type picker answered. 0 means the record edit
                // screen answered with a new record list, since opening a record edit sets
                // typeStatus back to 0.
                switch (typeStatus) {
                    case 1:
                        // An absent "id" becomes "0".
                        garbageTypeId = String.valueOf(data.getIntExtra("id", 0));
                        garbageTypeName = data.getStringExtra("name");
                        tv_garbage_type.setText(garbageTypeName);
                        break;
                    case 2:
                        garbageTypeId2 = String.valueOf(data.getIntExtra("id", 0));
                        tv_garbage_type2.setText(data.getStringExtra("name"));
                        break;
                    case 3:
                        garbageTypeId3 = String.valueOf(data.getIntExtra("id", 0));
                        tv_garbage_type3.setText(data.getStringExtra("name"));
                        break;
                    case 4:
                        garbageTypeId4 = String.valueOf(data.getIntExtra("id", 0));
                        tv_garbage_type4.setText(data.getStringExtra("name"));
                        break;
                    default:
                        // numberList is replaced even when the extra is null or empty; only the
                        // adapter update is skipped, so back() then returns that value.
                        numberList = (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) data.getSerializableExtra("data");
                        if (numberList != null && numberList.size() > 0) {
                            collectorRegAdapter.setData(numberList);
                            lv_collector_reg.setAdapter(collectorRegAdapter);
                        }
                        break;
                }
            }
        } else if (resultCode == ROOM_REQUEST_CODE) {
            switch (roomCOde) {
                case "bind":
                    // A room already in boxRoomList with the same id ends the method with nothing
                    // changed and no request sent.
                    boxRoomId = data.getIntExtra("id", 0);
                    boxRoomAddress = data.getStringExtra("address");
                    if (boxRoomList.size() > 0) {
                        for (int i = 0; i < boxRoomList.size(); i++) {
                            if (boxRoomId == boxRoomList.get(i).getId()) {
                                return;
                            }
                        }
                    }
                    LinesCollectorBean.DataBean.ListBean.RoomListBean roomListBean = new LinesCollectorBean.DataBean.ListBean.RoomListBean();
                    roomListBean.setId(boxRoomId);
                    roomListBean.setAddress(boxRoomAddress);
                    // Reverse, append, reverse puts the new room first: [A, B] becomes [B, A],
                    // then [B, A, C], then [C, A, B].
                    Collections.reverse(boxRoomList);
                    boxRoomList.add(roomListBean);
                    // Only the new room's id is sent to be linked.
                    addPickupPoint_Room(Collections.singletonList(boxRoomId));
                    // A new horizontal layout manager is set each time, which also covers the case
                    // where onCreate found no rooms and never set one.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_box_room.setLayoutManager(layoutManager);
                    //颠倒list
                    Collections.reverse(boxRoomList);
                    boxRoomAdapter.setDataList(boxRoomList);
                    rv_box_room.setAdapter(boxRoomAdapter);
                    break;
                case "unBind":
                    // Reads the scanned code from "result", keeps it in qrCodeId and asks the
                    // server to unbind it.
                    String code = data.getStringExtra("result");
                    qrCodeId = code;
                    deleteXDQR_Code(code);
                    break;
                default:
                    break;
            }
        }
    }

    //解绑二维码
    private void deleteXDQR_Code(String code) {
        // Asks the server to unbind the scanned code. On status 1 the code goes back to the caller
        // as "result" under REQUEST_CODE and the screen closes; other statuses show the server's
        // msg.
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("code", code);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DeleteXDQR_Code, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(LinesCollectorRegActivity.this, "解绑成功");
                                Intent intent = new Intent();
                                intent.putExtra("result", code);
                                setResult(REQUEST_CODE, intent);
                                finish();
                            } else {
                                showToast(LinesCollectorRegActivity.this, jsonObject.getString("msg"));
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

    private List<Integer> boxRoomIdList = new ArrayList<>();
    /**
     * Rooms shown in the horizontal list. onCreate replaces it with the point bean's list, and the
     * bind branch extends it.
     */
    private List<LinesCollectorBean.DataBean.ListBean.RoomListBean> boxRoomList = new ArrayList<>();
    private String boxRoomAddress = "";
    /**
     * Set to "bind" when the room scanner is opened from rl_box_room; onActivityResult switches on
     * it, and the initial empty value matches no case.
     */
    private String roomCOde = "";
    private String qrCodeId = "";
    /**
     * Entries built by the last submit tap; cleared before each rebuild.
     */
    private List<RegeListBean> submitList = new ArrayList<>();

    /**
     * The back key returns the same "data" as back(); other keys go straight to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) numberList);
                intent.putExtras(bundle);
                setResult(REQUEST_CODE, intent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending request and releases the location client created in onCreate.
        mLocationClient.stopLocation();//停止定位
        mLocationClient.onDestroy();//销毁定位客户端。
    }

}
