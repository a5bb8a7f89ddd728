/*
 * Confirmation screen shown after a comment: it displays the comment text and time from intent
 * extras and hosts an indicator fragment and a comment fragment. Both the title-bar image and the
 * back key call enterActivity, which opens AppointInvestorsActivity and finishes this screen.
 * tv_complaint opens ComplaintActivity with the cell id, while tv_comment_investor simply
 * finishes.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import vc.cn.R;
import vc.cn.fragment.CircleIndicatorFragment;
import vc.cn.fragment.CommentContentFragment;
import vc.cn.presenter.IAmayaPresenter;

public class CommentFinishActivity extends BaseActivity {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    private int id;
    private int comment_id;
    private String comment_content;
    private String created_at;
    private String entre_add_commnet;
    private ArrayList<String> listTags;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commnet_finish);
        ButterKnife.bind(this);
        // initView must run before initData, because initData shows the fields that initView reads
        // from the intent.
        showTitleBar();
        initView();
        initData();
    }

    private void showTitleBar() {
        setTitle("完成");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back behaviour is replaced by jumping to
        // AppointInvestorsActivity.
        enterActivity();
    }

    public void enterActivity() {
        Intent intent = new Intent(this, AppointInvestorsActivity.class);
        startActivity(intent);
        // Finishes after starting the next activity so this screen is not left beneath it.
        finish();


    }

    private void initData() {
      // A missing extra leaves comment_content or created_at null, and TextView shows empty text
      // for null.
      tvCommentContent.setText(comment_content);
        tvTime.setText(created_at);

    }

    private void initView() {
        // The int extras fall back to -1 when absent. The string and list extras fall back to
        // null.
        id = getIntent().getIntExtra("cell_id", -1);
        comment_id = getIntent().getIntExtra("comment_id", -1);
        comment_content = getIntent().getStringExtra("comment_content");
        created_at = getIntent().getStringExtra("created_at");
        entre_add_commnet = getIntent().getStringExtra("entre_add_commnet");
        listTags = getIntent().getStringArrayListExtra("listTags");
        // If the "indicator" fragment already exists, as after a recreate, adding again is skipped
        // to avoid duplicates. The extras are still read above, since the fields are needed either
        // way.
        if (getSupportFragmentManager().findFragmentByTag("indicator") != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_indicator, CircleIndicatorFragment.newInstance("other"), "indicator");
        // The comment fragment gets the entre_add_commnet text and the tag list, both possibly
        // null.
        transaction.add(R.id.comment_content, CommentContentFragment.newInstance(entre_add_commnet, listTags), "comment");

        transaction.commit();
    }

    @OnClick({R.id.tv_comment_investor, R.id.tv_complaint})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_investor:
                // Just closes this screen, unlike back or the title button, which go on to
                // AppointInvestorsActivity.
                finish();
                break;
            case R.id.tv_complaint:
                Intent intent = new Intent(this, ComplaintActivity.class);
                // Forwards the cell_id read in initView, which is -1 if the extra was missing.
                intent.putExtra("cell_id", id);
                startActivity(intent);
                break;

        }
    }
}
