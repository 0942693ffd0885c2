/*
 * Shows one picture, loaded by Glide from the "pictureUrl" extra, under a fixed title with a back
 * button.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * 查看大图：显示 extra "pictureUrl" 的图片
 */
public class LookOverImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_look_over_image);
        ((TextView) findViewById(R.id.tv_title)).setText("查看图片");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("pictureUrl")).into((ImageView) findViewById(R.id.iv_picture));
    }
}
