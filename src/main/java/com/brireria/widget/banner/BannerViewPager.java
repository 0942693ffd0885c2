/*
 * Shows an auto-advancing image carousel that loops without end and has a row of indicator dots.
 * The constructor reads styled attributes, stacks a ViewPager under a dot container centred at the
 * bottom, and schedules the first advance on BannerHandler. Each page selection cancels and
 * re-posts the next advance, so the pager steps forward every spaceTime ms. setBannerList refills
 * bannerList, which the adapter and onPageScrolled share, then rebuilds the dots and refreshes the
 * adapter. The adapter reports a huge page count and maps each position back onto the list with
 * modulo, while onPageScrolled slides one highlight dot over the row of normal dots.
 */
package com.brireria.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.brireria.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图控件
 */
public class BannerViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * What code of the advance message; it is the only message the handler acts on, and the one
     * onPageSelected removes and re-posts.
     */
    private static final int     MESSAGE_WHAT_NEXT = 893;
    //debug模式
    private              boolean isDebug           = false;
    /**
     * 容纳viewpager
     */
    private ViewPager         viewPager;
    /**
     * 容纳指示点
     */
    private FrameLayout       dotLayout;
    /**
     * 指示点正常状态
     */
    private LinearLayout      dotNormalLayout;
    /**
     * Highlight dot laid over the normal dots inside dotLayout and moved by changing its left
     * margin; null until a non-empty list has been set.
     */
    private ImageView         dotPointImageView;
    private Drawable          dotNormalDrawable;
    private Drawable          dotPointerDrawable;
    private BannerAdapter     adapter;
    /**
     * Owned list that setBannerList clears and refills rather than replaces, so the adapter and
     * the scroll code always read the same instance.
     */
    private List<BannerEntity> bannerList;
    private BannerHandler handler;
    /**
     * 点的大小-直径
     */
    private final int dotSize                    = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    /**
     * 点之间的间距
     */
    private       int dotSpace;
    /**
     * 点容器距离底部的间距
     */
    private       int dotBottomMargin;
    /**
     * Delay in milliseconds between automatic advances, from the timeSpace attribute, 5000 if
     * unset.
     */
    private       long spaceTime;
    /**
     * Card角度
     */
    private       float cornerRadius;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bannerList = new ArrayList<>();
        viewPager = new ViewPager(context);
        dotNormalLayout = new LinearLayout(context);
        final List<SimpleBannerEntity> bannerEntities = new ArrayList<>();
        LayoutParams viewPagerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams dotNormalLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams dotLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adapter = new BannerAdapter();
        handler = new BannerHandler(viewPager);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager, 0, defStyleAttr);

        // The fallbacks of 10 are raw pixels, not dp, because getDimensionPixelSize returns a
        // default value unchanged.
        dotSpace = ta.getDimensionPixelSize(R.styleable.BannerViewPager_dotSpace, 10);
        dotBottomMargin = ta.getDimensionPixelSize(R.styleable.BannerViewPager_dotBottomMargin, 10);
        dotNormalDrawable = ta.getDrawable(R.styleable.BannerViewPager_dotNormalDrawable);
        dotPointerDrawable = ta.getDrawable(R.styleable.BannerViewPager_dotPointerDrawable);
        // getDimensionPixelOffset truncates, so a 4.5px radius becomes 4.
        cornerRadius = ta.getDimensionPixelOffset(R.styleable.BannerViewPager_cornerRadius, 0);
        isDebug = ta.getBoolean(R.styleable.BannerViewPager_debugMode, false);
        spaceTime = ta.getInt(R.styleable.BannerViewPager_timeSpace, 5000);
        // In debug mode the banners come from a resource array of drawable ids, each wrapped in a
        // SimpleBannerEntity; they are applied only at the end of the constructor, after the views
        // and adapter exist.
        if (isDebug) {
            int ids = ta.getResourceId(R.styleable.BannerViewPager_debugArray, 0);
            TypedArray imgArray = context.getResources().obtainTypedArray(ids);
            for (int i = 0; i < imgArray.length(); i++) {
                bannerEntities.add(new SimpleBannerEntity(imgArray.getResourceId(i, 0)));
            }
            imgArray.recycle();
        }
        ta.recycle();

        // Margin and gravity are set before addView so the dot container is placed centred above
        // the bottom edge.
        dotLayoutParams.bottomMargin = dotBottomMargin;
        dotLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dotLayout = new FrameLayout(context);
        addView(viewPager, viewPagerLayoutParams);
        addView(dotLayout, dotLayoutParams);
        dotLayout.addView(dotNormalLayout, dotNormalLayoutParams);

        viewPager.setAdapter(adapter);
        // Registering this view as listener ties page selection to the timer: every selection
        // re-arms the next advance.
        viewPager.addOnPageChangeListener(this);

        //发送消息
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT_NEXT, spaceTime);

        if (isDebug) {
            setBannerList(bannerEntities);
        }
    }

    /**
     * 轮播条目实体类
     */
    public interface BannerEntity {
        String imageUrl();

        String clickUrl();

        String carId();

        /**
         * Drawable resource id that debug mode loads in place of imageUrl.
         */
        int resUrl();
    }

    /**
     * Holds either a drawable id or an image URL; the field whose constructor is not used stays 0
     * or null, and carId stays null since nothing here assigns it.
     */
    public static class SimpleBannerEntity implements BannerEntity {
        int    resUrl;
        String imageUrl;
        String carId;

        public SimpleBannerEntity(int resUrl) {
            this.resUrl = resUrl;
        }

        public SimpleBannerEntity(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public String imageUrl() {
            return imageUrl;
        }

        @Override
        public String clickUrl() {
            return null;
        }

        @Override
        public String carId() {
            return carId;
        }

        @Override
        public int resUrl() {
            return resUrl;
        }
    }

    /**
     * appClickId 轮播项点击事件
     */
    public interface OnBannerItemClickListener {
        void onBannerItemClick(String appClickId);
    }

    /**
     * 给BannerView设置数据
     */
    public void setBannerList(List<? extends BannerEntity> bannerList) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter until
        // this is called again.
        this.bannerList.clear();
        this.bannerList.addAll(bannerList);

        //清空指示点视图
        dotLayout.removeView(dotPointImageView);
        dotNormalLayout.removeAllViews();

        //创建指示点
        for (int i = 0; i < bannerList.size(); i++) {
            // The first pass creates both the highlight dot in dotLayout and a normal dot with no
            // left margin; later dots get dotSpace as left margin, so only the gaps between dots
            // are spaced.
            if (i == 0) {
                //创建指示点高亮视图
                LinearLayout.LayoutParams pointLP = new LinearLayout.LayoutParams(dotSize,
                        dotSize);
                dotPointImageView = new ImageView(getContext());
                dotLayout.addView(dotPointImageView, pointLP);
                dotPointImageView.setImageDrawable(dotPointerDrawable);

                //创建指示点普通状态
                LinearLayout.LayoutParams normalLP = new LinearLayout.LayoutParams(dotSize,
                        dotSize);
                ImageView dotNormalImageView = new ImageView(getContext());
                dotNormalLayout.addView(dotNormalImageView, normalLP);
                dotNormalImageView.setImageDrawable(dotNormalDrawable);
            } else {
                LinearLayout.LayoutParams lp = new
                        LinearLayout.LayoutParams(dotSize, dotSize);
                lp.leftMargin = dotSpace;

                //创建普通点
                ImageView imageView = new ImageView(getContext());
                dotNormalLayout.addView(imageView, lp);
                imageView.setImageDrawable(dotNormalDrawable);
            }
        }

        //修改指示点容器大小
        ViewGroup.LayoutParams params = dotLayout.getLayoutParams();
        // Width covers size dots plus size-1 gaps: three dots of 12px with 10px spacing give 3*12
        // + 2*10 = 56px.
        params.width = dotSize * bannerList.size() + dotSpace * (bannerList.size() - 1);
        dotLayout.setLayoutParams(params);

        adapter.notifyDataSetChanged();
        // Posts an advance with no delay; the page selection it causes then re-arms the delayed
        // timer.
        handler.sendEmptyMessage(MESSAGE_WHAT_NEXT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (dotPointImageView != null) {
            // dotLayout is a FrameLayout, so the params it holds for the highlight dot are
            // FrameLayout params, which this cast relies on.
            LayoutParams lp = (LayoutParams) dotPointImageView.getLayoutParams();
            int itemPosition = position % bannerList.size();
            int offset = dotPointImageView.getWidth() + dotSpace;
            // Three entries, a 12px dot and 10px spacing give offset 22; at position 4 with
            // positionOffset 0.5 the dot index is 1 and the margin is 22 + 11 = 33, halfway
            // between the second and third dots.
            lp.leftMargin = (int) (itemPosition * offset + positionOffset * offset);
            dotPointImageView.setLayoutParams(lp);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Removing first keeps only one advance pending, so a manual swipe restarts the full
        // interval instead of letting an older timer fire early.
        handler.removeMessages(MESSAGE_WHAT_NEXT);
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT_NEXT, spaceTime);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取ViewPager
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 获取adapter
     */
    public BannerAdapter getAdapter() {
        return adapter;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A non-empty list reports Integer.MAX_VALUE pages so the pager can keep moving
            // forward; each position is mapped back onto the list with modulo.
            return bannerList.isEmpty() ? 0 :
                    Integer.MAX_VALUE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CardView cardView = new CardView(getContext());
            cardView.setCardElevation(0);
            // The CardView clips the image to cornerRadius, and elevation 0 means no shadow is
            // drawn.
            cardView.setRadius(cornerRadius);
            ImageView imageView = new ImageView(getContext());
            ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
            cardView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Position 7 with three entries shows entry 7 % 3 = 1.
            BannerEntity bannerItem = bannerList.get(position % bannerList.size());
            String imageUrl = bannerItem.imageUrl();

            // Debug mode loads the drawable id; otherwise the image URL is loaded.
            Glide.with(container.getContext())
                    .load(isDebug ? bannerItem.resUrl() : bannerItem.imageUrl())
                    .into(imageView);
            container.addView(cardView, lp);
            cardView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
            );
            // The returned card is the page key: isViewFromObject compares it by identity and
            // destroyItem removes it from the container.
            return cardView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Static and holding only a weak reference to the pager, so pending delayed messages do not
     * keep the view or its context alive; once the pager is collected, messages do nothing.
     */
    private static class BannerHandler extends Handler {
        WeakReference<ViewPager> pagerReference;

        BannerHandler(ViewPager viewPager) {
            pagerReference = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT_NEXT) {
                ViewPager pager = pagerReference.get();
                if (pager != null) {
                    // Smooth step to the next page; the onPageSelected call this triggers
                    // schedules the following step, which keeps the rotation going.
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
            }
        }
    }

    /**
     * With current item 7 and three entries this returns entry 1; it needs a non-empty list, since
     * the modulo divides by the list size.
     */
    public BannerEntity getCurrent() {
        // the pager position runs far past the list size, so map it back like the adapter does
        return bannerList.get(viewPager.getCurrentItem() % bannerList.size());
    }

    private OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        // Replaces any earlier listener; null clears it.
        onBannerItemClickListener = listener;
    }
}
