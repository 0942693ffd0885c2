// Stand-in for ImageTrans (it.liuting.imagetrans): a full-screen viewer dialog paging through a list of images, each loaded through the given loader.
package it.liuting.imagetrans;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import it.liuting.imagetrans.listener.ProgressViewGet;
import it.liuting.imagetrans.listener.SourceImageViewGet;

import java.util.List;

public class ImageTrans {
    private final Context context;
    private List<String> images;
    private int nowIndex;
    private SourceImageViewGet sourceImageViewGet;
    private ImageLoad imageLoad;
    private ProgressViewGet progressViewGet;
    private ImageTransAdapter adapter;

    private ImageTrans(Context context) {
        this.context = context;
    }

    public static ImageTrans with(Context context) {
        return new ImageTrans(context);
    }

    public ImageTrans setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    public ImageTrans setNowIndex(int index) {
        nowIndex = index;
        return this;
    }

    public ImageTrans setSourceImageView(SourceImageViewGet get) {
        sourceImageViewGet = get;
        return this;
    }

    public ImageTrans setImageLoad(ImageLoad load) {
        imageLoad = load;
        return this;
    }

    public ImageTrans setProgressBar(ProgressViewGet get) {
        progressViewGet = get;
        return this;
    }

    public ImageTrans setAdapter(ImageTransAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * The viewer opens and closes at once in this stub, with no animated move from or back to the
     * thumbnail, unlike ImageTrans, which animates the image between the thumbnail and the full
     * screen.
     */
    public void show() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The thumbnail's picture stands in until the full image has loaded; a tap closes the viewer.
                ImageView source = sourceImageViewGet == null ? null : sourceImageViewGet.getImageView(position);
                if (source != null) image.setImageDrawable(source.getDrawable());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final View progress = progressViewGet == null ? null : progressViewGet.getProgress(context);
                if (progress != null) {
                    page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                imageLoad.loadImage(images.get(position), image, new ImageLoad.LoadCallback() {
                    @Override
                    public void loadFinish() {
                        if (progress != null) page.removeView(progress);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(nowIndex);
        root.addView(pager);
        if (adapter != null) root.addView(adapter.onCreateView(root, pager));
        dialog.setContentView(root);
        dialog.show();
    }
}
