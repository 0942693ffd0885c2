/*
 * Reuses the whole PanoramaPictureAdapter grid through its package-private constructor, fixing the
 * delete callback's group number at 4.
 */
package com.brireria.adapter;

import android.content.Context;

import com.brireria.listener.PicOnclickListener;

/**
 * 同 PanoramaPictureAdapter，删除回调的 type 为 4
 */
public class PanoramaPicture22Adapter extends PanoramaPictureAdapter {
    public PanoramaPicture22Adapter(Context context, PicOnclickListener listener) {
        super(context, listener, 4);
    }
}
