/*
 * Edits one existing collection registration for a truck and room: it loads the record by id,
 * fills the time, counts, garbage type and two picture grids (panorama and unqualified), then
 * posts the edited record back. Photos the user picks are compressed and uploaded one at a time.
 * Each upload returns a server id, which is appended to pictureList or picture2List, and only
 * those ids are sent on submit. A one-shot AMap location fix fills longitude, latitude and
 * locationAddress. These are used both in each uploaded file's part name and in the submitted
 * record. On a successful submit the server's count list goes back to the caller as a Serializable
 * extra, and the screen finishes.
 */
package com.brireria.activity.BoxRoom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.brireria.activity.GarbageTypeActivity;
import com.brireria.adapter.PanoramaPicture2Adapter;
import com.brireria.adapter.PanoramaPictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.AlterLinesBean;
import com.brireria.bean.CreateJobInformationBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.bean.LinesPictureBean;
import com.brireria.bean.RegeListBean;
import com.brireria.listener.PicOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.DateUtil;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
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
 * 修改线路收运登记
 **/
public class TmAlterLinesCollectorRegActivity extends BaseActivity implements PicOnclickListener, AMapLocationListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;   // 收集时间

    @BindView(R.id.et_zljts)
    EditText et_zljts;  // 总桶数

    @BindView(R.id.et_zljbs)
    EditText et_zljbs;  // 总包数

    @BindView(R.id.et_bhgts)
    EditText et_bhgts;  // 不合格桶数

    @BindView(R.id.et_bhgbs)
    EditText et_bhgbs;  // 不合格包数

    @BindView(R.id.gv_picture)
    GridView gv_picture;        // 全景照片

    @BindView(R.id.gv_picture2)
    GridView gv_picture2;        // 不合格照片

    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;        // 添加全景照片

    @BindView(R.id.iv_add_imamge2)
    ImageView iv_add_imamge2;        // 添加不合格照片


    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;

    /**
     * Record id read from the "id" extra; it is sent to load the record and set on the submitted
     * bean so the server updates that entry.
     */
    private String id = "";

    /**
     * truckId and roomId come from the launching intent and are sent only as top-level parameters
     * of the submit request, not inside the record bean.
     */
    private String truckId = "";

    private String roomId = "";

    private String type = "";

    /**
     * Panorama pictures in grid order. Each entry's id comes either from the loaded record or from
     * an upload's "dataId". Its url is a server URL for loaded pictures or the local compressed
     * file path for new uploads. Submit sends ids only.
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();

    /**
     * Unqualified pictures, kept the same way as pictureList but filled by the record's second
     * list and by postFileToServerTwo.
     */
    private List<LinesPictureBean> picture2List = new ArrayList<>();

    /**
     * Both adapters get this activity as context and as PicOnclickListener, so picOnclick receives
     * delete taps with type 1 or 2.
     */
    private PanoramaPictureAdapter pictureAdapter;

    private PanoramaPicture2Adapter picture2Adapter;


    private AMapLocationClient mLocationClient = null; //定位发起端
    public AMapLocationClientOption mLocationOption = null; //定位参数
    /**
     * Stays at this placeholder until a successful fix; a failed fix leaves the previous text, so
     * uploads and submits may carry it.
     */
    private String locationAddress = "暂无地址";
    /**
     * Longitude and latitude are 0 until a fix succeeds and are reset to 0 on any failed fix;
     * submit sends them as strings such as "0.0".
     */
    private double longitude = 0;
    private double latitude = 0;
    //垃圾类型
    private String garbageTypeId = "";

    /**
     * The four count fields hold the last text written by the step buttons; submit reads the edit
     * texts directly.
     */
    private String disPackageNumber;    // 不合格包数

    private String totalPackageNumber;    // 总包数

    private String disBucketNumber;    // 不合格桶数

    private String totalBucketNumber;    // 总桶数

    /**
     * Shown in tv_garbage_type, whose emptiness blocks submit.
     */
    private String garbageTypeName = "";

    /**
     * Value 2 serves twice: as the request code for GarbageTypeActivity and as the result code
     * this screen returns on a successful submit.
     */
    public final int REQUEST_CODE = 0x02;//请求码


    /**
     * 返回
     **/
    @OnClick(R.id.rl_back)
    public void back() {
        baseDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because the bound views exist only once
        // the layout is inflated; every view field is null before it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_alter_lines_collector_reg);
        ButterKnife.bind(this);

        // Location is requested before the record loads, so a fix may arrive at any later point;
        // until then uploads and submits use the zero coordinates and placeholder address.
        initLocation();

        tv_title.setText("修改线路收运登记");

        //垃圾类型
        garbageTypeId = getIntent().getStringExtra("garbageType");
        // Name is shown as passed in; the id beside it is what submit sends as garbageType.
        garbageTypeName = getIntent().getStringExtra("garbageTypeName");
        tv_garbage_type.setText(garbageTypeName);


        // Missing extras give null here, and null is then sent in the load or submit parameters.
        truckId = getIntent().getStringExtra("truckId");
        roomId = getIntent().getStringExtra("roomId");

        id = getIntent().getStringExtra("id");

        // Starts the asynchronous load; its UI work is posted to the main thread and appends to
        // the picture lists rather than replacing them.
        getTM_JobInformation(id);

        // Both adapters start empty and are attached to their grids only when pictures are loaded
        // or uploaded.
        pictureAdapter = new PanoramaPictureAdapter(TmAlterLinesCollectorRegActivity.this, TmAlterLinesCollectorRegActivity.this);
        picture2Adapter = new PanoramaPicture2Adapter(TmAlterLinesCollectorRegActivity.this, TmAlterLinesCollectorRegActivity.this);

        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a tap on the adapter's last cell opens the picker, so the adapter must keep
                // the add tile as its final cell. Taps on any other cell are ignored here.
                // Deleting a picture is handled in picOnclick.
                int pictureNumBer = adapterView.getCount();
                if (i == pictureNumBer - 1) {   // 添加照片
                    selectPhoto(1);
                }
            }
        });

        // Same last-cell rule as the panorama grid, opening the picker in mode 2 so results go to
        // the unqualified list.
        gv_picture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int pictureNumBer = adapterView.getCount();
                if (i == pictureNumBer - 1) {   // 添加照片
                    selectPhoto(2);
                }
            }
        });
    }

    /**
     * 获取修改的数据
     *
     * @param ID
     */
    private void getTM_JobInformation(String ID) {

        // The loading dialog is closed in both the success and the failure callback.
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("id", ID);


        // Request body carries the user token and the record id; the callback receives the parsed
        // JSON object.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetTM_JobInformation, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                closeLoadingDialog();

                // Only a response that JsonUtil accepts updates the screen; any other answer just
                // closes the dialog silently.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {

                    Log.i("TAG", jsonObject.toString());

                    // View updates are posted with runOnUiThread so they happen on the main thread
                    // whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            AlterLinesBean data = JSONObject.toJavaObject(jsonObject, AlterLinesBean.class);
                            if (data.getStatus() == 1 && data != null) {

                                if (data.getCollectorTime() != null) {
                                    // The stored time holds a date and a time separated by a
                                    // space; only the part after the first space is shown. For
                                    // example "D 08:30" shows "08:30", matching the hour:minute
                                    // text the time picker writes.
                                    String[] strings = data.getCollectorTime().split(" ");
                                    tv_collect_time.setText(strings[1]);
                                }

                                // Bucket counts are shown as String.valueOf gives them. The step
                                // buttons for these fields parse with Float.parseFloat, so a
                                // decimal such as "2.5" stays editable.
                                et_zljts.setText(String.valueOf(data.getBarrelageNumber()));
                                // Package count is rounded, e.g. 3.6 becomes "4", because the
                                // package step buttons parse this field with Integer.parseInt and
                                // need a whole number.
                                et_zljbs.setText(String.valueOf(Math.round(data.getPackageNumber())));
                                et_bhgts.setText(String.valueOf(data.getUnQualifiedBarrelageNumber()));
                                et_bhgbs.setText(String.valueOf(data.getUnQualifiedPackageNumber()));

                                if (data.getPictureList().size() > 0) {

                                    // Each server picture is copied into a new LinesPictureBean
                                    // holding only its id and image url.
                                    for (int i = 0; i < data.getPictureList().size(); i++) {
                                        LinesPictureBean bean = new LinesPictureBean();
                                        bean.setId(data.getPictureList().get(i).getId());
                                        bean.setImageUrl(data.getPictureList().get(i).getImageUrl());
                                        pictureList.add(bean);
                                    }

                                    // Once pictures exist the separate add icon is hidden; the
                                    // grid's last cell then takes over as the add tile.
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    pictureAdapter.setData(pictureList);
                                    gv_picture.setAdapter(pictureAdapter);
                                }

                                // Unqualified pictures are loaded the same way into picture2List
                                // and the second grid.
                                if (data.getPicture2List().size() > 0) {

                                    for (int i = 0; i < data.getPicture2List().size(); i++) {
                                        LinesPictureBean bean = new LinesPictureBean();
                                        bean.setId(data.getPicture2List().get(i).getId());
                                        bean.setImageUrl(data.getPicture2List().get(i).getImageUrl());
                                        picture2List.add(bean);
                                    }

                                    iv_add_imamge2.setVisibility(View.GONE);
                                    gv_picture2.setVisibility(View.VISIBLE);
                                    picture2Adapter.setData(picture2List);
                                    gv_picture2.setAdapter(picture2Adapter);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorString) {
                closeLoadingDialog();
                showToast(TmAlterLinesCollectorRegActivity.this, "网络异常，请重试");
            }
        });
    }

    /**
     * One handler serves every button; view ids decide the branch, and the step buttons each
     * adjust one count field.
     */
    @OnClick({R.id.tv_submit, R.id.iv_add_imamge, R.id.iv_add_imamge2, R.id.rl_garbage_type, R.id.rl_collector_time, R.id.tv_zljbs_jia, R.id.tv_zljbs_jian, R.id.tv_zljts_jia, R.id.tv_zljts_jian, R.id.tv_bhgbs_jian, R.id.tv_bhgbs_jia, R.id.tv_bhgts_jian, R.id.tv_bhgts_jia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_imamge: // 添加全景照片
                selectPhoto(1);
                break;

            case R.id.iv_add_imamge2:    // 添加不合格照片
                selectPhoto(2);
                break;


            case R.id.rl_collector_time: // 收运时间

                Calendar calendar = Calendar.getInstance();

                TimePicker picker = new TimePicker(TmAlterLinesCollectorRegActivity.this, 3);
                //设置范围
                picker.setRangeStart(0, 00);
                picker.setRangeEnd(23, 59);

                //设置顶部颜色
                picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setDividerColor(getResources().getColor(R.color.colorEd6d));

                picker.setCancelTextSize(15);
                picker.setSubmitTextSize(15);

                //设置滚轮的颜色
                picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
                // Picker opens on the device's current hour and minute, not on the time already
                // shown.
                picker.setSelectedItem(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // The chosen time replaces the label text, which submit sends unchanged as
                        // collectorTime.
                        tv_collect_time.setText(hour + ":" + minute);
                    }
                });

                picker.show();
                break;

            case R.id.rl_garbage_type:   // 选择垃圾分类
                // The chosen type returns through onActivityResult, which needs both request and
                // result code to equal REQUEST_CODE.
                Intent intent = new Intent(TmAlterLinesCollectorRegActivity.this, GarbageTypeActivity.class);
                startActivityForResult(intent, this.REQUEST_CODE);
                break;

            // Decrement in steps of 0.1, but only while the value is above 0. An empty field is
            // first set to "0.0" without stepping. Example: "1.0" becomes "0.9"; "0.0" stays
            // unchanged.
            case R.id.tv_bhgbs_jian:  // 不合格包数减
                String trimBs = et_bhgbs.getText().toString().trim();
                if (trimBs.equals("") || trimBs == null) {  // 如果不合格包数为空就赋值“0.0”
                    et_bhgbs.setText("0.0");
                } else {
                    float bsDis = Float.parseFloat(et_bhgbs.getText().toString().trim());
                    if (bsDis > 0) {
                        // Locale.US forces a dot decimal separator, so Float.parseFloat can read
                        // the text back on the next tap even under locales that write a comma.
                        disPackageNumber = String.format(Locale.US, "%.1f", bsDis - 0.1);
                        et_bhgbs.setText(disPackageNumber);
                    }
                }
                break;

            // Increment by 0.1 with one-decimal formatting, e.g. "2.3" becomes "2.4". An empty
            // field only becomes "0.0" on this tap.
            case R.id.tv_bhgbs_jia: // 不合格包数加
                String trimBsJia = et_bhgbs.getText().toString().trim();
                if (trimBsJia.equals("") || trimBsJia == null) {  // 如果不合格包数为空就赋值“0.0”
                    et_bhgbs.setText("0.0");
                } else {
                    float bsJia = Float.parseFloat(et_bhgbs.getText().toString().trim());
                    disPackageNumber = String.format(Locale.US, "%.1f", bsJia + 0.1);
                    et_bhgbs.setText(disPackageNumber);
                }
                break;


            // Unqualified buckets follow the same 0.1 step and non-negative rule as unqualified
            // packages.
            case R.id.tv_bhgts_jian:  // 不合格桶数减
                String trimTs = et_bhgts.getText().toString().trim();
                if (trimTs.equals("") || trimTs == null) {  // 如果不合格桶数为空就赋值“0.0”
                    et_bhgts.setText("0.0");
                } else {
                    float tsDis = Float.parseFloat(et_bhgts.getText().toString().trim());
                    if (tsDis > 0) {
                        disBucketNumber = String.format(Locale.US, "%.1f", tsDis - 0.1);
                        et_bhgts.setText(disBucketNumber);

                    }
                }
                break;

            // Example: "0.0" becomes "0.1"; an empty field only becomes "0.0".
            case R.id.tv_bhgts_jia: // 不合格桶数加
                String trimTsJia = et_bhgts.getText().toString().trim();
                if (trimTsJia.equals("") || trimTsJia == null) {  // 如果不合格桶数为空就赋值“0.0”
                    et_bhgts.setText("0.0");
                } else {
                    float tsJia = Float.parseFloat(et_bhgts.getText().toString().trim());
                    disBucketNumber = String.format(Locale.US, "%.1f", tsJia + 0.1);
                    et_bhgts.setText(disBucketNumber);
                }
                break;

            // Total packages step by whole units. Example: "3" becomes "2", and "0" stays at 0. An
            // empty field leaves the handler at once, with the same effect as break.
            case R.id.tv_zljbs_jian:  // 总包数减
                String trimJian = et_zljbs.getText().toString().trim();
                if ("".equals(trimJian) || trimJian == null) {  // 总包数为空时不处理
                    return;
                } else {
                    Integer ls = Integer.parseInt(et_zljbs.getText().toString().trim());
                    if (ls > 0) {
                        totalPackageNumber = String.valueOf(ls - 1);
                        et_zljbs.setText(totalPackageNumber);
                        // Moves the cursor to the end of the new text so further typing appends.
                        et_zljbs.setSelection(et_zljbs.length());
                    }
                }
                break;
            // Unlike the unqualified buttons, an empty field is set to "0" and then still
            // incremented in the same tap, so one tap on empty gives "1".
            case R.id.tv_zljbs_jia: // 总包数加
                String trimJia = et_zljbs.getText().toString().trim();
                if ("".equals(trimJia) || trimJia == null) {  // 如果总包数为空就赋值“0”
                    et_zljbs.setText("0");
                }
                Integer ls = Integer.parseInt(et_zljbs.getText().toString().trim()) + 1;
                totalPackageNumber = String.valueOf(ls);
                et_zljbs.setText(totalPackageNumber);
                et_zljbs.setSelection(et_zljbs.length());
                break;

            // Total buckets step by 0.1 and stop at 0. Example: "1.5" becomes "1.4"; an empty
            // field is left alone.
            case R.id.tv_zljts_jian:  // 总桶数减
                String trimTsJian = et_zljts.getText().toString().trim();
                if (trimTsJian.equals("") || trimTsJian == null) {  // 总桶数为空时不处理
                    return;
                } else {
                    float tsTotal = Float.parseFloat(et_zljts.getText().toString().trim());
                    if (tsTotal > 0) {
                        totalBucketNumber = String.format(Locale.US, "%.1f", tsTotal - 0.1);
                        et_zljts.setText(totalBucketNumber);
                        et_zljts.setSelection(et_zljts.length());
                    }
                }
                break;
            // Empty becomes "0.0" and is then incremented in the same tap, giving "0.1".
            // Otherwise, e.g., "2.0" becomes "2.1".
            case R.id.tv_zljts_jia: // 总桶数加
                String trimZljtsJia = et_zljts.getText().toString().trim();
                if ("".equals(trimZljtsJia) || trimZljtsJia == null) {  // 如果总桶数为空就赋值“0.0”
                    et_zljts.setText("0.0");
                }
                double totalTsJia = Float.parseFloat(et_zljts.getText().toString().trim()) + 0.1;
                totalBucketNumber = String.format(Locale.US, "%.1f", totalTsJia);
                et_zljts.setText(totalBucketNumber);
                et_zljts.setSelection(et_zljts.length());
                break;

            // Submit checks only the garbage type label. Empty totals default to "0.0" buckets and
            // "0" packages, and the time is sent as shown, even if empty.
            case R.id.tv_submit: // 提交

                String collectTime = tv_collect_time.getText().toString().trim();  // 收集时间
                String zljts = et_zljts.getText().toString().trim();  // 总桶数
                String zljbs = et_zljbs.getText().toString().trim();  // 总包数
                String garbageType = tv_garbage_type.getText().toString().trim();  // 垃圾分类

                // 判断是否选择垃圾分类
                if (garbageType.isEmpty()) {
                    showToast(TmAlterLinesCollectorRegActivity.this, "请选择垃圾类型");
                    return;
                }

                if (zljts.isEmpty()) {
                    zljts = "0.0";
                }

                if (zljbs.isEmpty()) {
                    zljbs = "0";
                }

                List<String> PICtureList = new ArrayList<>(); // 全景照片
                List<String> PICture2List = new ArrayList<>(); // 不合格照片

                // The ids are joined with commas, the trailing comma is dropped, and the text is
                // split again. Example: ids a and b give "a,b," then "a,b" then [a, b], keeping
                // grid order. The result from Arrays.asList has a fixed size.
                if (pictureList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < pictureList.size(); i++) {
                        sb.append(pictureList.get(i).getId());
                        sb.append(",");
                    }
                    if (sb.length() > 0) {
                        PICtureList = Arrays.asList(String.valueOf(sb.deleteCharAt(sb.length() - 1)).split(","));
                    }
                }

                // Same id joining for the unqualified pictures; with no pictures both lists stay
                // empty and are still sent.
                if (picture2List.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < picture2List.size(); i++) {
                        sb.append(picture2List.get(i).getId());
                        sb.append(",");
                    }
                    if (sb.length() > 0) {
                        PICture2List = Arrays.asList(String.valueOf(sb.deleteCharAt(sb.length() - 1)).split(","));
                    }
                }

                Log.i("TAG", "全景照片  " + PICtureList.size() + "不合格照片  " + PICture2List.size());

                // The bean carries the record id, so the server updates that record; range is
                // always sent as an empty string.
                RegeListBean bean = new RegeListBean();
                bean.setId(id);
                bean.setCollectorTime(collectTime);
                bean.setBarrelageNumber(zljts);
                bean.setPackageNumber(zljbs);
                bean.setGarbageType(garbageTypeId);
                // Coordinates and address are whatever the last location callback left, e.g. "0.0"
                // and the placeholder if no fix succeeded.
                bean.setLongitude(String.valueOf(longitude));
                bean.setLatitude(String.valueOf(latitude));
                bean.setAddress(locationAddress);
                bean.setRange("");
                bean.setPictureList(PICtureList);
                bean.setPicture2List(PICture2List);

                // submitList is a field, so it is cleared on each tap before the single entry is
                // added and sent.
                submitList.clear();
                submitList.add(bean);
                createTM_JobInformation(submitList);
                break;
        }
    }

    /**
     * Reused list for the submit payload; onClick clears it before adding, so each request carries
     * exactly one record.
     */
    private List<RegeListBean> submitList = new ArrayList<>();

    /**
     * type selects the destination: 1 uploads to the panorama list, 2 to the unqualified list. The
     * result callback captures it, so other values pick files but upload nothing.
     */
    private void selectPhoto(int type) {

        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();

        // Multi-select picker with camera, at most 9 images per pick; the result is accepted only
        // when it carries request code 686.
        Album.image(this) // 选择图片。
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(9) // 最多选择9张。
                .columnCount(3) // 选照片时，GridView的列数。
                .camera(true) // 有拍照功能。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        if (requestCode == 686) {

                            if (result != null) {
                                if (result.size() > 0) {
                                    for (int i = 0; i < result.size(); i++) {
                                        // Each picked file is compressed and uploaded on its own.
                                        // Nine picks start nine uploads, and each upload shows its
                                        // own loading dialog.
                                        File strFile = new File(result.get(i).getPath());// 本地路径

                                        LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(strFile.length()));


                                        // Compression scales to at most 720x1440 and writes a
                                        // quality-80 JPEG. The target directory is the public
                                        // Pictures path with the original file path appended.
                                        File newStrFile = new CompressHelper.Builder(TmAlterLinesCollectorRegActivity.this) //this代表 Context
                                                .setMaxWidth(720)  // 最大宽度720
                                                .setMaxHeight(1440) // 最大高度1440
                                                .setQuality(80) // 压缩质量为 80
                                                .setCompressFormat(Bitmap.CompressFormat.JPEG)    //压缩为 jpg 的格式
                                                .setFileName(getPackageName()) // 文件名
                                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(i).getPath()) // 压缩之后的保存路径
                                                .build()
                                                .compressToFile(strFile); // 压缩后得新的 file


                                        switch (type) {
                                            case 1: // 全景照片
                                                postFileToServerOne(newStrFile);
                                                break;

                                            case 2: // 不合格照片
                                                postFileToServerTwo(newStrFile);
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling the picker changes nothing; no list or grid is touched.
                    @Override
                    public void onAction(int requestCode, String result) {
                    }
                })
                .start();
    }

    /**
     * 上传图片-全景照片
     *
     * @param file
     */
    public void postFileToServerOne(File file) {

        // Dialog is closed on network failure, on a rejected upload and on a success, but it stays
        // open if the response is null.
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // A fresh OkHttpClient is built for each upload instead of going through OkHttpManager.
        final OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileReq = RequestBody.create(MediaType.parse("image/*"), file);

        String date = DateUtil.getDateTime();
        // Slashes in the date text become dashes so the part's file name contains no path
        // separators.
        date = date.replace("/", "-");

        //图片名称
        String fileName = file.getName();

        // Part name joins date, address and coordinates with semicolons and a comma. For example,
        // with no fix, date D gives "D;暂无地址;0.0,0.0.png".
        String name = date + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";

        LogUtils.i("pic.name == " + name);

        // The image goes in form field "data", and the token follows as a plain form field.
        mbody.addFormDataPart("data", name, fileReq);

        for (Map.Entry<String, String> param : params.entrySet()) {
            mbody.addFormDataPart(param.getKey(), param.getValue());
        }

        Request request = new Request.Builder().post(mbody.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        // enqueue runs the call asynchronously; its callbacks do not run on the main thread, so
        // view changes are posted with runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {

                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(TmAlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // The body can be read only once, so it is read into json first and then
                    // reused in the posted runnable.
                    final String json = response.body().string();
                    Log.i("TAG", json);

                    if (JsonUtil.isGoodJson(json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(json);
                                // A status of 1 means the server stored the image. Its "dataId"
                                // becomes the picture id that submit later sends.
                                if (jsonObject.getIntValue("status") == 1) {
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    LinesPictureBean pictureBean = new LinesPictureBean();
                                    pictureBean.setId(jsonObject.getString("dataId"));
                                    // The url is the local compressed file's path, so the adapter
                                    // shows the local copy for new uploads.
                                    pictureBean.setImageUrl(file + "");
                                    pictureList.add(pictureBean);
                                    pictureAdapter.setData(pictureList);
                                    // Re-setting the adapter after setData refreshes the grid and
                                    // keeps its last cell as the add tile used by the item-click
                                    // rule.
                                    gv_picture.setAdapter(pictureAdapter);
                                    pictureAdapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    closeLoadingDialog();
                                    showToast(TmAlterLinesCollectorRegActivity.this, "上传图片失败");
                                }

                            }
                        });
                    } else {
                        closeLoadingDialog();
                        showToast(TmAlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * 上传图片-不合格的
     *
     * @param file
     */
    public void postFileToServerTwo(File file) {

        // Same upload flow as postFileToServerOne, but the result goes to picture2List and the
        // second grid.
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        final OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileReq = RequestBody.create(MediaType.parse("image/*"), file);

        String date = DateUtil.getDateTime();
        date = date.replace("/", "-");

        //图片名称
        String fileName = file.getName();

        String name = date + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";

        LogUtils.i("pic.name == " + name);

        mbody.addFormDataPart("data", name, fileReq);

        for (Map.Entry<String, String> param : params.entrySet()) {
            mbody.addFormDataPart(param.getKey(), param.getValue());
        }

        Request request = new Request.Builder().post(mbody.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(final Call call, IOException e) {

                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(TmAlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is closed as soon as any response arrives, before the body is read. A
                // network failure closes the dialog and shows a failure toast.
                closeLoadingDialog();
                if (response != null) {
                    final String json = response.body().string();
                    Log.i("TAG", json);

                    if (JsonUtil.isGoodJson(json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(json);
                                // Success appends a new entry with the server's "dataId" and shows
                                // the grid in place of the add icon.
                                if (jsonObject.getIntValue("status") == 1) {
                                    iv_add_imamge2.setVisibility(View.GONE);
                                    gv_picture2.setVisibility(View.VISIBLE);
                                    LinesPictureBean pictureBean = new LinesPictureBean();
                                    pictureBean.setId(jsonObject.getString("dataId"));
                                    pictureBean.setImageUrl(file + "");
                                    picture2List.add(pictureBean);
                                    picture2Adapter.setData(picture2List);
                                    gv_picture2.setAdapter(picture2Adapter);
                                    picture2Adapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    showToast(TmAlterLinesCollectorRegActivity.this, "上传图片失败");
                                }

                            }
                        });
                    } else {
                        closeLoadingDialog();
                        showToast(TmAlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * 车辆收运登记-提交
     **/
    private void createTM_JobInformation(List<RegeListBean> rList) {

        // Posts the edited record with token, truckId, roomId and the one-element list; the dialog
        // closes in both callbacks.
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("truckId", truckId);
        params.put("roomId", roomId);
        params.put("list", rList);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.CreateTM_JobInformation, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // A response that JsonUtil rejects closes the dialog and does nothing else.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {

                    Log.i("TAG", jsonObject.toString());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CreateJobInformationBean data = JSONObject.toJavaObject(jsonObject, CreateJobInformationBean.class);

                            // This conversion runs before the status check; a failure answer
                            // with no data list gives an empty list. The list handed back
                            // matches the server's order.
                            List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberBeanList = new ArrayList<>();
                            // The null check sits in the loop condition, so a missing data array
                            // simply yields zero iterations.
                            for (int i = 0; data.getData() != null && i < data.getData().size(); i++) {
                                LinesCollectorBean.DataBean.ListBean.NumberListBean numberListBean = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                numberListBean.setGarbageTypeName(data.getData().get(i).getGarbageTypeName());
                                numberListBean.setPackageNumber(data.getData().get(i).getPackageNumber());
                                numberListBean.setTime(data.getData().get(i).getTime());
                                numberListBean.setId(data.getData().get(i).getId());
                                numberListBean.setBarrelageNumber(data.getData().get(i).getBarrelageNumber());
                                numberListBean.setGarbageType(data.getData().get(i).getGarbageType());
                                numberListBean.setIsQualified(data.getData().get(i).getIsQualified());
                                numberBeanList.add(numberListBean);
                            }

                            // Status 1 returns the list and closes this screen; any other status
                            // stays on screen and shows the server's "msg".
                            if (data.getStatus() == 1) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", (Serializable) numberBeanList); //传递收运数量列表
                                intent.putExtras(bundle);

                                // The caller receives REQUEST_CODE (2) as the result code, which
                                // is the same value used for the type picker request.
                                setResult(REQUEST_CODE, intent);
                                finish();

                            } else {
                                showToast(TmAlterLinesCollectorRegActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorString) {
                closeLoadingDialog();
                showToast(TmAlterLinesCollectorRegActivity.this, "服务器响应失败");
            }
        });
    }

    /**
     * Called by either adapter with the tapped position and its list type (1 panorama, 2
     * unqualified). The entry is removed locally, so submit no longer sends its id.
     */
    @Override
    public void picOnclick(int position, int type) {
        switch (type) {
            case 1:  // 全景照片
                pictureList.remove(position);
                pictureAdapter.setData(pictureList);
                // Resetting the adapter rebuilds the grid from the shortened list.
                gv_picture.setAdapter(pictureAdapter);
                break;

            case 2: // 不合格照片
                picture2List.remove(position);
                picture2Adapter.setData(picture2List);
                gv_picture2.setAdapter(picture2Adapter);
                break;
        }
    }

    /**
     * A single high-accuracy fix with mock locations disabled; the client holds the application
     * context so it does not keep a reference to this activity.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否主动刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Called by the AMap client with each location result; error code 0 means the fix succeeded.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                longitude = aMapLocation.getLongitude();//获取经度
                latitude = aMapLocation.getLatitude();//获取纬度

                // Address is built by concatenating city, district, street, street number and
                // description, with no separators.
                locationAddress = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getDescription();

                // Stops the client after the first good fix; setOnceLocation already requests just
                // one result.
                mLocationClient.stopLocation();

            } else {
                //定位失败
                latitude = 0.00;
                longitude = 0.00;
            }
        } else {
            latitude = 0.00;
            longitude = 0.00;
            Log.e("AmapError", "location Error, location is null");

            // Only a null location result shows the failure toast.
            showToast(TmAlterLinesCollectorRegActivity.this, "定位失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) { // 垃圾类型选择页回传的结果码
            case REQUEST_CODE:
                if (requestCode == REQUEST_CODE) {
                    // The type id comes back as an int extra, defaulting to 0, and is stored as
                    // text, e.g. 5 becomes "5".
                    garbageTypeId = String.valueOf(data.getIntExtra("id", 0));
                    garbageTypeName = data.getStringExtra("name");
                    tv_garbage_type.setText(garbageTypeName);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and then destroyed, releasing it with the activity.
        super.onDestroy();

        //停止定位
        mLocationClient.stopLocation();

        //销毁定位
        mLocationClient.onDestroy();
    }
}
