/*
 * Lets the user request recovery of a red notice by uploading up to three photos of the changes
 * made, then submitting them. onCreate reads the community, notice and garbage-type values from
 * the Intent, shows the current time as the apply date, and fetches the notice detail to fill in
 * the red date. Each of the three photo slots picks one image, compresses it when it is large,
 * uploads it as a multipart POST, and keeps the returned dataId in that slot's alterId field. The
 * submit click gathers the non-empty ids into alterPicureList and posts them as JSON along with
 * the ids and both dates. Submit therefore sees only uploads whose callbacks have already stored
 * an id.
 */
package com.brireria.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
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
import com.brireria.base.BaseActivity;
import com.brireria.bean.CheckDetailBean;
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
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @Description 二维码申请恢复
 */
public class QrApplyRecoveryActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views may be touched before that
     * call.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_red_date)
    TextView tv_red_date;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;
    @BindView(R.id.iv_alter_one)
    ImageView iv_alter_one;
    @BindView(R.id.iv_alter_two)
    ImageView iv_alter_two;
    @BindView(R.id.iv_alter_three)
    ImageView iv_alter_three;
    @BindView(R.id.iv_alter_one1)
    ImageView iv_alter_one1;
    @BindView(R.id.iv_alter_two1)
    ImageView iv_alter_two1;
    @BindView(R.id.iv_alter_three1)
    ImageView iv_alter_three1;
    @BindView(R.id.ll_alter)
    LinearLayout ll_alter;
    @BindView(R.id.ll_street)
    LinearLayout ll_street;
    @BindView(R.id.gv_picture)
    MyGridView gv_picture;
    @BindView(R.id.gv_picture2)
    MyGridView gv_picture2;
    @BindView(R.id.ll_alter_null)
    LinearLayout ll_alter_null;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Each holds the server dataId for one photo slot (1, 2, 3); empty means the slot has no
     * stored id. A network failure resets it to empty, and a response with any status other than 1
     * leaves it unchanged.
     */
    private String alterIdOne = ""; //整改后图片id
    private String alterIdTwo = "";
    private String alterIdThree = "";

    private String communityName = "";
    private String communityId = "";
    private String redInformId = "";
    private String garbageType = "";

    /**
     * Rebuilt on every submit from the non-empty slot ids in slot order. For example, if only
     * slots 1 and 3 are uploaded, the list is [idOne, idThree].
     */
    private List<String> alterPicureList = new ArrayList<>();   //整改后图片id集合

    /**
     * Path of the last picked original image. The thumbnail is loaded from this file even when a
     * compressed copy is the one uploaded.
     */
    private File showFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_qr_apply_recovery);
        ButterKnife.bind(this);
        tv_title.setText("申请恢复");
        // The apply date starts as the current time text; the picker may replace it, and submit
        // sends whatever the label shows.
        tv_apply_date.setText(TimeDateUtils.getDateTime());
        // An extra missing from the Intent yields null, which replaces the empty-string defaults
        // above.
        communityName = getIntent().getStringExtra("communityName");
        communityId = getIntent().getStringExtra("communityId");
        redInformId = getIntent().getStringExtra("redInformId");
        garbageType = getIntent().getStringExtra("garbageType");
        tv_address.setText(communityName);
        // The red date label is filled asynchronously; submit sends whatever text tv_red_date
        // holds at that moment, even if this request has not yet returned.
        getCommunityRedViolationTicketInform(redInformId);
    }

    @OnClick({R.id.fl_back, R.id.rl_apply_date, R.id.iv_alter_one, R.id.iv_alter_two, R.id.iv_alter_three,
            R.id.iv_street_one, R.id.iv_street_two, R.id.iv_street_three, R.id.tv_submit})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_apply_date:
                onYearMonthDayTimePicker();
                break;
            case R.id.iv_alter_one:
                selectPhoto(iv_alter_one, 1);
                break;
            case R.id.iv_alter_two:
                selectPhoto(iv_alter_two, 2);
                break;
            case R.id.iv_alter_three:
                selectPhoto(iv_alter_three, 3);
                break;
            case R.id.tv_submit:
                // At least one slot must hold an uploaded id; otherwise only a toast is shown and
                // nothing is sent.
                if (alterIdOne.isEmpty() && alterIdTwo.isEmpty() && alterIdThree.isEmpty()) {
                    Toast.makeText(this, "请上传整改后的照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared before refilling so repeated submits do not send duplicate ids.
                alterPicureList.clear();
                if (!alterIdOne.isEmpty())
                    alterPicureList.add(alterIdOne);
                if (!alterIdTwo.isEmpty())
                    alterPicureList.add(alterIdTwo);
                if (!alterIdThree.isEmpty())
                    alterPicureList.add(alterIdThree);
                Log.i("TAG", "" + alterPicureList.size());
                addRedInformRecovery();
                break;
        }
    }

    /**
     * 红牌单申请恢复填写时详情
     *
     * @param redInformId
     */
    private void getCommunityRedViolationTicketInform(String redInformId) {
        // Form-style post of token and notice id; the loading dialog stays up until either
        // callback closes it.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("redInformId", redInformId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetCommunityRedViolationTicketInform, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // Only a response that JsonUtil accepts is used; otherwise the dialog closes and
                // the red date stays empty.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Converts the whole response into CheckDetailBean; only status 1
                            // copies the notice's dateTime into the red date label.
                            CheckDetailBean checkDetailBeans = jsonObject.toJavaObject(CheckDetailBean.class);
                            if (checkDetailBeans.getStatus() == 1 && checkDetailBeans != null) {
                                tv_red_date.setText(checkDetailBeans.getInform().getDateTime());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String string) {
                closeLoadingDialog();
                showToast(QrApplyRecoveryActivity.this, "服务器连接失败");
            }
        });
    }

    /**
     * 申请恢复
     */
    private void addRedInformRecovery() {
        // postJson sends this map as a JSON body, with pictures as the array of slot ids.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("communityId", communityId);
        map.put("redInformId", redInformId);
        map.put("garbageType", garbageType);
        // Both dates are read from the labels, so their format is whatever TimeDateUtils or the
        // picker wrote there.
        map.put("redDateTime", tv_red_date.getText().toString());
        map.put("applyDateTime", tv_apply_date.getText().toString());
        map.put("pictures", alterPicureList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.AddRedInformRecovery, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 means the request was accepted, so the screen closes; any
                            // other status shows the server's msg text and keeps the form for
                            // another try.
                            if (jsonObject.getIntValue("status") == 1) {
                                //提交成功
                                showToast(QrApplyRecoveryActivity.this, "提交成功");
                                finish();
                            } else {
                                //失败
                                showToast(QrApplyRecoveryActivity.this, jsonObject.getString("msg"));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String string) {
                // On a connection failure the form state is kept, so the user can submit again
                // without uploading again.
                closeLoadingDialog();
                Log.e("TAG", string.toString());
                showToast(QrApplyRecoveryActivity.this, "服务器连接失败");
            }
        });
    }


    /**
     * 选择申请时间
     */
    public void onYearMonthDayTimePicker() {
        // Used to preselect the current date and time. Calendar.MONTH is zero-based, hence the +1:
        // a MONTH value of 0 selects month 1.
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);

        // Limits the selectable dates to the range between these two bounds.
        picker.setDateRangeStart(2019, 1, 1);

        picker.setDateRangeEnd(2030, 11, 11);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setTopLineColor(this.getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(this.getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(this.getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(this.getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(this.getResources().getColor(R.color.black), this.getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker gives no seconds, so the seconds part comes from
                // TimeDateUtils.getDateTimeSecond. The parts are joined as year/month/day
                // hour:minute:second.
                String selectDate = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                // When compareDate returns 1 for the picked value against the current time, the
                // pick is rejected with a toast and the label keeps its previous text; any other
                // result replaces the apply date.
                if (TimeDateUtils.compareDate(selectDate, TimeDateUtils.getDateTime()) == 1) {
                    showToast(QrApplyRecoveryActivity.this, "申请时间不能小于当前时间");
                } else {
                    tv_apply_date.setText(selectDate);
                }
            }
        });
        picker.show();
    }

    /**
     * 选择图片，以MB计的图片先压缩再上传
     */
    private void selectPhoto(ImageView imageView, int index) {
        // Opens the Album picker for exactly one image, with camera capture allowed. Request code
        // 686 is checked again in the result callback.
        Widget widget = Widget.newLightBuilder(QrApplyRecoveryActivity.this)
                .title("选择图片")
                .build();
        Album.image(this)
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // Only results carrying request code 686 are used; any other code shows a
                        // failure toast, and the slot is left unchanged.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                showFile = new File(result.get(0).getPath());
                                File oldFile = new File(result.get(0).getPath());
                                // The readable size string decides the path: if it contains "MB",
                                // the image is compressed first.
                                String imageSize = ImageUtil.getReadableFileSize(oldFile.length());
                                // Only files whose readable size is given in MB are compressed, to
                                // at most 720x960 JPEG. Smaller files are uploaded unchanged. The
                                // output name is the package name plus the slot and pick time.
                                if (imageSize.contains("MB")) {
                                    File file = new CompressHelper.Builder(getApplicationContext())
                                            .setMaxWidth(720f)
                                            .setMaxHeight(960f)
                                            .setQuality(100)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                            .setFileName(QrApplyRecoveryActivity.this.getPackageName() + "_" + index + "_" + System.currentTimeMillis())
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                            .build()
                                            .compressToFile(oldFile);
                                    // The compressed size is only logged, next to the original
                                    // size, for comparison.
                                    String imageSize1 = ImageUtil.getReadableFileSize(file.length());
                                    Log.i("TAG", imageSize + "==" + imageSize1);
                                    // The upload starts before the thumbnail loads, and the
                                    // thumbnail shows the original file rather than the compressed
                                    // copy.
                                    postFileToServer(file, index);
                                    Glide.with(getApplicationContext()).load(showFile).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(imageView);
                                    // The marker view for the slot becomes visible as soon as an
                                    // image is picked, whatever the later upload result.
                                    switch (index) {
                                        case 1:
                                            iv_alter_one1.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            iv_alter_two1.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            iv_alter_three1.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                } else {
                                    Log.i("TAG", "" + ImageUtil.getReadableFileSize(oldFile.length()));
                                    // Images below the MB range are uploaded unchanged.
                                    postFileToServer(oldFile, index);
                                    Glide.with(getApplicationContext()).load(showFile).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(imageView);
                                    switch (index) {
                                        case 1:
                                            iv_alter_one1.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            iv_alter_two1.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            iv_alter_three1.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            }
                        } else {
                            // 请求码不符时提示选择失败
                            showToast(QrApplyRecoveryActivity.this, "图片选择失败");
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling leaves the slot's id and thumbnail as they were.
                    @Override
                    public void onAction(int requestCode, String result) {
                        // 用户取消了操作。
                    }
                })
                .start();
    }

    /**
     * 图片上传接口
     *
     * @param file 文件
     */
    public void postFileToServer(final File file, final int index) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // A fresh OkHttpClient is created for each upload, separate from the one OkHttpManager
        // uses.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder multipartBodyBuilder =
                new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);

        multipartBodyBuilder.addFormDataPart("data", file.getName(), fileBody);
        Set<Map.Entry<String, String>> userset = map.entrySet();
        for (Map.Entry<String, String> entry : userset) {
            multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .post(multipartBodyBuilder.build())
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();

        // enqueue runs the request asynchronously, and its callbacks come on an OkHttp background
        // thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload clears the slot's id, so submit cannot send an id left
                        // over from an earlier upload for this slot.
                        switch (index) {
                            case 1:
                                alterIdOne = "";
                                break;
                            case 2:
                                alterIdTwo = "";
                                break;
                            case 3:
                                alterIdThree = "";
                                break;
                        }
                        showToast(QrApplyRecoveryActivity.this, "上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    // The body can be read only once, so it is kept in responseStr for both
                    // logging and parsing.
                    String responseStr = response.body().string();
                    Log.i("TAG", responseStr);
                    if (JsonUtil.isGoodJson(responseStr)) {
                        JSONObject jsonObject = JSONObject.parseObject(responseStr);
                        // getIntValue returns 0 when dataId is absent, so a status-1 reply without
                        // dataId stores "0". Any status other than 1 leaves the slot as it was and
                        // shows no toast.
                        if (jsonObject.getIntValue("status") == 1) {  //上传成功
                            switch (index) {
                                case 1:
                                    alterIdOne = String.valueOf(jsonObject.getIntValue("dataId"));
                                    break;
                                case 2:
                                    alterIdTwo = String.valueOf(jsonObject.getIntValue("dataId"));
                                    break;
                                case 3:
                                    alterIdThree = String.valueOf(jsonObject.getIntValue("dataId"));
                                    break;
                            }
                        }
                    } else {
                        // Shown only when the body is not JSON that JsonUtil accepts.
                        showToast(QrApplyRecoveryActivity.this, "上传失败");
                    }
                }
            }
        });
    }
}
