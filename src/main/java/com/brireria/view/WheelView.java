/*
 * Draws a list of strings as a wheel, with all scrolling state held in one pixel offset. addData
 * appends rows, and touch drags move offset within the list's range. Lifting the finger snaps
 * offset to a whole row through setCenterItem. onDraw and getCenterItem both derive the middle row
 * through centerIndex, so the highlighted row and the returned value always agree.
 */
package com.brireria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动，松手后停在最近一项，中间一行为选中项
 */
public class WheelView extends View {

    private static final int VISIBLE_COUNT = 5;//可见行数
    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private float offset;//已滚过的像素，offset / itemHeight 为中间项的位置
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are 40 dp and text is 16 sp, converted to pixels; at density 2 a row is 80 px.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addData(String item) {
        data.add(item);
        invalidate();
    }

    /** 把第 index 项滚到中间 */
    public void setCenterItem(int index) {
        // Not clamped: an index past the end puts offset beyond the last row, but centerIndex
        // clamps on every read.
        offset = index * itemHeight;
        invalidate();
    }

    public String getCenterItem() {
        return data.get(centerIndex());
    }

    private int centerIndex() {
        // Rounds to the nearest row and clamps to the list: offset 130 with 80 px rows gives
        // round(1.625) = 2. With an empty list it still gives 0, so getCenterItem needs at least
        // one item.
        return Math.max(0, Math.min(data.size() - 1, Math.round(offset / itemHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height asks for five rows, 400 px at 80 px rows, and
        // resolveSize lets an exact or smaller parent limit win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        // The two lines frame the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the text's visual middle sits on y; with ascent -15 and descent 4
        // the baseline is 5.5 px below y.
        float toBaseline = -(fm.ascent + fm.descent) / 2;
        int center = centerIndex();
        for (int i = 0; i < data.size(); i++) {
            // Row i sits i rows below the centre minus the scroll; with offset 80 and 80 px rows,
            // item 1 is drawn at the centre.
            float y = centerY + i * itemHeight - offset;
            // Rows lying more than one row outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == center ? 0xFF333333 : 0xFF999999);
            canvas.drawText(data.get(i), getWidth() / 2f, y + toBaseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // requestDisallowInterceptTouchEvent stops a scrolling parent from taking over the
                // drag, and returning true claims the gesture so that MOVE and UP follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up by d pixels raises offset by d and brings later items
                // toward the centre; offset stays between 0 and (size - 1) rows, which is 0 for
                // one item or none.
                offset = Math.max(0, Math.min((data.size() - 1) * itemHeight, offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest row, so a drag stopped between rows leaves the wheel on a
                // whole row.
                setCenterItem(centerIndex());
                return true;
        }
        return super.onTouchEvent(event);
    }
}
