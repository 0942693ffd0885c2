/*
 * Screen for resubmitting a recovery request for the recoveryId passed in the launching Intent. On
 * creation it fetches the existing record and shows its red date and apply date. Each of three
 * image slots lets the user pick one photo, which is compressed when its readable size is in
 * megabytes and then uploaded as multipart. A successful upload stores the server's dataId in that
 * slot's alterId field. Submit gathers the non-empty ids in slot order into alterPicureList, posts
 * them as JSON with the token and recoveryId, and finishes the activity on status 1; the three
 * alterId fields are the state the upload callbacks share with submit.
 */
package com.brireria.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.brireria.adapter.HistoriesAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.InformRecoveryBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.ImageUtil;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;
import com.brireria.view.MyListView;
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QrReapplyActivity extends BaseActivity {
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
    @BindView(R.id.lv_histories)
    MyListView lv_histories;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private HistoriesAdapter historiesAdapter;
    /**
     * Server dataId of each slot's uploaded photo, as a decimal string. It stays empty until an
     * upload for that slot returns status 1, and is reset to empty when an upload request fails; a
     * reply with another status leaves it unchanged.
     */
    private String alterIdOne = "";
    private String alterIdTwo = "";
    private String alterIdThree = "";
    private String communityName = "";
    private String recoveryId = "";
    /**
     * Rebuilt on each submit from the non-empty slot ids in slot order, for example ids "", "42",
     * "57" give the list ["42", "57"].
     */
    private List<String> alterPicureList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_qr_reapply);
        ButterKnife.bind(this);
        tv_title.setText("申请恢复");
        // Default apply time shown until the fetched record or the picker replaces it.
        tv_apply_date.setText(TimeDateUtils.getDateTime());
        // Both extras are null if the Intent lacks them; recoveryId is sent unchanged in both the
        // fetch and the submit request.
        communityName = getIntent().getStringExtra("communityName");
        recoveryId = getIntent().getStringExtra("recoveryId");
        tv_address.setText(communityName);
        historiesAdapter = new HistoriesAdapter(this);


        // The apply date from the fetched record overwrites the default set above once the
        // response arrives.
        getRedInformRecovery( recoveryId);
    }

    /**
     * Single handler for all six clickable ids; the binding class routes each view's click here.
     */
    @OnClick({R.id.fl_back, R.id.rl_apply_date, R.id.iv_alter_one, R.id.iv_alter_two, R.id.iv_alter_three, R.id.tv_submit})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_apply_date:
                onYearMonthDayTimePicker();
                break;
            // The slot number passed with the view decides which alterId field and which marker
            // view the picked photo updates.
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
                // At least one slot must hold a server id; a slot whose upload is still running or
                // has failed counts as empty here.
                if (alterIdOne.isEmpty() && alterIdTwo.isEmpty() && alterIdThree.isEmpty()) {
                    Toast.makeText(this, "请上传整改后的照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared first so repeated submits do not append the same ids again.
                alterPicureList.clear();
                if (!alterIdOne.isEmpty()) {
                    alterPicureList.add(alterIdOne);
                }
                if (!alterIdTwo.isEmpty()) {
                    alterPicureList.add(alterIdTwo);
                }
                if (!alterIdThree.isEmpty()) {
                    alterPicureList.add(alterIdThree);
                }
                Log.i("TAG", alterPicureList.size() + "");
                resubmitRedInformRecovery(recoveryId);
                break;
        }
    }

    /**
     * 恢复申请列表-红单信息查看
     */

    private void getRedInformRecovery(String recoveryId) {
        // Sends token and recoveryId as Param pairs; the loading dialog is closed in both
        // callbacks.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("recoveryId", recoveryId));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetRedInformRecovery, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // Only a response that JsonUtil accepts updates the views; otherwise both date
                // texts keep their current values.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // View updates are posted to the main thread through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            InformRecoveryBean informRecoveryBean = jsonObject.toJavaObject(InformRecoveryBean.class);
                            // Only status 1 applies the record's red and apply date-times.
                            if (informRecoveryBean.getStatus() == 1) {
                                if (informRecoveryBean != null) {
                                    tv_red_date.setText(informRecoveryBean.getRecovery().getRedDateTime());
                                    tv_apply_date.setText(informRecoveryBean.getRecovery().getApplyDateTime());
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorString) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 重新提交红单恢复
     */


    private void resubmitRedInformRecovery(String recoveryId) {
        // Token, recoveryId and the picture id list go as one JSON body; pictures is the list
        // filled in onClick, so this must run after that list is built.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("recoveryId", recoveryId);
        params.put("pictures", alterPicureList);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.ResubmitRedInformRecovery, params, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 closes the screen; any other status shows the server's msg
                            // text and leaves the screen open for another try.
                            if (jsonObject.getIntValue("status") == 1) {
                                showToast(QrReapplyActivity.this, "提交成功");
                                finish();
                            } else {
                                showToast(QrReapplyActivity.this, jsonObject.getString("msg"));
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorString) {
                closeLoadingDialog();
                Log.e("TAG", errorString.toString());
            }
        });
    }

    /**
     * 时间选择
     */
    public void onYearMonthDayTimePicker() {
        // Calendar months are zero-based, hence the +1 on MONTH when preselecting the current date
        // and time.
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(2019, 1, 1);
        picker.setDateRangeEnd(2030, 11, 11);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.colorEd6d));
        picker.setCancelTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorEd6d));
        picker.setDividerColor(getResources().getColor(R.color.colorEd6d));
        picker.setTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.gray999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picker yields no seconds, so the seconds part comes from
                // TimeDateUtils.getDateTimeSecond, giving text of the form year/month/day
                // hour:minute:second.
                String select_time = year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + TimeDateUtils.getDateTimeSecond();
                // A compareDate result of 1 rejects the choice with a toast and keeps the previous
                // text; any other result shows the composed string.
                if (TimeDateUtils.compareDate(select_time, TimeDateUtils.getDateTime()) == 1) {
                    showToast(QrReapplyActivity.this, "申请时间不能小于当前时间");
                    return;
                }
                tv_apply_date.setText(select_time);
            }
        });
        picker.show();
    }


    /**
     * 选择照片
     *
     * @param imageView
     */
    private void selectPhoto(final ImageView imageView, final int type) {
        // Picker allows one image, shows three columns and offers the camera; request code 686 is
        // matched again in the result callback.
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();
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
                        // A different request code shows the selection-failed toast; an empty
                        // result list does nothing at all.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                // Only the first selected file is used, matching selectCount(1).
                                File photoFile = new File(result.get(0).getPath());
                                // The preview appears before the upload, so a shown image does not
                                // mean the slot has a server id yet.
                                Glide.with(getApplicationContext()).load(photoFile).placeholder(R.mipmap.picture).error(R.mipmap.picture).into(imageView);
                                // Reveals the slot's second image view; it stays visible even if
                                // the upload later fails.
                                switch (type) {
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
                                // The size test goes by the readable size text: text containing MB
                                // triggers compression to at most 720x960 JPEG in the public
                                // Pictures folder, while smaller files are uploaded unchanged.
                                String imageFileSize = ImageUtil.getReadableFileSize(photoFile.length());
                                if (imageFileSize.contains("MB")) {
                                    // The package name is used as the file name for every
                                    // compressed photo, so all slots write under that same name.
                                    File comPressfile = new CompressHelper.Builder(getApplicationContext())
                                            .setMaxWidth(720)
                                            .setMaxHeight(960)
                                            .setQuality(100)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)// 设置压缩为jpg格式
                                            .setFileName(getPackageName())
                                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                            .build()
                                            .compressToFile(photoFile);
                                    Log.i("TAG", imageFileSize + "==" + ImageUtil.getReadableFileSize(comPressfile.length()));
                                    postFileToServer(comPressfile, type);

                                } else {
                                    Log.i("TAG", ImageUtil.getReadableFileSize(photoFile.length()));
                                    postFileToServer(photoFile, type);
                                }
                            }

                        } else {
                            showToast(QrReapplyActivity.this, "图片选择失败");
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
     * Uploads one file as multipart part "data", adds each headerMap entry as a plain form field
     * (only token here), and stores the returned dataId in the slot chosen by type.
     */
    public void postFileToServer(File file, final int type) {
        showLoadingDialog();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("token", LocalUser.getInstance().getToken());
        // A new client is built per upload; enqueue runs the call asynchronously on OkHttp's
        // threads, so the callbacks below are not on the main thread.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody image_body = RequestBody.create(MediaType.parse("image/*"), file);

        builder.addFormDataPart("data", file.getName(), image_body);
        Set<Map.Entry<String, String>> entrys = headerMap.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url(APIConstants.getErpUrl() + HttpUrls.UploadFile)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoadingDialog();
                Log.e("TAG", "上传失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (type) {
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
                        showToast(QrReapplyActivity.this, "上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoadingDialog();
                if (response != null) {
                    String result = response.body().string();
                    Log.i("TAG", result);
                    if (JsonUtil.isGoodJson(result)) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getIntValue("status") == 1) {
                            switch (type) {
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
                        showToast(QrReapplyActivity.this, "上传失败");
                    }

                }
            }
        });
    }
}
