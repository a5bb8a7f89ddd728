/*
 * Provides a two-option toggle between yuan and dollar, inflated from average_view. The chosen
 * option is styled as white text on a solid fill, and the other as black text with a border. A tap
 * restyles the pair and reports the choice to a RmbOrDollarListener as an index: 0 for yuan, 1 for
 * dollar. Only the single-argument constructor sets the listener, by casting the context.
 * Instances built with attributes therefore restyle on tap but report nothing.
 */
package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vc.cn.R;

/**
 * 人民币美元选择
 */
public class AverageView extends LinearLayout implements View.OnClickListener {
    Context context;
    TextView tv_yuan;
    TextView tv_dollar;
    RmbOrDollarListener listener;

    /**
     * context 需实现 RmbOrDollarListener
     */
    public AverageView(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the context does not implement the interface. The attribute
        // constructors skip this cast and leave listener null.
        listener = (RmbOrDollarListener) context;
        initView();
    }

    public AverageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AverageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.average_view, null);
        tv_yuan = (TextView) view.findViewById(R.id.tv_yuan);
        tv_dollar = (TextView) view.findViewById(R.id.tv_dollar);
        tv_yuan.setOnClickListener(this);
        tv_dollar.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_yuan:
            rmb();
            // Null for instances made through the attribute constructors; the guard still lets the
            // tap restyle the options without a callback.
            if (listener != null) {
                listener.choice(0);
            }
            break;
        case R.id.tv_dollar:
            dollar();
            if (listener != null) {
                listener.choice(1);
            }
            break;
        }
    }

    /**
     * Public, so callers can set a selection without firing the listener; it mirrors rmb by
     * swapping the two styles.
     */
    public void dollar() {
        tv_yuan.setBackgroundResource(R.drawable.unit_border);
        tv_yuan.setTextColor(context.getResources().getColor(R.color.black));
        tv_dollar.setBackgroundResource(R.drawable.unit_solid);
        tv_dollar.setTextColor(context.getResources().getColor(R.color.white));
    }

    public void rmb() {
        tv_yuan.setBackgroundResource(R.drawable.unit_solid);
        tv_yuan.setTextColor(context.getResources().getColor(R.color.white));
        tv_dollar.setBackgroundResource(R.drawable.unit_border);
        tv_dollar.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * index is 0 for yuan and 1 for dollar, matching the calls in onClick.
     */
    public interface RmbOrDollarListener {
        public void choice(int index);
    }

}
