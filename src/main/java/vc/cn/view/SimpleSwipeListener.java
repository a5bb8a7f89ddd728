package vc.cn.view;

/**
 * Listener of a SwipeLayout row. Every callback does nothing here; override the ones needed.
 */
public class SimpleSwipeListener {

    /** The row left its closed place towards open. */
    public void onStartOpen(SwipeLayout layout) {
    }

    /** The row is fully open. */
    public void onOpen(SwipeLayout layout) {
    }

    /** The row is fully closed again. */
    public void onClose(SwipeLayout layout) {
    }

    /** The finger let go of a dragged row, with its speed in pixels per second. */
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
