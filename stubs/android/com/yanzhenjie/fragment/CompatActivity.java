// Stand-in for com.yanzhenjie:fragment's CompatActivity, the base of Album's picker screen (no registry here serves it): lets Album.start() hand over its callbacks.
package com.yanzhenjie.fragment;

import android.support.v7.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
