/*
 * Registers collected waste at one collection point for one truck, from the point and truck data
 * passed in the starting intent. On open it shows the point, starts a one-shot location fix and,
 * when the incoming type is "7", also shows a second entry section. The user fills in weights,
 * garbage types, the collection time and box rooms, and adds photos. Each photo is compressed and
 * uploaded right away, and only the returned id is kept. Submitting posts one or two records built
 * from those fields and ids, then sends the server's record list back with result code 2. Results
 * from other screens come back through onActivityResult, and typeStatus and the result code decide
 * how each one is read.
 */
package com.brireria.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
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
import com.brireria.adapter.LinesCollectorRegSjAdapter;
import com.brireria.adapter.PanoramaPicture21Adapter;
import com.brireria.adapter.PanoramaPicture22Adapter;
import com.brireria.adapter.PanoramaPicture2Adapter;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The screen is its own location listener, photo-delete listener and record-delete listener, so
 * the picture adapters and the record adapter call back into picOnclick with either a slot number
 * or a record id.
 */
public class LinesCollectorRegSjActivity extends BaseActivity implements AMapLocationListener, PicOnclickListener, SuperOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.gv_qjPicture)
    GridView gv_qjPicture;
    @BindView(R.id.gv_bhgPicture)
    GridView gv_bhgPicture;
    @BindView(R.id.iv_add_qjImamge)
    ImageView iv_add_qjImamge;
    @BindView(R.id.iv_add_bhgImamge)
    ImageView iv_add_bhgImamge;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.lv_collector_reg)
    MyListView lv_collector_reg;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_garbage_type2)
    TextView tv_garbage_type2;
    @BindView(R.id.iv_add_qjImamge2)
    ImageView iv_add_qjImamge2;
    @BindView(R.id.iv_add_bhgImamge2)
    ImageView iv_add_bhgImamge2;
    @BindView(R.id.gv_qjPicture2)
    GridView gv_qjPicture2;
    @BindView(R.id.gv_bhgPicture2)
    GridView gv_bhgPicture2;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_weight2)
    EditText et_weight2;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.rv_box_room)
    RecyclerView rv_box_room;

    /**
     * The collection point from the "linesBean" extra. Its id becomes pointId and its coordinates
     * are used to compute range once a fix arrives.
     */
    private LinesCollectorBean.DataBean.ListBean collectorBean;

    /**
     * Records already saved at this point, shown in lv_collector_reg. They are handed back to the
     * caller on back, and replaced or shrunk by edits and deletions.
     */
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList = new ArrayList<>();
    private LinesCollectorRegSjAdapter collectorRegSjAdapter;
    private BoxRoomAdapter boxRoomAdapter;


    /**
     * One list of uploaded photos per slot: 11 and 12 belong to the first entry section, 21 and 22
     * to the second. Each bean holds the server id, which is what gets submitted, and the local
     * file path.
     */
    private List<LinesPictureBean> picture11List = new ArrayList<>();
    private List<LinesPictureBean> picture12List = new ArrayList<>();
    private List<LinesPictureBean> picture21List = new ArrayList<>();
    private List<LinesPictureBean> picture22List = new ArrayList<>();
    private PanoramaPictureAdapter picture11Adapter;
    private PanoramaPicture2Adapter picture12Adapter;
    private PanoramaPicture21Adapter picture21Adapter;
    private PanoramaPicture22Adapter picture22Adapter;

    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private String address = "";
    /**
     * Holds the point's detail address from onCreate until a successful fix replaces it. It goes
     * into every record and into each uploaded photo's file name.
     */
    private String locationAddress = "暂无地址";

    /**
     * Stay 0 until a fix succeeds, and are reset to 0 when a fix fails, so records and photo names
     * can carry 0,0.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Distance from the point to the device, as a string. It is set on each successful fix and
     * stays "0" before that.
     */
    private String range = "0";

    private String truckId = "";
    private String pointId = "";
    /**
     * Index parsed from the "position" extra. A missing or non-numeric extra makes
     * Integer.parseInt throw inside onCreate.
     */
    private int position = -1;
    private String type = "";
    private String garbageTypeName = "";
    /**
     * Garbage type of the first entry. For the combined type "7" it starts as "1", otherwise as
     * the incoming type, and either way a pick from GarbageTypeActivity can replace it.
     */
    private String garbageTypeId = "1";
    /**
     * Garbage type of the second entry, used only when the incoming type is "7". It can be
     * replaced through rl_garbage_type2.
     */
    private String garbageTypeId2 = "2";
    /**
     * Used as the request code for the type and record-edit screens, and also as the result code
     * this screen sets when it returns data to its caller.
     */
    public final int REQUEST_CODE = 2;
    /**
     * Tells onActivityResult which launch a result code 2 answers: 0 for a record edit, 1 for the
     * first type picker, 2 for the second.
     */
    private int typeStatus;
    private String totalDryWeightNumber;
    private String totalWetWeightNumber;
    private String garbageType = "";
    private String boxRoomAddress = "";
    /**
     * Keeps onResume from asking for location permission again after each return to the screen.
     */
    private boolean permissionAsked = false;

    /**
     * Reused on every submit. It is cleared first, so only the records of the current attempt are
     * posted.
     */
    private List<RegeListBean> submitList = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void back() {
        // Back from the toolbar returns the current record list, possibly empty, under "data" with
        // result code 2. The caller sees edits and deletions made here even when nothing was
        // submitted.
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
        setContentView(R.layout.ac_lines_collector_reg_sj);
        ButterKnife.bind(this);
        // Collection time defaults to the current hour and minute. The time picker below may
        // overwrite it.
        tv_collect_time.setText(TimeDateUtils.getHourMinute());
        boxRoomAdapter = new BoxRoomAdapter(this);
        collectorRegSjAdapter = new LinesCollectorRegSjAdapter(this, this);
        initLocation();
        Intent intent = getIntent();
        truckId = intent.getStringExtra("truckId");
        position = Integer.parseInt(intent.getStringExtra("position"));
        garbageType = intent.getStringExtra("garbageType");
        // "7" stands for the combined case with two entry sections. The second section is shown
        // and the first type falls back to "1", while the first type label keeps whatever the
        // layout shows until a type is picked.
        if ("7".equals(garbageType)) {
            garbageTypeId = "1";
            ll_layout2.setVisibility(View.VISIBLE);
        } else {
            garbageTypeId = garbageType;
            garbageTypeName = intent.getStringExtra("garbageTypeName");
            tv_garbage_type.setText(garbageTypeName);
        }
        collectorBean = (LinesCollectorBean.DataBean.ListBean) intent.getSerializableExtra("linesBean");
        // A temporary point gets the dispatch-task title and type "taskType", any other gets
        // "lineType". This type is passed on to the record edit screen.
        boolean isTemporary = collectorBean.isIsTemporary();
        if (isTemporary) {
            tv_title.setText("调度任务登记");
            type = "taskType";
        } else {
            tv_title.setText("线路收运登记");
            type = "lineType";
        }
        pointId = String.valueOf(collectorBean.getId());
        // A null status from the bean is shown as a default label rather than left empty.
        String status = collectorBean.getOllectorStatus();
        if (status == null) {
            status = "正常";
        }
        tv_status.setText(status);
        tv_point_name.setText(collectorBean.getPointName());
        tv_address.setText(collectorBean.getDetailAddress());
        // Seeds locationAddress with the detail address, so records submitted before any fix still
        // carry a readable address.
        locationAddress = tv_address.getText().toString();
        tv_detail_address.setText(collectorBean.getDetailAddress());
        // The record list adapter is attached only when the point already has records. Otherwise
        // the list stays without an adapter until a result or the edit screen fills it.
        if (collectorBean.getNumberList() != null && collectorBean.getNumberList().size() > 0) {
            numberList = collectorBean.getNumberList();
            collectorRegSjAdapter.setData(numberList);
            lv_collector_reg.setAdapter(collectorRegSjAdapter);
        }
        // Tapping a record opens the edit screen with that record's id, type, type name and
        // weight. The result comes back to onActivityResult with typeStatus set to 0.
        lv_collector_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LinesCollectorRegSjActivity.this, AlterLinesCollectorRegSjActivity.class);
                intent.putExtra("truckId", truckId);
                intent.putExtra("pointId", pointId);
                intent.putExtra("type", type);
                intent.putExtra("id", numberList.get(position).getId());
                intent.putExtra("garbageType", numberList.get(position).getGarbageType());
                intent.putExtra("garbageTypeName", numberList.get(position).getGarbageTypeName());
                intent.putExtra("weight", String.valueOf(numberList.get(position).getWeight()));
                // Reset so that the default branch in onActivityResult reads the returned intent
                // as a full record list.
                typeStatus = 0;
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        picture11Adapter = new PanoramaPictureAdapter(this, this);
        picture12Adapter = new PanoramaPicture2Adapter(this, this);
        picture21Adapter = new PanoramaPicture21Adapter(this, this);
        picture22Adapter = new PanoramaPicture22Adapter(this, this);

        gv_qjPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the grid's last child counts as the add tile and opens the picker
                // for that grid's slot (1 to 4). Taps on other children do nothing here, and
                // deleting is handled through picOnclick.
                if (position == parent.getChildCount() - 1) {
                    //这里是点击图片添加按钮
                    selectPhoto(1);
                }
            }
        });
        gv_bhgPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    //这里是点击图片添加按钮
                    selectPhoto(2);
                }
            }
        });
        gv_qjPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    //这里是点击图片添加按钮
                    selectPhoto(3);
                }
            }
        });
        gv_bhgPicture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    //这里是点击图片添加按钮
                    selectPhoto(4);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only coarse location is checked, but both permissions are requested once per screen
        // while it is missing. Once granted (request code 1), the single fix is started again.
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!permissionAsked && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionAsked = true;
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked before restarting the fix.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation();
        }
    }

    /**
     * request 运输车出车 车辆
     */
    private void getGarbageTruckOut() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("keyword", "");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageTruckOut, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LinesCollectorBean bean = jsonObject.toJavaObject(LinesCollectorBean.class);
                        if (bean.getStatus() == 1) {
                            numberList = bean.getData().getList().get(position).getNumberList();
                            if (numberList.size() > 0) {
                                collectorRegSjAdapter.setData(numberList);
                                lv_collector_reg.setAdapter(collectorRegSjAdapter);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
            }
        });
    }

    @OnClick({R.id.iv_add_bhgImamge, R.id.iv_add_bhgImamge2, R.id.iv_add_qjImamge, R.id.iv_add_qjImamge2, R.id.tv_weight_jian,
            R.id.tv_weight_jia, R.id.tv_weight_jian2, R.id.tv_weight_jia2, R.id.tv_submit, R.id.rl_garbage_type,
            R.id.rl_garbage_type2, R.id.rl_collector_time, R.id.rl_box_room})
    public void onClick(View view) {
        // The four add icons map to photo slots 2, 4, 1 and 3, matching the grids they belong to.
        // The minus and plus buttons step each weight by 0.5, and the remaining ids handle submit,
        // the type pickers, the time picker and box rooms.
        switch (view.getId()) {
            case R.id.iv_add_bhgImamge:
                selectPhoto(2);
                break;
            case R.id.iv_add_bhgImamge2:
                selectPhoto(4);
                break;
            case R.id.iv_add_qjImamge:
                selectPhoto(1);
                break;
            case R.id.iv_add_qjImamge2:
                selectPhoto(3);
                break;
            case R.id.tv_weight_jian: {
                String num = et_weight.getText().toString().trim();
                if ("".equals(num) || num == null) {
                    return;
                }
                float v = Float.parseFloat(et_weight.getText().toString().trim());
                // Minus does nothing on an empty field or a value of 0 or less. Otherwise the
                // result is floored at 0, so 0.3 becomes max(0, -0.2) = 0 and is shown as "0.0".
                if (v > 0) {
                    // Locale.US keeps a dot as the decimal separator, so the text always parses
                    // back with Float.parseFloat on the next step. For example, 2.5 becomes "2.0".
                    totalDryWeightNumber = String.format(Locale.US, "%.1f", Math.max(0, v - 0.5));
                    et_weight.setText(totalDryWeightNumber);
                    et_weight.setSelection(et_weight.length()); //将光标移至文字末尾
                }
            }
            break;
            case R.id.tv_weight_jia:
                String num2 = et_weight.getText().toString().trim();
                // Plus on an empty field first writes "0.0", so the parse below reads 0 and the
                // field ends at "0.5".
                if ("".equals(num2) || num2 == null) {
                    et_weight.setText("0.0");
                }
                float v = Float.parseFloat(et_weight.getText().toString().trim());

                totalDryWeightNumber = String.format(Locale.US, "%.1f", v + 0.5);
                et_weight.setText(totalDryWeightNumber);
                et_weight.setSelection(et_weight.length()); //将光标移至文字末尾
                break;
            case R.id.tv_weight_jian2: {
                String num3 = et_weight2.getText().toString().trim();
                if ("".equals(num3) || num3 == null) {
                    return;
                }
                float v2 = Float.parseFloat(et_weight2.getText().toString().trim());
                if (v2 > 0) {
                    // Same stepping as the first weight, applied to the second section's field and
                    // stored in totalWetWeightNumber.
                    totalWetWeightNumber = String.format(Locale.US, "%.1f", Math.max(0, v2 - 0.5));
                    et_weight2.setText(totalWetWeightNumber);
                    et_weight2.setSelection(et_weight2.length()); //将光标移至文字末尾

                }
            }
            break;
            case R.id.tv_weight_jia2:
                String num4 = et_weight2.getText().toString().trim();
                if ("".equals(num4) || num4 == null) {
                    et_weight2.setText("0.0");
                }
                float v2 = Float.parseFloat(et_weight2.getText().toString().trim());

                totalWetWeightNumber = String.format(Locale.US, "%.1f", v2 + 0.5);
                et_weight2.setText(totalWetWeightNumber);
                et_weight2.setSelection(et_weight2.length()); //将光标移至文字末尾
                break;
            case R.id.tv_submit: {
                String collectTime = tv_collect_time.getText().toString().trim();
                // Empty weight fields are sent as "0.0", so a record can be submitted without any
                // weight typed in.
                String num5 = et_weight.getText().toString().trim();
                String num6 = et_weight2.getText().toString().trim();
                if (num5.isEmpty()) {
                    num5 = "0.0";
                }
                if (num6.isEmpty()) {
                    num6 = "0.0";
                }

                List<String> picture11Ids = new ArrayList<>();
                List<String> picture12Ids = new ArrayList<>();
                // Each slot's photo ids are joined with commas, the trailing comma is dropped and
                // the string is split again. For example, ids 5 and 8 give "5,8," then "5,8" and
                // then ["5","8"]. A slot with no photos stays an empty list.
                if (picture11List.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < picture11List.size(); i++) {
                        stringBuilder.append(picture11List.get(i).getId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0)
                        picture11Ids = Arrays.asList(String.valueOf(stringBuilder.deleteCharAt(stringBuilder.length() - 1)).split(","));
                }
                if (picture12List.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < picture12List.size(); i++) {
                        stringBuilder.append(picture12List.get(i).getId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0)
                        picture12Ids = Arrays.asList(String.valueOf(stringBuilder.deleteCharAt(stringBuilder.length() - 1)).split(","));
                }
                List<String> picture21Ids = new ArrayList<>();
                List<String> picture22Ids = new ArrayList<>();
                if (picture21List.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < picture21List.size(); i++) {
                        stringBuilder.append(picture21List.get(i).getId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0)
                        picture21Ids = Arrays.asList(String.valueOf(stringBuilder.deleteCharAt(stringBuilder.length() - 1)).split(","));
                }
                if (picture22List.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < picture22List.size(); i++) {
                        stringBuilder.append(picture22List.get(i).getId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0)
                        picture22Ids = Arrays.asList(String.valueOf(stringBuilder.deleteCharAt(stringBuilder.length() - 1)).split(","));
                }
                // 重新提交时不带上之前失败的记录
                submitList.clear();
                // The combined type posts two records sharing time, location and address. The
                // first takes the first weight, garbageTypeId and slots 11 and 12. The second
                // takes the second weight, garbageTypeId2 and slots 21 and 22.
                if ("7".equals(garbageType)) {
                    RegeListBean regeBean = new RegeListBean();
                    // New records are sent with id "0", zero barrel and package counts and a range
                    // of "0.0", whatever the computed range holds.
                    regeBean.setId("0");
                    regeBean.setCollectorTime(collectTime);
                    regeBean.setBarrelageNumber("0");
                    regeBean.setPackageNumber("0");
                    regeBean.setWeight(num5);
                    regeBean.setGarbageType(garbageTypeId);
                    // Coordinates come from the last fix, or are 0 if none has succeeded yet.
                    regeBean.setLongitude(String.valueOf(longitude));
                    regeBean.setLatitude(String.valueOf(latitude));
                    regeBean.setAddress(locationAddress);
                    regeBean.setRange("0.0");
                    regeBean.setPictureList(picture11Ids);
                    regeBean.setPicture2List(picture12Ids);
                    submitList.add(regeBean);

                    RegeListBean regeBean2 = new RegeListBean();
                    regeBean2.setId("0");
                    regeBean2.setCollectorTime(collectTime);
                    regeBean2.setBarrelageNumber("0");
                    regeBean2.setPackageNumber("0");
                    regeBean2.setWeight(num6);
                    regeBean2.setGarbageType(garbageTypeId2);
                    regeBean2.setLongitude(String.valueOf(longitude));
                    regeBean2.setLatitude(String.valueOf(latitude));
                    regeBean2.setAddress(locationAddress);
                    regeBean2.setRange("0.0");
                    regeBean2.setPictureList(picture21Ids);
                    regeBean2.setPicture2List(picture22Ids);
                    submitList.add(regeBean2);
                } else {
                    // In the single-type case garbageTypeId starts as the type passed in by the
                    // caller and is replaced by a type picked through rl_garbage_type.
                    RegeListBean regeBean = new RegeListBean();
                    regeBean.setId("0");
                    regeBean.setCollectorTime(collectTime);
                    regeBean.setBarrelageNumber("0");
                    regeBean.setPackageNumber("0");
                    regeBean.setWeight(num5);
                    regeBean.setGarbageType(garbageTypeId);
                    regeBean.setLongitude(String.valueOf(longitude));
                    regeBean.setLatitude(String.valueOf(latitude));
                    regeBean.setAddress(locationAddress);
                    regeBean.setRange("0.0");
                    regeBean.setPictureList(picture11Ids);
                    regeBean.setPicture2List(picture12Ids);
                    submitList.add(regeBean);
                }
                // The screen stays open until the server accepts the records. createJobInformation
                // finishes it only on success.
                createJobInformation(submitList);
                break;
            }
            case R.id.rl_garbage_type:
                // Both type pickers open the same screen with request code 2, and typeStatus
                // records which label and id the answer should update.
                typeStatus = 1;
                startActivityForResult(new Intent(this, GarbageTypeActivity.class), REQUEST_CODE);
                break;
            case R.id.rl_garbage_type2:
                typeStatus = 2;
                startActivityForResult(new Intent(this, GarbageTypeActivity.class), REQUEST_CODE);
                break;
            case R.id.rl_collector_time:
                Calendar calendar = Calendar.getInstance();
                // The picker is limited to 00:00 through 23:59 and starts on the current time. A
                // pick writes "hour:minute" into the time label, which is sent as collectorTime on
                // submit.
                TimePicker picker = new TimePicker(this, 3);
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
            case R.id.rl_box_room:
                // Box room selection uses request code 3. onActivityResult tells this answer apart
                // by a result code of 3.
                startActivityForResult(new Intent(this, BindingBoxRoomActivity.class), ROOM_REQUEST_CODE);
                break;
        }
    }

    /**
     * Id from the last box room result, 0 when the result carries no id.
     */
    private int boxRoomId;
    private List<Integer> boxRoomIdList = new ArrayList<>();
    /**
     * Box rooms picked on this screen, newest first, with no repeated ids. They are only shown in
     * rv_box_room and are not part of the submitted records.
     */
    private List<LinesCollectorBean.DataBean.ListBean.RoomListBean> boxRoomList = new ArrayList<>();
    public final int ROOM_REQUEST_CODE = 3;

    /**
     * Opens a multi-select gallery with camera access for up to 9 images. Each chosen image is
     * compressed and uploaded on its own under the given slot (1 to 4).
     */
    private void selectPhoto(final int type) {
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
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        if (requestCode == 686) {
                            // Each image is compressed to JPEG, at most 720 by 1440 at quality 80,
                            // into the public Pictures directory with the original path appended.
                            // Each image then gets a separate upload, and each upload opens its
                            // own loading dialog.
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    File file = new File(result.get(i).getPath());
                                    LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(file.length()));
                                    //压缩
                                    File pictureFile = new CompressHelper.Builder(LinesCollectorRegSjActivity.this)
                                            .setMaxWidth(720f)
                                            .setMaxHeight(1440f)
                                            .setQuality(80)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩为jpg格式
                                            .setFileName(getPackageName()) // 设置你需要修改的文件名
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(i).getPath())
                                            .build()
                                            .compressToFile(file);
                                    postFileToServerOne(pictureFile, type);
                                }
                            }
                        } else {
                            showToast(LinesCollectorRegSjActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                }).start();

    }

    /**
     * Uploads one image as multipart form data, with the token as a plain field. On success it
     * adds the returned id to the slot list given by type. It reads the current location fields,
     * so photo names reflect the latest fix at upload time.
     */
    public void postFileToServerOne(final File file, final int type) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/*");
        // The file is sent as part "data" with a generic image media type, while the name below
        // ends in ".png" even though the compression step writes JPEG.
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPG, file);
        String time = DateUtil.getDateTime();
        time = time.replace("/", "-");
        String fileName = file.getName();
        // The original file name is discarded. The sent name is the time with slashes turned into
        // dashes, then the address and "longitude,latitude", joined by semicolons.
        fileName = time + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + fileName);
        mbody.addFormDataPart("data", fileName, fileBody);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            mbody.addFormDataPart(entry.getKey(), (String) entry.getValue());
        }
        Request request = new Request.Builder()
                .post(mbody.build())
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        // The request runs on OkHttp's background thread, so the list and view changes after a
        // success are posted to the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(LinesCollectorRegSjActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The loading dialog is closed before the body is checked, so the error toasts
                // below appear without the dialog.
                closeLoadingDialog();
                if (response != null) {
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    if (!JsonUtil.isGoodJson(json)) {
                        showToast(LinesCollectorRegSjActivity.this, "上传图片失败");
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(json);
                            if (jsonObject.getIntValue("status") == 1) {
                                LinesPictureBean bean = new LinesPictureBean();
                                bean.setId(jsonObject.getString("dataId"));
                                // The local path of the compressed file is kept as the image URL
                                // for display in the grid.
                                bean.setImageUrl("" + file);
                                // On the first success in a slot its add icon is hidden and the
                                // grid is shown. The adapter is set again after each add, so the
                                // grid redraws with the grown list.
                                switch (type) {
                                    case 1:
                                        iv_add_qjImamge.setVisibility(View.GONE);
                                        gv_qjPicture.setVisibility(View.VISIBLE);
                                        picture11List.add(bean);
                                        picture11Adapter.setData(picture11List);
                                        gv_qjPicture.setAdapter(picture11Adapter);
                                        break;
                                    case 2:
                                        iv_add_bhgImamge.setVisibility(View.GONE);
                                        gv_bhgPicture.setVisibility(View.VISIBLE);
                                        picture12List.add(bean);
                                        picture12Adapter.setData(picture12List);
                                        gv_bhgPicture.setAdapter(picture12Adapter);
                                        break;
                                    case 3:
                                        iv_add_qjImamge2.setVisibility(View.GONE);
                                        gv_qjPicture2.setVisibility(View.VISIBLE);
                                        picture21List.add(bean);
                                        picture21Adapter.setData(picture21List);
                                        gv_qjPicture2.setAdapter(picture21Adapter);
                                        break;
                                    case 4:
                                        iv_add_bhgImamge2.setVisibility(View.GONE);
                                        gv_bhgPicture2.setVisibility(View.VISIBLE);
                                        picture22List.add(bean);
                                        picture22Adapter.setData(picture22List);
                                        gv_bhgPicture2.setAdapter(picture22Adapter);
                                        break;
                                }
                            } else {
                                showToast(LinesCollectorRegSjActivity.this, "上传图片失败");
                            }
                        }
                    });
                }
            }
        });
    }

    public void postFileToServerTwo(final File file) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType MEDIA_TYPE_JPG = MediaType.parse("image/*");
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPG, file);
        String time = DateUtil.getDateTime();
        time = time.replace("/", "-");
        String fileName = file.getName();
        fileName = time + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + fileName);
        mbody.addFormDataPart("data", fileName, fileBody);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            mbody.addFormDataPart(entry.getKey(), (String) entry.getValue());
        }
        Request request = new Request.Builder()
                .post(mbody.build())
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    if (!JsonUtil.isGoodJson(json)) {
                        showToast(LinesCollectorRegSjActivity.this, "上传图片失败");
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(json);
                            if (jsonObject.getIntValue("status") == 1) {
                                iv_add_bhgImamge.setVisibility(View.GONE);
                                gv_bhgPicture.setVisibility(View.VISIBLE);
                            } else {
                                showToast(LinesCollectorRegSjActivity.this, "上传图片失败");
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * 创建任务信息
     */
    private void createJobInformation(List<RegeListBean> submitList) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("truckId", truckId);
        params.put("pointId", pointId);
        params.put("list", submitList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.createJobInformation, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                Log.i("TAG", jsonObject.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CreateJobInformationBean bean = jsonObject.toJavaObject(CreateJobInformationBean.class);
                        // Each returned record is copied field by field into a NumberListBean, the
                        // type the caller and the record list use. The result carries type, name,
                        // counts, weight, time, id and the qualified flag.
                        if (bean.getStatus() == 1) {
                            List<LinesCollectorBean.DataBean.ListBean.NumberListBean> list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                LinesCollectorBean.DataBean.ListBean.NumberListBean numberListBean = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                numberListBean.setGarbageTypeName(bean.getData().get(i).getGarbageTypeName());
                                numberListBean.setPackageNumber(bean.getData().get(i).getPackageNumber());
                                numberListBean.setTime(bean.getData().get(i).getTime());
                                numberListBean.setId(bean.getData().get(i).getId());
                                numberListBean.setWeight(bean.getData().get(i).getWeight());
                                numberListBean.setBarrelageNumber(bean.getData().get(i).getBarrelageNumber());
                                numberListBean.setGarbageType(bean.getData().get(i).getGarbageType());
                                numberListBean.setIsQualified(bean.getData().get(i).getIsQualified());
                                list.add(numberListBean);
                            }
                            // Returned with result code 2 under "data", the same key and code used
                            // by back(), so the caller reads submit and back the same way.
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) list);
                            intent.putExtras(bundle);
                            setResult(REQUEST_CODE, intent);
                            finish();
                        } else {
                            showToast(LinesCollectorRegSjActivity.this, jsonObject.getString("msg"));
                        }
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                // A failed request only closes the dialog. The entered data stays on screen and
                // submit can be pressed again.
                closeLoadingDialog();
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置单次定位【进来先定位一次】
        mLocationOption.setOnceLocation(true);

        //主动刷新wifi扫描
        mLocationOption.setWifiActiveScan(true);

        //不允许模拟定位
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means the fix succeeded. The label shows only city and district, while
            // the stored address also carries street, number and description.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                longitude = aMapLocation.getLongitude();//获取经度
                latitude = aMapLocation.getLatitude();//获取纬度
                String cityDistrict = aMapLocation.getCity() + aMapLocation.getDistrict();
                locationAddress = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getDescription();
                tv_address.setText(cityDistrict);
                // The fix is a single one, so the client is stopped once one fix has succeeded.
                mLocationClient.stopLocation();//停止定位
                // Distance from the point's stored coordinates to the fix, computed by
                // DistanceUtil and kept as text in range.
                range = String.valueOf(DistanceUtil.distance(collectorBean.getLongitude(), collectorBean.getLatitude(), longitude, latitude));
            } else {
                // A failed fix clears the coordinates and keeps the previous address text.
                longitude = 0;
                latitude = 0;
            }
        } else {
            longitude = 0;
            latitude = 0;
            Log.e("AmapError", "location Error, location is null");
            showToast(this, "定位失败");
        }
    }

    /**
     * 图片删除
     */
    @Override
    public void picOnclick(int position, int type) {
        // Removes the photo at position from the slot given by type (1 to 4) and refreshes that
        // grid. Position must be a valid index in that slot's list.
        switch (type) {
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
        }
    }

    @Override
    public void picOnclick(int position, String jobInformation) {
        // The delete request for a saved record goes through a confirmation dialog first.
        examineDialog(position, jobInformation);
    }

    /**
     * 创建提示框
     */
    private void examineDialog(int position, String jobInformation) {
        // Centered dialog from the delete layout. The tv_photograph view serves as the confirm
        // button and tv_cancel just closes the dialog.
        View views = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        final AlertDialog dialog = new AlertDialog(this, views, Gravity.CENTER);
        dialog.show();
        //设置按钮点击事件
        View take_photo = views.findViewById(R.id.tv_photograph);
        View tv_cancel = views.findViewById(R.id.tv_cancel);
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes. The list changes only when the
                // server answers with status 1.
                delJobInformation(position, jobInformation);
                dialog.dissmiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dissmiss();
            }
        });
    }

    /**
     * 删除任务信息
     */
    private void delJobInformation(int index, String jobInformation) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("jobInformation", jobInformation);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DelJobInformation, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (jsonObject.getIntValue("status") == 1) {
                            showToast(LinesCollectorRegSjActivity.this, "删除成功");
                            // The removed entry also drops out of the list that back() returns to
                            // the caller.
                            numberList.remove(index);
                            collectorRegSjAdapter.setData(numberList);
                            lv_collector_reg.setAdapter(collectorRegSjAdapter);
                            collectorRegSjAdapter.notifyDataSetChanged();
                        } else {
                            showToast(LinesCollectorRegSjActivity.this, jsonObject.getString("msg"));
                        }
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                closeLoadingDialog();
                showToast(LinesCollectorRegSjActivity.this, "服务器响应失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For result code 2, typeStatus decides how the intent is read. While typeStatus is still
        // 0, the result is read as a full record list from the edit screen. Opening a record row
        // sets it back to 0.
        if (resultCode == REQUEST_CODE) {
            // Result code 2 with request code 2 covers both the record edit screen and the type
            // pickers, and typeStatus tells them apart.
            if (requestCode == REQUEST_CODE) {
                //垃圾类型选择或修改记录的回调
                switch (typeStatus) {
                    // An empty or missing list from the edit screen still replaces numberList, but
                    // the view is refreshed only for a non-empty list.
                    default:
                        numberList = (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) intent.getSerializableExtra("data");
                        if (numberList != null && numberList.size() > 0) {
                            collectorRegSjAdapter.setData(numberList);
                            lv_collector_reg.setAdapter(collectorRegSjAdapter);
                        }
                        break;
                    case 1:
                        // A missing "id" extra becomes "0".
                        garbageTypeId = String.valueOf(intent.getIntExtra("id", 0));
                        garbageTypeName = intent.getStringExtra("name");
                        tv_garbage_type.setText(garbageTypeName);
                        break;
                    case 2:
                        garbageTypeId2 = String.valueOf(intent.getIntExtra("id", 0));
                        String name2 = intent.getStringExtra("name");
                        tv_garbage_type2.setText(name2);
                        break;
                }
            }
        } else if (resultCode == ROOM_REQUEST_CODE) {
            // Box room results are matched by result code 3. A room whose id is already listed is
            // ignored through the early return.
            boxRoomId = intent.getIntExtra("id", 0);
            boxRoomAddress = intent.getStringExtra("address");
            if (boxRoomList.size() > 0) {
                for (int i = 0; i < boxRoomList.size(); i++) {
                    if (boxRoomId == boxRoomList.get(i).getId()) {
                        return;
                    }
                }
            }
            LinesCollectorBean.DataBean.ListBean.RoomListBean bean = new LinesCollectorBean.DataBean.ListBean.RoomListBean();
            bean.setId(boxRoomId);
            bean.setAddress(boxRoomAddress);
            Collections.reverse(boxRoomList);
            boxRoomList.add(bean);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_box_room.setLayoutManager(manager);
            // The list is kept newest first: it is turned back to pick order before each add and
            // reversed again after. For example, adding rooms A, B and C in turn shows C, B, A.
            Collections.reverse(boxRoomList);
            boxRoomAdapter.setDataList(boxRoomList);
            rv_box_room.setAdapter(boxRoomAdapter);

        }
    }

    /**
     * The hardware back key returns the record list under "data" with result code 2, like the
     * toolbar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) numberList);
            intent.putExtras(bundle);
            setResult(REQUEST_CODE, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops and releases the location client so no fix is delivered to the screen after it is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止定位
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
