/*
 * Draws a string list as a vertical wheel whose middle band marks the selected row, turned by
 * drag, fling or tap. All motion comes down to one pixel value, offset. A drag changes it
 * directly, while a fling or tap hands it to the Scroller. computeScroll then copies the scroller
 * position back and, once nothing moves and no finger is down, starts a short scroll to the
 * nearest row. getSelected rounds offset to an index, so mid-motion it reports the nearest row,
 * and setting data or a default stops any running scroll before offset is replaced.
 */
package vc.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of the bottom dialogs (sex, district, industry, round, dates). Shows five rows with
 * the selected one in the middle between two lines. Drag or fling to turn it; tapping a row turns
 * that row to the middle. The lists passed in are copied, so fixed-size lists are fine.
 */
public class WheelView extends View {
    private static final int VISIBLE = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final float textSize;
    /**
     * Row height is 2.4 times the 17sp text size: with a scaled density of 2, textSize is 34px and
     * itemHeight is (int) 81.6 = 81.
     */
    private final int itemHeight;
    private VelocityTracker velocityTracker;
    /** Distance the wheel is turned, in pixels: index * itemHeight at rest. */
    private int offset;
    private float downY, lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.4f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        resetData(data);
    }

    public void resetData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        if (items.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        offset = Math.max(0, Math.min(index, items.size() - 1)) * itemHeight;
        invalidate();
    }

    public int getSelected() {
        if (items.isEmpty()) {
            return -1;
        }
        // Rounds to the nearest row and keeps the result within the list: with itemHeight 81,
        // offset 120 gives 1.48, so row 1, and offset 122 gives 1.51, so row 2.
        return Math.max(0, Math.min(Math.round(offset / (float) itemHeight), items.size() - 1));
    }

    public String getSelectedText() {
        int i = getSelected();
        return i < 0 ? "" : items.get(i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = itemHeight * VISIBLE + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(0xFFE5E5E5);
        paint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // Only rows up to three away from the middle index are drawn, one more than fits, so rows
        // sliding in at the edges appear; with offset 324 and itemHeight 81 that is rows 1 to 7,
        // cut to the list's last index.
        int first = Math.max(0, offset / itemHeight - VISIBLE / 2 - 1);
        int last = Math.min(items.size() - 1, offset / itemHeight + VISIBLE / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE / 2 + 1)));
            paint.setTextSize(textSize * (1f - 0.2f * distance));
            // Only a row within half a row of the middle (under 0.5 / 3 on the distance scale) is
            // dark; others fade, e.g. one row off gets alpha (int) (255 * 0.8) = 204 and about 93%
            // of the text size.
            paint.setColor(distance < 0.5f / (VISIBLE / 2 + 1) ? 0xFF333333
                    : Color.argb((int) (255 * (1f - 0.6f * distance)), 0x99, 0x99, 0x99));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(items.get(i), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling so the finger catches the wheel, and the parent is
                // told not to intercept so a scrolling container does not take the vertical drag.
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down (positive delta) lowers offset and brings earlier rows
                    // to the middle; clamping stops it at the first and last rows.
                    offset = clamp(offset - (int) (event.getY() - lastY));
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Velocity is in pixels per second and negated because offset grows as the
                    // finger moves up; the fling may stop between rows, and computeScroll snaps it
                    // afterwards.
                    scroller.fling(0, offset, 0, -(int) velocityTracker.getYVelocity(),
                            0, 0, 0, (items.size() - 1) * itemHeight);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap turns the tapped row to the middle
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scroller.startScroll(0, offset, 0, clamp((getSelected() + rows) * itemHeight) - offset);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame while the scroller runs copies its position into offset and invalidates,
        // which calls this again; when it stops between rows with no gesture in progress, a 150 ms
        // scroll to getSelected's row follows.
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            invalidate();
        } else if (offset % itemHeight != 0 && velocityTracker == null) {
            // snap to the nearest row once the wheel stops
            scroller.startScroll(0, offset, 0, getSelected() * itemHeight - offset, 150);
            invalidate();
        }
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, (items.size() - 1) * itemHeight));
    }
}
