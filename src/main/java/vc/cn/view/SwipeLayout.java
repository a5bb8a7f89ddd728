/*
 * A row whose top child slides left over the child beneath, with ViewDragHelper moving the surface
 * between 0 and minus the actions' width. Each position change updates surfaceLeft and derives
 * Close, Middle or Open, telling listeners only when that status changes. Touch handling uses the
 * touch slop to tell a tap from a drag: a mostly vertical move is left to the parent, a horizontal
 * one stops the parent intercepting, and a tap clicks the enclosing list's row or closes the open
 * row.
 */
package vc.cn.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that can be swiped open to the left. Its last child is the surface, its first child the
 * actions laid at the right edge behind it. A tap on a closed row clicks the row of the list that
 * holds it; a tap on an open row closes it.
 */
public class SwipeLayout extends FrameLayout {

    public enum Mode {
        Single, Multiple
    }

    /**
     * Close means surfaceLeft is 0 or more, Open that it reached minus the range, Middle anything
     * between.
     */
    private enum Status {
        Close, Middle, Open
    }

    private final ViewDragHelper dragHelper;
    private final List<SimpleSwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private Status status = Status.Close;
    /** Left of the surface: 0 when closed, minus the width of the actions when open. */
    private int surfaceLeft;
    private float downX, downY;
    private boolean moved;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // With fewer than two children there is nothing behind the surface, so no drag
                // starts.
                return child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getRange();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the surface between fully open and closed; e.g. with actions 240 wide,
                // -300 becomes -240 and 20 becomes 0.
                return Math.max(-getRange(), Math.min(0, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Listeners are called over a copy so one may add a listener while being told.
                for (SimpleSwipeListener l : new ArrayList<>(listeners)) {
                    l.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                int range = getRange();
                // Opens on a leftward fling faster than 1000 px/s, or, without a fast rightward
                // one, when past half the range; e.g. range 240, left -130, speed 0 opens.
                boolean open = xvel < -1000 || (xvel <= 1000 && child.getLeft() < -range / 2);
                dragHelper.settleCapturedViewAt(open ? -range : 0, child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                surfaceLeft = left;
                dispatchSwipeEvent();
                invalidate();
            }
        });
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Closes the row. Smoothly it slides back and the listeners hear onClose at the end; at once it
     * jumps back and tells the listeners only if notify is true.
     */
    public void close(boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            // smoothSlideViewTo returns false when the surface is already there, so no frame is
            // scheduled.
            if (dragHelper.smoothSlideViewTo(surface, 0, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // The jump abandons any settle in progress; without notify the status is set directly
            // and no listener hears it.
            dragHelper.abort();
            surface.offsetLeftAndRight(-surface.getLeft());
            surfaceLeft = 0;
            if (notify) {
                dispatchSwipeEvent();
            } else {
                status = Status.Close;
            }
        }
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int getRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void dispatchSwipeEvent() {
        int range = getRange();
        // E.g. range 240: surfaceLeft 0 is Close, -100 Middle, -240 Open.
        Status now = surfaceLeft >= 0 ? Status.Close : (surfaceLeft <= -range ? Status.Open : Status.Middle);
        if (now == status) {
            return;
        }
        Status before = status;
        status = now;
        for (SimpleSwipeListener l : new ArrayList<>(listeners)) {
            // Leaving Close, whether to Middle or straight to Open, reports onStartOpen first;
            // going from Middle to Open or Close reports only the end.
            if (before == Status.Close) {
                l.onStartOpen(this);
            }
            if (now == Status.Open) {
                l.onOpen(this);
            } else if (now == Status.Close) {
                l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View actions = getBottomView();
        View surface = getSurfaceView();
        if (actions != null) {
            // FrameLayout places children at the left, so the actions are moved against the right
            // padding edge.
            int edge = getWidth() - getPaddingRight();
            actions.layout(edge - actions.getMeasuredWidth(), actions.getTop(), edge, actions.getBottom());
            // The offset is clamped in case the actions got narrower, then reapplied because the
            // layout above put the surface back at its unshifted place, so an open row stays open.
            surfaceLeft = Math.max(-getRange(), surfaceLeft);
            surface.offsetLeftAndRight(surfaceLeft);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle started on release or by close and schedules the next
        // until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getBottomView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // a mostly vertical move belongs to the list
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    // Cancelling drops the helper's capture so the parent can scroll instead.
                    dragHelper.cancel();
                    return false;
                }
                break;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        // A DOWN that no child consumed arrives here, so tap tracking restarts here as well.
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            moved = false;
        }
        dragHelper.processTouchEvent(ev);
        if (action == MotionEvent.ACTION_MOVE && !moved) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dx > touchSlop || dy > touchSlop) {
                moved = true;
                // A mainly horizontal move past the slop keeps the parent, such as a list, from
                // taking over the gesture.
                if (dx > dy && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        } else if (action == MotionEvent.ACTION_UP && !moved) {
            // A tap on a closed row at rest acts as a list item click; a tap on an open or moving
            // row slides it closed, and listeners hear onClose when it arrives.
            if (status == Status.Close && surfaceLeft == 0) {
                performAdapterViewItemClick();
            } else {
                close(true, false);
            }
        }
        return true;
    }

    private void performAdapterViewItemClick() {
        ViewParent p = getParent();
        // Walks up to the nearest AdapterView and clicks the item at this row's position, passing
        // the list's child for that position; an invalid position clicks nothing, and with no
        // AdapterView above, this view's own click runs.
        while (p instanceof View) {
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int position = list.getPositionForView(this);
                if (position != AdapterView.INVALID_POSITION) {
                    list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()),
                            position, list.getItemIdAtPosition(position));
                }
                return;
            }
            p = p.getParent();
        }
        performClick();
    }
}
