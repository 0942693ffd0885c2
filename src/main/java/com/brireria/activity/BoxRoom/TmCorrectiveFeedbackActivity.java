/*
 * Shows a rectification-feedback screen for one garbage room, lets the user attach photos, and
 * submits them against a job. onCreate reads the serialized bean passed in the intent, fills the
 * header views and starts a one-shot location fix. It then requests the room's job list, which
 * fills a horizontal strip of unqualified pictures and an audit-log list. Each picked photo is
 * compressed and uploaded in its own request, and the id the server returns is kept in
 * pictureList. Submit sends those ids with jobLogId and communityId. The latest location fields
 * are embedded in every upload's file name, so photos uploaded before a fix arrives carry the
 * defaults.
 */
package com.brireria.activity.BoxRoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.brireria.R;
import com.brireria.adapter.AuditLoggingAdapter;
import com.brireria.adapter.PanoramaPictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.LinesPictureBean;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.listener.PicOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.DateUtil;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.view.LookPhoto.CustomTransform;
import com.brireria.view.LookPhoto.MyImageLoad;
import com.brireria.view.LookPhoto.MyImageTransAdapter;
import com.brireria.view.LookPhoto.MyProgressBarGet;
import com.brireria.view.SpaceItemDecoration;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import it.liuting.imagetrans.ImageTrans;
import it.liuting.imagetrans.ScaleType;
import it.liuting.imagetrans.listener.SourceImageViewGet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Acts as the AMap location listener for its own one-shot fix. It is also the PicOnclickListener
 * handed to the photo grid's adapter, so delete taps come back through picOnclick.
 */
public class TmCorrectiveFeedbackActivity extends BaseActivity implements AMapLocationListener , PicOnclickListener {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.gv_picture)
    GridView gv_picture;
    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;

    @BindView(R.id.ll_img2)
    LinearLayout ll_img2;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    /*审核日志*/
    @BindView(R.id.ll_audit_logging)
    LinearLayout ll_audit_logging;
    @BindView(R.id.lv_audit_logging)
    ListView lv_audit_logging;
    /**
     * Created only when the job-list response contains unqualified pictures, so it stays null when
     * there are none.
     */
    private PhotoAlbumAdapter imageAdapter;

    /**
     * Backs gv_picture with the photos uploaded on this screen. It is built in onCreate before any
     * upload can finish, because both the upload callback and picOnclick use it.
     */
    private PanoramaPictureAdapter pictureAdapter;
    private AuditLoggingAdapter loggingAdapter;

    /**
     * Each entry pairs the id returned by the upload endpoint with the local compressed file path.
     * The ids are submitted in list order, which is the order the uploads finished.
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();//图片list
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> pointModelList = new ArrayList<>();//点位list
    /**
     * Reassigned rather than appended. For each point the scan stops at the first job with a
     * non-empty list, so the value kept comes from the last point that has one.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();//审核记录list
    /**
     * Holds one inner list per job that had at least one unqualified picture. It is flattened into
     * a plain URL list for rv_image.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean>> unQualifiedPictureAllList = new ArrayList<>();//不合格图片list
    private AMapLocationClient mLocationClient = null;//定位发起端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    /**
     * Start at 0.0 and are reset to 0.0 whenever a fix fails. They are read only when building an
     * upload's file name.
     */
    private Double longitude =0.00,latitude =0.00;//经纬度
    /**
     * Keeps this default until a fix succeeds. A failed fix does not reset it, so it keeps
     * whatever value it already had.
     */
    private String locationAddress ="暂无地址";//当前定位地址
    /**
     * These three values come from the intent bean in onCreate. They are sent as request
     * parameters by the list and submit calls.
     */
    private String communityId= "";
    private String garbageType = "";
    private String jobLogId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, because the bound views only exist after
        // the layout is inflated.
        setContentView(R.layout.ac_corrective_feedback);
        ButterKnife.bind(this);
        tv_title.setText("整改反馈");
        // Started before the network request so a fix has time to arrive before the user uploads
        // photos. It asks for a single fix only.
        initLocation();//初始化定位
        pictureAdapter = new PanoramaPictureAdapter(this,this);
        loggingAdapter = new AuditLoggingAdapter(this);

        // The caller must put an OpenNoticeOrderBean.ListBean under the key "feedbackBean". Its id
        // is what this screen sends as communityId.
        OpenNoticeOrderBean.ListBean feedbackBean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("feedbackBean");
        jobLogId = feedbackBean.getJobLogId();
        communityId = feedbackBean.getId();
        tv_community.setText(feedbackBean.getCommunityName());
        tv_address.setText(feedbackBean.getAddress());
        // Overrides the line above, so a null address is shown as the placeholder text instead.
        tv_address.setText(feedbackBean.getAddress() == null ? "暂无内容":feedbackBean.getAddress());
        tv_street.setText(feedbackBean.getStreetName()+"  "+feedbackBean.getCommitteeName());
        garbageType  = feedbackBean.getGarbageType();
        // Maps the type code to an icon, with codes 2, 3 and 6 sharing one icon. Any other code
        // leaves the image set by the layout.
        switch (garbageType){
            case "1":
                iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
            case "3":
            case "6":
                iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
        }
        tv_community.setText(feedbackBean.getCommunityName());//小区

        // Must run after communityId and garbageType are set above, since both go into the
        // request.
        getGarbageRoomJobList(); //获取整改反馈数据

        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Only a tap on the last child in the grid opens the picker. Removal of an
                // uploaded photo goes through picOnclick instead.
                if(i ==  parent.getChildCount()-1){
                    selectPhoto();//弹出选择相册
                }
            }
        });
    }

    /**
     * 获取箱房整治项数据
     */
    private void getGarbageRoomJobList() {
        // The dialog is closed in both the response and failure callbacks.
        showLoadingDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        param.put("communityId", communityId);//小区ID
        // Asks for today's records of type "2". Page 1 with a page size of 1000 is meant to fetch
        // everything in one response.
        param.put("startDate", TimeDateUtils.getDate());//开始时间
        param.put("garbageType", garbageType);//垃圾类型
        param.put("type", "2");
        param.put("pageIndex", "1");
        param.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetGarbageRoomJobList, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // The dialog is closed before the body is checked, so it also closes when the JSON
                // is rejected.
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    TmCorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Parsed inside the UI runnable because the views are updated in the
                            // same block. Only a status of 1 goes further.
                            OpenRedYellowOrderBean redYellowOrderBean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                            if (redYellowOrderBean != null && redYellowOrderBean.getStatus() == 1) {
                                if (redYellowOrderBean.getData().getPointModelList() != null && redYellowOrderBean.getData().getPointModelList().size() > 0) {
                                    for (int i = 0; i < redYellowOrderBean.getData().getPointModelList().size(); i++) {
                                        // Points without a job list are skipped. Jobs with an
                                        // empty picture list add nothing, so every stored inner
                                        // list is non-empty.
                                        if (redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                        for (int j = 0; j < redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {//整改反馈数据

                                            if (redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList().size() > 0) {
                                                unQualifiedPictureAllList.add(redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList());
                                            }
                                            if (redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList() != null &&
                                                    redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0) {
                                                approveDetailList = redYellowOrderBean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                break;
                                            }
                                        }
                                    }
                                    // Flattens in job order, then picture order. For example, two
                                    // jobs with 2 and 3 pictures give 5 URLs: the first job's two,
                                    // then the second's three.
                                    if (unQualifiedPictureAllList.size() > 0) {
                                        List<String> urls = new ArrayList<>();
                                        for (int i = 0; i < unQualifiedPictureAllList.size(); i++) {
                                            for (int j = 0; j < unQualifiedPictureAllList.get(i).size(); j++) {
                                                urls.add(unQualifiedPictureAllList.get(i).get(j).getPictureUrl());
                                            }
                                        }
                                        // Shows the pictures in a single horizontal row, with 20
                                        // passed as the spacing between items.
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(TmCorrectiveFeedbackActivity.this);
                                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_image.setLayoutManager(layoutManager);
                                        imageAdapter = new PhotoAlbumAdapter(TmCorrectiveFeedbackActivity.this);
                                        rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                        imageAdapter.setData(urls);
                                        rv_image.setAdapter(imageAdapter);
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                    // The audit-log section is only made visible here, and only
                                    // when at least one record was found.
                                    if (approveDetailList.size() > 0) {
                                        ll_audit_logging.setVisibility(View.VISIBLE);
                                        loggingAdapter.setData(approveDetailList);
                                        lv_audit_logging.setAdapter(loggingAdapter);
                                    }
                                } else {
                                    // Reached when the point list is null or empty. Neither
                                    // picture strip nor audit list receives any data in that case.
                                    loggingAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure only closes the dialog, with no message, so the sections stay
                // unfilled.
                closeLoadingDialog();
            }
        });
    }

    @OnClick({R.id.fl_back, R.id.iv_add_imamge, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back://返回
                onBackPressed();
                break;
            case R.id.iv_add_imamge://选择图片
                selectPhoto();
                break;
            case R.id.tv_submit: //提交图片
                // Joins the ids with commas and splits them back out. For example, ids a and b
                // build "a,b,", then the trailing comma is trimmed to give "a,b", which splits
                // into [a, b]. Arrays.asList returns a fixed-size list.
                List<String> pictureIdList = new ArrayList<>(); //图片id
                if (pictureList.size() > 0) {
                    StringBuilder builderId = new StringBuilder();
                    for (int i = 0; i < pictureList.size(); i++) {
                        builderId.append(pictureList.get(i).getId());
                        builderId.append(",");
                    }
                    if (builderId.length() > 0) {
                        pictureIdList = Arrays.asList(String.valueOf(builderId.deleteCharAt(builderId.length() - 1)).split(","));
                    }
                }
                // Submitting with no uploaded photo is blocked with a toast asking for
                // rectification photos.
                if(pictureIdList.size()<1){
                    showToast(this,"请上传整改照片");
                    return;
                }
                tM_JobRectifyEdit(pictureIdList);//箱房整改反馈
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectPhoto() {
        // Opens the album picker for up to 9 images in 3 columns, with the camera allowed. Request
        // code 686 is checked again in onResult.
        Widget widget = Widget.newLightBuilder(TmCorrectiveFeedbackActivity.this)
                .title("选择图片")
                .build();
        Album.image(TmCorrectiveFeedbackActivity.this) // 选择图片。
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(9) // 最大可选数量。
                .columnCount(3) // 相册列表每行显示个数。
                .camera(true) // 是否有拍照功能。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // Any other request code shows the selection-failed toast.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {

                                    // The original size is logged only for comparison with the
                                    // compressed file.
                                    File oldStrFile = new File(result.get(i).getPath());
                                    LogUtils.i( "OldStrFile =="+ ImageUtil.getReadableFileSize(oldStrFile.length()));

                                    // Each chosen image is compressed to at most 720 by 1440 as
                                    // JPEG at quality 80. The file is named after the package and
                                    // stored under the public Pictures directory plus the original
                                    // path, so each image gets its own folder.
                                    File newStrFile= new CompressHelper.Builder(TmCorrectiveFeedbackActivity.this)
                                            .setMaxWidth(720f)
                                            .setMaxHeight(1440f)
                                            .setQuality(80)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                            .setFileName( getPackageName())
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath()+ result.get(i).getPath())
                                            .build()
                                            .compressToFile(oldStrFile);
                                    // Each image is uploaded in its own asynchronous request.
                                    // Completion order, and so the order in pictureList, may
                                    // differ from the order of selection.
                                    postFileToServerOne(newStrFile);

                                }
                            }
                        } else {
                            showToast(TmCorrectiveFeedbackActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, String result) {

                    }
                }).start();
    }


    /**
     * 上传服务器 单个文件上传

     * @param file
     */
    public void postFileToServerOne(final File file){
        // Shows the loading dialog for this single file. The callback branches that close it are
        // the failure branch and the good-JSON and bad-JSON branches.
        showLoadingDialog();
        // The token is sent as an ordinary form field next to the file part.
        Map<String, String> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        // Builds a plain client for each upload instead of going through OkHttpManager.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        String pictureUrl = file.getName();
        String currentTime = DateUtil.getDateTime();
        // The part's file name carries the time, address and coordinates joined by semicolons. For
        // example, before any fix it ends with ";" followed by the placeholder address, then
        // ";0.0,0.0.png", since 0.00 prints as 0.0.
        String requestUrl = currentTime.replace("/", "-") + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + requestUrl);
        // The server reads the file under the field name "data".
        builder.addFormDataPart("data", requestUrl, body);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();
        // enqueue runs the callbacks on a background thread, which is why every UI change below is
        // posted with runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TmCorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        closeLoadingDialog();
                        showToast(TmCorrectiveFeedbackActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once as a string. A body that JsonUtil rejects is treated as a
                // failed upload.
                if (response != null) {
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    if (JsonUtil.isGoodJson(json)) {
                        TmCorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                // On status 1 the add button is swapped for the grid. The new
                                // entry keeps the server's dataId plus the local path, because
                                // concatenating a File with a string yields its path.
                                if (jsonObject.getIntValue("status") == 1) {
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    LinesPictureBean pictureBean = new LinesPictureBean();
                                    pictureBean.setId(jsonObject.getString("dataId"));//id
                                    pictureBean.setImageUrl("" + file);
                                    pictureList.add(pictureBean);
                                    pictureAdapter.setData(pictureList);//图片
                                    // The adapter is reattached after every successful upload so
                                    // the grid shows the grown list.
                                    gv_picture.setAdapter(pictureAdapter);
                                    pictureAdapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    closeLoadingDialog();
                                    showToast(TmCorrectiveFeedbackActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        TmCorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                closeLoadingDialog();
                                showToast(TmCorrectiveFeedbackActivity.this, "上传图片失败");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 整改反馈提交
     */
    private void tM_JobRectifyEdit(List<String> pictureIdList) {
        // Sends the job id, community id and collected picture ids in one JSON post.
        showLoadingDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("token", LocalUser.getInstance().getToken());
        param.put("jobLogId", jobLogId);//工作ID
        // The remark is always sent empty because this screen has no input for it.
        param.put("remark", "");//整改说明
        param.put("communityId", communityId);
        param.put("pictureList", pictureIdList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.TM_JobRectifyEdit, param, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    TmCorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (JsonUtil.isGoodJson(jsonObject.toString())) {
                                Log.i("TAG", jsonObject.toString());
                                TmCorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Status 1 shows a success toast and closes the screen.
                                        // Any other status shows the server's msg text.
                                        if (jsonObject.getIntValue("status") == 1) {
                                            showToast(TmCorrectiveFeedbackActivity.this, "提交成功");
                                            finish();
                                        } else {
                                            showToast(TmCorrectiveFeedbackActivity.this, jsonObject.getString("msg"));
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure only closes the dialog, so the user stays on the screen and can submit
                // again.
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void picOnclick(int position, int code) {
        // Removes by the position reported by the adapter and rebinds the grid. The code argument
        // is not used.
        pictureList.remove(position);//删除对象
        pictureAdapter.setData(pictureList);
        gv_picture.setAdapter(pictureAdapter);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        // Requests an active Wi-Fi scan to feed the location fix.
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();//启动定位
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means success and takes the coordinates and address. Any other
            // code zeroes the coordinates but keeps the previous address.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                locationAddress = amapLocation.getAddress();
            } else {
                longitude = 0.00;
                latitude = 0.00;
            }
        } else {
            longitude = 0.00;
            latitude = 0.00;
            Log.e("AmapError", "location Error, location is null");
            // The failure toast is only shown when no location object is delivered at all.
            showToast(this, "定位失败");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is always created in onCreate, so it can be stopped and released here without
        // a null check.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /*批量展示图片*/
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches looked-up child views by id, so findViewById runs at most once per id per holder.
         */
        private SparseArray<View> views;

        public PhotoViewHolder(View imageView) {
            super(imageView);
            views = new SparseArray<>();
        }

        /**
         * 泛型
         *
         * @param viewId
         * @param <E>
         * @return
         */
        public <E extends View> E get(int viewId) {
            // Looks the view up lazily and casts it unchecked to the caller's type. A wrong type
            // fails with a ClassCastException at the call site.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (E) view;
        }
    }

    /**
     * Each item view is a bare ImageView created in code at 260 by 260 pixels, with no layout
     * inflated.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<TmCorrectiveFeedbackActivity.PhotoViewHolder> {
        private Context context;
        // holder.itemView == ImageView
        private List<String> images = new ArrayList<>();

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the given list reference and does not notify. The caller calls
         * notifyDataSetChanged afterwards.
         */
        public void setData(List<String> images) {
            this.images = images;
        }

        @Override
        public TmCorrectiveFeedbackActivity.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(260, 260));
            return new TmCorrectiveFeedbackActivity.PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final TmCorrectiveFeedbackActivity.PhotoViewHolder holder, final int position) {
            // Loads the URL through Glide, showing a placeholder icon while loading and applying
            // CustomTransform with FIT_XY.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)// 占位图
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);// 设置给ImageView.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-screen viewer over the whole URL list, starting at the tapped
                    // position.
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(int index) {
                                    // 需要获取真正在使用的ImageView，因为item会被复用
                                    int positionHolder = rv_image.indexOfChild(holder.itemView);
                                    int indexResult = positionHolder + index - position;
                                    View view = rv_image.getChildAt(indexResult);
                                    if (view != null) {
                                        return (ImageView) view;
                                    }
                                    return (ImageView) holder.itemView;
                                }
                            })
                            .setImageLoad(new MyImageLoad())
                            .setNowIndex(position)
                            .setProgressBar(new MyProgressBarGet())
                            .setAdapter(new MyImageTransAdapter())
                            .show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows whatever list setData last received.
            return images.size();
        }
    }

}
