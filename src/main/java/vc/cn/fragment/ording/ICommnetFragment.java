/*
 * Shows one order entry together with its comment area. newInstance stores a MineCommentItem in
 * the arguments. onCreateView inflates the layout, binds the views and registers for EventBus
 * events. initData then restores the item and fills in the contact type, order time, price,
 * meeting time and the startup's avatar, name, pitch and up to two industry tags. OnClick opens
 * the comment screen with the item, or the startup's detail screen by id. Each posted event
 * appends a CommnetLayout to the frame, and onDestroyView unbinds and unregisters.
 */
package vc.cn.fragment.ording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.CommentProgramActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.bean.MineCommentItem;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.view.CommnetLayout;

public class ICommnetFragment extends BaseFragment {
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
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_comment)
    ImageView ivComment;
    @Bind(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @Bind(R.id.tv_confirm_position)
    TextView tvConfirmPosition;
    @Bind(R.id.ll_receive)
    LinearLayout llReceive;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;
    /**
     * Set in initData and read by OnClick. It is null until initData runs, or when the arguments
     * carried no item.
     */
    private MineCommentItem item;


    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    public static ICommnetFragment newInstance(MineCommentItem item) {
        ICommnetFragment fragment = new ICommnetFragment();
        Bundle bundle = new Bundle();
        // The item must be Serializable for this call, and initData reads it back under the same
        // key.
        bundle.putSerializable("comment_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commnet_fragment, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The views are written below, so onCreateView must already have bound them before this
        // runs.
        item = (MineCommentItem) getArguments().getSerializable("comment_item");
        if (item != null) {
            String meet_type = item.getMeet_type();
            // An empty or missing meet type counts as a phone contact and hides the address. For
            // example, "" and "phone" both show 电话联系, while "meet" shows the address. Any other
            // value leaves the status and address as the layout set them.
            if (StringUtils.isEmpty(meet_type) || "phone".equals(meet_type)) {
                tvStatus.setText("电话联系");
                tvConfirmPosition.setVisibility(View.GONE);
            } else if ("meet".equals(meet_type)) {
                tvStatus.setText("1对1面聊");
                tvConfirmPosition.setVisibility(View.VISIBLE);
                tvConfirmPosition.setText(item.getMeet_address());
            }

            if (item != null) {
                MineCommentItem.StartupEntity startup = item.getStartup();
                tvOrdingTime.setText(item.getCreated_at());
                // The price is joined as text; for example, a price of 200 shows "200元预约您指导项目".
                tvGuideMoney.setText(item.getPrice() + "元预约您指导项目");
                tvConfirmTime.setText(item.getMeet_at());
                // Without a startup, the avatar, name, pitch and tag views keep their layout
                // defaults.
                if (startup == null) {
                    return;
                }
                AmayaImageLoader.getInstance().displayImage(startup.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.avatar));
                String name = startup.getName();
                tvProgramName.setText(name);
                tvProgramProfile.setText(startup.getPitch());
                List<String> industry_list = startup.getIndustry_list();
                // One tag shows only the first view, two tags show both, and an empty list hides
                // both. A null list, or one with three or more entries, leaves the tag views
                // unchanged.
                if (industry_list != null && industry_list.size() == 1) {
                    tvTagOne.setText(industry_list.get(0));
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagTwo.setVisibility(View.GONE);
                } else if (industry_list != null && industry_list.size() == 2) {
                    tvTagOne.setText(industry_list.get(0));
                    tvTagTwo.setText(industry_list.get(1));
                    tvTagTwo.setVisibility(View.VISIBLE);
                    tvTagOne.setVisibility(View.VISIBLE);
                } else if (industry_list != null && industry_list.size() == 0) {
                    tvTagTwo.setVisibility(View.GONE);
                    tvTagOne.setVisibility(View.GONE);
                }
            }


        }
    }

    @OnClick({R.id.iv_comment, R.id.iv_avatar})
    public void OnClick(View v) {
        // Both bound icons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_comment:
                Intent intent = new Intent(getActivity(), CommentProgramActivity.class);
                // Passes the item under the same key used in the fragment arguments.
                intent.putExtra("comment_item", item);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_avatar:
                if (item != null) {
                    MineCommentItem.StartupEntity startup = item.getStartup();
                    if (startup != null) {
                        // Opens the detail screen with the startup id as program_id. Nothing
                        // happens when the item or its startup is missing.
                        int id = startup.getId();
                        Intent intent1 = new Intent(getActivity(),ProgramDetailsTestActivity.class);
                        intent1.putExtra("program_id",id);
                        getActivity().startActivity(intent1);
                    }
                }
                break;
        }
    }


    @SuppressWarnings("all")
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        String inviteCommentContent = event.inviteCommentContent;
        String commentContent = event.commentContent;
        String evaluateDesc = event.evaluateDesc;

        CommnetLayout commnetLayout = new CommnetLayout(getActivity(), inviteCommentContent, commentContent, evaluateDesc);
        flCommon.addView(commnetLayout);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops the bus from delivering events
        // to a fragment without views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
