/*
 * A Glide bitmap transformation that scales every bitmap to exactly the requested width and
 * height, stretching it if the aspect ratio differs. The ScaleType given at construction goes only
 * into getId, so each value gets its own cache entries.
 */
package com.brireria.view.LookPhoto;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import it.liuting.imagetrans.ScaleType;

/**
 * 缩略图变换：按 ScaleType 把图片放进格子（FIT_XY 拉伸到格子的宽高）
 */
public class CustomTransform extends BitmapTransformation {
    private final ScaleType scaleType;

    public CustomTransform(Context context, ScaleType scaleType) {
        super(context);
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A bitmap already at the target size is returned as is, so no copy is made.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        // filter true smooths the scaling; a 400x300 bitmap for a 100x100 cell becomes 100x100.
        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true);
    }

    @Override
    public String getId() {
        // Glide keys cached results on this id, so a result made under one ScaleType is never
        // reused for another.
        return "com.brireria.view.LookPhoto.CustomTransform." + scaleType;
    }
}
