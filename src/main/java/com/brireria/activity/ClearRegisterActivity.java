/*
 * Records one garbage pickup and posts it to the server as a JSON record. The record holds route,
 * pickup point, vehicle, driver, follower, garbage type, time, bucket and packet counts, and photo
 * ids. onCreate restores the selections from the last successful submission and starts two things
 * at once: a request for the pickup point list and a one-shot location request. Whichever of the
 * two finishes second lets onLocationFinished preselect a point. Selection screens are started for
 * a result, and the status field records which field the returned id and name belong to. Photos
 * are uploaded as soon as they are chosen, and the server's dataId is kept until save gathers them
 * into the panorama and picture lists.
 */
package com.brireria.activity;

import android.Manifest;
import android.content.Context;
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
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.brireria.R;
import com.brireria.adapter.PictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.base.ManageActivity;
import com.brireria.bean.PictureBean;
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
import com.brireria.view.MyListView;
import com.brireria.view.WheelView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
 * Implements PicOnclickListener so the photo rows built by PictureAdapter can call back into
 * picOnclick, and AMapLocationListener so the location client delivers results to
 * onLocationChanged.
 */
public class ClearRegisterActivity extends BaseActivity implements PicOnclickListener, AMapLocationListener {
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;//车牌号码
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;//垃圾类型
    @BindView(R.id.tv_clear_dianwei)
    TextView tv_clear_dianwei;
    @BindView(R.id.tv_clear_time)
    TextView tv_clear_time;
    @BindView(R.id.tv_operating_lines)
    TextView tv_operating_lines;
    @BindView(R.id.et_bhg_baoshu)
    EditText et_bhg_baoshu;
    @BindView(R.id.et_bhg_tongshu)
    EditText et_bhg_tongshu;
    @BindView(R.id.et_zlj_baoshu)
    EditText et_zlj_baoshu;
    @BindView(R.id.et_zlj_tongshu)
    EditText et_zlj_tongshu;
    @BindView(R.id.tv_navigating_mate)
    TextView tv_navigating_mate;
    @BindView(R.id.tv_following_personnel)
    TextView tv_following_personnel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.iv_picture1)
    ImageView iv_picture1;
    @BindView(R.id.iv_picture2)
    ImageView iv_picture2;
    @BindView(R.id.iv_picture3)
    ImageView iv_picture3;
    /**
     * Built again on every garbage-type click by initPopWindowPhoto, so it only refers to the most
     * recent popup.
     */
    private PopupWindow popupWindow;
    //跟车人员ID
    private int employeeId;
    //调度点位ID
    private int pickupPointId;
    //车辆ID
    private int vehicleId;
    //司机ID
    private int driverId;
    /**
     * Rows of unqualified-garbage photos shown in lvPicture. Each row starts with picStatus "1"
     * and no file. A row gets its file when a photo is picked and its dataId when the upload
     * returns.
     */
    public List<PictureBean> pictureList = new ArrayList<>();
    /**
     * Created in onCreate with this activity as its click listener. The list view is only given
     * the adapter once the first row is added.
     */
    private PictureAdapter pictureAdapter;
    private final int CAMERA_RESULT_CODE = 0X01;
    @BindView(R.id.lv_picture)
    MyListView lvPicture;
    /**
     * Row index from the latest picOnclick. postFilesToServer reads it when the response arrives,
     * so the returned id goes to whichever row was clicked last.
     */
    private int positions;
    /**
     * Created and started in initLocation, started again after the location permission is granted,
     * and stopped and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays null until the pickup point request answers. It is set to an empty bean on failure or
     * bad JSON. onLocationChanged uses a non-null value as the sign that the list request has
     * finished.
     */
    private PointLocationBean locationBean;
    /**
     * Both coordinates are null until the first location callback and are set to 0.0 when location
     * fails. The point list callbacks check them for null to tell whether location has already
     * answered.
     */
    private Double lat;
    private Double lon;
    /**
     * The value 2 serves as the request code for every selection screen and also as the result
     * code onActivityResult expects back.
     */
    public final int REQUEST_CODE = 2;

    /**
     * Empty until a route is picked. It is sent with the pickup point list request and passed to
     * the point search screen. It is never restored from preferences, so the first list request at
     * startup always sends an empty routeId.
     */
    private String routeId = "";
    private String routeName = "";
    private String pickupPointName = "";
    private String vehicleName = "";
    private String driverName = "";
    private String employeeName = "";
    /**
     * Comma-separated upload ids of the photo rows, each followed by a comma, for example
     * "12,15,". It is rewritten only by rebuildPictureIds.
     */
    private StringBuilder sbIds = null;
    /**
     * Server code for the chosen type, "1" to "4", matching the order of the wheel items. The
     * default "1" corresponds to the first item, 干垃圾.
     */
    private String garbageType = "1";
    public List<String> strPanoramaList = new ArrayList<>();//收运过程全景照
    /**
     * Reassigned on save from sbIds, so after a save it may be the list returned by Arrays.asList
     * rather than the initial ArrayList.
     */
    public List<String> strPictureList = new ArrayList<>();//收运过程照片
    File outputImage;
    private Uri imageUri;
    /**
     * Tells onActivityResult which field the returned id and name fill: 0 route, 1 pickup point, 2
     * vehicle, 3 driver, 4 following personnel. It must be set before the matching screen is
     * started.
     */
    private int status;
    /**
     * Panorama slot, 1 to 3, for the next selectPhoto upload. It is -1 until an image view is
     * clicked.
     */
    private int type = -1;
    /**
     * An empty string means the slot has no uploaded photo. postFileToServer fills it with the
     * server's dataId, and save skips empty slots.
     */
    private String pic_id_one = "";//收运过程全景照第一张
    private String pic_id_two = "";//收运过程全景照第二张
    private String pic_id_three = "";//收运过程全景照第三张

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Butter Knife binding must run after setContentView, because it looks up the bound views
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clear_register);
        ButterKnife.bind(this);
        ManageActivity.addActivity(this);
        tvTitle.setText("调度任务");
        // Created before any upload can complete, because both rebuildPictureIds and the save step
        // read it.
        sbIds = new StringBuilder();

        // Defaults the pickup time to now. The time picker can later replace it with an earlier
        // time only.
        tv_clear_time.setText(TimeDateUtils.getDateTime());

//        调度点位列表
        getPickupPointList();
//        定位
        initLocation();
        pictureAdapter = new PictureAdapter(this, this);

        // Restores the pickup point, vehicle, driver and follower that saveClearRecord stored
        // after the last successful submission. Each id is 0 and each name is empty when nothing
        // was stored.
        SharedPreferences sharedPreferences = getSharedPreferences("clearDengjiInfo", Context.MODE_PRIVATE);
        pickupPointId = sharedPreferences.getInt("pickupPointId", 0);
        vehicleId = sharedPreferences.getInt("vehicleId", 0);
        driverId = sharedPreferences.getInt("driverId", 0);
        employeeId = sharedPreferences.getInt("employeeId", 0);
        pickupPointName = sharedPreferences.getString("pickupPointName", "");
        vehicleName = sharedPreferences.getString("vehicleName", "");
        driverName = sharedPreferences.getString("driverName", "");
        employeeName = sharedPreferences.getString("employeeName", "");

        // Shows the restored names. A later location result can replace the pickup point text and
        // id.
        tv_clear_dianwei.setText(pickupPointName);
        tv_plate_number.setText(vehicleName);
        tv_navigating_mate.setText(driverName);
        tv_following_personnel.setText(employeeName);

        Log.i("TAG", pickupPointId + pickupPointName + "..." + vehicleId + vehicleName + "..." + driverId + driverName + "..." + employeeId + employeeName);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Only coarse location is checked, but both permissions are
        // requested with request code 1, which onRequestPermissionsResult matches.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fix started in onCreate fails without the permission, so it is started again once granted.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the client that initLocation created in onCreate, so it relies on onCreate
            // having run first.
            mLocationClient.startLocation();
        }
    }

    @OnClick({R.id.fl_back, R.id.iv_picture1, R.id.iv_picture2, R.id.iv_picture3,
            R.id.rl_clear_time, R.id.rl_operating_lines, R.id.rl_navigating_mate, R.id.tv_save,
            R.id.rl_following_personnel, R.id.ll_add_clear_number, R.id.rl_plate_number,
            R.id.rl_garbage_type, R.id.rl_clear_dianwei})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.rl_clear_dianwei: //收运点位
                status = 1;
                toIntentLocation();
                break;
            case R.id.rl_plate_number: //车牌号码
                status = 2;
                redirect();
                break;
            case R.id.rl_garbage_type: //垃圾类型
                initPopWindowPhoto();
                break;
            case R.id.rl_navigating_mate: //驾驶员
                status = 3;
                redirect2();
                break;
            case R.id.rl_following_personnel: //跟车员
                status = 4;
                redirect3();
                break;
            case R.id.rl_clear_time: //收运时间
                onYearMonthDayTimePicker();
                break;
            case R.id.rl_operating_lines: //作业路线
                status = 0;
                toIntentRoot();
                break;
            case R.id.ll_add_clear_number:
                // Adds an empty photo row. It has no file and no dataId, so rebuildPictureIds
                // skips it until an upload succeeds.
                PictureBean bean = new PictureBean();
                bean.setPicStatus("1");
                bean.setFileUrl(null);
                pictureList.add(bean);

                // The adapter is handed the list and attached again on every add. This is what
                // attaches it the first time.
                pictureAdapter.setData(pictureList);
                lvPicture.setAdapter(pictureAdapter);
                break;
            case R.id.tv_save:
                String str_tv_clear_time = tv_clear_time.getText().toString().trim();//清运时间
                String str_tv_operating_lines = tv_operating_lines.getText().toString().trim();//作业路线
                String str_tv_clear_dianwei = tv_clear_dianwei.getText().toString().trim();//清运点位
                String str_tv_plate_number = tv_plate_number.getText().toString().trim();//车牌号码
                String str_tv_navigating_mate = tv_navigating_mate.getText().toString().trim();//驾驶员
                String str_tv_following_personnel = tv_following_personnel.getText().toString().trim();//跟车员
                String str_tv_garbage_type = tv_garbage_type.getText().toString().trim();//垃圾类型

                // The counts are read untrimmed. Only the two totals are checked by isFigure
                // below.
                String dayGarbageCount = et_zlj_tongshu.getText().toString();//总垃圾桶数
                String groupCount = et_zlj_baoshu.getText().toString();//总垃圾包数
                String unBinCount = et_bhg_tongshu.getText().toString(); //不合格桶数
                String unGroupCount = et_bhg_baoshu.getText().toString();//不合格包数


                // Checks run in order, and only the first missing field's toast is shown. Nothing
                // is sent until every check passes.
                if (str_tv_clear_time.isEmpty()) {
                    showToast(ClearRegisterActivity.this, "请选择收运时间");
                } else if (str_tv_clear_dianwei.isEmpty()) {
                    showToast(ClearRegisterActivity.this, "请选择收运点位");
                } else if (str_tv_plate_number.isEmpty()) {
                    showToast(ClearRegisterActivity.this, "请选择车牌号码");
                } else if (str_tv_navigating_mate.isEmpty()) {
                    showToast(ClearRegisterActivity.this, "请选择驾驶人员");
                } else if (str_tv_following_personnel.isEmpty()) {
                    showToast(ClearRegisterActivity.this, "请选择跟车人员");
                } else if (str_tv_garbage_type.isEmpty()) {
                    showToast(ClearRegisterActivity.this, "请选择垃圾类型");
                } else if (!StringVerifyUtils.isFigure(dayGarbageCount)) {
                    showToast(ClearRegisterActivity.this, "请输入正确的的总垃圾桶数");
                } else if (!StringVerifyUtils.isFigure(groupCount)) {
                    showToast(ClearRegisterActivity.this, "请输入正确的总垃圾包数");
                } else {
                    float totalBucketCount = Float.parseFloat(dayGarbageCount);
                    // A blank unqualified bucket count counts as 0, so no photo is required for
                    // it. For example, "" gives 0 and "2" gives 2.0.
                    float unqualifiedBucketCount = unBinCount.trim().isEmpty() ? 0 : Float.parseFloat(unBinCount);
                    // Rejects a total of zero. For example, "0" parses to 0.0, which is below 0.1,
                    // so a toast is shown and the break leaves the save case.
                    if (totalBucketCount < 0.1) {
                        showToast(ClearRegisterActivity.this, "总垃圾桶数不能为0哦");
                        break;
                    }
                    // Rebuilt from the three slots in order 1, 2, 3, skipping empty ones. For
                    // example, if only slots two and three were uploaded, the list is [two,
                    // three].
                    strPanoramaList.clear();
                    if (!pic_id_one.isEmpty()) {
                        strPanoramaList.add(pic_id_one);
                    }
                    if (!pic_id_two.isEmpty()) {
                        strPanoramaList.add(pic_id_two);
                    }
                    if (!pic_id_three.isEmpty()) {
                        strPanoramaList.add(pic_id_three);
                    }

                    // Drops the trailing comma before splitting. For example, "12,15," becomes
                    // "12,15" and then ["12","15"]. When sbIds is empty, strPictureList keeps its
                    // previous contents.
                    if (sbIds.length() > 0) {
                        // 去掉末尾的逗号，sbIds 本身保持不变
                        strPictureList = Arrays.asList(sbIds.substring(0, sbIds.length() - 1).split(","));
                    }
                    if (strPictureList.size() < 1) {
                        strPictureList.clear();
                    }

                    // The total is reported as dry or wet according to the type label shown. 干垃圾
                    // with total "5" sends dry "5" and wet "0". 湿垃圾 sends the reverse. The other
                    // two types send "0" for both.
                    String gcount = "0";
                    String hcount = "0";
                    switch (str_tv_garbage_type) {
                        case "干垃圾":
                            gcount = dayGarbageCount;
                            break;
                        case "可回收垃圾":
                            break;
                        case "湿垃圾":
                            hcount = dayGarbageCount;
                            break;
                        case "有毒垃圾":
                            break;
                    }
                    String UnqualifiedBucket, UnqualifiedPacket;// 不合格垃圾桶 不合格垃圾包
                    UnqualifiedBucket = unBinCount;
                    UnqualifiedPacket = unGroupCount;
                    // Photos are required only when the unqualified bucket count is above zero.
                    // The unqualified packet count does not trigger this check.
                    if (unqualifiedBucketCount > 0 && strPictureList.size() < 1) {
                        showToast(ClearRegisterActivity.this, "请上传不合格垃圾照片");
                    } else {
                        saveClearRecord(str_tv_clear_time, gcount, hcount, dayGarbageCount, groupCount, UnqualifiedBucket, UnqualifiedPacket, "");
                    }
                }
                break;
            case R.id.iv_picture1:
                // type is set before selectPhoto so that the upload callback stores the returned
                // id in the matching panorama slot.
                type = 1;
                selectPhoto(iv_picture1);
                break;
            case R.id.iv_picture2:
                type = 2;
                selectPhoto(iv_picture2);
                break;
            case R.id.iv_picture3:
                type = 3;
                selectPhoto(iv_picture3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-screen popup with a wheel of four garbage types. Confirm maps the centred label
     * to garbageType and shows the label in tv_garbage_type.
     */
    private void initPopWindowPhoto() {
        popupWindow = new PopupWindow(getApplicationContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Semi-transparent dark background behind the wheel. Focusable plus outside-touchable lets
        // taps outside the content close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View v = LayoutInflater.from(this).inflate(R.layout.staff_window_wheel, null);
        RelativeLayout rl_dialog = (RelativeLayout) v.findViewById(R.id.rl_dialog);
        popupWindow.setContentView(v);
        final WheelView picker = v.findViewById(R.id.wheel);
        picker.addData("干垃圾");
        picker.addData("可回收垃圾");
        picker.addData("湿垃圾");
        picker.addData("有毒垃圾");
        // Starts on the first item, which matches the default garbageType of "1".
        picker.setCenterItem(0);

        rl_dialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in));
        popupWindow.showAtLocation(rl_main, Gravity.BOTTOM, 0, 0);
        // A tap on the popup's own root layout also dismisses it without changing the selection.
        v.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
//        点击确定按钮取到选择的垃圾类型
        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A label not in the switch leaves garbageType unchanged but is still shown as the
                // text.
                String str = picker.getCenterItem().toString();
                switch (str) {
                    case "干垃圾":
                        garbageType = "1";
                        break;
                    case "可回收垃圾":
                        garbageType = "2";
                        break;
                    case "湿垃圾":
                        garbageType = "3";
                        break;
                    case "有毒垃圾":
                        garbageType = "4";
                        break;
                }

                popupWindow.dismiss();
                tv_garbage_type.setText(str);
            }
        });
    }

    /**
     * Opens the album picker for a single image, with the camera allowed. The image is shown in
     * the given view and uploaded as the panorama slot held in type.
     */
    private void selectPhoto(ImageView imageView) {
        Widget widget = Widget.newLightBuilder(ClearRegisterActivity.this)
                .title("选择图片")
                .build();

        // Request code 686 is set here and checked in the result callback. Any other code is
        // reported as a failed selection.
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // After user click done button, all albums in result.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                File theSmallFile = new File(result.get(0).getPath());
                                // The preview is loaded from the original file even when a
                                // compressed copy is the one uploaded.
                                Glide.with(getApplicationContext()).load(theSmallFile).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(imageView);
                                String fileSize = ImageUtil.getReadableFileSize(theSmallFile.length());
                                // Compresses only when the readable size string contains "MB".
                                // Smaller files are uploaded as they are.
                                if (fileSize.contains("MB")) {
                                    // Compresses into a JPEG of at most 720 by 960, written to the
                                    // public Pictures directory under a name taken from the
                                    // package name.
                                    File newFile = new CompressHelper.Builder(getApplicationContext())
                                            .setMaxWidth(720f)  // 最大宽度为720
                                            .setMaxHeight(960f) // 最大高度为960
                                            .setQuality(100)    // 压缩质量为100
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(getPackageName()) // 文件名
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                            .build()
                                            .compressToFile(theSmallFile);
                                    Log.i("TAG", fileSize + "==" + ImageUtil.getReadableFileSize(newFile.length()));
                                    // Passes the type field as it is when the picker returns. A
                                    // different image view clicked in between would change the
                                    // target slot.
                                    postFileToServer(newFile, type);
                                } else {
                                    Log.i("TAG", ImageUtil.getReadableFileSize(theSmallFile.length()));
                                    postFileToServer(theSmallFile, type);
                                }
                            }
                        } else {
                            showToast(ClearRegisterActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        // The user canceled the operation.
                    }
                })
                .start();
    }

    @Override
    public void picOnclick(int positions, int status) {
        // Stored in the field because the picker callback and postFilesToServer run later and read
        // the field, not this parameter.
        this.positions = positions;
        switch (status) {
            case 2:
                Widget widget = Widget.newLightBuilder(ClearRegisterActivity.this)
                        .title("选择图片")
                        .build();

                Album.image(this)// Image
                        .multipleChoice()
                        .widget(widget)
                        .requestCode(686)
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                // After user click done button, all albums in result.
                                if (requestCode == 686) {
                                    if (result != null && result.size() > 0) {
                                        File theSmallFile = new File(result.get(0).getPath());
                                        // The old dataId is cleared and sbIds rebuilt before
                                        // uploading. This keeps the replaced photo's id out of the
                                        // save until the new id arrives.
                                        pictureList.get(ClearRegisterActivity.this.positions).setFileUrl(theSmallFile);
                                        pictureList.get(ClearRegisterActivity.this.positions).setDataId(null);
                                        rebuildPictureIds();
                                        pictureAdapter.notifyDataSetChanged();
                                        String fileSize = ImageUtil.getReadableFileSize(theSmallFile.length());
                                        if (fileSize.contains("MB")) {
                                            File newFile = new CompressHelper.Builder(getApplicationContext())
                                                    .setMaxWidth(720f)  // 最大宽度为720
                                                    .setMaxHeight(960f) // 最大高度为960
                                                    .setQuality(100)    // 压缩质量为100
                                                    .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                                    .setFileName(getPackageName()) // 文件名
                                                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                                    .build()
                                                    .compressToFile(theSmallFile);
                                            postFilesToServer(newFile);
                                        } else {
                                            postFilesToServer(theSmallFile);
                                        }

                                    }
                                } else {
                                    showToast(ClearRegisterActivity.this, "图片选择失败");
                                }
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                                // The user canceled the operation.
                            }
                        })
                        .start();
                break;
            case 3:
                // Removes the row by index, then rebuilds sbIds so the deleted row's id is gone.
                // For example, rows with ids 12, 15, 20 minus row 1 give "12,20,".
                pictureList.remove(positions);
                rebuildPictureIds();
                Log.i("TAG", "删除了桶数" + positions);
                pictureAdapter.notifyDataSetChanged();
                break;
            default:

                break;
        }
    }

    /**
     * Writes the bitmap as PNG into the cache directory under one fixed name, replacing any
     * earlier content. It returns that file, or null if creating the File object failed.
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        File resultFile = null;
        try {
            // create a file to write bitmap data
            resultFile = new File(getCacheDir(), "portrait.jpg");
            resultFile.createNewFile();

            // convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();

            // write the bytes in file
            FileOutputStream fos = new FileOutputStream(resultFile);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
            return resultFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFile;
    }

    /**
     * Rewrites sbIds from the dataIds of the current rows, in row order.
     */
    private void rebuildPictureIds() {
        // Clears sbIds and appends each row's non-null dataId with a trailing comma. For example,
        // rows with ids 12, none, 15 give "12,15,".
        sbIds.setLength(0);
        for (PictureBean item : pictureList) {
            if (item.getDataId() != null) {
                sbIds.append(item.getDataId());
                sbIds.append(",");
            }
        }
    }

    /**
     * 上传图片 并把返回的图片id 记到当前位置的图片上
     *
     * @param file
     */
    public void postFilesToServer(File file) {
        // Sends the file as a multipart form part named "data", plus the token field, to the
        // upload endpoint. The returned dataId is stored on the row at positions.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());

        OkHttpClient client = new OkHttpClient();
        // Create RequestBody which encodes and send files to server

        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        MediaType mpGif = MediaType.parse("image/*");
        RequestBody rawBody = RequestBody.create(mpGif, file);
        multiBuilder.addFormDataPart("data", file.getName(), rawBody);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            multiBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        RequestBody postBody = multiBuilder.build();
        Request request = new Request.Builder()
                .post(postBody)
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        // enqueue runs the callback on an OkHttp background thread, so UI work such as the failure
        // toast is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ClearRegisterActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                // The body can only be read once, so it is kept in json for both logging and
                // parsing.
                String json = response.body().string();
                Log.i("TAG", "文件数据 json =====: " + json + "");
                if (JsonUtil.isGoodJson(json)) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    if (jsonObject.getIntValue("status") == 1) {
                        String versionName = String.valueOf(jsonObject.getString("dataId"));
                        // Uses positions as it is when the response arrives. If another row is
                        // clicked before the upload finishes, that row receives the id.
                        PictureBean bean = pictureList.get(positions);
                        if (!versionName.isEmpty()) {
                            bean.setDataId(versionName);
                        }
                        // sbIds is rewritten from the rows after each successful upload, so it
                        // holds their ids in row order, e.g. "12," then "12,15,".
                        rebuildPictureIds();
                        LogUtils.e("sbIds =====:  " + sbIds + "");
                    }
                } else {
                    showToast(ClearRegisterActivity.this, "上传图片失败");
                }

            }
        });
    }

    /**
     * Passes the current coordinates to the search screen. They may be null before the first
     * location result or 0.0 after a failure. The chosen route is passed too.
     */
    private void toIntentLocation() {
        Intent intent = new Intent(getApplicationContext(), PointLocationSearchActivity.class);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        intent.putExtra("routeId", routeId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void redirect() {
        Intent intent = new Intent(this, RegisterSearchActivity.class);
        // Type 2 with this title selects a vehicle. The result returns as an id and name under
        // status 2.
        intent.putExtra("type", 2);
        intent.putExtra("name", "车牌号码");
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void redirect2() {
        Intent intent = new Intent(this, SearchActivity.class);
        // Type 9 with this title selects a driver. The result returns under status 3.
        intent.putExtra("type", 9);
        intent.putExtra("name", "驾驶人员");
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void redirect3() {
        Intent intent = new Intent(this, SearchActivity.class);
        // Type 10 with this title selects following personnel. The result returns under status 4.
        intent.putExtra("type", 10);
        intent.putExtra("name", "跟车人员");
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void toIntentRoot() {
        Intent intent = new Intent(this, RegisterSearchActivity.class);
        // Type 1 with this title selects a route. The result returns under status 0.
        intent.putExtra("type", 1);
        intent.putExtra("name", "作业路线");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only when both the request code and the result code are 2. Cancelled or
        // other results leave the form unchanged.
        if (resultCode == REQUEST_CODE && requestCode == REQUEST_CODE) {
            switch (status) {
                case 0:
                    // The route id is kept as a string, for example 7 becomes "7", or "0" when no
                    // id is returned. The point list is then reloaded for that route.
                    routeId = String.valueOf(data.getIntExtra("id", 0));
                    routeName = data.getStringExtra("name");
                    tv_operating_lines.setText(routeName);
                    getPickupPointList();
                    break;
                case 1:
                    // A manual choice overwrites any point that location preselected, until a
                    // later location or list result calls onLocationFinished again.
                    pickupPointId = data.getIntExtra("id", 0);
                    pickupPointName = data.getStringExtra("name");
                    tv_clear_dianwei.setText(pickupPointName);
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
            }
        }
    }


    /**
     * 保存收运信息
     */
    private void saveClearRecord(String cleanDateTime, String dryNumber, String wetNumber, String totalBuff, String totalBag, String unqualifiedBucket, String unqualifiedPacket, String arrivalTime) {
        // Builds a JSON body from the fields and arguments. The ids are sent as strings and the
        // two photo id lists as arrays.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("routeId", String.valueOf(routeId));
        params.put("pickupPointId", String.valueOf(pickupPointId));
        params.put("vehicleId", String.valueOf(vehicleId));
        params.put("driverId", String.valueOf(driverId));
        params.put("employeeId", String.valueOf(employeeId));
        params.put("cleanDateTime", cleanDateTime);//收运时间
        params.put("dryGarbageNumber", dryNumber);
        params.put("wetGarbageNumber", wetNumber);
        params.put("garbageType", garbageType);

        params.put("totalBucket", totalBuff);
        params.put("totalPacket", totalBag);
        params.put("unqualifiedBucket", unqualifiedBucket);
        params.put("unqualifiedPacket", unqualifiedPacket);
        params.put("panoramas", strPanoramaList);
        params.put("pictures", strPictureList);

        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveJobInformation, params,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        // The result is checked on the UI thread because the success branch writes
                        // preferences, shows a toast and finishes the activity.
                        closeLoadingDialog();
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG", jsonObject.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (jsonObject.getIntValue("status") == 1) {
                                        // After a successful submission, the point, vehicle,
                                        // driver and follower are saved for onCreate to restore
                                        // next time. The route is not saved.
                                        SharedPreferences.Editor sharedPreferences = getSharedPreferences("clearDengjiInfo", Context.MODE_PRIVATE).edit();
                                        sharedPreferences.putInt("pickupPointId", pickupPointId);
                                        sharedPreferences.putInt("vehicleId", vehicleId);
                                        sharedPreferences.putInt("driverId", driverId);
                                        sharedPreferences.putInt("employeeId", employeeId);
                                        sharedPreferences.putString("pickupPointName", pickupPointName);
                                        sharedPreferences.putString("vehicleName", vehicleName);
                                        sharedPreferences.putString("driverName", driverName);
                                        sharedPreferences.putString("employeeName", employeeName);
                                        /**
                                         * 提交完成，缓存存上次的数值
                                         */
                                        sharedPreferences.commit();
                                        showToast(ClearRegisterActivity.this, "提交成功");
                                        finish();
                                    } else {
                                        showToast(ClearRegisterActivity.this, "提交失败");
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(String erroring) {
                        closeLoadingDialog();
                        // Shown directly from the callback, unlike the success path, which goes
                        // through runOnUiThread.
                        showToast(ClearRegisterActivity.this, "提交失败");
                    }
                });
    }

    /**
     * 年月日时间选择
     */
    public void onYearMonthDayTimePicker() {
        // The picker opens at the current minute. Calendar months start at 0, so one is added.
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        // Dates can only be picked within the range set here. The current time is the upper limit
        // set by the check below.
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        int minute = calendar.get(Calendar.MINUTE);//分
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//时
        int day = calendar.get(Calendar.DAY_OF_MONTH);//日
        int monthly = calendar.get(Calendar.MONTH) + 1;//月
        int yearly = calendar.get(Calendar.YEAR);

        picker.setSelectedItem(yearly, monthly, day, hour, minute);
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Builds the same "year/month/day hour:minute" shape passed to
                // TimeDateUtils.isDateOneBigger. For example, "2030/01/01 08:00" is rejected while
                // it is later than now.
                String date = year + "/" + month + "/" + day + " " + hour + ":" + minute;
                if (TimeDateUtils.isDateOneBigger(date, TimeDateUtils.getDateTime())) {
                    //如果弹出的时间大于当前时间
                    showToast(ClearRegisterActivity.this, "收运时间不能大于当天时间");
                } else {
                    tv_clear_time.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute);
                }
            }
        });
        picker.show();
    }

    /**
     * 定位相关
     */

    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
//         设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single-fix mode, so each startLocation call produces one onLocationChanged. Mock
        // locations are refused.
        mLocationOption.setOnceLocation(true);//单次定位
        mLocationOption.setWifiActiveScan(true);//强制刷新WIFI
        mLocationOption.setMockEnable(false);//不允许模拟位置
        mLocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * 定位完成 判断结果
     */
    private void onLocationFinished(PointLocationBean bean, Double lat, Double lon) {
        // Runs only when the list exists and both coordinates are set and not both 0.0, which is
        // the failure marker. Otherwise the form is left as it is.
        if (bean != null && lat != null && lon != null && !(lat == 0.0 && lon == 0.0)) {
            // Reads the field locationBean rather than the bean argument. Both refer to the same
            // object in every call here.
            PointLocationBean.SearchListBean navi = locationBean.calcDistances(lat, lon);
            if (navi == null) return;
            pickupPointId = navi.getItemId();
            // The item name is split on spaces and the second token is shown. For example, "12
            // Name" gives "Name". A name without a space has no second token.
            List<String> naviList = Arrays.asList(navi.getItemName().split(" "));
            pickupPointName = naviList.get(1);
            // The distance text, when present, is appended in parentheses, as in "Name(d)". The
            // stored pickupPointName never includes it.
            if (navi.getFormatDistance().isEmpty()) {
                tv_clear_dianwei.setText(naviList.get(1));
            } else {
                tv_clear_dianwei.setText(naviList.get(1) + "(" + navi.getFormatDistance() + ")");
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Closes the loading dialog only when the list request has already answered. Otherwise the
        // list callback closes it, because it sees lat already set.
        if (locationBean != null) closeLoadingDialog();
        if (amapLocation != null) {
            // Error code 0 is success. The point is only matched against the list when the list
            // has already arrived, and the list callback covers the reverse order.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                lat = amapLocation.getLatitude();//获取纬度
                lon = amapLocation.getLongitude();//获取经度
                onLocationFinished(locationBean, lat, lon);
            } else {
                //定位失败:
                lat = lon = 0.0;
            }
        } else {
            lat = lon = 0.0;
            Log.e("AmapError", "location Error, location is null");
            showToast(this, "定位失败");
        }
    }

    /**
     * 获取调度点位网络请求
     */
    private void getPickupPointList() {
        // Requests points for the current routeId with an empty keyword. The response becomes
        // locationBean, which onLocationFinished matches against the coordinates.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("keyword", ""));
        params.add(new Param("routeId", routeId));

        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // Parsed and assigned on the background thread before the UI runnable is
                    // posted, so the runnable and onLocationChanged see the new bean.
                    locationBean = jsonObject.toJavaObject(PointLocationBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Closes the dialog only if location has answered, since otherwise
                            // onLocationChanged closes it once locationBean is set.
                            if (lat != null && lon != null) closeLoadingDialog();
                            if (jsonObject.getIntValue("status") == 1) {
                                onLocationFinished(locationBean, lat, lon);
                            }
                        }
                    });
                } else {
                    // An empty bean still counts as arrived, so onLocationChanged will close the
                    // loading dialog.
                    locationBean = new PointLocationBean();
                }
            }

            @Override
            public void onFailure(String erroring) {
                if (lat != null) closeLoadingDialog();
                locationBean = new PointLocationBean();
            }
        });

    }

    /**
     * 上传图片 并设置图片id 到相应的全景照中
     *
     * @param file,type
     */
    public void postFileToServer(File file, final int type) {
        // Same multipart upload as postFilesToServer. Here the returned dataId goes into the
        // panorama slot named by the final type argument captured at call time.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());

        OkHttpClient client = new OkHttpClient();
        // Create RequestBody which encodes and send files to server

        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        MediaType mpGif = MediaType.parse("image/*");
        RequestBody rawBody = RequestBody.create(mpGif, file);
        multiBuilder.addFormDataPart("data", file.getName(), rawBody);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            multiBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        RequestBody postBody = multiBuilder.build();
        Request request = new Request.Builder()
                .post(postBody)
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ClearRegisterActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    String json = response.body().string();
                    if (JsonUtil.isGoodJson(json)) {
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        if (jsonObject.getIntValue("status") == 1) {
                            switch (type) {
                                case 1:
                                    // getIntValue gives 0 for a missing dataId, so a slot can hold
                                    // "0". A returned 34 is stored as "34".
                                    pic_id_one = String.valueOf(jsonObject.getIntValue("dataId"));
                                    break;
                                case 2:
                                    pic_id_two = String.valueOf(jsonObject.getIntValue("dataId"));
                                    break;
                                case 3:
                                    pic_id_three = String.valueOf(jsonObject.getIntValue("dataId"));
                                    break;
                            }
                        } else {
                            showToast(ClearRegisterActivity.this, "上传图片失败");
                        }
                    } else {
                        showToast(ClearRegisterActivity.this, "上传图片失败");
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the single-fix request, then releases the client created in initLocation.
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
    }


}
