package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked top and bottom, each as tall as this layout: the first child is the top page,
 * the second the bottom one. Pulling up at the end of the top page (OnPullListener.headerFootReached)
 * moves to the bottom page, pulling down at the head of the bottom page (footerHeadReached) moves
 * back. OnPageChangedListener hears 11 for the top page and 12 for the bottom one.
 */
public class TBLayout extends ViewGroup {
    private static final int SCREEN_HEADER = 11;
    private static final int SCREEN_FOOTER = 12;

    private final Scroller scroller;
    private final int touchSlop;
    private OnPullListener onPullListener;
    private OnPageChangedListener onPageChangedListener;
    private int page = SCREEN_HEADER;
    private float downY, lastY;

    public TBLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public void setOnContentChangeListener(OnPageChangedListener listener) {
        onPageChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        if (scroller.isFinished()) {
            scrollTo(0, page == SCREEN_FOOTER ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onPullListener == null || getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (page == SCREEN_HEADER && dy < -touchSlop && onPullListener.headerFootReached(ev)) {
                    lastY = ev.getY();
                    return true;
                }
                if (page == SCREEN_FOOTER && dy > touchSlop && onPullListener.footerHeadReached(ev)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the pages get the gesture first; it comes here only once intercepted
                return false;
            case MotionEvent.ACTION_MOVE:
                int y = getScrollY() - (int) (ev.getY() - lastY);
                scrollTo(0, Math.max(0, Math.min(y, getHeight())));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a pull of a fifth of the page turns it, a shorter one springs back
                int threshold = getHeight() / 5;
                int target = page;
                if (page == SCREEN_HEADER && getScrollY() > threshold) {
                    target = SCREEN_FOOTER;
                } else if (page == SCREEN_FOOTER && getScrollY() < getHeight() - threshold) {
                    target = SCREEN_HEADER;
                }
                int end = target == SCREEN_FOOTER ? getHeight() : 0;
                scroller.startScroll(0, getScrollY(), 0, end - getScrollY(), 300);
                invalidate();
                if (target != page) {
                    page = target;
                    if (onPageChangedListener != null) {
                        onPageChangedListener.onPageChanged(page);
                    }
                }
                return true;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    public interface OnPullListener {
        /** True when the top page is scrolled to its end, so a pull up moves to the bottom page. */
        boolean headerFootReached(MotionEvent event);

        /** True when the bottom page is at its head, so a pull down moves back to the top page. */
        boolean footerHeadReached(MotionEvent event);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int stub);
    }
}
