/*
 * Shows a recycling menu with an auto-scrolling banner and six image buttons, each of which opens
 * its own screen. onCreate builds the banner from two drawable ids, sets its loader, animation,
 * three-second delay and indicator, then starts it. onStart and onStop resume and pause the
 * banner's scrolling. A banner tap only shows a toast with the tapped position. The back button
 * finishes the activity.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class CollectorRecyclingActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds drawable resource ids, not URLs; GlideImageLoader is given these ids to load.
     */
    private ArrayList<Integer> list_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_recycling);
        ButterKnife.bind(this);
        list_path = new ArrayList<>();
        list_path.add(R.mipmap.banner);
        list_path.add(R.mipmap.banner);
        //设置banner样式(显示圆形指示器)
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（居中）并开始轮播
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {
        // position is the banner's value for the tapped image.
        Toast.makeText(this, "你点了第" + position + "张轮播图", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each of the six image ids starts a fresh activity and leaves this one on the back stack,
     * while fl_back closes it.
     */
    @OnClick({R.id.iv_zdjg, R.id.fl_back, R.id.iv_hsfl, R.id.iv_hsjh, R.id.iv_hspj, R.id.iv_hsqr, R.id.iv_xchs})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hsfl:
                startActivity(new Intent(this, RecyclingClassificationActivity.class));
                break;
            case R.id.iv_hsjh:
                startActivity(new Intent(this, RecyclingPlanActivity.class));
                break;
            case R.id.iv_hspj:
                startActivity(new Intent(this, RecyclingEvaluateActivity.class));
                break;
            case R.id.iv_hsqr:
                startActivity(new Intent(this, RecyclingAffirmActivity.class));
                break;
            case R.id.iv_xchs:
                startActivity(new Intent(this, ClearInSituRecoveryActivity.class));
                break;
            case R.id.iv_zdjg:
                startActivity(new Intent(this, GuidingPriceActivity.class));
                break;
            case R.id.fl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        // Scrolling starts here and stops in onStop, so the banner only moves while the screen is
        // visible.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
