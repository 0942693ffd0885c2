// Stand-in for com.yanzhenjie:loading's LoadingDialog (no registry here serves it): a plain dialog with a spinning ProgressBar, shown while Album reads the media store.
package com.yanzhenjie.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
