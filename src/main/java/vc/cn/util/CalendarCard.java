package vc.cn.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * One month as a 6 × 7 grid of days, Sunday first, built in code as a ViewPager page. The cards
 * of one pager share the month on show: rightSlide and leftSlide step it and redraw this card.
 * Today is drawn in blue, the day picked last (saved as "click_date") on a blue circle, and days
 * listed in "meet_rasklist" get a dot.
 */
public class CalendarCard extends View {

    public interface OnCellClickListener {
        void clickDate(CustomDate date);

        void changeDate(CustomDate date);
    }

    private static final int ROWS = 6, COLS = 7;
    private static final int BLUE = Color.parseColor("#038ae6");
    private static CustomDate showDate;
    private final OnCellClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The month this card draws.
     */
    private CustomDate cardDate;
    private float downX, downY;

    public CalendarCard(Context context, OnCellClickListener listener) {
        super(context);
        this.listener = listener;
        showDate = CustomDate.today();
        showDate.day = 1;
        cardDate = copy(showDate);
        paint.setTextAlign(Paint.Align.CENTER);
        if (listener != null) {
            listener.changeDate(cardDate);
        }
    }

    private static CustomDate copy(CustomDate d) {
        return new CustomDate(d.year, d.month, d.day);
    }

    /**
     * "yyyy-MM-dd" when pad is true, otherwise "yyyy-M-d".
     */
    public static String getDateFormat(CustomDate date, boolean pad) {
        if (!pad) {
            return date.toString();
        }
        return String.format("%04d-%02d-%02d", date.year, date.month, date.day);
    }

    /**
     * Shows the next month.
     */
    public void rightSlide() {
        step(1);
    }

    /**
     * Shows the previous month.
     */
    public void leftSlide() {
        step(-1);
    }

    private void step(int months) {
        int m = showDate.year * 12 + showDate.month - 1 + months;
        showDate = new CustomDate(m / 12, m % 12 + 1, 1);
        cardDate = copy(showDate);
        if (listener != null) {
            listener.changeDate(cardDate);
        }
        invalidate();
    }

    /**
     * Cell index of the month's 1st (0 = Sunday) and the month's length.
     */
    private int[] layout() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cardDate.year, cardDate.month - 1, 1);
        return new int[]{c.get(Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / (float) COLS, ch = getHeight() / (float) ROWS;
        int[] l = layout();
        CustomDate today = CustomDate.today();
        String picked = AmayaSPUtil.getString("click_date", "");
        List<String> tasks = Arrays.asList(AmayaSPUtil.getString("meet_rasklist", "")
                .replace("[", "").replace("]", "").replace("\"", "").replace(" ", "").split(","));
        paint.setTextSize(Math.min(cw, ch) * 0.4f);
        for (int day = 1; day <= l[1]; day++) {
            int cell = l[0] + day - 1;
            float cx = (cell % COLS + 0.5f) * cw, cy = (cell / COLS + 0.5f) * ch;
            CustomDate d = new CustomDate(cardDate.year, cardDate.month, day);
            boolean isPicked = getDateFormat(d, true).equals(picked);
            if (isPicked) {
                paint.setColor(BLUE);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, paint);
            }
            boolean isToday = d.year == today.year && d.month == today.month && d.day == today.day;
            paint.setColor(isPicked ? Color.WHITE : (isToday ? BLUE : Color.DKGRAY));
            canvas.drawText(String.valueOf(day), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            if (tasks.contains(getDateFormat(d, true)) || tasks.contains(d.toString())) {
                paint.setColor(isPicked ? Color.WHITE : BLUE);
                canvas.drawCircle(cx, cy + Math.min(cw, ch) * 0.3f, Math.min(cw, ch) * 0.05f, paint);
            }
        }
    }

    /**
     * A tap on a day of the month picks it and reports it to the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    int col = (int) (event.getX() / (getWidth() / (float) COLS));
                    int row = (int) (event.getY() / (getHeight() / (float) ROWS));
                    int[] l = layout();
                    int day = row * COLS + col - l[0] + 1;
                    if (col < COLS && row < ROWS && day >= 1 && day <= l[1]) {
                        CustomDate d = new CustomDate(cardDate.year, cardDate.month, day);
                        AmayaSPUtil.save("click_date", getDateFormat(d, true));
                        invalidate();
                        if (listener != null) {
                            listener.clickDate(d);
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
