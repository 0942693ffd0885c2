/*
 * Shows one of three box-room statistics charts as a web page. The "lableName" extra picks the
 * screen title and is also passed as the type query parameter, along with the user's token.
 */
package com.brireria.activity.BoxRoom;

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
 * 扫码收运统计：首页三个入口以 "lableName" 传入 xfsy_numbertj(数量)、xfsy_jobtj(品质)、xfsy_informtj(开单)
 */
public class TmBoxRoomStatisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.webview)
    WebView webView;

    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_statistics);
        ButterKnife.bind(this);
        // lableName must be supplied, because switching on a null String throws
        // NullPointerException. An unrecognised value leaves the layout's title but still loads
        // the page with that type.
        String lableName = getIntent().getStringExtra("lableName");
        switch (lableName) {
            case "xfsy_numbertj":
                tv_title.setText("数量统计");
                break;
            case "xfsy_jobtj":
                tv_title.setText("品质统计");
                break;
            case "xfsy_informtj":
                tv_title.setText("开单统计");
                break;
        }
        // JavaScript and DOM storage are enabled before loading, so the chart page can run its
        // scripts and use web storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(APIConstants.getErpUrl() + "echarts/boxroom.html" + "?token=" + LocalUser.getInstance().getToken() + "&type=" + lableName);
    }
}
