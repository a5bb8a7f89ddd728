/*
 * A two-option segmented control made of one inflated layout with a left and a right text view.
 * The selected side gets a white background with the active color, and the other side a blue
 * background with white text. Click handlers restyle both sides and then report the tapped view
 * and its index, 0 for left or 1 for right, to an optional listener. setCurrentSegment applies the
 * same styling without notifying anyone, and the two text setters fill the labels.
 */
package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vc.cn.R;

public class MshSegment extends LinearLayout {
    private onSegmentViewClickListener listener;
    private TextView commonLeft;
    private TextView commonRight;
    private Context context;

    public MshSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MshSegment(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View inflate = View.inflate(this.context, R.layout.segment_item, null);
        commonLeft = (TextView) inflate.findViewById(R.id.tv_segment1);
        commonRight = (TextView) inflate.findViewById(R.id.tv_segment2);
        // Clearing first keeps the inflated layout as the only child.
        this.removeAllViews();
        this.addView(inflate);
        invalidate();
        // The styling is applied before the listener is called, so by the time it runs the control
        // already shows the new choice.
        commonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonLeft.setBackgroundResource(R.drawable.recommend_white);
                commonLeft.setTextColor(getContext().getResources().getColor(R.color.active_colors));

                commonRight.setBackgroundResource(R.drawable.subscribe_blue);
                commonRight.setTextColor(getContext().getResources().getColor(R.color.white));

                // The listener is optional; clicks still restyle without one.
                if (listener != null) {
                    listener.onSegmentViewClick(commonLeft, 0);
                }
            }
        });
        commonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonLeft.setBackgroundResource(R.drawable.recommend_blue);
                commonLeft.setTextColor(getContext().getResources().getColor(R.color.white));

                commonRight.setBackgroundResource(R.drawable.subscribe_white);
                commonRight.setTextColor(getContext().getResources().getColor(R.color.active_colors));

                if (listener != null) {
                    listener.onSegmentViewClick(commonRight, 1);
                }
            }
        });
    }

    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Indexes other than 0 and 1 change nothing.
     */
    public void setSegmentText(CharSequence text, int index) {
        if (index == 0) {
            commonLeft.setText(text);
        }
        if (index == 1) {
            commonRight.setText(text);
        }
    }

    public void setSegmentText2(CharSequence text_left, CharSequence text_right) {
        commonLeft.setText(text_left);
        commonRight.setText(text_right);
    }

    public interface onSegmentViewClickListener {
        void onSegmentViewClick(View view, int index);
    }

    /**
     * Uses the same styling as the click handlers but fires no callback, so it suits setting the
     * starting state; any index other than 0 or 1 leaves both sides as they are. Until this or a
     * click runs, the layout's own defaults show.
     */
    public void setCurrentSegment(int index) {
        if (index==0){
            commonLeft.setBackgroundResource(R.drawable.recommend_white);
            commonLeft.setTextColor(getContext().getResources().getColor(R.color.active_colors));
            commonRight.setBackgroundResource(R.drawable.subscribe_blue);
            commonRight.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        if (index==1){
            commonLeft.setBackgroundResource(R.drawable.recommend_blue);
            commonLeft.setTextColor(getContext().getResources().getColor(R.color.white));
            commonRight.setBackgroundResource(R.drawable.subscribe_white);
            commonRight.setTextColor(getContext().getResources().getColor(R.color.active_colors));
        }
    }
}
