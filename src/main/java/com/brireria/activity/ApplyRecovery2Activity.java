/*
 * Screen for the second step of a pickup point's recovery application. It shows the point name
 * from the launching intent and loads two records from the server: the red-line time and the
 * existing recovery record. It lets the user pick or take up to three street photos and uploads
 * each one as soon as it is chosen. A successful upload stores its returned ID, plus a trailing
 * comma, in one of three slot fields. The submit handler joins those slots and sends them with the
 * recoveryId supplied by the recovery lookup. Server results are applied to views through
 * runOnUiThread.
 */
package com.brireria.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.brireria.R;
import com.brireria.adapter.AlterPicureAdapter;
import com.brireria.adapter.StreetPicureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.PointInformBean;
import com.brireria.bean.PointRecoveryBean;
import com.brireria.bean.UploadFileBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.MyGridView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
 * Desc:申请恢复2
 */
public class ApplyRecovery2Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_sydw)
    TextView tv_sydw;//管理部门
    @BindView(R.id.tv_red_date)
    TextView tv_red_date;//红线申请时间
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;//申请时间
    @BindView(R.id.iv_street_one)
    ImageView iv_street_one;//街道图片1
    @BindView(R.id.iv_street_two)
    ImageView iv_street_two;//街道图片2
    @BindView(R.id.iv_street_three)
    ImageView iv_street_three;//街道图片3
    @BindView(R.id.ll_street)
    LinearLayout ll_street;
    @BindView(R.id.gv_picture)
    MyGridView gv_picture;//变更凭证照片
    @BindView(R.id.gv_picture2)
    MyGridView gv_picture2;//恢复确认照片
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交


    private AlterPicureAdapter alterPicureAdapter;
    private StreetPicureAdapter streetPicureAdapter;

    /**
     * Overwritten in onCreate, where a missing intent extra gives 0 rather than this -1; every
     * request sends it as a string.
     */
    private int pickupPointId=-1; //市容卫生所用ID
    private String pointStatus="";
    private String statusType="";
    private String pickupPointName="";
    private boolean isSubPhoto=true; //是否能提交图片

    private String alterIdOne="";//变更凭证照片1
    private String alterIdTwo="";//变更凭证照片2
    private String alterIdThree="";//变更凭证照片3
    /**
     * Each street slot is empty until that slot's upload succeeds, then holds the returned ID
     * followed by a comma, the format the submit handler relies on when joining them.
     */
    private String streetIdOne="";//街道照片1
    private String streetIdTwo="";//街道照片2
    private String streetIdThree="";//街道照片3
    private String redDateTime="";//红线时间
    /**
     * Sent unchanged by the submit request; stays "0" unless the recovery lookup returns a
     * non-empty ID.
     */
    private String recoveryId="0";

    /**
     * URLs of the change-proof photos from the recovery lookup; the grid click handler indexes
     * into this list by position, so it must hold the same URLs the adapter shows.
     */
    private List<String> alterPicureList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_apply_recovery2);
        ButterKnife.bind(this);

        tv_title.setText("申请待恢复");
        // Default apply time until the recovery lookup or the date picker replaces it.
        tv_apply_date.setText(TimeDateUtils.getDateTime());
        pickupPointName=getIntent().getStringExtra("pickupPointName");
        tv_sydw.setText(pickupPointName);

        pickupPointId=getIntent().getIntExtra("pickupPointId",0);
        pointStatus=getIntent().getStringExtra("pointStatus");


        // Adapters are built before the lookups below start, because the recovery callback hands
        // its URL list to alterPicureAdapter.
        alterPicureAdapter=new AlterPicureAdapter(this);
        streetPicureAdapter=new StreetPicureAdapter(this);

        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it_lookPicture=new Intent(getApplicationContext(), LookOverImageActivity.class);
                // The clicked position maps straight into alterPicureList, which the recovery
                // callback filled from the same getPictureURLs result it gave the adapter.
                it_lookPicture.putExtra("pictureUrl",alterPicureList.get(position));
                startActivity(it_lookPicture);
            }
        });

        // Both lookups start here; only the recovery lookup shows and closes the loading dialog.
        getPickupPointInform();
        getPickupPointRecovery();

    }

    @OnClick({R.id.fl_back,R.id.rl_apply_date,
            R.id.iv_street_one,R.id.iv_street_two,R.id.iv_street_three,
            R.id.tv_submit})
    protected void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_street_one: //街道照片1
                selectPhoto(iv_street_one,1);
                break;
            case R.id.iv_street_two: //街道照片2
                selectPhoto(iv_street_two,2);
                break;
            case R.id.iv_street_three: //街道照片3
                selectPhoto(iv_street_three,3);
                break;
            case R.id.rl_apply_date: //选择时间
                onYearMonthDayTimePicker();
                break;
            case R.id.tv_submit: //提交
                // Submitting needs at least one successful street upload; a photo that was
                // previewed but whose upload failed leaves its slot empty and does not count.
                if (streetIdOne.isEmpty() && streetIdTwo.isEmpty() && streetIdThree.isEmpty()){
                    Toast.makeText(ApplyRecovery2Activity.this,"请上传街道照片",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Slots are joined in order and the last comma is cut off: slot one "12,", slot
                // two empty and slot three "34," give "12,34," and then "12,34".
                String streetPictureId=streetIdOne+streetIdTwo+streetIdThree;
                String streetPicture=streetPictureId.length()>0?streetPictureId.substring(0,streetPictureId.length()-1):"0";
                applyRecovery2(streetPicture);
                break;
        }
    }

    //市容卫生待恢复信息
    private void getPickupPointInform(){
        // Asks for the inform record of type "2" for this point; on status 1 the returned datetime
        // is kept in redDateTime and shown as the red-line time, and a failed call only shows a
        // toast.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", String.valueOf(pickupPointId)));
        params.add(new Param("informType", "2"));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Only well-formed JSON is handled; any other response is dropped without a
                // message.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());

                    // View writes belong on the UI thread, so parsing and the label update are
                    // posted there.
                    ApplyRecovery2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointInformBean pointInformBean=jsonObject.toJavaObject(PointInformBean.class);
                            if (pointInformBean.getStatus()==1){
                                if (pointInformBean!=null){
                                    redDateTime=pointInformBean.getData().getDatetime();
                                    tv_red_date.setText(pointInformBean.getData().getDatetime());
                                }
                            }
                        }
                    });

                }
            }
            @Override
            public void onFailure(String errorMessage) {
                showToast(ApplyRecovery2Activity.this, "服务器连接失败");
            }
        });
    }

    //市容卫生恢复信息
    private void getPickupPointRecovery(){
        // Both the response and the failure path close this dialog.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", String.valueOf(pickupPointId)));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetPickupPointRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());

                    ApplyRecovery2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PointRecoveryBean pointRecoveryBean=jsonObject.toJavaObject(PointRecoveryBean.class);
                            if (pointRecoveryBean.getStatus()==1){
                                if (pointRecoveryBean!=null){

                                    // Keeps the default "0" when the server sends an empty
                                    // recovery ID.
                                    if (!pointRecoveryBean.getData().getRecoveryId().isEmpty()){
                                        recoveryId=pointRecoveryBean.getData().getRecoveryId();
                                    }

                                    // A stored apply time from the server replaces the current
                                    // time set in onCreate.
                                    if (!pointRecoveryBean.getData().getApplyDateTime().isEmpty()){
                                        tv_apply_date.setText(pointRecoveryBean.getData().getApplyDateTime());
                                    }
                                    //变更凭证照片
                                    alterPicureList=pointRecoveryBean.getData().getPictureURLs();
                                    // The grid receives its adapter only when photos exist;
                                    // otherwise it stays empty.
                                    if (alterPicureList!=null && alterPicureList.size()>0){
                                        alterPicureAdapter.setData(pointRecoveryBean.getData().getPictureURLs());
                                        gv_picture.setAdapter(alterPicureAdapter);
                                    }

                                }
                            }

                        }
                    });

                }
            }
            @Override
            public void onFailure(String errorMessage) {
                closeLoadingDialog();
                showToast(ApplyRecovery2Activity.this, "服务器连接失败");
            }
        });
    }

    //申请恢复2
    private void applyRecovery2(String pictureIds){
        // Sends the comma-joined street photo IDs as pictures2 together with recoveryId; status 1
        // closes the screen, and any other status leaves it open with no message.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("pickupPointId", String.valueOf(pickupPointId)));
        params.add(new Param("recoveryId", recoveryId));
        params.add(new Param("pictures2", pictureIds)); //图片ID
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.ApplyRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG",jsonObject.toString());

                    ApplyRecovery2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (jsonObject.getIntValue("status")==1){
                                ApplyRecovery2Activity.this.finish();
                            }
                        }
                    });

                }
            }
            @Override
            public void onFailure(String errorMessage) {
                closeLoadingDialog();
                showToast(ApplyRecovery2Activity.this, "服务器连接失败");
            }
        });
    }


    /**
     * 选择年月日时间
     */
    public void onYearMonthDayTimePicker() {
        // Opens a date-time picker preset to the current time; the chosen value replaces the
        // apply-time label unless the check below rejects it.
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker=new DateTimePicker(this, 3);
        picker.setDateRangeStart(2018, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        // Calendar months count from 0, so 1 is added for the picker: in March MONTH is 2 and the
        // picker receives 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH)+1), calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE));

        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker yields year to minute only, so the seconds part is appended from
                // TimeDateUtils.getDateTimeSecond to form year/month/day hour:minute:seconds.
                String choostDatetime=year + "/" + month + "/" + day + " " + hour + ":" + minute+":"+ TimeDateUtils.getDateTimeSecond();
                // When compareDate of the chosen time against the current time returns 1, a toast
                // is shown and the label keeps its old value.
                if (TimeDateUtils.compareDate(choostDatetime,TimeDateUtils.getDateTime())==1){

                    showToast(ApplyRecovery2Activity.this,"申请时间不能小于于当前时间");

                    return;
                }
                tv_apply_date.setText(choostDatetime);
            }
        });
        picker.show();
    }

    /**
     * 选择图片
     */
    private void selectPhoto(final ImageView imageView,final int what) {
        // Lets the user pick or shoot one image for the street slot given by what (1 to 3),
        // previews it in imageView and uploads it; request code 686 is set here and checked again
        // in the result callback.
        Widget widget = Widget.newLightBuilder(this).title("选择图片").build();
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {

                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // 图片选择结果回调。
                        if (requestCode == 686) {
                            // Only the first file is used, matching selectCount(1).
                            if (result != null && result.size() > 0) {
                                File file = new File(result.get(0).getPath()); //原图

                                // The preview is loaded before the upload, so it stays visible
                                // even if the upload fails and the slot remains empty.
                                Glide.with(getApplicationContext()).load(file).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(imageView);
                                String fileSize= ImageUtil.getReadableFileSize(file.length());
                                // Files whose readable size ImageUtil reports in MB are compressed
                                // first; smaller files are uploaded unchanged.
                                if (fileSize.contains("MB")){
                                    // Writes a JPEG copy scaled to fit within 720 by 960 into the
                                    // public Pictures directory, named after the package, and that
                                    // copy is uploaded instead of the original.
                                    File compressedImageFile = new CompressHelper.Builder(getApplicationContext())
                                            .setMaxWidth(720f)
                                            .setMaxHeight(960f)
                                            .setQuality(100)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(getPackageName())
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                            .build()
                                            .compressToFile(file);
                                    Log.i("TAG",fileSize+"=="+ImageUtil.getReadableFileSize(compressedImageFile.length()));
                                    postFileToServer(compressedImageFile,what);
                                }else {
                                    Log.i("TAG",ImageUtil.getReadableFileSize(file.length()));
                                    postFileToServer(file,what);
                                }
                            }
                        }else {
                            // Any other request code gets a failure toast; cancelling the picker
                            // does nothing.
                            showToast(ApplyRecovery2Activity.this, "图片选择失败");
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
     * @param file
     */
    public void postFileToServer(File file, final int what) {
        // Posts the file as form part "data" plus a token field to the upload endpoint; on status
        // 1 the returned dataId and a comma go into the slot chosen by what, so a new upload for
        // the same slot overwrites the earlier ID, and values of what outside 1 to 3 store
        // nothing.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // A fresh client, so the URL is prefixed with APIConstants.getErpUrl() here (OkHttpManager
        // does that for the other requests).
        final OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        //"data"为服务器接受图片的key
        builder.addFormDataPart("data", file.getName(), fileBody);
        //map里面是请求中所需要的     key 和 value
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Lowered while the upload is in flight and raised again on both the failure and the
        // response path.
        isSubPhoto=false;

        client.newCall(new Request.Builder().post(builder.build()).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        isSubPhoto=true;
                        closeLoadingDialog();
                        // Callbacks of an enqueued OkHttp call run on a worker thread, so the
                        // toast is posted to the UI thread.
                        ApplyRecovery2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ApplyRecovery2Activity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        closeLoadingDialog();

                        isSubPhoto=true;

                        // The response body can be read only once, so it is kept as a string for
                        // both logging and parsing.
                        String json= response.body().string();

                        Log.i("TAG",json);

                        if (JsonUtil.isGoodJson(json)) {

                            UploadFileBean uploadFileBean=JsonUtil.string2Object(json,UploadFileBean.class);

                            // Unparseable or non-success responses leave the slot unchanged and
                            // show nothing.
                            if (uploadFileBean==null) return;

                            if (uploadFileBean.getStatus()==1){ //成功添加

                                switch (what){

                                    case 1: //照片1
                                        streetIdOne=uploadFileBean.getDataId()+",";
                                        break;

                                    case 2: //照片2
                                        streetIdTwo=uploadFileBean.getDataId()+",";
                                        break;

                                    case 3: //照片3
                                        streetIdThree=uploadFileBean.getDataId()+",";
                                        break;
                                }

                            }

                        }

                    }
                });
    }

}
