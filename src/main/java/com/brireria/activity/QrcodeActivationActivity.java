/*
 * Scans QR codes with a ZBar camera view and, for a code containing the facility identification
 * marker, asks the server whether that garbage room is bound, then opens either the room's detail
 * screen or the binding screen. The camera runs from onStart to onStop, and decoded text arrives
 * through the QRCodeView.Delegate callbacks. onScanQRCodeSuccess filters the text and passes a
 * four-character code to checkTM_GarbageRoom_Code, which posts it with the user's token. On a
 * status-1 reply it forwards the same code in the "qrCode" extra and closes this screen. Any other
 * scan shows a toast and finishes.
 */
package com.brireria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GarbageRoomCodeBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.Map;

public class QrcodeActivationActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final String TAG = ScanQRCodeActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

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
        setContentView(R.layout.ac_scan_qrcode);
        ButterKnife.bind(this);

        tv_title.setText("扫描二维码");
        mZBarView.setDelegate(this);
        ZXingLibrary.initDisplayOpinion(this);
    }

    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with stopCamera in onStop, so the camera runs and recognises codes only while
        // this screen is visible, and restarts each time it returns.
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        // A 200 ms vibration gives feedback for every decoded result, whether or not it turns out
        // to be a garbage room code.
        Vibrator vibrator = (Vibrator) getSystemService(Activity.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);
        String qrCode = result.trim();
        vibrate();
        // Text containing the seven-character marker 设施设备识别码 has at least seven characters, so
        // taking its first four characters cannot go out of range; only those four characters are
        // sent to the server, not the whole scanned text.
        if (!TextUtils.isEmpty(qrCode) && qrCode.contains("设施设备识别码")) {
            checkTM_GarbageRoom_Code(qrCode.substring(0, 4));
        } else {
            // A non-matching scan closes the screen instead of resuming scanning, so the user must
            // open it again to retry.
            showToast(QrcodeActivationActivity.this, "不是箱房的二维码");
            finish();
        }
    }

    /**
     * 判断二维码是否绑定箱房
     */
    private void checkTM_GarbageRoom_Code(final String code) {
        // The loading dialog is closed at the start of both callbacks, before the reply is
        // checked, so it never stays open after a response or failure.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("code", code);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.CheckTM_GarbageRoom_Code, map, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                Log.i("TAG", jsonObject.toString());
                // Replies rejected by isGoodJson are dropped without a message, leaving the user
                // on the scan screen with the camera stopped at this result.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GarbageRoomCodeBean mGara = jsonObject.toJavaObject(GarbageRoomCodeBean.class);
                            // Only status 1 leads anywhere; isIsBind then picks the target, and
                            // both branches pass the same four-character code and finish this
                            // screen so Back does not return to the scanner.
                            if (mGara != null && mGara.getStatus() == 1) {
                                if (mGara.isIsBind()) {
                                    //判断箱房
                                    Intent intent = new Intent(QrcodeActivationActivity.this, GarbageRoomCodeDetailActivity.class);
                                    intent.putExtra("qrCode", code);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    //跳转绑定箱房界面
                                    Intent intent = new Intent(QrcodeActivationActivity.this, BindingGarbageRoomActivity.class);
                                    intent.putExtra("qrCode", code);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // Otherwise the server's message is shown and the screen stays
                                // open.
                                showToast(QrcodeActivationActivity.this, mGara.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A network failure only closes the dialog; no message is shown.
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended to the scan box tip at most once, guarded by contains, and
        // removed again when the light recovers.
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the hint's first occurrence removes the hint and anything after it,
                // restoring the original tip text.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result makes the scan box visible again.
        mZBarView.showScanRect();
    }

}
