/*
 * Shows a rectification-feedback screen for one order passed in the intent, lets the user upload
 * rectification photos, and submits them against the order's failed jobs. onCreate fills the
 * header from the order, starts a one-shot location fix and calls getPointRelationList. That call
 * collects the ids of unqualified jobs into jobInformationIdList, shows their unqualified pictures
 * in a horizontal strip, and shows the last non-empty approval record list. Each photo the user
 * picks is compressed and uploaded on its own by postFileToServerOne, and each success adds the
 * server's dataId to pictureList. Submit sends those ids with jobInformationIdList through
 * jobInformationLogEdit and finishes the screen when the server reports status 1. The location
 * fields shared with onLocationChanged go into each upload's file name, so an upload made before a
 * fix carries the defaults.
 */
package com.brireria.activity;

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
 * Implements AMapLocationListener so the location client started in initLocation reports to
 * onLocationChanged, and PicOnclickListener so the photo grid adapter can ask this activity to
 * drop a picture through picOnclick.
 */
public class CorrectiveFeedbackActivity extends BaseActivity implements AMapLocationListener, PicOnclickListener {

    @BindView(R.id.iv_garbage_type)
    ImageView iv_garbage_type;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.gv_picture)
    GridView gv_picture;
    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.lv_audit_logging)
    ListView lv_audit_logging;
    @BindView(R.id.ll_audit_logging)
    LinearLayout ll_audit_logging;
    /**
     * Backs gv_picture; it is given this activity as its PicOnclickListener and is re-attached
     * after every successful upload or removal.
     */
    private PanoramaPictureAdapter pictureAdapter;
    /**
     * Uploaded rectification photos in the order their uploads completed; each bean's id is the
     * server dataId that submit sends, and its imageUrl is the local compressed file path.
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();
    /**
     * Created only when the fetch returns at least one unqualified picture, so it stays null
     * otherwise.
     */
    private PhotoAlbumAdapter imageAdapter;
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> pointModelList = new ArrayList<>();
    /**
     * Replaced by reference, not merged, whenever a job has approval records, so it ends up
     * holding the list from the last such job in point-then-job order.
     */
    private List<OpenRedYellowOrderBean. DataBean.PointModelListBean.JobInformationListBean.ApproveDetailListBean> approveDetailList = new ArrayList<>();
    // 审计日志适配器
    private AuditLoggingAdapter loggingAdapter;
    /**
     * One inner list per job that has unqualified pictures; the fetch appends to it and then
     * flattens it into the URLs shown in rv_image.
     */
    private List<List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean.UnQualifiedPictureListBean>> unQualifiedPictureAllList  = new ArrayList<>();

    /**
     * Holder for one item of rv_image, whose item view is a single ImageView; the adapter works
     * through itemView directly.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public PhotoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 按id获取holder内的子视图并缓存
         */
        public <E extends View> E get(int id) {
            // Lookups go through the id cache first and fall back to findViewById, storing the
            // result so later calls for the same id skip the view search.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (E) view;
        }
    }


    /**
     * Shows the unqualified picture URLs as fixed-size thumbnails in the horizontal rv_image, and
     * opens a full-screen pager over all of them when one is tapped.
     */
    class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
        private List<String> images = new ArrayList<>();
        private Context context;

        PhotoAlbumAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list by reference; the caller must call notifyDataSetChanged
         * afterwards, as the fetch does.
         */
        public void setData(List<String> images) {
            this.images = images;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewGroup.LayoutParams takes raw pixels, so each thumbnail is 260 by 260 pixels
            // whatever the screen density.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(260, 260);
            imageView.setLayoutParams(param);
            return new PhotoViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            // Glide shows the placeholder while the URL loads, then draws the picture through a
            // FIT_XY transform into the item's ImageView.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.icon_nophoto)  //载入时的图片
                    .transform(new CustomTransform(context, ScaleType.FIT_XY))
                    .into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer gets the whole URL list and starts at the tapped adapter
                    // position, so it can be swiped through every unqualified picture.
                    ImageTrans.with(context)
                            .setImageList(images)
                            .setSourceImageView(new SourceImageViewGet() {
                                @Override
                                public ImageView getImageView(final int index) {
                                    // Maps a viewer index to an attached child: itemIndex is the
                                    // tapped view's place among attached children, shifted by
                                    // index minus position. Example: tapped position 3 sits at
                                    // child 1, viewer index 5 gives child 1 + 5 - 3 = 3, which is
                                    // position 5.
                                    int itemIndex = rv_image.indexOfChild(holder.itemView);
                                    View iView = rv_image.getChildAt(itemIndex + index - position);
                                    // A target scrolled off screen is not attached, so getChildAt
                                    // returns null and the tapped thumbnail is used as the source
                                    // view instead.
                                    if (iView != null) {
                                        return (ImageView) iView;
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
            return images.size();
        }
    }


    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinates stay 0.0 until onLocationChanged reports a fix and are reset to 0.0 on a failed
     * fix; together with locationAddress they end up in every uploaded file name.
     */
    private Double longitude = 0.0d;
    private Double latitude = 0.0d;
    private String locationAddress = "暂无地址";
    /**
     * Filled from the intent bean in onCreate and sent as request parameters by
     * getPointRelationList.
     */
    private String communityId = "";
    private String garbageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_corrective_feedback);
        ButterKnife.bind(this);
        tv_title.setText("整改反馈");
        // The fix is started before anything else, so it has the best chance of arriving before
        // the user's first upload.
        initLocation();
        // 照片列表适配器
        pictureAdapter = new PanoramaPictureAdapter(this,this);
        // 审计日志适配器
        loggingAdapter = new AuditLoggingAdapter(this);
        // The launching intent must carry an OpenNoticeOrderBean.ListBean under "feedbackBean";
        // the following lines dereference it without a null check.
        OpenNoticeOrderBean.ListBean bean = (OpenNoticeOrderBean.ListBean) getIntent().getSerializableExtra("feedbackBean");
        communityId = bean.getId();
        tv_community.setText(bean.getCommunityName());
        tv_address.setText(bean.getAddress());
        // Overrides the text set on the line before, substituting 暂无内容 when the bean has no
        // address.
        tv_address.setText(bean.getAddress() == null ? "暂无内容" : bean.getAddress());
        tv_street.setText(bean.getStreetName() + "  " + bean.getCommitteeName());
        garbageType = bean.getGarbageType();
        // Picks the header icon from the garbage type code: codes 2, 3 and 6 share one image, and
        // any other code leaves the layout's default. A Java switch on a null String throws
        // NullPointerException, so the bean must carry a type.
        switch (garbageType) {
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
        tv_community.setText(bean.getCommunityName());
        // Must run after communityId and garbageType are set, since both are request parameters.
        getPointRelationList();

        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a tap on the item whose position equals the grid's attached child count
                // minus one opens the picker; taps on other items do nothing here.
                if (i == adapterView.getChildCount() - 1) {
                    selectPhoto();
                }
            }
        });


    }

    /**
     * Ids of jobs whose isQualified is 0, stored as strings; the fetch fills it once and submit
     * sends it unchanged as jobInformationIds.
     */
    private List<String> jobInformationIdList = new ArrayList<>();

    /**
     * 获取不合格照片和审核记录
     */
    private void getPointRelationList() {
        // Requests one page of up to 1000 records of type 2 for this community and garbage type
        // from today's date, so all results are expected in a single response.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("startDate", TimeDateUtils.getDate());
        map.put("garbageType", garbageType);
        map.put("type", "2");
        map.put("pageIndex", "1");
        map.put("pageSize", "1000");
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.GetPointRelationList,
                map, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        // The dialog is closed before parsing, so it also closes when the body
                        // turns out to be bad JSON or a non-success status.
                        closeLoadingDialog();
                        Log.i("TAG",jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            // View work is posted to the main thread because the callback's thread
                            // is not relied on.
                            CorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    OpenRedYellowOrderBean bean = jsonObject.toJavaObject(OpenRedYellowOrderBean.class);
                                    if (bean != null){
                                        // Only status 1 is handled; any other status leaves the
                                        // screen as it is, with no message.
                                        if (bean.getStatus() == 1){
                                            if (bean.getData().getPointModelList() != null && bean.getData().getPointModelList().size()>0){
                                                for (int i = 0; i < bean.getData().getPointModelList().size(); i++) {
                                                    // Points without a job list are skipped; each
                                                    // remaining job is checked for qualification,
                                                    // pictures and approval records in turn.
                                                    if (bean.getData().getPointModelList().get(i).getJobInformationList() == null) continue;
                                                    for (int j = 0; j < bean.getData().getPointModelList().get(i).getJobInformationList().size(); j++) {
                                                        // A job counts as failed only when isQualified is
                                                        // exactly 0, and only those ids are sent on submit.
                                                        if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getIsQualified() == 0){
                                                            jobInformationIdList.add(String.valueOf(bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getId()));
                                                        }
                                                        // 加载不合格图片
                                                        if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList().size() > 0){
                                                            unQualifiedPictureAllList.add(bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getUnQualifiedPictureList());
                                                        }
                                                        // Each job is expected to carry non-null picture and
                                                        // approval lists, since size() is called on them
                                                        // directly.
                                                        if (bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList().size() > 0){
                                                            // A later job, or a later point, can replace
                                                            // approveDetailList, so the list shown is the one
                                                            // from the last job that has any.
                                                            approveDetailList = bean.getData().getPointModelList().get(i).getJobInformationList().get(j).getApproveDetailList();
                                                        }
                                                    }
                                                }
                                                // Flattens the per-job lists in order. Example: two
                                                // jobs with 2 and 1 pictures give three URLs, the
                                                // first job's two followed by the second job's one.
                                                if (unQualifiedPictureAllList.size() > 0){
                                                    List<String> pictureStringList = new ArrayList<>();
                                                    for (int i = 0; i < unQualifiedPictureAllList.size(); i++) {
                                                        for (int j = 0; j < unQualifiedPictureAllList.get(i).size(); j++) {
                                                            pictureStringList.add(unQualifiedPictureAllList.get(i).get(j).getPictureUrl());
                                                        }
                                                    }
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CorrectiveFeedbackActivity.this);
                                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                    rv_image.setLayoutManager(linearLayoutManager);
                                                    imageAdapter = new PhotoAlbumAdapter(CorrectiveFeedbackActivity.this);
                                                    // Adds 20 of spacing between thumbnails through
                                                    // SpaceItemDecoration.
                                                    rv_image.addItemDecoration(new SpaceItemDecoration(20));
                                                    imageAdapter.setData(pictureStringList);
                                                    rv_image.setAdapter(imageAdapter);
                                                    imageAdapter.notifyDataSetChanged();
                                                }
                                                // The audit section stays hidden unless some job
                                                // returned approval records.
                                                if (approveDetailList.size() > 0){
                                                    ll_audit_logging.setVisibility(View.VISIBLE);
                                                    loggingAdapter.setData(approveDetailList);
                                                    lv_audit_logging.setAdapter(loggingAdapter);
                                                }

                                            }else {
                                                // When no points come back, only the log adapter is
                                                // notified; the picture strip and audit section stay
                                                // hidden.
                                                loggingAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failed request only closes the dialog; the screen stays empty with no
                        // message.
                        closeLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.fl_back, R.id.iv_add_imamge, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_add_imamge:
                selectPhoto();
                break;
            case R.id.tv_submit:
                // Builds the picture id list by joining the ids with commas, dropping the final
                // comma and splitting. Example: ids "a" and "b" give "a,b," then "a,b" then
                // ["a","b"]. Arrays.asList returns a fixed-size list.
                List<String> pictureList = new ArrayList<>();
                if (this.pictureList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < this.pictureList.size(); i++) {
                        builder.append(this.pictureList.get(i).getId());
                        builder.append(",");
                    }
                    if (builder.length() > 0) {
                        pictureList = Arrays.asList(String.valueOf(builder.deleteCharAt(builder.length() - 1)).split(","));
                    }
                }

                // Submitting without any uploaded photo only shows a toast; no request is sent.
                if (pictureList.size() < 1) {
                    showToast(CorrectiveFeedbackActivity.this, "请上传整改照片");
                    return;
                }
                jobInformationLogEdit(pictureList);
                break;
        }
    }

    /**
     * Opens the album in multiple-choice mode, up to 9 images in 3 columns with the camera
     * allowed, tagged with request code 686 so the result handler can recognise it.
     */
    private void selectPhoto(){
        Widget mWidget = Widget.newLightBuilder(CorrectiveFeedbackActivity.this)
                .title("选择图片")
                .build();
        Album.image(CorrectiveFeedbackActivity.this)
                .multipleChoice()
                .widget(mWidget)
                .requestCode(686)
                .selectCount(9)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // Any other request code is treated as a failed selection and shows a
                        // toast.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    File file = new File(result.get(i).getPath());
                                    // Logs each picked file's original size before it is
                                    // compressed.
                                    LogUtils.i("OldStrFile ==" + ImageUtil.getReadableFileSize(file.length()));
                                    // 压缩后上传
                                    File newFile = new CompressHelper.Builder(CorrectiveFeedbackActivity.this)
                                            .setMaxWidth(720.0f)  // 最大宽度720
                                            .setMaxHeight(1440.0f) // 最大高度1440
                                            .setQuality(80)    // 压缩质量80
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(CorrectiveFeedbackActivity.this.getPackageName())
                                            .setDestinationDirectoryPath(Environment
                                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + result.get(i).getPath())
                                            .build()
                                            .compressToFile(file);
                                    // Each picked file is compressed to JPEG within 720 by 1440 at
                                    // quality 80 and uploaded as its own request, so picking n
                                    // photos sends n uploads whose results may arrive in any
                                    // order.
                                    postFileToServerOne(newFile);
                                }

                            }

                        } else {
                            showToast(CorrectiveFeedbackActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling the album does nothing.
                    @Override
                    public void onAction(int requestCode, String result) {

                    }
                })
                .start();
    }

    /**
     * Sends one file as a multipart form with the image under the part name "data" and the token
     * as a plain field; each call builds its own OkHttpClient and reports back on the main thread.
     */
    public void postFileToServerOne(final File file) {
        showLoadingDialog();
        Map<String, String> picMap = new HashMap<>();
        picMap.put("token", LocalUser.getInstance().getToken());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
        RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
        // 文件名由时间、地址和经纬度组成
        String date = DateUtil.getDateTime().replace("/","-");
        String fileName = file.getName();
        // The name is date;address;longitude,latitude.png, so an upload made before any fix ends
        // in ;暂无地址;0.0,0.0.png.
        String key = date + ";" + locationAddress + ";" + longitude + "," + latitude + ".png";
        LogUtils.i("pic.name == " + key);
        //追加文件
        mbody.addFormDataPart("data", key, body);
        //追加参数
        for (Map.Entry<String, String> entry : picMap.entrySet()) {
            mbody.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .post(mbody.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        // enqueue runs the request asynchronously and calls back on an OkHttp worker thread, which
        // is why the view updates below go through runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(CorrectiveFeedbackActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // The response body can be read only once, so it is kept as a string for both
                    // the validity check and the parse.
                    final String json = response.body().string();
                    Log.i("TAG", json);
                    if (JsonUtil.isGoodJson(json)) {
                        CorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject object = JSONObject.parseObject(json);
                                // On status 1 the add icon is replaced by the grid, and a bean
                                // holding the returned dataId and the local compressed file path
                                // is appended.
                                if (object.getIntValue("status") == 1) {
                                    iv_add_imamge.setVisibility(View.GONE);
                                    gv_picture.setVisibility(View.VISIBLE);
                                    LinesPictureBean bean = new LinesPictureBean();
                                    bean.setId(object.getString("dataId"));
                                    bean.setImageUrl("" + String.valueOf(file));
                                    pictureList.add(bean);
                                    pictureAdapter.setData(pictureList);
                                    // The adapter is attached again after each success so the grid
                                    // shows the grown list.
                                    gv_picture.setAdapter(pictureAdapter);
                                    pictureAdapter.notifyDataSetChanged();
                                    closeLoadingDialog();
                                } else {
                                    closeLoadingDialog();
                                    showToast(CorrectiveFeedbackActivity.this, "上传图片失败");
                                }
                            }
                        });
                    } else {
                        // A body that is not valid JSON is reported as a failed upload.
                        CorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeLoadingDialog();
                                showToast(CorrectiveFeedbackActivity.this, "上传图片失败");
                            }
                        });
                    }
                }
            }
        });
    }

    // 录入整改反馈照片
    private void jobInformationLogEdit(List<String> pictureList) {
        showLoadingDialog();
        // Marks the failed jobs with state "90", attaching the picture ids and the current
        // operation time.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("jobInformationIds", jobInformationIdList);
        map.put("state", "90");
        map.put("opreationDate", TimeDateUtils.getDateTime());
        map.put("pictureList", pictureList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.JobInformationLogEdit,
                map, new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        // The dialog is closed as soon as any response arrives, whatever its
                        // content.
                        closeLoadingDialog();
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            Log.i("TAG",jsonObject.toString());
                            CorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                                        Log.i("TAG", jsonObject.toString());
                                        CorrectiveFeedbackActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only status 1 shows the server's msg and closes
                                                // the screen; any other status leaves the user on
                                                // this screen with no message.
                                                if (jsonObject.getIntValue("status") == 1){
                                                    showToast(CorrectiveFeedbackActivity.this,jsonObject.getString("msg"));
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failed submit only closes the dialog, so the user can tap submit
                        // again.
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    public void picOnclick(int position, int type) {
        // Removes the photo at the given adapter position from the submit list; type is not used.
        // The position must be within pictureList.
        pictureList.remove(position);
        pictureAdapter.setData(pictureList);
        gv_picture.setAdapter(pictureAdapter);
    }

    /**
     * Requests one high-accuracy fix with an active Wi-Fi scan and mock locations disallowed; the
     * client reports to onLocationChanged.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means success; only then are longitude, latitude and address
            // updated.
            if (amapLocation.getErrorCode() == 0) {
                //获取经度
                longitude = amapLocation.getLongitude();
                //获取纬度
                latitude = amapLocation.getLatitude();
                //获取地址
                locationAddress = amapLocation.getAddress();
            } else {
                // On failure the coordinates go back to 0.0 while the address keeps its previous
                // value, and the user sees a toast.
                latitude = 0.0d;
                longitude = 0.0d;
                //输出错误码和错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                showToast(CorrectiveFeedbackActivity.this, "定位失败");
            }
        } else {
            // A null location resets the coordinates without any message.
            latitude = 0.0d;
            longitude = 0.0d;
        }
    }

    @Override
    public void onDestroy() {
        // The client is created in initLocation during onCreate, so it exists here; it is stopped
        // before it is destroyed.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
