/*
 * Sends POST requests through one shared OkHttp client and reports each outcome to an
 * HttpCallBack. post and postJson only build the request body. enqueue resolves the URL, runs the
 * call, and routes a network error, an unreadable body, bad JSON, null JSON or a parsed object to
 * onFailure or onResponse, posting each through handler. Callers reach it through getInstance, so
 * all requests share one connection pool and the 15 s connect and 30 s read timeouts.
 */
package com.brireria.utils.manage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brireria.network.APIConstants;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：在 OkHttp 线程上请求，结果交回主线程
 */
public class OkHttpManager {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile makes the double-checked getInstance see a fully built instance from any thread.
     */
    private static volatile OkHttpManager instance;
    /** 应用上下文，供弹窗布局加载使用（BaseActivity 创建时设置） */
    public static Context context;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so both callbacks may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface HttpCallBack {
        void onResponse(JSONObject jsonObject);

        void onFailure(String msg);
    }

    public static OkHttpManager getInstance() {
        // The unlocked check keeps later calls cheap; the second check under the lock stops two
        // first callers from each building an instance.
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 表单提交
     */
    public void post(List<Param> params, String url, HttpCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            // A null value is sent as an empty field rather than left out.
            builder.add(param.key, param.value == null ? "" : param.value);
        }
        enqueue(url, builder.build(), callBack);
    }

    /**
     * JSON 提交
     */
    public void postJson(String url, Map<String, ?> params, HttpCallBack callBack) {
        // fastjson turns the map into the request body; a null map is sent as the text null.
        enqueue(url, RequestBody.create(JSON_TYPE, JSON.toJSONString(params)), callBack);
    }

    private void enqueue(String url, RequestBody body, final HttpCallBack callBack) {
        // 相对路径的接口挂在当前服务器地址下
        if (!url.startsWith("http")) {
            // Any URL not starting with http, which also covers https, gets the base address from
            // APIConstants put in front of it.
            url = APIConstants.getErpUrl() + url;
        }
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection and timeout errors land here on an OkHttp thread.
                fail(callBack, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read as text whatever the HTTP status; a read error goes to
                    // onFailure with its message.
                    text = response.body().string();
                } catch (IOException e) {
                    fail(callBack, e.getMessage());
                    return;
                }
                final JSONObject json;
                try {
                    // Text that is not a JSON object, such as an HTML error page, is reported as
                    // 响应数据错误.
                    json = JSON.parseObject(text);
                } catch (Exception e) {
                    fail(callBack, "响应数据错误");
                    return;
                }
                // parseObject returns null for empty text, which gets its own message.
                if (json == null) {
                    fail(callBack, "响应数据为空");
                    return;
                }
                // json is final so that this main-thread Runnable can capture it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(json);
                    }
                });
            }
        });
    }

    /**
     * Every failure path goes through here, so onFailure runs on the main thread just as
     * onResponse does.
     */
    private void fail(final HttpCallBack callBack, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(msg);
            }
        });
    }
}
