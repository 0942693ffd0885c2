/*
 * Fires a bare ACTION_IMAGE_CAPTURE intent with no EXTRA_OUTPUT, so by platform rule the camera
 * app returns only a small thumbnail in the result's data extra.
 */
package com.brireria.utils;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * 在 Fragment 中拍照：结果回到该 Fragment 的 onActivityResult，请求码为 requestCode
 */
public class PhotoFragUtil {

    public static void choose(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
