/*
 * A LinearLayout that inflates one fixed layout holding a guide question, an investor comment and
 * a backend evaluation, and fills them from the strings given to the four-argument constructor.
 * The comment and evaluation rows are made visible only when their text is non-empty; otherwise
 * they keep the visibility the layout gives them. updateEvaluateDesc() can later show or replace
 * the evaluation text.
 */
package vc.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.util.StringUtils;

public class CommnetLayout extends LinearLayout {

    private LinearLayout llEvalute;
    private TextView tvEvalute;
    private Context context;
    private String inviteCommentContent;
    private String commentContent;
    private String evaluateDesc;

    /**
     * @param context
     * @param inviteCommentContent  项目介绍的邀请
     * @param commentContent        投资人内容
     * @param evaluateDesc          项目介绍的后台的评语
     */
    public CommnetLayout(Context context, String inviteCommentContent, String commentContent, String evaluateDesc) {
        super(context);
        // Set before initView(), which inflates with this context.
        this.context = context;
        this.inviteCommentContent = inviteCommentContent;
        this.commentContent = commentContent;
        this.evaluateDesc = evaluateDesc;
        initView();
    }

    /**
     * The XML constructors leave all three strings null, so initView() gives the question null
     * text and leaves both optional rows as the layout defines them.
     */
    public CommnetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommnetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.ording_guide_investor_common, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(view, params);
        TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question); //引导语
        LinearLayout llCommnet = (LinearLayout) view.findViewById(R.id.ll_commnet);
        TextView tvCommnet = (TextView) view.findViewById(R.id.tv_commnet); //投资人内容
        llEvalute = (LinearLayout) view.findViewById(R.id.ll_evalute);
        tvEvalute = (TextView) view.findViewById(R.id.tv_evalute); //项目介绍的后台的评语

        tvQuestion.setText(inviteCommentContent);

        if (!StringUtils.isEmpty(commentContent)) { //判断是否有投资人回复
            llCommnet.setVisibility(View.VISIBLE);
            tvCommnet.setText(commentContent);
        }

        if (!StringUtils.isEmpty(evaluateDesc)) {
            llEvalute.setVisibility(View.VISIBLE);
            tvEvalute.setText(evaluateDesc);
        }
    }

    /**
     * 刷新 evaluate后台的评语
     * @param content
     */
    public void updateEvaluateDesc(String content) {
        // An empty value returns without hiding anything, so a row that is already shown keeps its
        // old text; llEvalute is always bound here because every constructor runs initView().
        if (!StringUtils.isEmpty(content)) {
            llEvalute.setVisibility(View.VISIBLE);
            tvEvalute.setText(content);
        }
    }
}
