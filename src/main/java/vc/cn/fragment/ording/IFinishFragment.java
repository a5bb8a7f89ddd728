/*
 * Shows one finished booking. newInstance stores a MineCommentItem in the fragment arguments, and
 * initData reads it back to fill the bound views with the booking time, price, meeting details and
 * the startup's avatar, name, pitch and industry tags. onCreateView must run before initData
 * because initData writes to fields that ButterKnife.bind sets. The fragment is registered with
 * EventBus while its view exists, and each IHandleFragmentvent appends a comment layout to
 * flCommon. Tapping the avatar opens ProgramDetailsTestActivity for the startup.
 */
package vc.cn.fragment.ording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.bean.MineCommentItem;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.view.CommnetLayout;

/**
 * 已完成
 */

public class IFinishFragment extends BaseFragment {

    @Bind(R.id.tv_ording_time)
    TextView tvOrdingTime;
    @Bind(R.id.tv_guide_money)
    TextView tvGuideMoney;
    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_program_name)
    TextView tvProgramName;
    @Bind(R.id.tv_tag_one)
    TextView tvTagOne;
    @Bind(R.id.tv_tag_two)
    TextView tvTagTwo;
    @Bind(R.id.tv_program_profile)
    TextView tvProgramProfile;
    @Bind(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @Bind(R.id.tv_confirm_position)
    TextView tvConfirmPosition;
    @Bind(R.id.ll_receive)
    LinearLayout llReceive;
    /**
     * Stays null until initData runs, which is why OnClick checks it before use.
     */
    private MineCommentItem item;

    @Bind(R.id.fl_common)
    FrameLayout flCommon;

    public static IFinishFragment newInstance(MineCommentItem item) {

        IFinishFragment finishFragmentone = new IFinishFragment();

        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putSerializable("comment_item", item);
        finishFragmentone.setArguments(bundle);
        return finishFragmentone;

    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View finishView = inflater.inflate(R.layout.finish_fragment, container, false);
        // Paired with unregister in onDestroyView, so a recreated view registers again without
        // registering twice.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, finishView);

        return finishView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        item = (MineCommentItem) getArguments().getSerializable("comment_item");
        if (item != null) {
            String meet_type = item.getMeet_type();
            int status = item.getStatus();
            // The receive section shows only when status is not 2 and the booking was not
            // auto-rejected; for example, status 1 that was not auto-rejected shows it.
            if (2 != status && !item.isAuto_rejected()) {
                llReceive.setVisibility(View.VISIBLE);
                // An empty or "phone" meet type hides the position. "meet" shows the address. Any
                // other non-empty type leaves the position's visibility as the layout sets it.
                if (!StringUtils.isEmpty(meet_type) && !"phone".equals(meet_type)) {

                    if ("meet".equals(meet_type)) {
                        tvConfirmPosition.setVisibility(View.VISIBLE);
                        tvConfirmPosition.setText(item.getMeet_address());
                    }
                } else {
                    tvConfirmPosition.setVisibility(View.GONE);
                }

            } else {

                llReceive.setVisibility(View.GONE);
            }

            if (item != null) {
                MineCommentItem.StartupEntity startupEntity = item.getStartup();
                tvOrdingTime.setText(item.getCreated_at());
                // The price is joined to the suffix text, so a price of 200 gives "200元预约您指导项目".
                tvGuideMoney.setText(item.getPrice() + "元预约您指导项目");
                tvConfirmTime.setText(item.getMeet_at());
                // Returning here leaves the avatar, name, pitch and tags at their layout defaults.
                if (startupEntity == null) {
                    return;
                }
                AmayaImageLoader.getInstance().displayImage(startupEntity.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable
                        .avatar));
                String startupName = startupEntity.getName();
                tvProgramName.setText(startupName);

                tvProgramProfile.setText(startupEntity.getPitch());
                List<String> industryLists = startupEntity.getIndustry_list();
                // One industry shows one tag, two show both tags and an empty list hides both. A
                // null list or one with three or more entries matches no branch, so both tags keep
                // their current text and visibility.
                if (industryLists != null && industryLists.size() == 1) {

                    tvTagOne.setText(industryLists.get(0));
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagTwo.setVisibility(View.GONE);
                } else if (industryLists != null && industryLists.size() == 2) {

                    tvTagOne.setText(industryLists.get(0));
                    tvTagTwo.setText(industryLists.get(1));
                    tvTagTwo.setVisibility(View.VISIBLE);
                    tvTagOne.setVisibility(View.VISIBLE);
                } else if (industryLists != null && industryLists.size() == 0) {
                    tvTagTwo.setVisibility(View.GONE);
                    tvTagOne.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.iv_avatar})
    public void OnClick(View v) {
        switch (v.getId()) {

            // Avatar taps are the only case handled.
            case R.id.iv_avatar:
                if (item != null) {
                    MineCommentItem.StartupEntity startupEntity = item.getStartup();
                    if (startupEntity != null) {
                        int id = startupEntity.getId();
                        Intent handIntent = new Intent(getActivity(), ProgramDetailsTestActivity.class);
                        // The startup id is passed as an int extra under "program_id".
                        handIntent.putExtra("program_id", id);
                        getActivity().startActivity(handIntent);
                    }
                }
                break;
        }
    }

    /**
     * greenrobot EventBus calls this method on the main thread because of its onEventMainThread
     * name. Each event adds a new CommnetLayout and never removes earlier ones, so repeated events
     * stack layouts in flCommon.
     */
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent ohandleFragmentvent) {
        String inviteCommentContent = ohandleFragmentvent.inviteCommentContent;
        String commentContent = ohandleFragmentvent.commentContent;
        String evaluateDesc = ohandleFragmentvent.evaluateDesc;
        CommnetLayout commnetLayout = new CommnetLayout(getActivity(), inviteCommentContent, commentContent,
                evaluateDesc);
        flCommon.addView(commnetLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; initData and OnClick must not run after this point.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
