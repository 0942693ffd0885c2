/*
 * Reuses the whole PanoramaPictureAdapter grid through its package-private constructor, fixing the
 * delete callback's group number at 3.
 */
package com.brireria.adapter;

import android.content.Context;

import com.brireria.listener.PicOnclickListener;

/**
 * 同 PanoramaPictureAdapter，删除回调的 type 为 3
 */
public class PanoramaPicture21Adapter extends PanoramaPictureAdapter {
    public PanoramaPicture21Adapter(Context context, PicOnclickListener listener) {
        super(context, listener, 3);
    }
}
