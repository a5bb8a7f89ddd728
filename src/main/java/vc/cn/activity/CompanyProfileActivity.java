/*
 * Read-only screen that shows a company profile text passed in the intent, and beside it how many
 * characters remain under a 300 limit.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.presenter.ICompanyPersenter;

public class CompanyProfileActivity extends BaseActivity<ICompanyPersenter>{

    @Bind(R.id.tv_company_profile)
    TextView tvCompanyProfile;
    @Bind(R.id.tv_profile_num)
    TextView tvProfileNum;
    @Override
    protected ICompanyPersenter setIAmayaPresenter() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        ButterKnife.bind(this);
        showTitleBar();
        // The intent must carry a resume string, because its length is read right below.
        String resume=getIntent().getStringExtra("resume");
        tvCompanyProfile.setText(resume);
        // The remaining count is 300 minus the length, e.g. a 120-character profile shows 180;
        // longer text shows a negative number.
        tvProfileNum.setText(String.valueOf(300-resume.length()));
    }

    private void showTitleBar() {
        setTitle("公司简介");
        // The back icon simply finishes the activity.
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
