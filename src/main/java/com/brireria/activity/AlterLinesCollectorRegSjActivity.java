/*
 * Screen that edits one existing waste-collection registration: it loads the saved record by id,
 * shows its time, weight, garbage type and two photo grids, and lets the user change each of them
 * before posting the record back. Photos are picked from the album or camera, compressed, and
 * uploaded one at a time. Each upload adds the server-returned id to one of two picture lists, and
 * the load step fills the same lists, so submit sends old and new photos together by id. A
 * one-shot location fix fills the longitude, latitude and address fields, which are used both in
 * upload file names and in the submitted record. A successful submit returns the server's number
 * list to the caller and closes the screen.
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

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements PicOnclickListener so both picture adapters can report delete taps back here, and
 * AMapLocationListener so the one-shot location fix lands in onLocationChanged.
 */
public class AlterLinesCollectorRegSjActivity extends BaseActivity implements PicOnclickListener, AMapLocationListener{
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.gv_picture)
    GridView gv_picture;
    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;
    @BindView(R.id.tv_garbage_type)
    TextView tv_garbage_type;
    @BindView(R.id.gv_picture2)
    GridView gv_picture2;
    @BindView(R.id.iv_add_imamge2)
    ImageView iv_add_imamge2;
    /**
     * Record id, truck id and point id all come from the launching intent; id selects the record
     * to load and is echoed in the submitted bean, while truckId and pointId go only into the
     * submit request.
     */
    private String id = ""; //工单任务id
    private String truckId = "";
    private String pointId = "";
    /**
     * Intent mode string; only "lineType" and "taskType" change the title, and any other value
     * leaves the layout's title as it is.
     */
    private String type = "";
    /**
     * Photos of the first grid; each entry's id is the server id sent on submit, and its imageUrl
     * is only for display.
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();
    /**
     * Photos of the second grid, handled exactly like pictureList but sent as picture2List; the
     * submit log labels the two lists panorama and unqualified photos.
     */
    private List<LinesPictureBean> picture2List = new ArrayList<>();
    private PanoramaPictureAdapter pictureAdapter;
    private PanoramaPicture2Adapter picture2Adapter;
    @OnClick(R.id.iv_back)
    public void back() {
        baseDialog();
    }

    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Address text used in upload names and in the submit; it keeps this default until a location
     * fix succeeds, and a later failed fix does not reset it.
     */
    private String locationAddress = "暂无地址";
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Last value written by the plus and minus weight buttons, always formatted with one decimal
     * place.
     */
    private String totalWeightNumber;
    /**
     * Garbage type id sent on submit; it starts from the intent and is replaced when the type
     * picker returns.
     */
    private String garbageTypeId = "";
    private String garbageTypeName = "";
    /**
     * Serves two roles: the request code when opening GarbageTypeActivity, and the result code
     * this screen sets when it finishes after a successful submit.
     */
    public  final int REQUEST_CODE = 2;
    /**
     * Holds the one record sent on submit; it is cleared before each add, so repeated submits
     * never send duplicates.
     */
    private List<RegeListBean> submitList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_alter_lines_collector_reg_sj);
        ButterKnife.bind(this);
        // Location starts before anything else so coordinates have the best chance of being ready
        // before the first upload or submit.
        initLocation();
        type = getIntent().getStringExtra("type");
        switch (type){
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
        et_weight.setText(getIntent().getStringExtra("weight"));
        // Puts the cursor after the prefilled weight so typing continues at the end.
        et_weight.setSelection(et_weight.length());
        truckId = getIntent().getStringExtra("truckId");
        pointId = getIntent().getStringExtra("pointId");
        id = getIntent().getStringExtra("id");                                  //工单记录id
        // Fetches the saved record to fill in the collection time and both photo grids; the weight
        // and garbage type come straight from the intent above instead.
        getJobInformation(id);
        pictureAdapter = new PanoramaPictureAdapter(this,this);
        picture2Adapter = new PanoramaPicture2Adapter(this,this);
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a tap on the last child of the grid opens the picker; taps on other cells
                // do nothing here, and deletes arrive through picOnclick instead.
                if(i == adapterView.getChildCount() - 1){
                    //去选择图片或拍照
                    selectPhoto(1);
                }
            }
        });
        // Same rule as the first grid, but the chosen photos go to the second list.
        gv_picture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(i == adapterView.getChildCount() - 1){
                    //去选择图片或拍照
                    selectPhoto(2);
                }
            }
        });
    }

    //收运登记带值回显
    private void getJobInformation(String jobId) {
        // The loading dialog is closed in both callbacks, before the response is parsed.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("id", jobId);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.getJobInformation, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // Parsing happens only when JsonUtil accepts the text; otherwise the screen keeps
                // its empty defaults without any message.
                if(JsonUtil.isGoodJson(jsonObject.toString())){
                    Log.i("TAG", jsonObject.toString());
                    // View changes are posted to the main thread because they touch widgets.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlterLinesBean bean = jsonObject.toJavaObject(AlterLinesBean.class);
                            if (bean.getStatus() == 1 && bean != null) {
                                if (bean.getCollectorTime() != null) {
                                    // Keeps the text after the first space, so a stored "date
                                    // time" value shows only its time part; that shown text is
                                    // what submit later sends as collectorTime.
                                    String[] strings = bean.getCollectorTime().split(" ");
                                    tv_collect_time.setText(strings[1] + "");
                                }
                                // Server photos are copied into the local list with their ids, so
                                // an untouched photo is sent back on submit next to any new
                                // uploads.
                                if (bean.getPictureList().size() > 0) {
                                    for (int i = 0; i < bean.getPictureList().size(); i++) {
                                        LinesPictureBean pictureBean = new LinesPictureBean();
                                        pictureBean.setId(bean.getPictureList().get(i).getId());
                                        pictureBean.setImageUrl(bean.getPictureList().get(i).getImageUrl());
                                        pictureList.add(pictureBean);
                                    }
                                    // Once a list has items, the add button is hidden and the grid
                                    // takes its place; the grid's last cell then serves as the add
                                    // trigger.
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    pictureAdapter.setData(pictureList);
                                    gv_picture.setAdapter(pictureAdapter);
                                }
                                if (bean.getPicture2List().size() > 0) {
                                    for (int i = 0; i < bean.getPicture2List().size(); i++) {
                                        LinesPictureBean pictureBean = new LinesPictureBean();
                                        pictureBean.setId(bean.getPicture2List().get(i).getId());
                                        pictureBean.setImageUrl(bean.getPicture2List().get(i).getImageUrl());
                                        picture2List.add(pictureBean);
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
            public void onFailure(String msg) {
                closeLoadingDialog();
                showToast(AlterLinesCollectorRegSjActivity.this,"网络异常，请重试");

            }
        });
    }

    /**
     * One handler for the time row, type row, submit, both add-image buttons and the weight plus
     * and minus buttons.
     */
    @OnClick({R.id.rl_collector_time,R.id.rl_garbage_type,R.id.tv_submit,R.id.iv_add_imamge,R.id.tv_weight_jia,R.id.tv_weight_jian,
            R.id.iv_add_imamge2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_imamge2:
                selectPhoto(2);
                break;
            case R.id.iv_add_imamge:                //选取照片
                selectPhoto(1);
                break;
            // The picked type comes back through onActivityResult, which needs both the request
            // code and the result code to equal REQUEST_CODE.
            case R.id.rl_garbage_type:
                //垃圾类型
                startActivityForResult(new Intent(this,GarbageTypeActivity.class),REQUEST_CODE);
                break;
            // Minus button: an empty field is left alone; otherwise 0.5 is subtracted and the
            // result is clamped at zero, so 2.0 becomes "1.5" and 0.3 becomes "0.0".
            case R.id.tv_weight_jian:
                String numberSubtractionStr = et_weight.getText().toString().trim();
                if ("".equals(numberSubtractionStr) || numberSubtractionStr == null) {
                    return;
                }
                float subNummber = Float.parseFloat(et_weight.getText().toString().trim());
                // A value already at zero or below is left unchanged rather than reformatted.
                if (subNummber > 0) {
                    totalWeightNumber = String.format(Locale.US, "%.1f", Math.max(0, subNummber - 0.5));
                    et_weight.setText(totalWeightNumber);
                    et_weight.setSelection(et_weight.length());
                }
                break;
            // Plus button: an empty field is first set to "0.0", so the first tap gives "0.5"; 1.2
            // becomes "1.7".
            case R.id.tv_weight_jia:
                String numAdd = et_weight.getText().toString().trim();
                if ("".equals(numAdd) || numAdd == null) {
                    et_weight.setText("0.0");
                }
                float addNum = Float.parseFloat(et_weight.getText().toString().trim());
                // Locale.US keeps the decimal separator a dot whatever the device locale is, so
                // the text stays parseable by Float.parseFloat on the next tap.
                totalWeightNumber = String.format(Locale.US, "%.1f", addNum + 0.5);
                et_weight.setText(totalWeightNumber);
                et_weight.setSelection(et_weight.length());
                break;
            // Opens a 24-hour picker covering the whole day and preselected to the current time;
            // the picked "hour:minute" strings replace the shown time.
            case R.id.rl_collector_time:
                Calendar calendar = Calendar.getInstance();
                // 3: 24-hour mode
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
            // Builds one RegeListBean from the current screen state and posts it; the garbage type
            // is required, while an empty weight is sent as "0.0".
            case R.id.tv_submit:
                String collectTime = tv_collect_time.getText().toString().trim();
                String weight = et_weight.getText().toString().trim();
                String collector_unit = tv_garbage_type.getText().toString().trim();
                // The check uses the displayed type name, not garbageTypeId.
                if(collector_unit.isEmpty()){
                    showToast(this,"请选择垃圾类型");
                    return;
                }
                if (weight.isEmpty()) {
                    weight = "0.0";
                }
                List<String> picList = new ArrayList<>();
                List<String> picList2 = new ArrayList<>();
                // Joins the ids with commas, removes the trailing comma and splits them again; for
                // ids "a" and "b" this gives "a,b," then "a,b" and finally ["a","b"].
                if (pictureList.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < pictureList.size(); j++) {
                        stringBuilder.append(pictureList.get(j).getId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        picList = Arrays.asList(String.valueOf(stringBuilder).split(","));
                    }
                }
                // Same id extraction for the second list; an empty list leaves an empty picList2.
                if (picture2List.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < picture2List.size(); j++) {
                        stringBuilder.append(picture2List.get(j).getId());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        picList2 = Arrays.asList(String.valueOf(stringBuilder).split(","));
                    }
                }

                Log.i("TAG", "全景照片  " + picList.size() + "不合格照片  " + picList2.size());

                // Barrel and package counts are fixed at "0" and range at ""; coordinates are
                // whatever the last location fix stored, or 0.0 when none succeeded.
                RegeListBean bean = new RegeListBean();
                bean.setId(id);
                bean.setCollectorTime(collectTime);
                bean.setBarrelageNumber("0");
                bean.setPackageNumber("0");
                bean.setWeight(weight);
                bean.setGarbageType(garbageTypeId);
                bean.setLongitude(String.valueOf(longitude));
                bean.setLatitude(String.valueOf(latitude));
                bean.setAddress(locationAddress);
                bean.setRange("");
                bean.setPictureList(picList);
                bean.setPicture2List(picList2);
                // Clearing first means the request always carries exactly this one record.
                submitList.clear();
                submitList.add(bean);
                createJobInformation(submitList);
                break;
        }
    }

    /**
     * The type parameter shadows the activity's type field and selects the target list: 1 uploads
     * to the first grid, 2 to the second, and any other value compresses but uploads nothing.
     */
    private void selectPhoto(int type) {
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();

        // Multiple choice with the camera allowed, up to nine images, shown in three columns; the
        // result is accepted only for request code 686.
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
                        if (requestCode == 686) {
                            if (result == null) return;
                            //多选图片
                            if (result.size() > 0) {
                                // Each chosen image is compressed and uploaded on its own, so nine
                                // picks start nine separate requests and loading dialogs.
                                for (int i = 0; i < result.size(); i++) {
                                    File oldStrFile = new File(result.get(i).getPath());
                                    LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(oldStrFile.length()));

                                    //将压缩后的图片返回到文件上
                                    File file = new CompressHelper.Builder(AlterLinesCollectorRegSjActivity.this)
                                            .setMaxWidth(720f)
                                            // 默认压缩后的图片宽度
                                            .setMaxHeight(1440f)
                                            // 默认压缩后的图片高度
                                            .setQuality(80)
                                            // 默认压缩图片的质量
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                            // 默认压缩后的图片格式
                                            .setFileName(getPackageName())
                                            // 默认压缩后的图片名字
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(i).getPath())
                                            .build()
                                            .compressToFile(oldStrFile);
                                    switch (type) {
                                        case 1:
                                            postFileToServerOne(file);
                                            break;
                                        case 2:
                                            postFileToServerTwo(file);
                                            break;
                                    }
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
     * 上传图片
     **/
    public void postFileToServerOne(File file) {
        // Uploads one compressed photo as a multipart form and, on a status of 1, appends it to
        // the first grid using the server's dataId.
        showLoadingDialog();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", LocalUser.getInstance().getToken());

        // Each upload creates its own OkHttpClient and sends the request asynchronously with
        // enqueue.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // Slashes in the date are replaced with dashes so the uploaded file name contains no path
        // separators.
        String nowTime = DateUtil.getDateTime().replace("/","-");
        String picName = file.getName();
        //上传文件名：时间;地址;经度,纬度
        String alterName = nowTime + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + alterName);
        multipartBodyBuilder.addFormDataPart("data", alterName, body);
        //遍历paramsMap中
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            // Every value in paramsMap is cast to String; only the token is put there.
            multipartBodyBuilder.addFormDataPart(entry.getKey(), (String) entry.getValue());
        }
        //构建请求体
        RequestBody requestBody = multipartBodyBuilder.build();
        //创建请求
        final Request request = new Request.Builder().post(requestBody).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        Call call = client.newCall(request);
        final File finalFile = file;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the dialog and shows a failure toast. No picture is
                // added.
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(AlterLinesCollectorRegSjActivity.this, "上传图片失败");
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // The body can be read only once, so it is kept in json for the UI-thread
                    // block below.
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    if(JsonUtil.isGoodJson(json)){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                // On status 1 the new entry takes the server id from "dataId" and
                                // uses the local compressed file path as its image, then the
                                // adapter is reset so the grid redraws.
                                if (jsonObject.getIntValue("status") == 1) {
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(jsonObject.getString("dataId"));
                                    bean.setImageUrl("" + String.valueOf(finalFile));
                                    pictureList.add(bean);
                                    pictureAdapter.setData(pictureList);
                                    gv_picture.setAdapter(pictureAdapter);
                                    pictureAdapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    closeLoadingDialog();
                                    showToast(AlterLinesCollectorRegSjActivity.this, "上传图片失败");
                                }
                            }
                        });
                    }else{
                        closeLoadingDialog();
                        showToast(AlterLinesCollectorRegSjActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    /**
     * 不合格图片上传
     **/
    public void postFileToServerTwo(File file) {
        showLoadingDialog();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("token", LocalUser.getInstance().getToken());

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);

        String nowTime = DateUtil.getDateTime().replace("/","-");
        String picName = file.getName();
        //上传文件名：时间;地址;经度,纬度
        String alterName = nowTime + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";

        LogUtils.i("pic.name == " + alterName);

        multipartBodyBuilder.addFormDataPart("data", alterName, body);
        //遍历paramsMap中
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            multipartBodyBuilder.addFormDataPart(entry.getKey(), (String) entry.getValue());
        }
        //构建请求体
        RequestBody requestBody = multipartBodyBuilder.build();
        //创建请求
        final Request request = new Request.Builder().post(requestBody).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        Call call = client.newCall(request);
        final File finalFile = file;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(AlterLinesCollectorRegSjActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Here the dialog is closed as soon as any response arrives, before the body is
                // checked.
                closeLoadingDialog();
                if (response != null) {
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    if(JsonUtil.isGoodJson(json)){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                if (jsonObject.getIntValue("status") == 1) {
                                    iv_add_imamge2.setVisibility(View.GONE);
                                    gv_picture2.setVisibility(View.VISIBLE);
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(jsonObject.getString("dataId"));
                                    bean.setImageUrl("" + String.valueOf(finalFile));
                                    picture2List.add(bean);
                                    picture2Adapter.setData(picture2List);
                                    gv_picture2.setAdapter(picture2Adapter);
                                    picture2Adapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    showToast(AlterLinesCollectorRegSjActivity.this, "上传图片失败");
                                }
                            }
                        });
                    }else{
                        closeLoadingDialog();
                        showToast(AlterLinesCollectorRegSjActivity.this, "上传图片失败");
                    }
                }
            }
        });
    }

    //创建收运记录(提交)
    private void createJobInformation(List<RegeListBean> data) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("truckId", truckId);
        map.put("pointId", pointId);
        map.put("list", data);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.createJobInformation, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if(JsonUtil.isGoodJson(jsonObject.toString())){
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CreateJobInformationBean bean = jsonObject.toJavaObject(CreateJobInformationBean.class);
                            //通过对象转化，将json转化成数组，传到详情页面显示
                            List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList = new ArrayList<>();
                            // The status check sits in the loop condition, so a failed response
                            // builds nothing and leaves numberList empty.
                            for (int j = 0; bean.getStatus() == 1 && j < bean.getData().size(); j++) {
                                // Each server entry is copied field by field into the
                                // NumberListBean type that the caller reads back from the "data"
                                // extra.
                                LinesCollectorBean.DataBean.ListBean.NumberListBean numberBean = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
                                numberBean.setGarbageTypeName(bean.getData().get(j).getGarbageTypeName());
                                numberBean.setPackageNumber(bean.getData().get(j).getPackageNumber());
                                numberBean.setTime(bean.getData().get(j).getTime());
                                numberBean.setId(bean.getData().get(j).getId());
                                numberBean.setBarrelageNumber(bean.getData().get(j).getBarrelageNumber());
                                numberBean.setWeight(bean.getData().get(j).getWeight());
                                numberBean.setGarbageType(bean.getData().get(j).getGarbageType());
                                numberBean.setIsQualified(bean.getData().get(j).getIsQualified());
                                numberList.add(numberBean);
                            }

                            if (bean.getStatus() == 1) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // The ArrayList is put in the bundle as Serializable under "data",
                                // with result code REQUEST_CODE (2).
                                bundle.putSerializable("data", (Serializable) numberList);     //返回前一个页面
                                intent.putExtras(bundle);
                                setResult(REQUEST_CODE, intent);
                                finish();
                            } else {
                                // On any non-success status the server's "msg" text is shown and
                                // the screen stays open, so the user can retry.
                                showToast(AlterLinesCollectorRegSjActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(String msg) {
                    closeLoadingDialog();
                    showToast(AlterLinesCollectorRegSjActivity.this, "服务器响应失败");
            }
        });
    }

    /**
     * Called by the adapters with the tapped position and the list number.
     */
    @Override
    public void picOnclick(int position, int type) {
        //图片删除
        switch (type) {
            // Type numbering here is 1 for the first list and 2 for the second, as the adapters
            // report it. Removal is local only: the uploaded file stays on the server,
            // and its id is simply left out of the next submit.
            case 1:
                // Resetting the adapter after the removal redraws the grid, so positions reported
                // later match the shortened list.
                pictureList.remove(position);
                pictureAdapter.setData(pictureList);
                gv_picture.setAdapter(pictureAdapter);
                break;
            case 2:
                picture2List.remove(position);
                picture2Adapter.setData(picture2List);
                gv_picture2.setAdapter(picture2Adapter);
                break;
        }
    }

    /**
     * Requests a single high-accuracy fix with active Wi-Fi scanning and mock locations disabled;
     * the result arrives in onLocationChanged.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is a successful fix: coordinates are stored, the address is built from
            // city, district, street, number and description, and updates stop.
            if (aMapLocation.getErrorCode() == 0) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                locationAddress = aMapLocation.getCity() + aMapLocation.getDistrict()
                        + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getDescription();
                mLocationClient.stopLocation();
            } else {
                // On a failed fix the coordinates fall back to 0.0 while the address keeps its
                // previous value.
                latitude = 0.0;
                longitude = 0.0;
            }
        } else {
            latitude = 0.0;
            longitude = 0.0;
            //定位失败
            Log.e("AmapError", "location Error, location is null");
            showToast(AlterLinesCollectorRegSjActivity.this, "定位失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the result code and the request code equal REQUEST_CODE, which is
        // the garbage type picker's reply.
        switch (resultCode) {
            case REQUEST_CODE:
                if (requestCode == REQUEST_CODE) {
                    // The type id arrives as an int under "id" and is stored as text, so a missing
                    // extra becomes "0".
                    int typeId = data.getIntExtra("id", 0);
                    garbageTypeId = String.valueOf(typeId);
                    garbageTypeName = data.getStringExtra("name");
                    tv_garbage_type.setText(garbageTypeName);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client along with the screen.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
