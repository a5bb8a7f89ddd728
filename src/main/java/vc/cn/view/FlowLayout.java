package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children left to right and starts a new row when one does not fit: the flow layout of
 * com.zhy.view.flowlayout, under the name the app's layouts use.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
