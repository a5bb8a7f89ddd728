/*
 * Shows adapter rows side by side and lets the user drag or fling through them. A data change,
 * from the observer or a new adapter, makes the next onLayout measure every row once to fill
 * widths and maxX. Drags and flings only move currentX; onLayout clamps it and lays out just the
 * rows that overlap the visible window. Rows leaving the window are queued and come back as
 * convertView, and while a fling runs onLayout posts itself again so each frame reads the
 * scroller.
 */
package vc.cn.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * List laid out left to right that scrolls and flings sideways. Rows that leave the screen are
 * handed back to the adapter as convertView. A tap on a row calls the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Detached rows waiting to be passed back to the adapter as convertView.
     */
    private final LinkedList<View> recycled = new LinkedList<>();
    /**
     * Rows on screen keyed by adapter position; onLayout builds a fresh map each pass and recycles
     * what is left in the old one.
     */
    private SparseArray<View> active = new SparseArray<>();
    /**
     * Measured width of each position, rebuilt only when dataChanged is set.
     */
    private int[] widths = new int[0];
    private boolean dataChanged;
    /**
     * Scroll offset in pixels from the left of the first row, kept in 0..maxX by onLayout.
     */
    private int currentX;
    private int maxX;

    /**
     * Both callbacks only mark the data as changed and ask for layout; the remeasure itself
     * happens in onLayout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /**
     * Posted while a fling runs so onLayout runs again on the next frame and picks up the
     * scroller's new position.
     */
    private final Runnable relayout = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a fling on touch lets the finger hold the list; returning true keeps
                // the detector receiving the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old x minus the new one, so a finger moving left gives a
                // positive value and shows later rows; onLayout clamps the result.
                currentX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a finger moving right must lower currentX; the
                // scroller keeps the fling between 0 and maxX.
                scroller.fling(currentX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only x is compared; child bounds and the event share this view's coordinates,
                // and the first row spanning the tap x is clicked.
                for (int i = 0; i < active.size(); i++) {
                    View child = active.valueAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = active.keyAt(i);
                        performItemClick(child, position, adapter.getItemId(position));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        removeAllViewsInLayout();
        active.clear();
        recycled.clear();
        currentX = 0;
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the height is not exact, e.g. wrap_content, the first row measured without a height
        // limit sets it, plus padding and within what the parent allows.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            View first = adapter.getView(0, recycled.poll(), this);
            measureItem(first, MeasureSpec.UNSPECIFIED, 0);
            recycled.offer(first);
            int h = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(h, heightMeasureSpec));
        }
    }

    /**
     * A positive width is exact, otherwise the row takes its own width. A positive height is
     * exact; else an unspecified heightMode leaves it free, and for a given height MATCH_PARENT
     * gets exactly it and other rows at most it, e.g. height 200 with MATCH_PARENT gives exactly
     * 200.
     */
    private void measureItem(View child, int heightMode, int height) {
        LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            child.setLayoutParams(lp);
        }
        int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int count = adapter.getCount();
        if (dataChanged) {
            // every row is measured once so the scroll range is known
            for (int i = 0; i < active.size(); i++) {
                // Shown rows are recycled too, since the loop below fetches every position again.
                removeViewInLayout(active.valueAt(i));
                recycled.offer(active.valueAt(i));
            }
            active.clear();
            widths = new int[count];
            int total = 0;
            for (int i = 0; i < count; i++) {
                // One view circulates through poll and offer; e.g. five rows 120 wide in a
                // 400-wide view give total 600 and maxX 200.
                View child = adapter.getView(i, recycled.poll(), this);
                measureItem(child, MeasureSpec.EXACTLY, height);
                widths[i] = child.getMeasuredWidth();
                total += widths[i];
                recycled.offer(child);
            }
            maxX = Math.max(0, total - width);
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            currentX = scroller.getCurrX();
        }
        // This also pulls back an offset a drag pushed past either end or that a data change left
        // beyond the new maxX.
        currentX = Math.max(0, Math.min(currentX, maxX));

        SparseArray<View> next = new SparseArray<>();
        // x is the left of row i in content coordinates; the loop stops once x passes the right
        // edge of the window.
        int x = 0;
        for (int i = 0; i < count && x < currentX + width; i++) {
            // A row is shown when its right edge lies past currentX; e.g. currentX 150 and widths
            // 120 skip row 0 (0..120) and place row 1 at -30.
            if (x + widths[i] > currentX) {
                View child = active.get(i);
                if (child == null) {
                    child = adapter.getView(i, recycled.poll(), this);
                    measureItem(child, MeasureSpec.EXACTLY, height);
                    addViewInLayout(child, -1, child.getLayoutParams(), true);
                } else {
                    // Taking reused rows out of active leaves there only the rows that went off
                    // screen.
                    active.remove(i);
                }
                child.layout(x - currentX, getPaddingTop(), x - currentX + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
                next.put(i, child);
            }
            x += widths[i];
        }
        for (int i = 0; i < active.size(); i++) {
            removeViewInLayout(active.valueAt(i));
            recycled.offer(active.valueAt(i));
        }
        active = next;
        invalidate();
        // While the scroller still moves, layout runs again on the next frame.
        if (!scroller.isFinished()) {
            post(relayout);
        }
    }
}
