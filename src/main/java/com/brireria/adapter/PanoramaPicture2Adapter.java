/*
 * Reuses the whole PanoramaPictureAdapter grid through its package-private constructor, fixing the
 * delete callback's group number at 2.
 */
package com.brireria.adapter;

import android.content.Context;

import com.brireria.listener.PicOnclickListener;

/**
 * 同 PanoramaPictureAdapter，删除回调的 type 为 2
 */
public class PanoramaPicture2Adapter extends PanoramaPictureAdapter {
    public PanoramaPicture2Adapter(Context context, PicOnclickListener listener) {
        super(context, listener, 2);
    }
}
