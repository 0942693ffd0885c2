// Stand-in for ImageTrans' ImageLoad (it.liuting.imagetrans): loads one image of the viewer into its ImageView.
package it.liuting.imagetrans;

import android.widget.ImageView;

public interface ImageLoad {
    void loadImage(String url, ImageView imageView, LoadCallback callback);

    interface LoadCallback {
        /** Called when loading ends, whether the image came or not. */
        void loadFinish();
    }
}
