/*
 * Hosts a banner carousel fed with local drawable ids, plus image buttons that each open another
 * activity. onCreate configures the banner (style, Glide loader, images, 3-second delay,
 * indicator, click listener) and starts it. onStart and onStop resume and halt auto-play, so it
 * runs only while the page is visible. A banner tap shows a toast naming the tapped position.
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
import com.brireria.bean.BannerBean;
import com.brireria.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Cleaning and recycling page: an auto-playing banner plus image buttons. The buttons open
 * other screens.
 */
public class CleaningRecyclingActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Drawable resource ids handed to GlideImageLoader as the banner's image list.
     */
    private ArrayList<Integer> list_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cleaning_recycling);
        // Binding must come after setContentView and before the banner field is configured below.
        ButterKnife.bind(this);
        list_path = new ArrayList<>();
        // The same drawable is added twice, so the carousel has two identical-looking pages.
        list_path.add(R.mipmap.banner);
        list_path.add(R.mipmap.banner);
        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6)
                //设置点击事件
                .setOnBannerListener(this)
                //启动轮播图
                .start();
    }

    @OnClick({R.id.fl_back, R.id.iv_hsfl, R.id.iv_wyjd, R.id.iv_hsjh, R.id.iv_hsyy, R.id.iv_zdjg, R.id.iv_xchs})
    public void onClick(View view) {
        // fl_back closes the page. Each other bound id starts one activity and leaves this one on
        // the back stack.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_xchs:
                startActivity(new Intent(CleaningRecyclingActivity.this,InSituRecoveryActivity.class));
                break;
            case R.id.iv_zdjg:
                startActivity(new Intent(CleaningRecyclingActivity.this,GuidingPriceActivity.class));
                break;
            case R.id.iv_hsfl:
                startActivity(new Intent(CleaningRecyclingActivity.this,RecyclingClassificationActivity.class));
                break;
            case R.id.iv_wyjd:
                startActivity(new Intent(CleaningRecyclingActivity.this,OrderReceivingActivity.class));
                break;
            case R.id.iv_hsjh:
                startActivity(new Intent(CleaningRecyclingActivity.this,RecyclingPlanActivity.class));
                break;
            case R.id.iv_hsyy:
                startActivity(new Intent(CleaningRecyclingActivity.this,RecyclingAppointmentActivity.class));
                break;

        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position shown is the one the banner library passes to OnBannerClick.
        Toast.makeText(this, "你点了第" + position + "张轮播图", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        // Auto-play is restarted here because onStop halts it. On first launch this follows the
        // start() call in onCreate.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        // Halting auto-play when the page is hidden stops the carousel from advancing in the
        // background.
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
