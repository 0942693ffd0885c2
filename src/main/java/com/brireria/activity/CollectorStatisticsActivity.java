/*
 * Shows collection statistics in a WebView whose page is loaded from the ERP base URL, with the
 * signed-in user's token passed as a query parameter. ButterKnife fills the title and WebView
 * fields once the layout is set.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.network.APIConstants;
import com.brireria.utils.LocalUser;

/**
 * 收运统计：与开单统计同一布局，页面由服务器按日期统计
 */
public class CollectorStatisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Bound to fl_back; it goes back the same way as the system back key.
     */
    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_statistics);
        // bind must follow setContentView because it searches the window's views for the annotated
        // ids.
        ButterKnife.bind(this);
        tv_title.setText("收运统计");
        // Both settings are applied before loadUrl, so the page starts with scripts and DOM
        // storage available.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(APIConstants.getErpUrl() + "echarts/collector.html" + "?token=" + LocalUser.getInstance().getToken());
    }
}
