/*
 * Shows the details of an activated garbage-room QR code and lets the user undo its binding.
 * onCreate reads the "qrCode" extra into qrCode and posts it with the login token to the check
 * endpoint. The reply fills the text views and makes the unbind button visible only when the
 * binding is under 60 minutes old. Tapping that button opens a confirm dialog, whose confirm
 * action posts the same stored qrCode to the delete endpoint; a status of 1 closes the screen.
 * Both network callbacks switch to the UI thread with runOnUiThread before touching views.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.bean.GarbageRoomCodeBean;
import com.brireria.dialog.MyDialog;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 已激活页面
 */
public class GarbageRoomCodeDetailActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate injects these views, so they are null until that call.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_juwei)
    TextView tv_juwei;
    @BindView(R.id.tv_dry_number)
    TextView tv_dry_number;
    @BindView(R.id.tv_wet_number)
    TextView tv_wet_number;
    @BindView(R.id.tv_recoverable_number)
    TextView tv_recoverable_number;
    @BindView(R.id.tv_poisonous_number)
    TextView tv_poisonous_number;
    @BindView(R.id.bt_unbind)
    Button bt_unbind;

    /**
     * Set from the launching intent and reused by the dialog's confirm action, so the delete
     * request targets the same code that was looked up.
     */
    private String qrCode = "";
    /**
     * Minutes between the server bind date and now; it stays -1 until a successful lookup sets it.
     */
    private int minutes = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_garbage_room_code_detail);
        // Must run after setContentView so the bound ids exist, and before tv_title is used just
        // below.
        ButterKnife.bind(this);

        tv_title.setText("已激活");
        // getStringExtra returns null when the launching intent has no "qrCode" extra, and that
        // null is then sent as the code.
        qrCode = getIntent().getStringExtra("qrCode");
        checkTM_GarbageRoom_Code(qrCode);

    }

    @OnClick({R.id.fl_back, R.id.bt_unbind})
    protected void onClick(View view) {
        // fl_back has no field here but still reaches this method through the annotation on it.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.bt_unbind:
                // Nothing is deleted at this point; the request is only sent from the dialog's
                // confirm button.
                showDialog("您已绑定该箱房，是否解除绑定？");
                break;
        }
    }

    /**
     * @Description: 已激活二维码详情
     */
    private void checkTM_GarbageRoom_Code(String qrCode) {
        // Both callbacks close this dialog, so success and failure each end the loading state.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("code", qrCode);
        // Posts token and code as a JSON body; the callback may arrive off the main thread, which
        // is why view work below is wrapped in runOnUiThread.
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.CheckTM_GarbageRoom_Code, map, new
                OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        // When the JSON check fails, nothing is shown and no toast appears; the
                        // loading dialog is already closed.
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GarbageRoomCodeBean bean = jsonObject.toJavaObject(GarbageRoomCodeBean.class);
                                    if (bean != null && bean.getStatus() == 1) {
                                        // For example, a bind at 10:00 read at 10:45 gives 45, so
                                        // the button is shown; at 11:00 it gives 60 and the button
                                        // is left as the layout has it.
                                        minutes = TimeDateUtils.getGapMinutes(bean.getData().getBindDate(), TimeDateUtils.getDateTime());
                                        if (minutes < 60) {
                                            bt_unbind.setVisibility(View.VISIBLE);
                                        }

                                        tv_code.setText(bean.getData().getNo());
                                        tv_type.setText(bean.getData().getRoomTypeName());
                                        tv_location.setText(bean.getData().getAddress());
                                        tv_area.setText(bean.getData().getXiaoquName());
                                        tv_street.setText(bean.getData().getStreetName());
                                        tv_juwei.setText(bean.getData().getCommitteeName());
                                        tv_dry_number.setText(bean.getData().getG_Garbage());
                                        tv_wet_number.setText(bean.getData().getS_Garbage());
                                        tv_recoverable_number.setText(bean.getData().getKhs_Garbage());
                                        tv_poisonous_number.setText(bean.getData().getYh_Garbage());
                                    } else {
                                        // Any status other than 1 shows the server's message
                                        // instead of filling the fields.
                                        showToast(GarbageRoomCodeDetailActivity.this, bean.getMsg());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * @Description: 显示提示框
     */
    public void showDialog(String name) {
        // The layout is inflated fresh on each call, so every dialog has its own buttons, and they
        // are looked up on skinView rather than on the activity.
        View skinView = getLayoutInflater().inflate(R.layout.popwindow_qr_code, null);
        final MyDialog mMyDialog = new MyDialog(GarbageRoomCodeDetailActivity.this, 0, 0, skinView, R.style.DialogTheme);
        // Being cancelable, the dialog can be closed without unbinding anything.
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        TextView tv_name = skinView.findViewById(R.id.tv_name);
        tv_name.setText(name);

        skinView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        // Confirm dismisses the dialog first, then sends the delete request for the field qrCode.
        skinView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                deleteTM_GarbageRoom_Code(qrCode);
            }
        });
    }

    /**
     * @Description: 删除已激活二维码
     */
    private void deleteTM_GarbageRoom_Code(String qrCode) {
        // Same token and code payload as the lookup, posted to the delete endpoint instead.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("code", qrCode);
        OkHttpManager.getInstance().postJson(APIConstants.getErpUrl() + HttpUrls.DeleteTM_GarbageRoom_Code, map, new
                OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        closeLoadingDialog();
                        Log.i("TAG", jsonObject.toString());
                        if (JsonUtil.isGoodJson(jsonObject.toString())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Status is read straight from the JSON rather than through a
                                    // bean; 1 means success, and the screen closes right after the
                                    // toast.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        showToast(GarbageRoomCodeDetailActivity.this, "解绑成功");
                                        finish();
                                    } else {
                                        // Any other status shows the server's msg text and keeps
                                        // the screen open, so the user can try again.
                                        showToast(GarbageRoomCodeDetailActivity.this, jsonObject.getString("msg"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the loading dialog is hidden; no message is shown.
                        closeLoadingDialog();
                    }
                });
    }


}
