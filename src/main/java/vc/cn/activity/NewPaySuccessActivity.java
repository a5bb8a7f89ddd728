/*
 * Shows the details of a newly placed order: fee, investor name and avatar, project line, start
 * time, a countdown and a tip, all read from Intent extras. onCreate inflates the layout, binds
 * the views, fills them in initView and then sets up the title bar. The investor row, the
 * title-bar item and the back key all lead to enter, which opens CommonInvestorsActivity and
 * finishes this one.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.fragment.CircleIndicatorFragment;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.TimeUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.TimeTextView;

public class NewPaySuccessActivity extends BaseActivity {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type_profile)
    TextView tvTypeProfile;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_countdown_time)
    TimeTextView tvCountdownTime;

    /**
     * Supplies no presenter; nothing on this screen calls one.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_pay_success);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which writes to them.
        ButterKnife.bind(this);
        initView();
        showTitleBar();
    }

    private void initView() {
        // The tag check stops a recreated activity from adding a second indicator, because its
        // fragment manager restores the old one.
        if (getSupportFragmentManager().findFragmentByTag("indicator") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_indicator, CircleIndicatorFragment.newInstance("unaccepted"), "indicator").commit();
        }
        //金额信息
        int consultingFee = getIntent().getIntExtra("consultingFee", -1);
        tvAmount.setText(String.valueOf(consultingFee) + "元/次");
        //投资人名字
        String investors_name = getIntent().getStringExtra("investors_name");
        tvName.setText(investors_name);
        //申请的项目
        String type_profile = getIntent().getStringExtra("type_profile");
        String programName = getIntent().getStringExtra("program_name");
        String s = type_profile + programName + "项目";
        SpannableString spannableString = new SpannableString(s);
        // Colours only programName: the span starts after type_profile and stops before the
        // two-character suffix. With type_profile "AB" and programName "XYZ", s has 7 characters
        // and the span covers indices 2 to 5.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)), type_profile.length(), s.length() - 2, 0);
        tvTypeProfile.setText(spannableString);
        //投资人头像
        String avatarUrl = getIntent().getStringExtra("avatarUrl");
        AmayaImageLoader.getInstance().displayImage(avatarUrl, ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        //发起时间
        String time = getIntent().getStringExtra("time");
        tvTime.setText("发起时间:" + time);
        //倒计时时间
        int count_down_time = getIntent().getIntExtra("count_down_time", -1);
        String countTime = TimeUtil.parseTime4(count_down_time * 1000);
        Log.e("countTime", countTime);
        int day_long = count_down_time / 24 / 60 / 60;
        int hour_long = (count_down_time / 60 / 60) % 24;
        int minute_long = (count_down_time / 60) % 60;
        int second_long = count_down_time % 60;
        tvCountdownTime.setTimes(new int[]{day_long, hour_long, minute_long, second_long});
        // run is started only when isRun, given the trailing text, reports false.
        if (!tvCountdownTime.isRun("后订单自动取消")) {
            tvCountdownTime.run();
        }
        //温馨提示
        tvTip.setText("您的预约已发给" + investors_name + ",对方接单后将会短信通知您，如果对方在7天内没有接单，款项将自动退回到您的账户余额。");

    }

    @OnClick(R
            .id.rl_investor)
    public void OnClick(View view) {
        // The only id handled is the investor row, which routes to enter.
        switch (view.getId()) {
            case R.id.rl_investor:
                enter();
                break;
        }
    }

    private void showTitleBar() {
        setTitle("订单详情");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enter();
            }
        });
    }

    /**
     * Back goes through enter and opens CommonInvestorsActivity instead of only closing this
     * screen.
     */
    @Override
    public void onBackPressed() {
        enter();
    }

    /**
     * Tags the launch with from = paysuccess, then finishes this activity so it leaves the back
     * stack.
     */
    public void enter() {
        Intent intent = new Intent(this, CommonInvestorsActivity.class);
        intent.putExtra("from", "paysuccess");
        startActivity(intent);
        finish();
    }
}
