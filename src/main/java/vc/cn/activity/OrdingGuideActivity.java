/*
 * Shows one order's detail built from the MineCommentItem passed in the Intent: a header, a
 * content fragment chosen by the order's status and a status indicator fragment. onCreate
 * registers with EventBus, binds the views, fills the header, adds the fragments on first creation
 * and asks the presenter to load the order's comments. The reply arrives as an
 * InvitedCommentsEvent and is re-posted as an IHandleFragmentvent with the same three fields.
 * Registration ends in onDestroy.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.fragment.CircleIndicatorFragment;
import vc.cn.fragment.ording.FaceMeetFragment;
import vc.cn.fragment.ording.OverFragment;
import vc.cn.fragment.ording.PayStatusFragment;
import vc.cn.fragment.ording.PhoneTalkFragment;
import vc.cn.fragment.ording.ReviewFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IInvitedCommnetsPresenter;
import vc.cn.presenter.impl.InvitedCommnetsPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class OrdingGuideActivity extends BaseActivity<IInvitedCommnetsPresenter> {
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
    /**
     * Set in initView from the comment_item extra. loadDiffView and OnClick read it, so initView
     * must run first.
     */
    private MineCommentItem item;
    private String statusTab;
    private int item_id;
    private String investor_name;

    @Override
    protected IInvitedCommnetsPresenter setIAmayaPresenter() {
        return new InvitedCommnetsPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ording_guide);
        // Registration happens before initData sends the request, so the reply event has a
        // receiver. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        showTitleBar();
        //设置内容
        try {
            initView();
            // After recreation the fragment manager restores the earlier fragments, so adding them
            // again would stack duplicates. The data request still runs every time.
            if (savedInstanceState == null) {
                loadDiffView();
            }
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initData() {
        // This loading indicator is cancelled when the InvitedCommentsEvent reply is handled.
        UIUtil.showLoading(this);
        amayaPresenter.comment(item_id);
    }


    private void initView() {
        item = (MineCommentItem) getIntent().getSerializableExtra("comment_item");
        item_id = item.getId();
        statusTab = getIntent().getStringExtra("status");
        //标题显示
        int price = item.getPrice();
        tvAmount.setText(String.valueOf(price) + "元/次");
        MineCommentItem.InviteeEntity invitee = item.getInvitee();
        investor_name = invitee.getName();
        tvName.setText(investor_name);// 邀请人名字
        MineCommentItem.StartupEntity startup = item.getStartup();
        String programName =
                startup.getName();
        String s = "求助投资人" + investor_name + "指导" + programName +
                "项目";
        SpannableString spannableString = new SpannableString(s);
        // Colours only programName: the span ends before the two-character suffix and starts
        // programName.length() characters earlier. For programName "Abc" it covers the three
        // characters just before the suffix.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)), s.length() -
                programName.length() -
                2, s.length() - 2, 0);
        tvTypeProfile.setText(spannableString);//邀请name 和申请项目
        AmayaImageLoader.getInstance().displayImage(invitee.getAvatar(), ivAvatar, UIUtil.
                getDIO(R.drawable
                        .avatar));
        //发起评论的时间
        String created_at = item.getCreated_at();
        tvTime.setText("发起时间:" + created_at);
    }

    /**
     * Passes the invitee's id to toDiffUserView. Nothing happens when the item has no invitee.
     */
    @OnClick(R.id.iv_avatar)
    public void OnClick(View view) {
        MineCommentItem.InviteeEntity invitee = item.getInvitee();
        if (invitee != null) {
            int id = invitee.getId();
            toDiffUserView(id);
        }
    }

    /**
     * Each status string matches at most one branch, so at most one content fragment goes into
     * fl_container, and an unknown status adds none. accepted and uncommented share a branch where
     * isEmpty(meet_type) counts as phone, and a meet_type other than that, phone or meet adds
     * nothing. The indicator is added in every case.
     */
    private void loadDiffView() {
        int status = item.getStatus();
        String ording_status = item.getInvite_comment_detail_status();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //未接单的
        if ("unaccepted".equals(ording_status)) {
            transaction.add(R.id.fl_container, PayStatusFragment.newInstance(item.getExpire_at(), investor_name),
                    "pay");
        }
        // 接单或者是关联时
        if ("accepted".equals(ording_status) ||
                "uncommented".equals(ording_status)) {
            //分两种情况 phone ，meet
            String meet_type = item.getMeet_type();
            if (StringUtils.isEmpty(meet_type) || "phone".equals(meet_type)) {
                transaction.add(R.id.fl_container, PhoneTalkFragment.newInstance(item.getMeet_at(), item.getInvitee()
                        .getId(), investor_name), "phone");
            } else if ("meet".equals(meet_type)) {
                transaction.add(R.id.fl_container, FaceMeetFragment.newInstance(item.getMeet_at(), item.getInvitee()
                        .getId(), item.getMeet_address()), "meet");
            }
        }
        // 关联之后的评论
        if ("commented".equals(ording_status)) {
            transaction.add(R.id.fl_container, ReviewFragment.newInstance(item.getId(),
                    item.getComment_id(), item.getInvitee().getId(), item.getCreated_at()), "review");
        }
        if ("other".equals(ording_status)) {
            transaction.add(R.id.fl_container, OverFragment.newInstance(item.isAuto_rejected(), status), "over");
        }
        //状态引导
        transaction.add(R.id.fl_indicator, CircleIndicatorFragment.newInstance(ording_status), "indicator");
        transaction.commit();
    }

    private void showTitleBar() {
        setTitle("订单详情");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. It hides the loading shown in initData and passes
     * the three content fields on in a new event.
     */
    public void onEventMainThread(AmayaEvent.InvitedCommentsEvent event) {
        UIUtil.cancelLoading();
        EventBus.getDefault().post(new AmayaEvent.IHandleFragmentvent(event.inviteCommentContent,
                event.commentContent, event.evaluateDesc));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
