// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing.activity): the scanner's screen-size setup, with no scanner to set up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
