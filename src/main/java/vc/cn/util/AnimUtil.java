package vc.cn.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

public class AnimUtil {
    private static final int DURATION = 200;

    /**
     * Turns an arrow from 0 to 180 degrees and keeps it there (expanded).
     */
    public static void rotateAnim(View view) {
        rotate(view, 0f, 180f);
    }

    /**
     * Turns it back from 180 to 0 degrees (collapsed); it replaces a rotateAnim started just
     * before.
     */
    public static void rotateAnim1(View view) {
        rotate(view, 180f, 0f);
    }

    private static void rotate(View view, float from, float to) {
        RotateAnimation anim = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(DURATION);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Plays animRes on the view, then gives it the visibility (e.g. View.INVISIBLE). fillAfter
     * keeps the animation's last frame. listener may be null.
     */
    public static void hideView(final View view, final int visibility, int animRes, boolean fillAfter,
                                final Animation.AnimationListener listener) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), animRes);
        anim.setFillAfter(fillAfter);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibility);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        view.startAnimation(anim);
    }

    /**
     * Makes the view visible and plays animRes on it. hiddenVisibility is the state it comes from
     * (callers pass View.INVISIBLE). listener may be null.
     */
    public static void showView(View view, int hiddenVisibility, int animRes, Animation.AnimationListener listener) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), animRes);
        anim.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }
}
