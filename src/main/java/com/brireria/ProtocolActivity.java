/*
 * Displays a privacy agreement page: after binding views it sets the header text, then configures
 * a WebView and loads a fixed remote page. The back button bound to fl_back just delegates to the
 * normal back-press handling.
 */
package com.brireria;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.fl_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_protocol);
        // bind must come before the uses of tv_title and webView below, which stay null until it
        // runs.
        ButterKnife.bind(this);
        tv_title.setText("隐私协议");
        initWebView();
    }

    public void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.supportMultipleWindows();
        webSetting.setAllowContentAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport together with overview mode lets the page use its own viewport width and
        // open zoomed out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);
        webSetting.setLoadsImagesAutomatically(true);
        // JavaScript is switched on so the loaded page's scripts can run.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl("http://privacy.example:8001/PrivacyClause.html");
    }
}
