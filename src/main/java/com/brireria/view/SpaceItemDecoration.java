/*
 * Applies the same fixed offsets to every item, whatever its position, using the two pixel values
 * set in the constructor.
 */
package com.brireria.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距（像素）：right 加在每项右侧，bottom 加在每项下方
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int right;
    private final int bottom;

    /** 横向图片条：每张右侧留 space */
    public SpaceItemDecoration(int space) {
        this(space, 0);
    }

    public SpaceItemDecoration(int right, int bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, and the last item gets its gap too: new SpaceItemDecoration(10)
        // adds 10 px to the right of every item.
        outRect.set(0, 0, right, bottom);
    }
}
