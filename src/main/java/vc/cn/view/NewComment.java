/*
 * A LinearLayout that inflates new_comment_item as its single child. Only the list-taking
 * constructor stores the comment list and the context. The XML constructors inflate the same
 * layout but leave both of those fields null.
 */
package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.NewInvestorsBean;

public class NewComment extends LinearLayout {
    private List<NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity> top_comments;
    private Context context;
    private LinearLayout commentContainer;

    public NewComment(Context context, List<NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity> top_comments) {
        super(context);
        this.top_comments = top_comments;
        this.context = context;
        init(context);
    }

    public NewComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.new_comment_item, null);
        // The view is inflated with no parent, so its XML root layout params are not resolved
        // against this container.
        this.addView(view);
    }
}
