/*
 * Shows one investment case built from string extras of the launching Intent: name, resume, round,
 * amount, invest_date and avatarUrl. onCreate registers with EventBus, binds views and sets the
 * title bar. It then fills the text views and loads the avatar only from the image loader's disk
 * cache. All steps after showTitleBar sit in one try block, so any exception only prints a stack
 * trace. Tapping the profile row opens CompanyProfileActivity with the saved resume.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import de.greenrobot.event.EventBus;

import java.io.File;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.ICasePersenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class InvestorCaseActivity extends BaseActivity<ICasePersenter> {

    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.avatar) RoundedImageView avatar;
    @Bind(R.id.tv_dess_profile) TextView tvDessProfile;
    @Bind(R.id.tv_count_des) TextView tvCountDes;
    @Bind(R.id.tv_money_des) TextView tvMoneyDes;
    @Bind(R.id.tv_date_des) TextView tvDateDes;
    /**
     * Kept as a field because enter needs it after onCreate has finished.
     */
    private String resume;

    /**
     * This screen supplies no presenter.
     */
    @Override protected ICasePersenter setIAmayaPresenter() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_case);
        EventBus.getDefault().register(this);
        // Views must be bound before the try block below writes to them.
        ButterKnife.bind(this);
        showTitleBar();
        try {
            String name = getIntent().getStringExtra("name");
            resume = getIntent().getStringExtra("resume");
            String round = getIntent().getStringExtra("round");
            String amount = getIntent().getStringExtra("amount");
            String invest_date = getIntent().getStringExtra("invest_date");
            String avatarUrl = getIntent().getStringExtra("avatarUrl");

            DiskCache diskCache = AmayaImageLoader.getInstance().getDiskCache();
            if (diskCache != null) {
                // The avatar is read only from the local cache and never downloaded. If the cache
                // exists but holds no file for avatarUrl, nothing is set and the view keeps its
                // layout image.
                File file = diskCache.get(avatarUrl);
                if (file != null) {
                    // Wrapping the absolute path as a file-scheme URI makes the loader read the
                    // cached file from disk; none_prm is passed into the display options.
                    String wrapUrl = ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath());
                    AmayaImageLoader.getInstance().displayImage(wrapUrl, avatar, UIUtil.getDIO(R.drawable.none_prm));
                }
            } else {
                // With no disk cache at all, the fixed none_prm drawable is shown instead.
                avatar.setImageResource(R.drawable.none_prm);
            }

            tvName.setText(name);
            tvDessProfile.setText(resume);
            tvCountDes.setText(round);
            // isEmpty treats both null and "" as missing, so either shows the fixed
            // undisclosed-amount text.
            if (TextUtils.isEmpty(amount))
                tvMoneyDes.setText("未透露金额");
            else
                tvMoneyDes.setText(amount);
            tvDateDes.setText(invest_date);
        } catch (Exception e) {
            // An exception part-way leaves the remaining views unfilled but keeps the screen open.
            e.printStackTrace();
        }
    }

    private void showTitleBar() {
        setTitle("投资案例");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    public void onEventMainThread(AmayaEvent.InvestCasesEvent event) {
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rl_profile) public void enter(View v) {
        Intent intent = new Intent(this, CompanyProfileActivity.class);
        // Only the resume text is passed on; the other case fields stay here.
        intent.putExtra("resume", resume);
        startActivity(intent);
    }
}
