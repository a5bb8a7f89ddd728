/*
 * Backs a list of guidance invitations owned by a KeepHandleFragment: each row shows one
 * MineCommentItem with refuse, accept, phone and message actions. Data comes in through addAll or
 * refreshList. getView reuses row views through a Viewholder kept in each view's tag, and confirm
 * fills that holder from the item. The adapter is also the click listener for the four action
 * views. confirm stores the row position in each of their tags, and onClick reads it back to find
 * the item, then opens the dialer, ContactInvestor, FaceMeetingActivity or a refusal dialog.
 */
package vc.cn.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.LinkedList;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.FaceMeetingActivity;
import vc.cn.bean.MineCommentItem;
import vc.cn.fragment.KeepHandleFragment;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.view.CommonFragmentDialog;
import vc.cn.view.ContactInvestor;
import vc.cn.view.TimeTextView;

public class KeepHandleAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Supplies the Activity used for inflating, starting intents and reaching the support fragment
     * manager, so clicks need the fragment to be attached.
     */
    private KeepHandleFragment fragment;
    private LayoutInflater inflater;
    private List<MineCommentItem> infos;
    /**
     * Holds the last flag passed to addAll and is read only inside addAll.
     */
    private boolean replace;

    public KeepHandleAdapter(KeepHandleFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getActivity());
        infos = new LinkedList<MineCommentItem>();
    }


    /**
     * When replace is true the current rows are cleared first, so the list is replaced. When it is false
     * the new rows are appended after the old ones.
     */
    public void addAll(List<MineCommentItem> list, boolean replace) {
        // Example: with 3 rows shown, addAll(list of 5, false) gives 8 rows, while addAll(list of
        // 5, true) gives 5.
        this.replace = replace;
        if (this.replace) {
            infos.clear();
        }
        infos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public MineCommentItem getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        Viewholder holder = null;
        // A row view is inflated only when there is none to recycle. The four listeners are
        // attached once here because they never change, while the position they act on is
        // re-tagged on every bind in confirm.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.keep_handle_item, parent, false);
            holder = new Viewholder(contentView);
            holder.tvRefused.setOnClickListener(this);
            holder.ivReceive.setOnClickListener(this);
            holder.ivPhone.setOnClickListener(this);
            holder.ivMessage.setOnClickListener(this);
            contentView.setTag(holder);
        } else {
            // For a recycled row, the holder stored at inflate time is reused, and confirm
            // rewrites the row's views for the item now at this position.
            holder = (Viewholder) contentView.getTag();
        }
        confirm(holder, position);
        return contentView;
    }

    /**
     * Sets what is visible first, then fills the content. isValidate hides both the refuse and
     * accept actions. Status 1 shows the confirmed-schedule block (llReceive) and hides
     * rlUnderway; any other status does the reverse.
     */
    private void confirm(Viewholder holder, int position) {
        MineCommentItem item = getItem(position);
        int status = item.getStatus();
        String meet_type = item.getMeet_type();
        boolean isValidate = item.isValidate();
        if (isValidate){
            holder.tvRefused.setVisibility(View.GONE);
            holder.ivReceive.setVisibility(View.GONE);
        } else {
            holder.tvRefused.setVisibility(View.VISIBLE);
            holder.ivReceive.setVisibility(View.VISIBLE);
        }
        // Example: status 1 with meet_type "meet" shows the one-to-one heading and the meet
        // address. Status 1 with an empty or "phone" meet_type shows the phone heading and hides
        // the address. Any other meet_type changes neither tvStatus nor tvConfirmPosition.
        if (1 == status) {
            holder.llReceive.setVisibility(View.VISIBLE);
            holder.rlUnderway.setVisibility(View.GONE);
            if (StringUtils.isEmpty(meet_type) || "phone".equals(meet_type)) {
                holder.tvStatus.setText("您已确认电话联系,日程为:");
                holder.tvConfirmPosition.setVisibility(View.GONE);
            } else if ("meet".equals(meet_type)) {
                holder.tvStatus.setText("您已确认1对1面聊,日程为:");
                holder.tvConfirmPosition.setVisibility(View.VISIBLE);
                holder.tvConfirmPosition.setText(item.getMeet_address());
            }
        } else {
            holder.llReceive.setVisibility(View.GONE);
            holder.rlUnderway.setVisibility(View.VISIBLE);
        }
        if (item != null) {

            // These tags let the shared onClick find this row's item. They are rewritten on every
            // bind because a recycled view can move to a different position.
            holder.tvRefused.setTag(position);
            holder.ivReceive.setTag(position);
            holder.ivPhone.setTag(position);
            holder.ivMessage.setTag(position);

            MineCommentItem.StartupEntity startup = item.getStartup();
            holder.tvOrdingTime.setText(item.getCreated_at());
            AmayaImageLoader.getInstance().displayImage(startup.getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            String meetName = startup.getName();
            holder.tvProgramName.setText(meetName);
            // The price is turned to text with String.valueOf; a price of 50 gives "50" followed
            // by the fixed suffix.
            holder.tvGuideMoney.setText(String.valueOf(item.getPrice()) + "元预约您指导项目");
            holder.tvProgramProfile.setText(startup.getPitch());

            List<String> industry_list = startup.getIndustry_list();
            // At most two industry tags are shown. One entry fills tvTagOne and hides tvTagTwo.
            // Two or more fill both, so a list of three drops the third. A null or empty list
            // hides both.
            if (industry_list != null && industry_list.size() == 1) {
                holder.tvTagOne.setText(industry_list.get(0));
                holder.tvTagOne.setVisibility(View.VISIBLE);
                holder.tvTagTwo.setVisibility(View.GONE);
            } else if (industry_list != null && industry_list.size() >= 2) {
                holder.tvTagOne.setText(industry_list.get(0));
                holder.tvTagTwo.setText(industry_list.get(1));
                holder.tvTagTwo.setVisibility(View.VISIBLE);
                holder.tvTagOne.setVisibility(View.VISIBLE);
            } else {
                holder.tvTagTwo.setVisibility(View.GONE);
                holder.tvTagOne.setVisibility(View.GONE);
            }

            holder.tvConfirmTime.setText(item.getMeet_at());

            holder.tvCountdown.setText(item.getRaminTime());
        }
    }

    @Override
    public void onClick(View v) {

        // Only the four views given this listener in getView reach here, and confirm has tagged
        // each of them with its row position.
        Integer position = (Integer) v.getTag();
        MineCommentItem item = getItem(position);
        switch (v.getId()) {
            case R.id.iv_message:
                if (item != null) {
                    int user_id = item.getInviter().getId();
                    // The id passed to ContactInvestor is the inviter's id, not the startup's.
                    ContactInvestor.getInstance().contact(fragment.getActivity(), user_id);
                }
                break;
            case R.id.iv_phone:
                if (item != null) {
                    MineCommentItem.InviterEntity inviter = item.getInviter();
                    String phone = inviter.getPhone();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is involved.
                    Uri uri = Uri.parse("tel:" + phone);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    fragment.getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_receive:
                // The item id, meeting location, and the startup's and inviter's names, ids and
                // avatar are passed as extras under these string keys.
                Intent intent = new Intent(fragment.getActivity(), FaceMeetingActivity.class);
                intent.putExtra("item_id", item.getId());
                intent.putExtra("meet_location",item.getMeet_location());
                intent.putExtra("program_name", item.getStartup().getName());
                intent.putExtra("userid", item.getStartup().getUser_id());
                intent.putExtra("avatarYou", item.getInviter().getAvatar());
                intent.putExtra("title", item.getInviter().getName());
                intent.putExtra("startupid", item.getStartup().getId());
                fragment.getActivity().startActivity(intent);
                break;

            case R.id.tv_refuse:
                // The message includes the item's price. The dialog receives the item id under
                // "id" along with the two button labels, and is shown under the tag "refused".
                String content = "您确定要拒创业者发出的指导邀请吗?拒绝后您将错过" + item.getPrice() + "元红包";
                CommonFragmentDialog dialog = new CommonFragmentDialog();
                dialog.setStyle(CommonFragmentDialog.STYLE_NO_TITLE, R.style.dialog);
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                bundle.putString("cancel", "否");
                bundle.putString("ensure", "是");
                bundle.putInt("id", item.getId());
                dialog.setArguments(bundle);
                dialog.show(fragment.getActivity().getSupportFragmentManager(), "refused");
                break;
        }
    }

    /**
     * 用新的数据替换列表并刷新
     */
    public void refreshList(List<MineCommentItem> list) {
        // Unlike addAll, this keeps the caller's list object itself as the backing list. Later
        // addAll calls and the caller's own changes therefore act on the same list.
        this.infos = list;
        notifyDataSetChanged();
    }

    class Viewholder {
        @Bind(R.id.tv_refuse)
        TextView tvRefused;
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
        @Bind(R.id.tv_countdown)
        TimeTextView tvCountdown;
        @Bind(R.id.iv_receive)
        ImageView ivReceive;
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
        @Bind(R.id.rl_underway)
        RelativeLayout rlUnderway;
        @Bind(R.id.ll_receive)
        LinearLayout llReceive;

        public Viewholder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }
}
