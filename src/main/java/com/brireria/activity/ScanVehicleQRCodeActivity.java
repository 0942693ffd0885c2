/*
 * Scans a vehicle QR code and returns the trimmed text to its opener. ButterKnife binds the title,
 * the ZBarView and the back button once the layout is set. The camera runs from onStart to onStop,
 * and the view is released in onDestroy. Blank reads are rejected and spotting restarts, so the
 * screen stays open until a usable code is read or the user goes back.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.brireria.R;
import com.brireria.base.BaseActivity;

/**
 * 扫描车辆二维码：首页以请求码 2 打开，识别结果以结果码 2 和 "result" 交回
 */
public class ScanVehicleQRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.zbarview)
    ZBarView mZBarView;

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_scan_vehicle_qrcode);
        ButterKnife.bind(this);
        tv_title.setText("扫描车辆二维码");
        mZBarView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // TextUtils.isEmpty catches null and ""; the trim check also rejects whitespace-only text
        // such as "   ".
        if (TextUtils.isEmpty(result) || result.trim().isEmpty()) {
            showToast(this, "未识别到车辆二维码，请重新扫描");
            mZBarView.startSpotAndShowRect();
            return;
        }
        // Example: a read of " ABC123 " is returned as "ABC123".
        setResult(2, new Intent().putExtra("result", result.trim()));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(this, "打开相机出错");
    }
}
