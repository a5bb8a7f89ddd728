/*
 * A LinearLayout wrapper around a framed label with a delete icon. Each constructor stores the
 * context and inflates the same child layout. setText fills the label. Tapping the delete icon
 * posts a DeleteFrameEvent on the default EventBus instead of removing the view itself, so removal
 * is left to whichever subscriber handles that event.
 */
package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;

public class InvestorFrameView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView tvAppoint;

    public InvestorFrameView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public InvestorFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public InvestorFrameView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent and then adding the view means the XML root's layout params
        // are not resolved against this container.
        View view = View.inflate(context, R.layout.frame_view, null);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        tvAppoint = (TextView)view.findViewById(R.id.tv_appoint);
        iv_delete.setOnClickListener(this);
        this.addView(view);
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new AmayaEvent.DeleteFrameEvent());
    }

    public void setText(String tip) {
        tvAppoint.setText(tip);
    }

}
