/*
 * Scans a QR code with a ZBarView and hands the first text it recognizes back to the caller. The
 * activity registers itself as the view's delegate. It opens the camera and starts spotting in
 * onStart, closes the camera in onStop and releases the view in onDestroy, so the camera is held
 * only while the screen is visible.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.brireria.R;
import com.brireria.base.BaseActivity;

/**
 * 扫描二维码：识别到的内容以 "result" 交回，结果码 3（调用方的 REQUEST_QR_CODE）
 */
public class ScanQRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    private ZBarView mZBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_scan_qrcode);
        ((TextView) findViewById(R.id.tv_title)).setText("扫描二维码");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mZBarView = findViewById(R.id.zbarview);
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
        // Text is returned exactly as recognized, with no empty check, and the screen closes after
        // the first read. The brightness and camera-error callbacks below do nothing.
        setResult(3, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }
}
