/*
 * Lets the user drag an activity's content sideways from one screen edge and finishes the activity
 * once it has slid fully off. attachToActivity must run first: it puts the window's content inside
 * this layout, and until then content is null and no drag can be captured. ViewDragHelper does the
 * dragging and settling, clamped to the one direction chosen by edgeFlags; computeScroll advances
 * the settle each frame and calls finish when the content ends a full width away.
 */
package vc.cn.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's window content so that dragging it from a tracked edge (1 left, 2 right)
 * slides it off the screen and finishes the activity. A short drag springs back.
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enable = true;
    /**
     * Left edge by default; the constructor passes it to the helper, and setEdgeTrackingEnabled
     * keeps both in step.
     */
    private int edgeFlags = ViewDragHelper.EDGE_LEFT;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return enable && child == content && dragHelper.isEdgeTouched(edgeFlags, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A range above 0 lets the helper treat horizontal moves of the content as drags.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With the left flag set, even alongside the right one, the content moves only
                // rightwards up to the full width; otherwise only leftwards.
                if ((edgeFlags & ViewDragHelper.EDGE_LEFT) != 0) {
                    return Math.max(0, Math.min(left, getWidth()));
                }
                return Math.min(0, Math.max(left, -getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int sign = (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0 ? 1 : -1;
                // The content leaves when flung outward faster than 1000 px/s, or when not moving
                // back and dragged over a third of the width; e.g. width 900, left 320, speed 0
                // settles at 900.
                boolean away = sign * xvel > 1000 || (sign * xvel >= 0 && Math.abs(child.getLeft()) > getWidth() / 3);
                dragHelper.settleCapturedViewAt(away ? sign * getWidth() : 0, 0);
                invalidate();
            }
        });
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Moves the activity's content into this layout, which takes its place in the window.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view must already hold the content as its first child, so this runs after the
        // content is set.
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Slides the content off the screen, then finishes the activity.
     */
    public void scrollToFinishActivity() {
        if (content == null) {
            return;
        }
        int sign = (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0 ? 1 : -1;
        dragHelper.smoothSlideViewTo(content, sign * getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enable && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (content != null && getWidth() > 0 && Math.abs(content.getLeft()) >= getWidth()
                && activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
