/*
 * Lets a dispatcher add one collection point to a truck's temporary trip: an address, a pickup
 * time, two groups of photos, and bucket and bag counts, posted together to the server. Photos are
 * uploaded one at a time as soon as they are picked. Each successful upload returns a dataId,
 * which is kept in pictureList or picture2List; those ids are joined with commas when the task is
 * saved. Type 1 selects the panorama group and any other type the garbage group, in choosePicture,
 * postFile and picOnclick alike. Network callbacks arrive off the UI thread, so upload results are
 * moved back with runOnUiThread before the lists or views change.
 */
package com.brireria.activity;

import android.os.Bundle;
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
import com.brireria.R;
import com.brireria.adapter.PanoramaPicture2Adapter;
import com.brireria.adapter.PanoramaPictureAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.LinesPictureBean;
import com.brireria.listener.PicOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.OkHttpManager;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
 * 新增调度员任务：给临时出车添加一个收集点（地址、收运时间、照片、桶数包数）
 */
public class AddDispatcherTaskActivity extends BaseActivity implements PicOnclickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_collect_time)
    TextView tv_collect_time;
    @BindView(R.id.gv_picture)
    GridView gv_picture;
    @BindView(R.id.iv_add_imamge)
    ImageView iv_add_imamge;
    @BindView(R.id.gv_picture2)
    GridView gv_picture2;
    @BindView(R.id.iv_add_imamge2)
    ImageView iv_add_imamge2;
    @BindView(R.id.et_zljts)
    EditText et_zljts;
    @BindView(R.id.et_zljbs)
    EditText et_zljbs;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Truck id read from the launching intent's "truckId" extra and sent unchanged with the saved
     * task; it is null when the extra is absent.
     */
    private String truckId = "";
    private PanoramaPictureAdapter pictureAdapter;//全景照片
    private PanoramaPicture2Adapter picture2Adapter;//垃圾照片
    /**
     * Uploaded photos in display order, each bean holding the server dataId as id and the local
     * file path as imageUrl. picOnclick removes by position, so positions must match this list's
     * order.
     */
    private List<LinesPictureBean> pictureList = new ArrayList<>();
    private List<LinesPictureBean> picture2List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_dispatcher_task);
        ButterKnife.bind(this);
        tv_title.setText("添加收集点");
        truckId = getIntent().getStringExtra("truckId");
        // The pickup time starts from TimeDateUtils.getHourMinute() and changes only through the
        // time picker in onClick.
        tv_collect_time.setText(TimeDateUtils.getHourMinute());
        // Both adapters receive this activity, which implements PicOnclickListener through
        // picOnclick.
        pictureAdapter = new PanoramaPictureAdapter(this, this);
        picture2Adapter = new PanoramaPicture2Adapter(this, this);
        gv_picture.setAdapter(pictureAdapter);
        gv_picture2.setAdapter(picture2Adapter);
        // 最后一格是"添加"格
        gv_picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits just after the last photo, so its position equals the list
                // size. With 3 photos, positions 0 to 2 are photos and position 3 opens the
                // picker; taps on photo cells do nothing here.
                if (position == pictureList.size()) choosePicture(1);
            }
        });
        gv_picture2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == picture2List.size()) choosePicture(2);
            }
        });
    }

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.iv_add_imamge, R.id.iv_add_imamge2, R.id.rl_collector_time, R.id.tv_zljts_jia, R.id.tv_zljts_jian,
            R.id.tv_zljbs_jia, R.id.tv_zljbs_jian, R.id.tv_submit})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_imamge:
                choosePicture(1);
                break;
            case R.id.iv_add_imamge2:
                choosePicture(2);
                break;
            case R.id.rl_collector_time:
                // 24-hour picker. The chosen hour and minute are joined as hour:minute into
                // tv_collect_time, which saveTask later reads as collectorTime.
                TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tv_collect_time.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;
            case R.id.tv_zljts_jia://总桶数加
                step(et_zljts, 1);
                break;
            case R.id.tv_zljts_jian://总桶数减
                step(et_zljts, -1);
                break;
            case R.id.tv_zljbs_jia://总包数加
                step(et_zljbs, 1);
                break;
            case R.id.tv_zljbs_jian://总包数减
                step(et_zljbs, -1);
                break;
            case R.id.tv_submit:
                // Only the address is checked: an empty or whitespace-only address stops
                // submission. Counts, time and photo lists are sent as they stand, even when
                // empty.
                String address = et_address.getText().toString().trim();
                if (address.isEmpty()) {
                    showToast(this, "请输入收集点地址");
                    return;
                }
                saveTask(address);
                break;
        }
    }

    /** 桶数/包数加减 1，不小于 0 */
    private void step(EditText et, int d) {
        String text = et.getText().toString().trim();
        // Blank text counts as 0; text that is not a number makes parseFloat throw
        // NumberFormatException.
        float n = text.isEmpty() ? 0 : Float.parseFloat(text);
        // The result is a float, so the field shows a decimal: blank plus 1 gives "1.0", and "0"
        // minus 1 is clamped to "0.0".
        et.setText(String.valueOf(Math.max(0, n + d)));
        // Moves the cursor to the end after setText so further typing appends.
        et.setSelection(et.length());
    }

    /**
     * Opens the album picker with the camera enabled and up to 9 images. Every picked file is
     * uploaded separately through postFile with the same type, so nine picks start nine
     * independent requests.
     */
    private void choosePicture(final int type) {
        Album.image(this)
                .multipleChoice()
                .requestCode(686)
                .selectCount(9)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        for (AlbumFile albumFile : result) {
                            postFile(new File(albumFile.getPath()), type);
                        }
                    }
                })
                .start();
    }

    /** 上传一张照片，成功后 dataId 作为照片 id 提交 */
    private void postFile(final File file, final int type) {
        showLoadingDialog();
        // The form part "token" carries the user token and "data" the image file; a new
        // OkHttpClient is built for every upload.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", LocalUser.getInstance().getToken())
                .addFormDataPart("data", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder().post(body).url(APIConstants.getErpUrl() + HttpUrls.UploadFile).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                        showToast(AddDispatcherTaskActivity.this, "上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject parsed;
                try {
                    parsed = JSONObject.parseObject(response.body().string());
                } catch (RuntimeException e) {
                    parsed = null;
                }
                final JSONObject json = parsed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                        // getIntValue reads a missing status as 0, so it fails like any value
                        // other than 1.
                        if (json == null || json.getIntValue("status") != 1) {
                            showToast(AddDispatcherTaskActivity.this, "上传图片失败");
                            return;
                        }
                        // The bean keeps the server-issued dataId for submission and the local
                        // path for display.
                        LinesPictureBean bean = new LinesPictureBean();
                        bean.setId(json.getString("dataId"));
                        bean.setImageUrl(file.getPath());
                        if (type == 1) {
                            pictureList.add(bean);
                            pictureAdapter.setData(pictureList);
                            // Once a photo exists, the standalone add icon is hidden and the grid,
                            // with its trailing add cell, is shown.
                            iv_add_imamge.setVisibility(View.GONE);
                            gv_picture.setVisibility(View.VISIBLE);
                        } else {
                            picture2List.add(bean);
                            picture2Adapter.setData(picture2List);
                            iv_add_imamge2.setVisibility(View.GONE);
                            gv_picture2.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /** 删除照片 */
    @Override
    public void picOnclick(int position, int type) {
        // Removes by position and refreshes the adapter without any server call; the removed id is
        // simply left out of the saved task. The grid stays visible even when its list becomes
        // empty.
        if (type == 1) {
            pictureList.remove(position);
            pictureAdapter.setData(pictureList);
        } else {
            picture2List.remove(position);
            picture2Adapter.setData(picture2List);
        }
    }

    /**
     * Joins the ids with commas and no leading or trailing separator: ids "12" and "15" give
     * "12,15", and an empty list gives an empty string.
     */
    private String ids(List<LinesPictureBean> list) {
        StringBuilder sb = new StringBuilder();
        for (LinesPictureBean bean : list) {
            if (sb.length() > 0) sb.append(",");
            sb.append(bean.getId());
        }
        return sb.toString();
    }

    /**
     * Sends the task as a string map through OkHttpManager.postJson. Counts go as their raw
     * trimmed text, for example "2.0" after using the steppers.
     */
    private void saveTask(String address) {
        showLoadingDialog();
        Map<String, String> json = new HashMap<>();
        json.put("token", LocalUser.getInstance().getToken());
        json.put("truckId", truckId);
        json.put("detailAddress", address);
        json.put("collectorTime", tv_collect_time.getText().toString());
        json.put("barrelageNumber", et_zljts.getText().toString().trim());
        json.put("packageNumber", et_zljbs.getText().toString().trim());
        json.put("panoramaPictures", ids(pictureList));
        json.put("pictures", ids(picture2List));
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.SaveTemporaryVehicleLogin, json,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        closeLoadingDialog();
                        // Status 1 closes the screen. Any other status shows the server's msg and
                        // keeps the form filled so the user can retry.
                        if (jsonObject.getIntValue("status") == 1) {
                            showToast(AddDispatcherTaskActivity.this, "添加成功");
                            finish();
                        } else {
                            showToast(AddDispatcherTaskActivity.this, jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                        showToast(AddDispatcherTaskActivity.this, "服务器连接失败");
                    }
                });
    }
}
