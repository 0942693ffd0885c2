/*
 * Base activity that prepares shared state and offers a reusable loading dialog, a short toast, a
 * discard-edit confirmation and version lookups. onCreate sets up LocalUser and the static
 * OkHttpManager context. Subclasses that call super.onCreate first therefore have both ready for
 * the rest of their setup. The one ProgressDialog is created on first use, reused for later calls,
 * and dismissed in onDestroy.
 */
package com.brireria.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.brireria.network.ILoadingDialog;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.OkHttpManager;

/**
 * 所有页面的基类：加载框与提示
 */
public class BaseActivity extends AppCompatActivity implements ILoadingDialog {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalUser.init(getApplicationContext());
        // Stores the application context rather than this activity in the static field, so the
        // field does not keep a finished page alive.
        OkHttpManager.context = getApplicationContext();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // A finishing activity can no longer show a window, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        // Created once and then reused; later calls only change the message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void closeLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 放弃编辑确认框：确定后关闭当前页面
     */
    public void baseDialog() {
        // The cancel button has no listener, so it only closes the dialog; only confirming
        // finishes the page.
        new AlertDialog.Builder(this)
                .setMessage("确定放弃本次编辑并返回吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        closeLoadingDialog();
        super.onDestroy();
    }

    /**
     * 应用版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            // Reads this app's own PackageInfo with no extra flags.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
