// Stand-in for the bm library's com.bm.library.PhotoView (no registry serves it): an ImageView that, once enable() is
// called, zooms (1x to 4x) with a two-finger pinch; disenable() turns zoom off and shows the image unzoomed again.
// Taps still reach the click listener.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final ScaleGestureDetector detector;
    private boolean zoomEnabled;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setPivotX(d.getFocusX());
                setPivotY(d.getFocusY());
                zoom(scale * d.getScaleFactor());
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void disenable() {
        zoomEnabled = false;
        zoom(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            detector.onTouchEvent(event);
            if (event.getPointerCount() > 1 || detector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void zoom(float to) {
        scale = Math.max(1f, Math.min(4f, to));
        setScaleX(scale);
        setScaleY(scale);
    }
}
