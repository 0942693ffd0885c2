/*
 * Edits an existing collection registration (a route collection or a dispatch task, picked by the
 * "type" extra) and sends the changed record back to the server. onCreate reads the record id and
 * related ids from the launching Intent, starts a one-shot location fix and loads the stored
 * record into the counters and two photo grids. Photo picks are compressed, uploaded one at a
 * time, and the server-issued picture ids are kept in pictureList and picture2List. On submit
 * those ids, the form values and the last location are packed into a single RegeListBean and
 * posted. On success the converted response is returned to the caller as the activity result and
 * the screen closes.
 */
package com.brireria.activity;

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
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The two picture adapters call back into picOnclick to delete a photo, and the map location
 * client reports fixes through onLocationChanged.
 */
public class AlterLinesCollectorRegActivity extends BaseActivity implements PicOnclickListener, AMapLocationListener {

    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;
    @BindView(R.id.gv_picture)
    GridView gv_picture;
    @BindView(R.id.et_zljts)
    EditText et_zljts;
    @BindView(R.id.et_zljbs)
    EditText et_zljbs;
    @BindView(R.id.et_bhgts)
    EditText et_bhgts;
    @BindView(R.id.et_bhgbs)
    EditText et_bhgbs;
    @BindView(R.id.iv_add_imamge2)
    ImageView iv_add_imamge2;
    @BindView(R.id.gv_picture2)
    GridView gv_picture2;
    /**
     * These strings only keep the last value written by the plus and minus buttons; the submit
     * step reads the EditTexts directly instead.
     */
    private String totalBucketNumber, totalPackageNumber, disBucketNumber, disPackageNumber;// 总桶数量/总吨数量  不合格桶数量/吨数量
    private PanoramaPictureAdapter pictureAdapter;
    private PanoramaPicture2Adapter picture2Adapter;
    /**
     * id names the record being edited and is used both to load it and to submit it; truckId and
     * pointId are only passed on in the submit request. type chooses the title.
     */
    private String id = "", truckId = "", pointId = "", type = "";
    /**
     * Each entry pairs a server picture id with an image URL or local path; the ids are what is
     * submitted, and the entry order matches the grid positions used by picOnclick.
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();
    private List<LinesPictureBean> picture2List = new ArrayList<>();
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays at this placeholder until a successful fix arrives; it is embedded in upload file
     * names and sent with the submission.
     */
    private String locationAddress = "暂无地址";
    /**
     * Remain 0 until a successful fix, and are reset to 0 when a fix fails, so a submission made
     * without a fix carries 0,0.
     */
    private double longitude = 0, latitude = 0;
    /**
     * Start from the Intent extras and are replaced when the type picker returns a result; the id
     * is submitted and the name is only shown.
     */
    private String garbageTypeId = "", garbageTypeName = "";
    /**
     * Serves three roles: the request code for the garbage type picker, the result code that
     * picker must return, and the result code this activity returns on a successful submit.
     */
    public final int REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_alter_lines_collector_reg);
        // Binding has to follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        // Location is requested before anything else, so a fix may already be stored by the time
        // the first photo upload builds its file name.
        initLocation();
        type = getIntent().getStringExtra("type");
        // A switch on a String throws NullPointerException when the value is null, so launchers
        // must always supply the "type" extra; any value other than the two cases keeps the
        // layout's default title.
        switch (type) {
            case "lineType":
                tv_title.setText("修改线路收运登记");
                break;
            case "taskType":
                tv_title.setText("修改调度任务登记");
                break;
        }
        garbageTypeId = getIntent().getStringExtra("garbageType");
        garbageTypeName = getIntent().getStringExtra("garbageTypeName");
        tv_garbage_type.setText(garbageTypeName);
        truckId = getIntent().getStringExtra("truckId");
        pointId = getIntent().getStringExtra("pointId");
        id = getIntent().getStringExtra("id");
        // The load request is sent before the adapters below are created, and its response handler
        // uses those adapters, so that handler must not run before the rest of onCreate finishes.
        getJobInformation(id);
        pictureAdapter = new PanoramaPictureAdapter(this, this);
        picture2Adapter = new PanoramaPicture2Adapter(this, this);
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens the picker only when the position equals the grid's child count
                // minus one, that is, the last child currently in the grid.
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(1);
                }
            }
        });
        gv_picture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == parent.getChildCount() - 1) {
                    selectPhoto(2);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        baseDialog();
    }

    @OnClick({R.id.tv_submit, R.id.iv_add_imamge, R.id.tv_zljts_jia, R.id.tv_zljts_jian, R.id.tv_zljbs_jia, R.id.tv_zljbs_jian, R.id.tv_bhgts_jia, R.id.tv_bhgts_jian, R.id.tv_bhgbs_jia, R.id.tv_bhgbs_jian, R.id.rl_garbage_type, R.id.iv_add_imamge2, R.id.rl_collector_time})
    public void onClick(View view) {
        // All clicks share this handler and are routed by view id; the plus and minus buttons step
        // their fields in place and never touch the network.
        switch (view.getId()) {
            case R.id.rl_collector_time:
                Calendar cal = Calendar.getInstance();
                TimePicker picker = new TimePicker(this, 3);
                // The range covers the whole day, from 00:00 to 23:59.
                picker.setRangeStart(0, 0);
                picker.setRangeEnd(23, 59);
                picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
                picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
                picker.setCancelTextSize(15);
                picker.setSubmitTextSize(15);
                picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
                // The picker opens on the current hour and minute, not on the time already shown
                // in the field.
                picker.setSelectedItem(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // The result is stored only as display text; at submit time the field's
                        // text is sent as collectorTime without further checks.
                        tv_collect_time.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;
            case R.id.rl_garbage_type:
                Intent intent = new Intent(this, GarbageTypeActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.iv_add_imamge:
                selectPhoto(1);
                break;
            case R.id.iv_add_imamge2:
                selectPhoto(2);
                break;
            case R.id.tv_zljts_jia://桶数量加
                String valueBucketNumber = et_zljts.getText().toString().trim();
                // When the field is blank it is first set to "0.0", so the parse below reads 0.0
                // and this first click produces "0.1".
                if ("".equals(valueBucketNumber) || valueBucketNumber == null) {
                    et_zljts.setText("0.0");
                }
                float bucketNumber = Float.parseFloat(et_zljts.getText().toString().trim());
                // The float is promoted to double before 0.1 is added, and "%.1f" rounds away
                // binary noise: 2.3 becomes "2.4". Locale.US keeps the decimal point as a dot so
                // Float.parseFloat can read the text back on the next click.
                totalBucketNumber = String.format(Locale.US, "%.1f", (bucketNumber + 0.1));
                et_zljts.setText(totalBucketNumber);
                // Moving the cursor to the end keeps further typing after the new value.
                et_zljts.setSelection(et_zljts.length());
                break;
            case R.id.tv_zljts_jian://桶数量减
                String smValueBucketNumber = et_zljts.getText().toString().trim();
                if ("".equals(smValueBucketNumber) || smValueBucketNumber == null) {
                    // Unlike the plus button, a blank field is left blank here, and the whole
                    // handler returns.
                    return;
                }
                float smBucketNumber = Float.parseFloat(et_zljts.getText().toString().trim());
                // A value of 0 or below is left unchanged, so repeated taps stop at "0.0"; a typed
                // 0.05 would still step once, to "-0.1" after rounding (-0.05 rounds away from
                // zero).
                if (smBucketNumber > 0) {
                    totalBucketNumber = String.format(Locale.US, "%.1f", (smBucketNumber - 0.1));
                    et_zljts.setText(totalBucketNumber);
                    et_zljts.setSelection(et_zljts.length());
                }
                break;

            case R.id.tv_zljbs_jia://吨数量加
                String valuePackageNumbe = et_zljbs.getText().toString().trim();
                if ("".equals(valuePackageNumbe) || valuePackageNumbe == null) {
                    et_zljbs.setText("0");
                }
                // This field holds whole numbers only; text with a decimal point or other
                // non-digit characters makes parseInt throw NumberFormatException.
                Integer bucketNum = Integer.parseInt(et_zljbs.getText().toString().trim());
                // Example: "4" becomes 5 and is written back as "4"'s successor "5";
                // Integer.MAX_VALUE would wrap to a negative value.
                totalPackageNumber = String.valueOf(bucketNum + 1);
                et_zljbs.setText(totalPackageNumber);
                et_zljbs.setSelection(et_zljbs.length());
                break;
            case R.id.tv_zljbs_jian://吨数量减
                String smValueTotalPackageNumber = et_zljbs.getText().toString().trim();
                if ("".equals(smValueTotalPackageNumber) || smValueTotalPackageNumber == null) {
                    return;
                }
                Integer tonNumber = Integer.parseInt(et_zljbs.getText().toString().trim());
                // Decrements stop at 0, so "1" goes to "0" and a further tap leaves it there.
                if (tonNumber > 0) {
                    totalPackageNumber = String.valueOf(tonNumber - 1);
                    et_zljbs.setText(totalPackageNumber);
                    et_zljbs.setSelection(et_zljbs.length());
                }
                break;
            case R.id.tv_bhgts_jia://不合格总桶加
                String bhgbucketNumbe = et_bhgts.getText().toString().trim();
                // For the two unqualified counters a blank field becomes "0.0" and this tap ends
                // there, so it takes a second tap to reach "0.1".
                if ("".equals(bhgbucketNumbe) || bhgbucketNumbe == null) {
                    et_bhgts.setText("0.0");
                    return;
                }
                float bhgBucketNumber = Float.parseFloat(et_bhgts.getText().toString().trim());
                // Same one-decimal step and Locale.US formatting as the total bucket counter:
                // "0.9" becomes "1.0".
                disBucketNumber = String.format(Locale.US, "%.1f", (bhgBucketNumber + 0.1));
                et_bhgts.setText(disBucketNumber);
                break;

            case R.id.tv_bhgts_jian://不合格总桶减
                String bhgbucketNumbeSM = et_bhgts.getText().toString().trim();
                if ("".equals(bhgbucketNumbeSM) || bhgbucketNumbeSM == null) {
                    et_bhgts.setText("0.0");
                    return;
                }
                float bhgBucketNumberSM = Float.parseFloat(et_bhgts.getText().toString().trim());
                // Stops at zero like the other decrements; a blank field is reset to "0.0" before
                // returning.
                if (bhgBucketNumberSM > 0) {
                    disBucketNumber = String.format(Locale.US, "%.1f", (bhgBucketNumberSM - 0.1));
                    et_bhgts.setText(disBucketNumber);
                }
                break;
            // These two buttons repeat the bucket logic for the unqualified weight field, in steps
            // of 0.1 rather than whole units.
            case R.id.tv_bhgbs_jia://不合格吨加
                String bhgTonNumber = et_bhgbs.getText().toString().trim();
                if ("".equals(bhgTonNumber) || bhgTonNumber == null) {
                    et_bhgbs.setText("0.0");
                    return;
                }
                float bhgTon = Float.parseFloat(et_bhgbs.getText().toString().trim());
                disPackageNumber = String.format(Locale.US, "%.1f", (bhgTon + 0.1));
                et_bhgbs.setText(disPackageNumber);
                break;

            case R.id.tv_bhgbs_jian://不合格吨减
                String bhgTonNumber2 = et_bhgbs.getText().toString().trim();
                if ("".equals(bhgTonNumber2) || bhgTonNumber2 == null) {
                    et_bhgbs.setText("0.0");
                    return;
                }
                float bhgTon2 = Float.parseFloat(et_bhgbs.getText().toString().trim());
                if (bhgTon2 > 0) {
                    disPackageNumber = String.format(Locale.US, "%.1f", (bhgTon2 - 0.1));
                    et_bhgbs.setText(disPackageNumber);
                }

                break;
            case R.id.tv_submit://提交

                // Only the garbage type is required; a blank time is sent as an empty string, and
                // blank totals fall back to "0.0" and "0".
                String collectTime = tv_collect_time.getText().toString().trim();
                String bucketNumber2 = et_zljts.getText().toString().trim();
                String packageNumber2 = et_zljbs.getText().toString().trim();
                if (tv_garbage_type.getText().toString().trim().isEmpty()) {
                    showToast(this, "请选择垃圾类型");
                    return;
                }
                if (bucketNumber2.isEmpty()) {
                    bucketNumber2 = "0.0";
                }
                if (packageNumber2.isEmpty()) {
                    packageNumber2 = "0";
                }
                List<String> pictureList2 = new ArrayList<>();
                List<String> pictureList3 = new ArrayList<>();//拼接获取不合格图片ID

                // The ids are joined with commas, the trailing comma is dropped and the text is
                // split again. Example: ids 11 and 12 give "11,12," then "11,12" then ["11","12"].
                // The result is a list of id strings in grid order; an empty photo list keeps the
                // empty ArrayList created above.
                if (pictureList.size() > 0) {
                    StringBuilder stringBuilderTwo = new StringBuilder();
                    for (int i = 0; i < pictureList.size(); i++) {
                        stringBuilderTwo.append(pictureList.get(i).getId()).append(",");
                    }
                    // 排除最后一个逗号
                    if (stringBuilderTwo.length() > 0) {
                        String str = String.valueOf(stringBuilderTwo.deleteCharAt(stringBuilderTwo.length() - 1));
                        // Arrays.asList returns a fixed-size list, so callers of the bean must not
                        // add to or remove from it.
                        pictureList2 = Arrays.asList(str.split(","));
                    }
                }
                if (picture2List.size() > 0) {
                    StringBuilder stringBuilderThree = new StringBuilder();
                    for (int j = 0; j < picture2List.size(); j++) {
                        stringBuilderThree.append(picture2List.get(j).getId()).append(",");
                    }
                    // 排除最后一个逗号
                    if (stringBuilderThree.length() > 0) {
                        String str = String.valueOf(stringBuilderThree.deleteCharAt(stringBuilderThree.length() - 1));
                        pictureList3 = Arrays.asList(str.split(","));
                    }
                }

                Log.i("TAG", "全景照片  " + pictureList2.size() + "不合格照片  " + pictureList3.size());
                RegeListBean regeListBean = new RegeListBean();
                // The record is identified by id, so this request updates the loaded record rather
                // than creating another one. The coordinates and address are whatever the location
                // callback last stored.
                regeListBean.setId(id);
                regeListBean.setCollectorTime(collectTime);
                regeListBean.setBarrelageNumber(bucketNumber2);
                regeListBean.setPackageNumber(packageNumber2);
                regeListBean.setGarbageType(garbageTypeId);
                regeListBean.setLongitude(String.valueOf(longitude));
                regeListBean.setLatitude(String.valueOf(latitude));
                regeListBean.setAddress(locationAddress);
                // The range is always sent empty from this screen.
                regeListBean.setRange("");
                regeListBean.setPictureList(pictureList2);
                regeListBean.setPicture2List(pictureList3);
                // submitList is a field, so it is cleared first and holds only this entry when
                // the list is sent.
                submitList.clear();
                submitList.add(regeListBean);
                createJobInformation(submitList);
                break;
        }
    }

    private List<RegeListBean> submitList = new ArrayList<>();

    /**
     * type is 1 for the first grid and 2 for the second; it is captured by the result callback and
     * decides which upload method receives each compressed file.
     */
    private void selectPhoto(int type) {
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();
        // The album lets the user pick up to nine images from a three-column grid, with the camera
        // enabled; 686 ties this request to the check in onAction.
        Album.image(this)
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(9)
                .columnCount(3)
                .camera(true)

                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // A null or empty result does nothing. Each picked image is compressed and
                        // uploaded on its own, so a nine-image pick starts nine parallel requests
                        // whose replies may arrive in any order.
                        if (requestCode == 686 && result != null && result.size() > 0) {
                            for (int j = 0; j < result.size(); j++) {
                                File newFile = new File(result.get(j).getPath());
                                LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(newFile.length()));
                                // The compressor scales an image into at most 720 by 1440,
                                // re-encodes it as JPEG at quality 80 and writes it under the
                                // public Pictures directory, with the original file's path
                                // appended to that directory path.
                                File compressedImageFile = new CompressHelper.Builder(AlterLinesCollectorRegActivity.this)
                                        .setMaxWidth(720).setMaxHeight(1440)
                                        .setQuality(80)    // 压缩质量80
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                        .setFileName(getPackageName())
                                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(j).getPath()).build()
                                        .compressToFile(newFile);

                                // Any type other than 1 or 2 compresses the file but uploads
                                // nothing.
                                switch (type) {
                                    case 1:
                                        postFileToServerOne(compressedImageFile);
                                        break;
                                    case 2:
                                        postFileToServerTwo(compressedImageFile);
                                        break;


                                }
                            }
                        }
                    }
                })

                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, String result) {
                    }
                })
                .start();

    }

    /**
     * Uploads one image for the first grid and, when the server answers with status 1, adds the
     * returned dataId and the local path to pictureList. Submit later sends only these ids.
     */
    public void postFileToServerOne(final File file) {
        showLoadingDialog();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", LocalUser.getInstance().getToken());
        // A new OkHttpClient is built for every upload, so no client is shared with OkHttpManager.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // Slashes in the date text are replaced with dashes so they do not show up as path
        // separators in the multipart file name.
        String strDate = DateUtil.getDateTime().replace("/", "-");
        String imgName = file.getName();
        // The file name sent to the server is "<date>;<address>;<longitude>,<latitude>.png". It
        // uses the location fields as they are when the upload starts, and a ".png" name even
        // though the compressor writes JPEG.
        String address = strDate + ";" + locationAddress + ";" + longitude + "," + latitude;
        String pic = address + ".png";
        LogUtils.i("pic.name == " + pic);
        // The image travels in the "data" part; the token is sent as a plain form field after it.
        builder.addFormDataPart("data", pic, body);
        Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().post(builder.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        // enqueue runs the request on OkHttp's worker threads, so the grid and list changes are
        // posted to the UI thread with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(AlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string once; JsonUtil.isGoodJson gates parsing so that
                // non-JSON text never reaches JSONObject.parseObject.
                if (response != null) {
                    String json = response.body().string();
                    Log.i("TAG", json);
                    if (JsonUtil.isGoodJson(json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                int status1 = jsonObject.getIntValue("status");
                                // Only status 1 counts as success. The first success hides the add
                                // button and shows the grid, and every success appends one entry
                                // and rebinds the adapter.
                                if (status1 == 1) {
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(jsonObject.getString("dataId"));
                                    // Concatenating with "" stores File.toString(), the local path
                                    // of the compressed image, as the image URL.
                                    bean.setImageUrl("" + file);
                                    pictureList.add(bean);
                                    pictureAdapter.setData(pictureList);
                                    gv_picture.setAdapter(pictureAdapter);
                                    pictureAdapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    closeLoadingDialog();
                                    showToast(AlterLinesCollectorRegActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        closeLoadingDialog();
                        showToast(AlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * Mirrors postFileToServerOne for the second grid: a successful upload appends its dataId to
     * picture2List and swaps iv_add_imamge2 for gv_picture2.
     */
    public void postFileToServerTwo(final File file) {
        showLoadingDialog();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        String strDate = DateUtil.getDateTime().replace("/", "-");
        String imgName = file.getName();
        String address = strDate + ";" + locationAddress + ";" + longitude + "," + latitude;
        String pic = address + ".png";
        LogUtils.i("pic.name == " + pic);
        builder.addFormDataPart("data", pic, body);
        Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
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
                        showToast(AlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    String json = response.body().string();
                    Log.i("TAG", json);
                    if (JsonUtil.isGoodJson(json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                int status1 = jsonObject.getIntValue("status");
                                if (status1 == 1) {
                                    iv_add_imamge2.setVisibility(View.GONE);
                                    gv_picture2.setVisibility(View.VISIBLE);
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(jsonObject.getString("dataId"));
                                    bean.setImageUrl("" + file);
                                    picture2List.add(bean);
                                    picture2Adapter.setData(picture2List);
                                    gv_picture2.setAdapter(picture2Adapter);
                                    picture2Adapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    showToast(AlterLinesCollectorRegActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        closeLoadingDialog();
                        showToast(AlterLinesCollectorRegActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }


    /**
     * 获取调度信息
     */
    private void getJobInformation(String idx) {
        // Loads the stored record and fills the form. The photo entries are appended to the two
        // picture lists, which are still empty on this first load, so the grids show exactly the
        // stored photos.
        showLoadingDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", LocalUser.getInstance().getToken());
        paramsMap.put("id", idx);
        // The parameters go out as a JSON body through the shared OkHttpManager, and its callback
        // hands over an already parsed JSONObject.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.getJobInformation, paramsMap, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The whole response is mapped onto AlterLinesBean, and the form
                            // fields are filled only when its status is 1.
                            final AlterLinesBean bean = jsonObject.toJavaObject(AlterLinesBean.class);
                            if (bean.getStatus() == 1 && bean != null) {
                                if (bean.getCollectorTime() != null) {
                                    // The stored time is split on spaces and the second piece is
                                    // shown, so a "<date> <time>" value shows just its time part.
                                    // A value without a space would make index 1 throw
                                    // ArrayIndexOutOfBoundsException.
                                    String[] tm_split = bean.getCollectorTime().split(" ");
                                    tv_collect_time.setText(tm_split[1]);
                                }
                                et_zljts.setText(String.valueOf(bean.getBarrelageNumber()));
                                // The tons counter is an integer field, so the stored number is
                                // rounded: 2.6 shows as "3" and 2.4 as "2".
                                et_zljbs.setText(String.valueOf(Math.round(bean.getPackageNumber())));
                                et_bhgts.setText(String.valueOf(bean.getUnQualifiedBarrelageNumber()));
                                et_bhgbs.setText(String.valueOf(bean.getUnQualifiedPackageNumber()));

                                // getPictureList and getPicture2List are dereferenced directly, so
                                // the response must contain both lists, even if they are empty.
                                if (bean.getPictureList().size() > 0) {
                                    for (int i = 0; i < bean.getPictureList().size(); i++) {
                                        LinesPictureBean pictureBean = new LinesPictureBean();
                                        pictureBean.setId(bean.getPictureList().get(i).getId());
                                        pictureBean.setImageUrl(bean.getPictureList().get(i).getImageUrl());
                                        pictureList.add(pictureBean);
                                    }
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    pictureAdapter.setData(pictureList);
                                    gv_picture.setAdapter(pictureAdapter);
                                }
                                if (bean.getPicture2List().size() > 0) {
                                    for (int i = 0; i < bean.getPicture2List().size(); i++) {
                                        LinesPictureBean pictureBean2 = new LinesPictureBean();
                                        pictureBean2.setId(bean.getPicture2List().get(i).getId());
                                        pictureBean2.setImageUrl(bean.getPicture2List().get(i).getImageUrl());
                                        picture2List.add(pictureBean2);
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
            public void onFailure(String error_msg) {
                closeLoadingDialog();
                showToast(AlterLinesCollectorRegActivity.this, "网络异常，请重试");
            }
        });
    }

    /**
     * Posts the edited record with the token, truckId and pointId. Success returns the server's
     * entry list to the caller and closes the screen; any other status shows the server's "msg"
     * text.
     */
    private void createJobInformation(final List<RegeListBean> list) {
        showLoadingDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", LocalUser.getInstance().getToken());
        paramsMap.put("truckId", truckId);
        paramsMap.put("pointId", pointId);
        // The list holds the single RegeListBean prepared in onClick and is serialized by
        // OkHttpManager as part of the JSON body.
        paramsMap.put("list", list);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.createJobInformation, paramsMap, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final CreateJobInformationBean bean = jsonObject.toJavaObject(CreateJobInformationBean.class);
                            List<LinesCollectorBean.DataBean.ListBean.NumberListBean> createList = new ArrayList<>();
                            // The status test sits in the loop condition, so when status is not 1
                            // the loop never runs and nothing from getData is read.
                            for (int i = 0; bean.getStatus() == 1 && i < bean.getData().size(); i++) {
                                LinesCollectorBean.DataBean.ListBean.NumberListBean numberList = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                numberList.setGarbageTypeName(bean.getData().get(i).getGarbageTypeName());
                                numberList.setPackageNumber(bean.getData().get(i).getPackageNumber());
                                numberList.setTime(bean.getData().get(i).getTime());
                                numberList.setId(bean.getData().get(i).getId());
                                numberList.setBarrelageNumber(bean.getData().get(i).getBarrelageNumber());
                                numberList.setGarbageType(bean.getData().get(i).getGarbageType());
                                numberList.setIsQualified(bean.getData().get(i).getIsQualified());
                                createList.add(numberList);
                            }
                            // Each response entry is copied field by field into the NumberListBean
                            // type, so the caller receives the same type it already uses.
                            if (bean.getStatus() == 1) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // The cast works because the list is an ArrayList, which
                                // implements Serializable; the caller reads it under the key
                                // "data".
                                bundle.putSerializable("data", (Serializable) createList);
                                intent.putExtras(bundle);
                                // The result code is REQUEST_CODE (2), not RESULT_OK, so the
                                // caller must check for 2.
                                setResult(REQUEST_CODE, intent);
                                finish();
                            } else {
                                showToast(AlterLinesCollectorRegActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });

                }

            }

            @Override
            public void onFailure(String error_msg) {
                closeLoadingDialog();
                showToast(AlterLinesCollectorRegActivity.this, "服务器响应失败");
            }
        });
    }

    /**
     * Called by the adapters with the tapped position and the grid number. It removes the entry at
     * that position and rebinds the adapter, so that picture id is no longer submitted. The grid
     * stays visible even after its last photo is removed.
     */
    @Override
    public void picOnclick(int position, int type) {
        switch (type) {
            case 1:
                // position must be a valid index in the list for that grid; otherwise remove
                // throws IndexOutOfBoundsException.
                pictureList.remove(position);
                pictureAdapter.setData(pictureList);
                gv_picture.setAdapter(pictureAdapter);
                break;
            case 2:
                picture2List.remove(position);
                picture2Adapter.setData(picture2List);
                gv_picture2.setAdapter(picture2Adapter);
                break;
            default:
                break;
        }

    }

    /**
     * Sets up a single high-accuracy fix that allows no mock locations, with this activity as the
     * listener. The application context is passed so the client does not hold on to the activity.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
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
     * 定位回调监听
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A result with error code 0 stores the coordinates and the address and stops the client.
        // A non-zero error code only zeroes the coordinates and keeps the previous address, while
        // a null result also logs and shows a toast.
        if (null != aMapLocation) {
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {

                longitude = aMapLocation.getLongitude();//获取经度
                latitude = aMapLocation.getLatitude();//获取纬度
                // The address is the city, district, street, street number and description joined
                // with no separators.
                locationAddress = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet()
                        + aMapLocation.getStreetNum() + aMapLocation.getDescription();//获取详细地址信息
                // Once-only location mode is already set, and stopping here also ends the request
                // right after the first good fix.
                mLocationClient.stopLocation();//停止定位
            } else {
                latitude = 0;
                longitude = 0;
            }
        } else {
            latitude = 0;
            longitude = 0;
            Log.e("AmapError", "location Error, location is null");
            showToast(AlterLinesCollectorRegActivity.this, "定位失败");
        }
    }

    /**
     * Accepts only the garbage type picker's answer, which must come back with result code 2 for
     * request code 2; anything else leaves the type unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE && requestCode == REQUEST_CODE) {
            // The id arrives as an int extra and is stored as text: 5 becomes "5", and a missing
            // extra becomes "0".
            garbageTypeId = String.valueOf(data.getIntExtra("id", 0));
            garbageTypeName = data.getStringExtra("name");
            tv_garbage_type.setText(garbageTypeName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and then released, so no more location callbacks reach
        // this activity.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

}
