/*
 * Shows one order that the investor has already handled. It reads a MineCommentItem from the
 * fragment arguments, fills in project, price, schedule and tags, and switches between the
 * confirmed-schedule block and the rlUnderway block by the order status. A background ShopThread
 * posts a tick about once a second to mHandler. On the handler's thread, mHandler counts the
 * item's expire_at down, shows the remaining time and hides the refuse and accept buttons when
 * TimeUtil reports "0". The volatile exit flag, set on expiry or in onDestroyView, ends that loop.
 * Click handlers open the project page, chat, dialer, meeting screen or a refusal dialog, and
 * EventBus events add a comment block or close the host activity.
 */
package vc.cn.fragment.ording;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.FaceMeetingActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.bean.MineCommentItem;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.CommnetLayout;
import vc.cn.view.CommonFragmentDialog;
import vc.cn.view.ContactInvestor;

/**
 * 自己处理了的
 */
public class IHandleFragment extends BaseFragment {

    @Bind(R.id.tv_countdown)
    TextView tvCountdown;
    @Bind(R.id.tv_refuse)
    TextView tvRefuse;
    @Bind(R.id.iv_receive)
    ImageView ivReceive;
    @Bind(R.id.rl_underway)
    RelativeLayout rlUnderway;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @Bind(R.id.tv_confirm_position)
    TextView tvConfirmPosition;
    @Bind(R.id.ll_receive)
    LinearLayout llReceive;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;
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
    /**
     * The order shown here, read from the arguments in initData. mHandler writes its countdown
     * state back into it on every tick.
     */
    MineCommentItem item;
    /**
     * Project name cached in initData and passed on to FaceMeetingActivity.
     */
    private String program_name;
    /**
     * Copied from the item in initData and forwarded to the refusal dialog.
     */
    private boolean fromMessage;
    /**
     * Written on the main thread and read by ShopThread, hence volatile. True stops the tick loop.
     */
    private volatile boolean exit = false;
    /**
     * Created without a Looper argument, so it handles messages on the thread that constructs the
     * fragment. ShopThread only posts what == 1 ticks; all view and item updates happen here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each tick subtracts one from expire_at before formatting, e.g. 3 becomes 2. The
                // new value is stored back below, so the next tick continues from it.
                int expire_at = item.getExpire_at();
                expire_at -= 1;
                String remainDateTime = TimeUtil.getRemainTime(expire_at);
                //业务需求:只要时间为0.确认和拒绝按钮几消失
                if (remainDateTime.equals("0")) {
                    remainDateTime = "您的订单已经失效";
                    // A tick can still be queued after onDestroyView has nulled the views, hence
                    // these null checks.
                    if (tvRefuse != null)
                        tvRefuse.setVisibility(View.GONE);
                    if (ivReceive != null)
                        ivReceive.setVisibility(View.GONE);
                }
                // Both values are kept in the item, so the countdown state lives with the order
                // object rather than in the views.
                item.setRaminTime(remainDateTime);
                item.setExpire_at(expire_at);
                if (tvCountdown != null)
                    tvCountdown.setText(remainDateTime);
                // Starting from expire_at 3, the ticks show 2, 1 and 0, and the third sets exit so
                // ShopThread stops after its current sleep. A starting value of zero or less never
                // matches this check, and the loop then runs until onDestroyView.
                if (expire_at == 0) {
                    exit = true;
                }
            }
        }
    };
    ShopThread shopThread;

    /**
     * Stores the item under "comment_item" as a Serializable in the arguments, which the framework
     * keeps across fragment re-creation. initData reads it back by the same key.
     */
    public static IHandleFragment newInstance(MineCommentItem item) {
        IHandleFragment fragment = new IHandleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("comment_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration and binding here are paired with the unbind and unregister in
        // onDestroyView, so events and view access are limited to the view's lifetime.
        View view = inflater.inflate(R.layout.handle_fragment, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Relies on the arguments set by newInstance. With a null item nothing is filled in and no
        // countdown starts.
        item = (MineCommentItem) getArguments().getSerializable("comment_item");
        if (item != null) {
            fromMessage = item.isFromMessage();
            int status = item.getStatus();
            String meet_type = item.getMeet_type();
            Log.e("meeting_type", String.valueOf(meet_type));
            // Status 1 shows the confirmed schedule block. Any other status hides it and shows the
            // rlUnderway block instead.
            if (1 == status) {
                llReceive.setVisibility(View.VISIBLE);
                rlUnderway.setVisibility(View.GONE);
                // A missing or empty meet_type counts as a phone appointment. A meet_type other
                // than phone or meet leaves the status text and position as the layout defines
                // them.
                if (StringUtils.isEmpty(meet_type) || "phone".equals(meet_type)) {
                    tvStatus.setText("您已确认电话联系,日程为:");
                    tvConfirmPosition.setVisibility(View.GONE);
                } else if ("meet".equals(meet_type)) {
                    tvStatus.setText("您已确认1对1面聊,日程为:");
                    tvConfirmPosition.setVisibility(View.VISIBLE);
                    tvConfirmPosition.setText(item.getMeet_address());
                }

            } else {
                llReceive.setVisibility(View.GONE);
                rlUnderway.setVisibility(View.VISIBLE);
            }
            MineCommentItem.StartupEntity startup = item.getStartup();
            tvOrdingTime.setText(item.getCreated_at());
            AmayaImageLoader.getInstance().displayImage(startup.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            program_name = startup.getName();
            tvProgramName.setText(program_name);
            tvGuideMoney.setText(item.getPrice() + "元预约您指导项目");
            tvProgramProfile.setText(startup.getPitch());
            List<String> industry_list = startup.getIndustry_list();
            // Only lists of exactly zero, one or two industries change the tags. A null list, or
            // one with more entries, keeps whatever visibility the layout gives both tags.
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
            tvConfirmTime.setText(item.getMeet_at());
            // Reset before starting, so the new ShopThread runs even if an earlier countdown had
            // set exit.
            exit = false;
            shopThread = new ShopThread();
            shopThread.start();
        }
    }

    @OnClick({R.id.iv_avatar, R.id.iv_message, R.id.iv_phone, R.id.iv_receive, R.id.tv_refuse})
    public void OnClick(View v) {
        // Dispatches on the clicked view's id. Every branch needs item, which stays null until
        // initData has read it.
        switch (v.getId()) {
            case R.id.iv_avatar:
                if (item != null) {
                    MineCommentItem.StartupEntity startup = item.getStartup();
                    if (startup != null) {
                        int id = startup.getId();
                        Intent intent = new Intent(getActivity(), ProgramDetailsTestActivity.class);
                        intent.putExtra("program_id", id);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.iv_message:
                if (item != null) {
                    int id = item.getInviter().getId();
                    ContactInvestor.getInstance().contact(getActivity(), id); //投资人id
                }
                break;
            case R.id.iv_phone:
                if (item != null) {
                    MineCommentItem.InviterEntity inviter = item.getInviter();
                    String phone = inviter.getPhone();
                    Uri uri = Uri.parse("tel:" + phone);
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_receive:
                if (item != null) {
                    Intent intent = new Intent(getActivity(), FaceMeetingActivity.class);
                    // The meeting screen receives the order id, location, project name, the
                    // inviter's name and avatar, and the startup's user and project ids.
                    intent.putExtra("item_id", item.getId());
                    intent.putExtra("meet_location", item.getMeet_location());
                    intent.putExtra("program_name", program_name);
                    intent.putExtra("title", item.getInviter().getName());
                    intent.putExtra("avatarYou", item.getInviter().getAvatar());
                    intent.putExtra("userid", item.getStartup().getUser_id());
                    intent.putExtra("startupid", item.getStartup().getId());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.tv_refuse:
                if (item != null) {
                    // The dialog receives its text and button labels, the fromMessage flag and the
                    // order id through its arguments, and is shown under the tag "refused".
                    String content = "您确定要拒创业者发出的指导邀请吗?拒绝后您将错过" + item.getPrice() + "元红包";
                    CommonFragmentDialog dialog = new CommonFragmentDialog();
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
                    Bundle bundle = new Bundle();
                    bundle.putString("content", content);
                    bundle.putString("cancel", "否");
                    bundle.putString("ensure", "是");
                    bundle.putBoolean("fromMessage", fromMessage);
                    bundle.putInt("id", item.getId());
                    dialog.setArguments(bundle);
                    dialog.show(getActivity().getSupportFragmentManager(), "refused");
                }
                break;
        }
    }

    /**
     * Each event appends another CommnetLayout to flCommon rather than replacing the last, so two
     * events show two comment blocks.
     */
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        String inviteCommentContent = event.inviteCommentContent;
        String commentContent = event.commentContent;
        String evaluateDesc = event.evaluateDesc;
        CommnetLayout commnetLayout = new CommnetLayout(getActivity(),
                inviteCommentContent, commentContent, evaluateDesc);
        flCommon.addView(commnetLayout);
    }

    /**
     * 确认 拒绝
     */
    public void onEventMainThread(AmayaEvent.EnsureRefusedEvent event) {
        // Finishing the host activity also tears this fragment down, which runs onDestroyView and
        // stops the countdown.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and unregistering stops event delivery. Setting exit
        // ends ShopThread's loop at its next check, after at most one more sleep.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        exit = true;
    }

    /**
     * Posts a what == 1 message, then sleeps about one second, and repeats until exit is true. It
     * never touches views itself, so every update stays on the handler's thread.
     */
    private class ShopThread extends Thread {
        @Override
        public void run() {
            while (!exit) {
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    shopThread.interrupt();
                }
            }
        }
    }
}
