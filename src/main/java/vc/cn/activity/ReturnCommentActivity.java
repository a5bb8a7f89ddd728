/*
 * Shows one returned comment whose text and time come in through the launching Intent, and hosts
 * two fragments beneath it: a circle indicator built with "accepted" and a CommentContentFragment
 * fed the evaluation text and tag list. Tapping the investor-comment view forwards the comment's
 * ids, text and time to CommentInvestorActivity. While alive, the activity sits on the default
 * EventBus and re-posts each EvaluateContentEvent as an EvaluateContentByEvent carrying the same
 * description and tags.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.fragment.CircleIndicatorFragment;
import vc.cn.fragment.CommentContentFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;

public class ReturnCommentActivity extends BaseActivity {
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private String comment_content;
    private String created_at;
    private int id;
    private int comment_id;
    private String evaluateDesc;
    private ArrayList<String> listTags;
    private CommentContentFragment commentContentFragment;
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // No presenter is supplied to BaseActivity for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_comment);
        ButterKnife.bind(this);
        // Registered before the fragments are added, so events they post reach onEventMainThread;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        evaluateDesc = getIntent().getStringExtra("evaluateDesc");
        listTags = getIntent().getStringArrayListExtra("listTags");
        comment_content = getIntent().getStringExtra("comment_content");
        created_at = getIntent().getStringExtra("created_at");
        // Missing int extras fall back to -1, and missing string or list extras come back as null,
        // which then reach the text views, the fragment and the next Intent unchanged.
        id = getIntent().getIntExtra("cell_id", -1);
        comment_id = getIntent().getIntExtra("comment_id", -1);
        tvTime.setText(created_at);
        tvCommentContent.setText(comment_content);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_indicator, CircleIndicatorFragment.newInstance("accepted"), "indicator");
        commentContentFragment = CommentContentFragment.newInstance(evaluateDesc,listTags);
        transaction.add(R.id.fl_evaluate, commentContentFragment, "comment");
        // Both fragments are committed together in this one transaction.
        transaction.commit();
    }

    @OnClick(R.id.tv_comment_investor)
    public void OnClick(View view) {
        Intent intent=new Intent(this,CommentInvestorActivity.class);
        intent.putExtra("cell_id", id);
        intent.putExtra("comment_id", comment_id);
        intent.putExtra("comment_content",comment_content);
        intent.putExtra("created_at", created_at);
        startActivity(intent);
    }

    private void showTitleBar() {
        setTitle("回评");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onEventMainThread(final AmayaEvent.EvaluateContentEvent event) {
        // Runs on the main thread and passes the description and tag list on unchanged under
        // EvaluateContentByEvent.
        EventBus.getDefault().post(new AmayaEvent.EvaluateContentByEvent(event.evaluateDesc,event.listTags));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
