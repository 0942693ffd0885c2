/*
 * Runs a form for recording one collection job and submitting it to the server. The last
 * successful submission's point, vehicle, driver and follower are restored from the
 * "clearDengjiInfo" preferences, and each can be changed through a search screen that returns
 * through onActivityResult; the status field records which screen was opened. A one-shot location
 * fix and the pickup point list request run side by side, and whichever finishes second picks the
 * nearest point. Photos from two groups are uploaded one request per file, and only the server ids
 * are kept. On save the form is checked, the record is posted as JSON, and on success the choices
 * are written back to preferences and the screen closes.
 */
package com.brireria.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nanchen.compresshelper.CompressHelper;
import com.brireria.R;
import com.brireria.adapter.PanoramaPicture2Adapter;
import com.brireria.adapter.PanoramaPictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.base.ManageActivity;
import com.brireria.bean.LinesPictureBean;
import com.brireria.bean.PointLocationBean;
import com.brireria.listener.PicOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.StringVerifyUtils;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.WheelView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Receives the location fix as an AMapLocationListener and photo deletions from both grid adapters
 * as a PicOnclickListener.
 */
public class ClearRegister2Activity extends BaseActivity implements AMapLocationListener, PicOnclickListener {

    /**
     * Root layout, used as the anchor when the garbage type popup is shown.
     */
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    /**
     * The seven text rows below are filled by the search screens, the popup or the picker, and the
     * save step reads their trimmed text to check that each one was chosen.
     */
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.tv_following_personnel)
    TextView tv_following_personnel;
    @BindView(R.id.tv_clear_dianwei)
    TextView tv_clear_dianwei;
    @BindView(R.id.tv_operating_lines)
    TextView tv_operating_lines;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_clear_time)
    TextView tv_clear_time;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Total bucket count. The save step requires it to pass StringVerifyUtils.isFigure and to
     * parse to at least 0.1, so zero can't be submitted.
     */
    @BindView(R.id.et_zlj_tongshu)
    EditText et_zlj_tongshu;
    /**
     * Total packet count. It must pass the same digit check but has no lower bound.
     */
    @BindView(R.id.et_zlj_baoshu)
    EditText et_zlj_baoshu;
    /**
     * Add button for the second photo group. It is hidden after the first successful upload in
     * that group; later uploads start from the grid's last item.
     */
    @BindView(R.id.iv_add_imamge2)
    ImageView iv_add_imamge2;
    /**
     * Grid for the second photo group. It shows pictureList through picture2Adapter.
     */
    @BindView(R.id.gv_picture2)
    GridView gv_picture2;
    /**
     * Add button for the first photo group. It is hidden after the first successful upload in that
     * group.
     */
    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;
    /**
     * Grid for the first photo group. It shows panoramaList through pictureAdapter.
     */
    @BindView(R.id.gv_picture)
    GridView gv_picture;

    private Uri imageUri;

    /**
     * Built again on each tap of the garbage type row; it is kept in a field so the popup's own
     * buttons can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Uploaded images of the first group, each holding a server id and a local path. Their ids are
     * sent as "panoramas", and the list may be empty at save.
     */
    private List<LinesPictureBean> panoramaList = new ArrayList<>();
    /**
     * Uploaded images of the second group. Save refuses to go on while this list is empty, and the
     * ids are sent as "pictures".
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();

    private PanoramaPictureAdapter pictureAdapter;
    private PanoramaPicture2Adapter picture2Adapter;
    //定位相关
    private AMapLocationClient mLocationClient = null;
    /**
     * Parsed pickup point list, or null until that request returns. Bad responses and failures
     * store an empty bean instead, so a non-null value also means the request has finished.
     */
    private PointLocationBean locationBean;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Null until the first location callback, and set to 0.0 when the fix fails. Both values are
     * passed to the point search screen.
     */
    private Double lon, lat;

    /**
     * One request code is shared by every search screen, so onActivityResult tells them apart by
     * status, not by request code.
     */
    public final int REQUEST_CODE = 2;
    /**
     * Empty until a route is chosen, then the chosen id in decimal text. It is sent both to filter
     * the point list and with the saved record.
     */
    private String routeId = "";
    /**
     * Ids of the chosen point, vehicle, driver and follower, which are 0 when nothing is stored.
     * status is the selector last opened: 0 route, 1 point, 2 vehicle, 3 driver, 4 follower.
     */
    private int pickupPointId, vehicleId, driverId, employeeId, status;

    /**
     * Display names that match the ids above. Every name except routeName is written to
     * preferences after a successful save.
     */
    private String routeName = "", pickupPointName = "", vehicleName = "",
            driverName = "", employeeName = "";

    private StringBuilder sbIds = null;

    /**
     * Sent as the garbageType parameter. Only the popup's confirm button changes it.
     */
    private String garbageType = "1";//1干垃圾 2可回收垃圾 3湿垃圾 4有毒垃圾

    /**
     * Views must be bound before anything touches them. The point list request starts with the
     * empty routeId, and the location request starts right after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clear_register2);
        ButterKnife.bind(this);
        ManageActivity.addActivity(this);
        tvTitle.setText("调度任务");

        sbIds = new StringBuilder();

        // The time row starts at the current time, so the time check at save passes unless the
        // user picks another time.
        tv_clear_time.setText(TimeDateUtils.getDateTime());

        // Each adapter gets this activity as both its context and its PicOnclickListener, so
        // deletions come back to picOnclick.
        pictureAdapter = new PanoramaPictureAdapter(this, this);
        picture2Adapter = new PanoramaPicture2Adapter(this, this);

        getPickupPointList();

        initLocation();

        // These values come from the last successful save, and on first use they fall back to 0
        // and "". When both the location fix and the point list arrive, onLocationFinished
        // overwrites pickupPointId and the point row with the nearest match.
        SharedPreferences sharedPreferences = getSharedPreferences("clearDengjiInfo", MODE_PRIVATE);
        pickupPointId = sharedPreferences.getInt("pickupPointId", 0);
        vehicleId = sharedPreferences.getInt("vehicleId", 0);
        driverId = sharedPreferences.getInt("driverId", 0);
        employeeId = sharedPreferences.getInt("employeeId", 0);

        pickupPointName = sharedPreferences.getString("pickupPointName", "");
        vehicleName = sharedPreferences.getString("vehicleName", "");
        driverName = sharedPreferences.getString("driverName", "");
        employeeName = sharedPreferences.getString("employeeName", "");

        tv_clear_dianwei.setText(pickupPointName);
        tv_plate_number.setText(vehicleName);
        tv_navigating_mate.setText(driverName);
        tv_following_personnel.setText(employeeName);
        Log.i("TAG", pickupPointId + pickupPointName + "..." + vehicleId + vehicleName + "..." +
                driverId + driverName + "..." + employeeId + employeeName);
        // getChildCount counts the child views currently attached, so only a tap on the last
        // attached item opens the picker for group 1. Taps on other items do nothing here.
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(1);
                }
            }
        });

        // Same rule as above, for the second photo group.
        gv_picture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(2);
                }
            }
        });
    }

    /**
     * Asks for both location permissions with request code 1 on every resume while coarse location
     * is not granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked. Starting the one-shot client again
        // gets a fix that the start in initLocation may not have had permission to get.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationClient.startLocation();
        }
    }

    @OnClick({R.id.fl_back, R.id.rl_clear_time, R.id.rl_clear_dianwei, R.id.rl_following_personnel, R.id.rl_garbage_type,
            R.id.rl_navigating_mate, R.id.rl_operating_lines, R.id.rl_plate_number, R.id.tv_save, R.id.iv_add_imamge,
            R.id.iv_add_imamge2})
    protected void onClick(View view) {
        // Each selector sets status before it launches its screen; onActivityResult reads status
        // to decide which field the returned id and name belong to.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_add_imamge:
                selectPhoto(1);
                break;
            case R.id.iv_add_imamge2:
                selectPhoto(2);
                break;
            case R.id.rl_clear_time:
                onYearMonthDayTimePicker();
                break;
            case R.id.rl_clear_dianwei:
                status = 1;
                // The point search gets the current coordinates and route so it can order or
                // filter points. lon and lat may still be null here.
                intent = new Intent(getApplicationContext(), PointLocationSearchActivity.class);
                intent.putExtra("lon", lon);
                intent.putExtra("lat", lat);
                intent.putExtra("routeId", routeId);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_following_personnel:
                status = 4;
                // Both staff pickers use SearchActivity with a type code: 10 for the follower and
                // 9 for the driver.
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("name", "跟车人员");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_garbage_type:
                initPopWindowPhoto();
                break;
            case R.id.rl_navigating_mate:
                status = 3;
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("name", "驾驶人员");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_operating_lines:
                status = 0;
                // Routes and vehicles use RegisterSearchActivity with type 1 and type 2.
                intent = new Intent(this, RegisterSearchActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("name", "作业路线");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_plate_number:
                status = 2;
                intent = new Intent(this, RegisterSearchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("name", "车牌号码");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_save:
                // The label texts are trimmed, but the two counts are read as typed.
                String clearTime = tv_clear_time.getText().toString().trim();
                String clearName = tv_clear_dianwei.getText().toString().trim();
                String plateNumberContent = tv_plate_number.getText().toString().trim();
                String plateMatent = tv_navigating_mate.getText().toString().trim();
                String followingContent = tv_following_personnel.getText().toString().trim();
                String garbageTypeContent = tv_garbage_type.getText().toString().trim();
                String tongshu = et_zlj_tongshu.getText().toString();
                String baoshu = et_zlj_baoshu.getText().toString();

                // Checks run in order, and the first failure shows its toast and stops the save.
                // The time, point, vehicle, driver, follower and garbage type rows come first,
                // then the two counts, then the rule that the second photo group is not empty.
                if (clearTime.isEmpty()) {
                    showToast(this, "请选择收运时间");
                } else if (clearName.isEmpty()) {
                    showToast(this, "请选择收运点位");
                } else if (plateNumberContent.isEmpty()) {
                    showToast(this, "请选择车牌号码");
                } else if (plateMatent.isEmpty()) {
                    showToast(this, "请选择驾驶人员");
                } else if (followingContent.isEmpty()) {
                    showToast(this, "请选择跟车人员");
                } else if (garbageTypeContent.isEmpty()) {
                    showToast(this, "请选择垃圾类型");
                } else if (!StringVerifyUtils.isFigure(tongshu)) {
                    showToast(this, "请输入正确的的总垃圾桶数");
                } else if (!StringVerifyUtils.isFigure(baoshu)) {
                    showToast(this, "请输入正确的总垃圾包数");
                } else if (Float.parseFloat(tongshu) < 0.1) {
                    showToast(this, "总垃圾桶数不能为0哦");
                } else if (pictureList.size() < 1) {
                    showToast(this, "请上传不合格照片");
                } else {
                    // Each id list is built by joining with commas, dropping the last comma and
                    // splitting. For example, ids 12 and 15 become "12,15," then "12,15", then
                    // ["12","15"], in list order. The lists stay empty when a group has no images.
                    List<String> bigPic = new ArrayList<>();
                    List<String> content2 = new ArrayList<>();
                    if (panoramaList.size() > 0) {
                        StringBuilder bigContent = new StringBuilder();
                        for (int j = 0; j < panoramaList.size(); j++) {
                            bigContent.append(panoramaList.get(j).getId()).append(",");
                        }
                        if (bigContent.length() > 0) {
                            bigPic = Arrays.asList(String.valueOf(bigContent.deleteCharAt(bigContent.length() - 1)).split(","));
                        }
                    }
                    if (pictureList.size() > 0) {
                        StringBuilder sb2 = new StringBuilder();
                        for (int j = 0; j < pictureList.size(); j++) {
                            sb2.append(pictureList.get(j).getId()).append(",");
                        }
                        if (sb2.length() > 0) {
                            content2 = Arrays.asList(String.valueOf(sb2.deleteCharAt(sb2.length() - 1)).split(","));
                        }
                    }

                    // Only the dry label and the kitchen wet label copy the bucket count into a
                    // per-type field; every other type leaves both at "0". For example, the
                    // kitchen wet label with 3 buckets sends wetGarbageNumber "3" and
                    // dryGarbageNumber "0".
                    String ganlaji = "0", shilaji = "0";
                    switch (garbageTypeContent) {
                        case "干垃圾":
                            ganlaji = tongshu;
                            break;
                        case "可回收垃圾":
                            break;
                        case "湿垃圾(餐厨)":
                            shilaji = tongshu;
                            break;
                        case "湿垃圾(厨余)":
                            break;
                        case "有毒垃圾":
                            break;
                    }

                    saveClearRecord(clearTime, ganlaji, shilaji, tongshu, baoshu, bigPic, content2);
                }
                break;

        }
    }

    /**
     * Shows a full-screen popup with a wheel of five garbage labels. The backdrop and cancel only
     * dismiss it. Confirm stores the type code in garbageType and shows the label in
     * tv_garbage_type, which is the field the save step checks.
     */
    private void initPopWindowPhoto() {
        popupWindow = new PopupWindow(getApplicationContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0xc0333333);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View popview = LayoutInflater.from(this).inflate(R.layout.staff_window_wheel, null);
        // This rl_dialog and the rl_main below are looked up in the popup's own view, not in the
        // activity layout.
        RelativeLayout rl_container = popview.findViewById(R.id.rl_dialog);
        popupWindow.setContentView(popview);
        final WheelView wheelView = popview.findViewById(R.id.wheel);
        // These labels must match the case strings in both the confirm handler and the save step,
        // or a choice maps to no code.
        wheelView.addData("干垃圾");
        wheelView.addData("可回收垃圾");
        wheelView.addData("湿垃圾(餐厨)");
        wheelView.addData("湿垃圾(厨余)");
        wheelView.addData("有毒垃圾");
        // The wheel always opens on the first label, not on the current choice.
        wheelView.setCenterItem(0);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in);
        rl_container.startAnimation(animation);
        popupWindow.showAtLocation(rl_main, Gravity.BOTTOM, 0, 0);
        popview.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popview.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String center = wheelView.getCenterItem().toString();

                // An unmatched label leaves isSaveIntent at -1, and the second switch then leaves
                // garbageType unchanged.
                int isSaveIntent = -1;
                switch (center) {
                    case "干垃圾":
                        isSaveIntent = 0;
                        break;
                    case "可回收垃圾":
                        isSaveIntent = 1;
                        break;
                    case "湿垃圾(餐厨)":
                        isSaveIntent = 2;
                        break;
                    case "湿垃圾(厨余)":
                        isSaveIntent = 3;
                        break;
                    case "有毒垃圾":
                        isSaveIntent = 4;
                        break;
                }

                switch (isSaveIntent) {
                    case 0:
                        garbageType = "1";
                        break;
                    case 1:
                        garbageType = "2";
                        break;
                    // Both wet labels share code "3"; the save step still tells them apart by
                    // label text.
                    case 2:
                    case 3:
                        garbageType = "3";
                        break;
                    case 4:
                        garbageType = "4";
                        break;
                }
                popupWindow.dismiss();
                tv_garbage_type.setText(center);
            }
        });
    }

    //保存收运记录
    private void saveClearRecord(String clearTime, String ganlaji, String shilaji, String tongshu, String baoshu,
                                 List<String> bigPic, List<String> content2) {
        // Posts the record as JSON. Ids are sent as decimal strings, both unqualified counts are
        // always "0", and the photo groups are sent as lists of server ids. If the response fails
        // the isGoodJson check, the dialog closes and nothing else happens.
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("routeId", String.valueOf(routeId));
        params.put("pickupPointId", String.valueOf(pickupPointId));
        params.put("vehicleId", String.valueOf(vehicleId));
        params.put("driverId", String.valueOf(driverId));
        params.put("employeeId", String.valueOf(employeeId));
        params.put("cleanDateTime", clearTime);
        params.put("dryGarbageNumber", ganlaji);
        params.put("wetGarbageNumber", shilaji);
        params.put("garbageType", garbageType);

        params.put("totalBucket", tongshu);
        params.put("totalPacket", baoshu);
        params.put("unqualifiedBucket", "0");
        params.put("unqualifiedPacket", "0");

        params.put("panoramas", bigPic);
        params.put("pictures", content2);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveJobInformation, params,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final com.alibaba.fastjson.JSONObject jsonObject) {
                        closeLoadingDialog();
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG", jsonObject.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only status 1 counts as success; any other status leaves the
                                    // form open for another try.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        SharedPreferences sharedPreferences = getSharedPreferences("clearDengjiInfo",
                                                MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();

                                        editor.putInt("pickupPointId", pickupPointId);
                                        editor.putInt("vehicleId", vehicleId);
                                        editor.putInt("driverId", driverId);
                                        editor.putInt("employeeId", employeeId);

                                        editor.putString("pickupPointName", pickupPointName);
                                        editor.putString("vehicleName", vehicleName);
                                        editor.putString("driverName", driverName);
                                        editor.putString("employeeName", employeeName);

                                        // commit writes synchronously, so the values are stored
                                        // before finish and the next opening of this screen
                                        // restores them.
                                        editor.commit();

                                        showToast(ClearRegister2Activity.this, "提交成功");
                                        finish();
                                    } else {
                                        showToast(ClearRegister2Activity.this, "提交失败");
                                    }
                                }
                            });

                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                        showToast(ClearRegister2Activity.this, "提交失败");
                    }
                });
    }

    /**
     * Only result code 2 carries a choice; any other result, for example backing out of the
     * search, leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            switch (status) {
                case 0:
                    // The new route's point list is requested again. If a fix already exists, the
                    // nearest-point match runs again and can replace a point that was chosen by
                    // hand.
                    routeId = String.valueOf(data.getIntExtra("id", 0));
                    routeName = data.getStringExtra("name");
                    tv_operating_lines.setText(routeName);
                    getPickupPointList();
                    break;
                case 2:
                    vehicleId = data.getIntExtra("id", 0);
                    vehicleName = data.getStringExtra("name");
                    tv_plate_number.setText(vehicleName);
                    break;
                case 3:
                    driverId = data.getIntExtra("id", 0);
                    driverName = data.getStringExtra("name");
                    tv_navigating_mate.setText(driverName);
                    break;
                case 4:
                    employeeId = data.getIntExtra("id", 0);
                    employeeName = data.getStringExtra("name");
                    tv_following_personnel.setText(employeeName);
                    break;
                case 1:
                    pickupPointId = data.getIntExtra("id", 0);
                    pickupPointName = data.getStringExtra("name");
                    tv_clear_dianwei.setText(pickupPointName);
                    break;
            }
        }
    }

    //时间
    public void onYearMonthDayTimePicker() {
        // The picker opens at the current time. Calendar months start at 0 and the picker's start
        // at 1, hence the +1.
        final Calendar c = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // A time later than now is refused with a toast and the row keeps its old value.
                // An accepted time is shown as year/month/day hour:minute, and that text is what
                // saveClearRecord sends as cleanDateTime.
                boolean isBig = TimeDateUtils.isDateOneBigger(year + "/" + month + "/" + day + " " + hour + ":" + minute,
                        TimeDateUtils.getDateTime());
                if (isBig) {
                    showToast(ClearRegister2Activity.this, "收运时间不能大于当天时间");
                } else {
                    tv_clear_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }

            }
        });
        picker.show();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Sets up a one-shot, high-accuracy fix with mock locations refused. The listener is
        // registered before the start, so the single result reaches onLocationChanged.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //按距离匹配收运点位
    private void onLocationFinished(PointLocationBean bean, Double lat, Double lon) {
        // Called from both the location and the point list callbacks. It does nothing until both
        // the list and a position exist, so the later of the two does the nearest-point matching.
        // A failed fix (0.0, 0.0) matches nothing.
        if (bean == null || lat == null || lon == null || (lat == 0.0 && lon == 0.0)) return;
        // calcDistances gives the nearest entry, or null when none exists. The item name is split
        // on spaces and its second token is used as the point name, so names need at least two
        // tokens. For example, "P1 Market" at "120m" shows "Market(120m)".
        PointLocationBean.SearchListBean searchListBean = bean.calcDistances(lat, lon);
        if (searchListBean == null) return;
        pickupPointId = searchListBean.getItemId();
        List<String> data = Arrays.asList(searchListBean.getItemName().split(" "));
        pickupPointName = data.get(1);

        if (searchListBean.getFormatDistance().isEmpty()) {
            tv_clear_dianwei.setText(data.get(1));
        } else {
            tv_clear_dianwei.setText(data.get(1) + "(" + searchListBean.getFormatDistance() + ")");
        }
    }

    /**
     * The loading dialog is closed here only when the point list has already returned; otherwise
     * the list callback closes it once coordinates exist.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationBean != null) closeLoadingDialog();
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                lat = aMapLocation.getLatitude();
                lon = aMapLocation.getLongitude();
                onLocationFinished(locationBean, lat, lon);
            } else {
                // An error code gives 0.0 coordinates, so matching is skipped, and no toast is
                // shown. Only a null location shows the failure toast.
                lat = lon = 0.0;
            }
        } else {
            lat = lon = 0.0;
            Log.e("AmapError", "location Error");

            showToast(this, "定位失败");
        }
    }

    //网络请求
    private void getPickupPointList() {
        // Called from onCreate with the empty routeId, and again after a route change with the new
        // id.
        showLoadingDialog();

        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("keyword", ""));
        params.add(new Param("routeId", routeId));

        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointList,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG", jsonObject.toString());
                            // The bean is stored before the status check, so onLocationChanged
                            // sees a finished request even when the status is not 1.
                            locationBean = jsonObject.toJavaObject(PointLocationBean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != lat && null != lon)
                                        closeLoadingDialog();
                                    // Matching runs only for status 1. When no fix exists yet,
                                    // onLocationFinished returns at once and the later location
                                    // callback does the match.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        onLocationFinished(locationBean, lat, lon);
                                    }
                                }
                            });
                        } else {
                            // An empty bean marks the request as finished, so the location
                            // callback still closes the dialog.
                            locationBean = new PointLocationBean();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (null != lat)
                            closeLoadingDialog();
                        locationBean = new PointLocationBean();
                    }
                });
    }

    //图片
    private void selectPhoto(final int type) {
        // Opens a multi-choice album, up to 9 images with a camera option. Request code 686 is
        // checked again in the result. type 1 uploads into the first group and type 2 into the
        // second.
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();
        Album.image(this)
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
                            if (null != result && result.size() > 0) {
                                List<File> bigData = new ArrayList<>();
                                List<File> smallData = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    // smallData keeps each original file for display, and bigData
                                    // keeps the file that is uploaded. Both lists are filled in
                                    // the same order, so index i pairs them.
                                    File file = new File(result.get(i).getPath());
                                    smallData.add(file);
                                    // When ImageUtil's readable size label contains "MB", the
                                    // image is compressed to a JPEG within 720x960 in the public
                                    // Pictures directory; otherwise the original is uploaded.
                                    if (ImageUtil.getReadableFileSize(file.length()).contains("MB")) {
                                        file = new CompressHelper.Builder(ClearRegister2Activity.this.getApplicationContext())
                                                .setMaxWidth(720)
                                                .setMaxHeight(960)
                                                .setQuality(100)
                                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                .setFileName(ClearRegister2Activity.this.getPackageName())
                                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                                .build()
                                                .compressToFile(file);
                                        bigData.add(file);//将上传给后台的文件压缩
                                    } else {
                                        bigData.add(file);
                                    }
                                }
                                switch (type) {
                                    case 1:
                                        postFileToServerOne(bigData, smallData);
                                        break;
                                    case 2:
                                        postFileToServerTwo(bigData, smallData);
                                        break;
                                }
                            }
                        } else {
                            showToast(ClearRegister2Activity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Sends one multipart request per file, each on its own OkHttpClient, and all are enqueued at
     * once. Each success adds one bean with the server dataId and the matching original path to
     * panoramaList and redraws the first grid. Calls can finish in any order, so the list follows
     * completion order, not selection order.
     */
    public void postFileToServerOne(final List<File> data, final List<File> smallData) {
        showLoadingDialog();

        for (int i = 0; i < data.size(); i++) {
            // Copied into a final local so each callback picks the preview path for its own file.
            final int finalI = i;
            Map<String, String> postParams = new HashMap<>();
            postParams.put("token", LocalUser.getInstance().getToken());

            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), data.get(i));
            // The image goes in form part "data" under its file name, followed by the token field.
            builder.addFormDataPart("data", data.get(i).getName(), imageBody);

            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            Request request = new Request.Builder().post(builder.build()).
                    url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    closeLoadingDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(ClearRegister2Activity.this, "上传图片失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response != null) {
                        // The body is read on OkHttp's callback thread. Parsing and every view
                        // change happen on the UI thread.
                        final String json = response.body().string();
                        Log.i("TAG", json);
                        if (JsonUtil.isGoodJson(json)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(json);
                                    if (jsonObject.getIntValue("status") == 1) {
                                        iv_add_imamge.setVisibility(View.GONE);
                                        gv_picture.setVisibility(View.VISIBLE);
                                        LinesPictureBean bean = new LinesPictureBean();
                                        bean.setId(jsonObject.getString("dataId"));
                                        bean.setImageUrl(smallData.get(finalI).getPath());
                                        panoramaList.add(bean);

                                        gv_picture.setVisibility(View.VISIBLE);
                                        pictureAdapter.setData(panoramaList);
                                        gv_picture.setAdapter(pictureAdapter);
                                        pictureAdapter.notifyDataSetChanged();
                                        closeLoadingDialog();
                                    } else {
                                        closeLoadingDialog();
                                        showToast(ClearRegister2Activity.this, "上传图片失败");
                                    }
                                }
                            });

                        } else {
                            showToast(ClearRegister2Activity.this, "上传图片失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * Does the same as postFileToServerOne for the second group and pictureList, the group that
     * the save step requires. Here the dialog is also closed as soon as each response arrives.
     */
    public void postFileToServerTwo(final List<File> data, final List<File> smallData) {
        showLoadingDialog();
        for (int i = 0; i < data.size(); i++) {
            final int finalI = i;
            Map<String, String> postParams = new HashMap<>();
            postParams.put("token", LocalUser.getInstance().getToken());

            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), data.get(i));
            builder.addFormDataPart("data", data.get(i).getName(), imageBody);

            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            Request request = new Request.Builder().post(builder.build()).
                    url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    closeLoadingDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(ClearRegister2Activity.this, "上传图片失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    closeLoadingDialog();
                    if (response != null) {
                        final String json = response.body().string();
                        Log.i("TAG", json);
                        if (JsonUtil.isGoodJson(json)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(json);
                                    if (jsonObject.getIntValue("status") == 1) {
                                        iv_add_imamge2.setVisibility(View.GONE);
                                        gv_picture2.setVisibility(View.VISIBLE);
                                        LinesPictureBean bean = new LinesPictureBean();
                                        bean.setId(jsonObject.getString("dataId"));
                                        bean.setImageUrl(smallData.get(finalI).getPath());
                                        pictureList.add(bean);

                                        gv_picture2.setVisibility(View.VISIBLE);
                                        picture2Adapter.setData(pictureList);
                                        gv_picture2.setAdapter(picture2Adapter);
                                        picture2Adapter.notifyDataSetChanged();
                                        closeLoadingDialog();
                                    } else {
                                        showToast(ClearRegister2Activity.this, "上传图片失败");
                                    }
                                }
                            });

                        } else {
                            showToast(ClearRegister2Activity.this, "上传图片失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops and releases the client created in initLocation, which onCreate always creates before
     * this can run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * Types here are 1 for panoramas and 2 for photos, as the adapters report them.
     * position indexes straight into the list.
     */
    @Override
    public void picOnclick(int position, int type) {
        // After the removal the adapter is set on its grid again, which redraws it. The hidden add
        // button stays hidden even when the list becomes empty.
        switch (type) {
            case 1://全景图
                panoramaList.remove(position);
                pictureAdapter.setData(panoramaList);
                gv_picture.setAdapter(pictureAdapter);
                break;
            case 2://照片
                pictureList.remove(position);
                picture2Adapter.setData(pictureList);
                gv_picture2.setAdapter(picture2Adapter);
                break;
        }
    }
}
