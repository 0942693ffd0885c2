/*
 * Collects a title and a set of photos and posts them to the server as one multipart form. The
 * adapter is given pictureList once in onCreate, and album picks refill that same list through
 * onAction. Submit checks the title, then the pictures, and only then calls upload. upload sends
 * the request on OkHttp's thread and switches back to the UI thread for every dialog, toast and
 * finish call.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.GuidingPriceDetailAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上报指导价格：标题和价格单图片，一次提交
 */
public class UploadGuidingPriceActivity extends BaseActivity implements Action<ArrayList<AlbumFile>> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.gv_picture)
    GridView gv_picture;

    private GuidingPriceDetailAdapter pictureAdapter;
    /**
     * Holds local file paths, not URLs; each path becomes one file part at upload time.
     */
    private List<String> pictureList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_upload_guiding_price);
        ButterKnife.bind(this);
        tv_title.setText("上报指导价格");
        pictureAdapter = new GuidingPriceDetailAdapter(this);
        pictureAdapter.setData(pictureList);
        gv_picture.setAdapter(pictureAdapter);
    }

    @OnClick({R.id.fl_back, R.id.tv_add_picture, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_add_picture:
                // Opens the album for up to 9 images in a 3-column grid with a camera entry; the
                // picks come back through onAction on this activity.
                Album.image(this).multipleChoice().selectCount(9).columnCount(3).camera(true).onResult(this).start();
                break;
            case R.id.tv_submit:
                String title = et_title.getText().toString().trim();
                // The title is checked first, so when both are missing only the title prompt
                // appears.
                if (title.isEmpty()) {
                    showToast(this, "请输入标题");
                } else if (pictureList.isEmpty()) {
                    showToast(this, "请添加图片");
                } else {
                    upload(title);
                }
                break;
        }
    }

    /**
     * 相册选好的图片
     */
    @Override
    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
        // Each pick replaces the whole selection rather than adding to it. Clearing and refilling
        // in place keeps the list instance that was handed to the adapter.
        pictureList.clear();
        for (AlbumFile file : result) {
            pictureList.add(file.getPath());
        }
        pictureAdapter.notifyDataSetChanged();
    }

    private void upload(String title) {
        showLoadingDialog();
        // Example: a title plus 3 photos gives 5 parts: token, title, and three parts all named
        // "pictures", each with its own file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", LocalUser.getInstance().getToken())
                .addFormDataPart("title", title);
        for (String path : pictureList) {
            File file = new File(path);
            builder.addFormDataPart("pictures", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Request request = new Request.Builder().post(builder.build())
                .url(APIConstants.getErpUrl() + HttpUrls.AddRecyclingPriceGuidance).build();
        // enqueue runs the call off the main thread and invokes both callbacks there, which is why
        // each callback posts its UI work back with runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                        showToast(UploadGuidingPriceActivity.this, "网络异常，服务器连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread because string() blocks on I/O;
                // only the resulting text crosses to the UI thread.
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                        // Success needs both parseable JSON and status 1. Anything else, such as a
                        // non-JSON error page, shows the failure toast and keeps the screen open.
                        if (JsonUtil.isGoodJson(json) && JSONObject.parseObject(json).getIntValue("status") == 1) {
                            showToast(UploadGuidingPriceActivity.this, "上报成功");
                            finish();
                        } else {
                            showToast(UploadGuidingPriceActivity.this, "上报失败");
                        }
                    }
                });
            }
        });
    }
}
