/*
 * Gives the image viewer a new default ProgressBar, an indeterminate spinner, each time it asks
 * for a loading indicator.
 */
package com.brireria.view.LookPhoto;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import it.liuting.imagetrans.listener.ProgressViewGet;

/**
 * 查看大图时加载中的圆形进度条
 */
public class MyProgressBarGet implements ProgressViewGet {

    @Override
    public View getProgress(Context context) {
        return new ProgressBar(context);
    }
}
