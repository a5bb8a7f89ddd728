/*
 * Folds long text to four lines behind a toggle. A relayout flag, set by setText and by clicks,
 * makes the next onMeasure first measure the text unfolded to count its lines, then apply the fold
 * and show the button, and measure a second time. Clicks flip the folded state and rotate the
 * button.
 */
package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to a few lines with a button that unfolds and folds it. Its children are a TextView
 * for the text and an ImageView/ImageButton for the button (created when the layout has none). The
 * button shows only when the text is longer than the folded lines; it turns over when unfolded.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;

    private TextView textView;
    private ImageView button;
    /**
     * Starts true, so text longer than the limit first shows folded.
     */
    private boolean collapsed = true;
    /**
     * Cleared by onMeasure. Without it, measures pass straight through with the current max lines.
     */
    private boolean relayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first ImageView child, which includes an ImageButton, becomes the button. The
            // first other TextView child, which could also be a Button, becomes the text.
            if (child instanceof ImageView && button == null) {
                button = (ImageView) child;
            } else if (child instanceof TextView && textView == null) {
                textView = (TextView) child;
            }
        }
        if (textView == null) {
            textView = new TextView(getContext());
            // Inserted at index 0 so the text sits above any button.
            addView(textView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        textView.setOnClickListener(this);
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    /**
     * Depends on textView, which is set only in onFinishInflate.
     */
    public void setText(String text) {
        relayout = true;
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // A hidden button means the text fits in four lines, so taps do nothing.
        if (button != null && button.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        if (button != null) {
            button.setRotation(collapsed ? 0 : 180);
        }
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        if (button != null) {
            button.setVisibility(GONE);
        }
        // Unlimited lines give the true line count for the check below.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Four lines or fewer: the button stays gone and the single measure stands.
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (button != null) {
            button.setVisibility(VISIBLE);
        }
        // Measures again because the max lines and the button's visibility changed after the first
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
