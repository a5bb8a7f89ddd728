package vc.cn.activity;

import vc.cn.view.SwipeBackLayout;

/**
 * Contract for activities that can be closed by a swipe gesture.
 */
public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * Turns the swipe-to-close gesture on or off.
     */
    public abstract void setSwipeBackEnable(boolean enable);

    /**
     * Scrolls the content off screen and finishes the activity.
     */
    public abstract void scrollToFinishActivity();
}
