/*
 * Builds the page label laid over the image viewer and keeps it in step with the ViewPager. The
 * label is set once from the pager's current item, then a page-change listener rewrites it on
 * every page switch.
 */
package com.brireria.view.LookPhoto;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.liuting.imagetrans.ImageTransAdapter;

/**
 * 查看大图的顶部页码，如 "2/5"
 */
public class MyImageTransAdapter extends ImageTransAdapter {

    @Override
    protected View onCreateView(ViewGroup parent, final ViewPager viewPager) {
        final TextView tvIndex = new TextView(parent.getContext());
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        // setTextSize takes sp; the 40 px top padding keeps the label off the top edge.
        tvIndex.setPadding(0, 40, 0, 0);
        tvIndex.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // The page count is read once here; opened on the third of four pages, the label starts as
        // "3/4".
        final int count = viewPager.getAdapter().getCount();
        tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1: swiping to the last of four pages shows
                // "4/4".
                tvIndex.setText((position + 1) + "/" + count);
            }
        });
        return tvIndex;
    }
}
