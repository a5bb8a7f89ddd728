/*
 * Displays an invitation to review a project, filled entirely from intent extras: investor name,
 * project name, text and amount. It also colors line1 with R.color.skyblove. It makes no requests
 * and supplies no presenter, and the title bar's back icon closes it.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;

/**
 *  邀请点评项目页面
 */
public class CommentOrdingActivity extends BaseActivity
{

    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_ording);
        ButterKnife.bind(this);
        showTitleBar();
        // Any exception while filling the views is logged, and the screen stays open with whatever
        // had already been set.
        try
        {
            String investors_name = getIntent().getStringExtra("investors_name");
            String program_name = getIntent().getStringExtra("program_name");
            String content = getIntent().getStringExtra("content");
            // A missing money extra shows 300; for example, 150 is shown as "150元".
            int money = getIntent().getIntExtra("money", 300);
            tvName.setText(investors_name);
            tvContent.setText(content);
            tvAppName.setText(program_name);
            tvMoney.setText(String.valueOf(money) + "元");
            line1.setBackgroundColor(getResources().getColor(R.color.skyblove));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter()
    {
        return null;
    }

    private void showTitleBar()
    {
        setTitle("邀请点评项目");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
