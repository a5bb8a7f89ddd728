package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import vc.cn.util.TimeUtil;

/**
 * Countdown text: setTimes gives the time left, isRun the words after it, run starts it. It shows
 * e.g. "1天2时3分4秒后订单自动取消" and counts down once a second until 0.
 */
public class TimeTextView extends TextView implements Runnable {
    private int seconds;
    private String suffix = "";
    private boolean run;

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param times day, hour, minute and second left
     */
    public void setTimes(int[] times) {
        seconds = ((times[0] * 24 + times[1]) * 60 + times[2]) * 60 + times[3];
    }

    /**
     * Keeps the words shown after the time and tells whether the countdown is already running.
     */
    public boolean isRun(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        return run;
    }

    @Override
    public void run() {
        run = true;
        removeCallbacks(this);
        showTime();
        if (seconds > 0) {
            seconds--;
            postDelayed(this, 1000);
        } else {
            run = false;
        }
    }

    private void showTime() {
        // TimeUtil gives "d天h时m分s秒后订单失效"; the part up to 秒 is kept
        String remain = TimeUtil.getRemainTime(seconds);
        String time = seconds > 0 ? remain.substring(0, remain.indexOf('秒') + 1) : "0天0时0分0秒";
        if (suffix.startsWith("秒")) {
            time = time.substring(0, time.length() - 1);
        }
        setText(time + suffix);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
        run = false;
    }
}
