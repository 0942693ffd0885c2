/*
 * Loads the full-size picture for the image viewer with Glide and tells the viewer's LoadCallback
 * that the request has ended, whether it failed or succeeded.
 */
package com.brireria.view.LookPhoto;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import it.liuting.imagetrans.ImageLoad;

/**
 * 查看大图时用 Glide 加载原图；原来显示的缩略图作为占位
 */
public class MyImageLoad implements ImageLoad {

    @Override
    public void loadImage(String url, ImageView imageView, final LoadCallback callback) {
        // placeholder takes whatever drawable the view holds when loadImage is called; if it holds
        // none, the view stays empty until the load ends.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(imageView.getDrawable())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Failure also calls loadFinish, so the viewer hears that the request
                        // ended on both paths.
                        callback.loadFinish();
                        // Returning false lets Glide carry on with its default handling, which
                        // sets the error drawable or the loaded image into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.loadFinish();
                        return false;
                    }
                })
                .into(imageView);
    }
}
