/*
 * Shows order statistics in a WebView page loaded from the ERP base URL, with the user's token
 * passed as a query parameter. onCreate binds the views and configures the WebView, enabling
 * JavaScript and DOM storage. It also exposes an object named "android" whose NativeMethod(String)
 * shows the given text as a toast. After each page load, the page's own NativeMethod() is
 * evaluated.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.network.APIConstants;
import com.brireria.utils.LocalUser;

/**
 * 开单统计
 */
public class OpenOrderStatisticsActivity extends BaseActivity {

    /**
     * Takes no View argument because the back view is the only one bound to this handler.
     */
    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_statistics);
        ButterKnife.bind(this);
        tv_title.setText("开单统计");
        initWebView();
    }

    public void initWebView() {

        WebSettings webSettings = webView.getSettings();
        //支持本地文件访问
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 其他细节操作
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadsImagesAutomatically(true);  // 支持自动加载图片
        // 打开js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Registered before loadUrl because an added JavaScript interface becomes visible to page
        // script only on the next page load.
        webView.addJavascriptInterface(new AndroidtoJs(), "android");
        String URL = APIConstants.getErpUrl() + "echarts/echarts.html" + "?token=" + LocalUser.getInstance().getToken();
        webView.loadUrl(URL);

        // The page defines NativeMethod, so it is called once the page has loaded. The value it
        // returns is ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example on a redirect or an in-page
                // navigation, and the page function is called again each time.
                view.evaluateJavascript("javascript:NativeMethod()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

    }


    /**
     * 内部类
     */
    private final class AndroidtoJs {
        @JavascriptInterface
        public void NativeMethod(String res) {
            Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
        }
    }

}
