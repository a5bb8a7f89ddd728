// Stand-in for the techery properratingbar library's io.techery.properratingbar.ProperRatingBar: a row of five stars
// showing the rating (0 to 5, at first app:prb_defaultRating); tapping the n-th star sets the rating to n and tells the listener.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only app:prb_defaultRating is read here, and the tick count, star glyph and colours are fixed,
 * whereas the techery ProperRatingBar takes its ticks and their look from its layout attributes.
 */
public class ProperRatingBar extends LinearLayout {
    private static final int TICKS = 5;
    private int rating;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TICKS; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(stars);
                    if (listener != null) {
                        listener.onRatePicked(ProperRatingBar.this);
                    }
                }
            });
            addView(star);
        }
        setRating(attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "prb_defaultRating", 0));
    }

    public int getRating() {
        return rating;
    }

    /** Values outside 0..5 are brought into it. */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(TICKS, rating));
        show();
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    private void show() {
        for (int i = 0; i < TICKS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFB400 : 0xFFD0D0D0);
        }
    }
}
