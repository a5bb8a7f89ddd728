/*
 * Renders each comment on a program details screen as a list row: author avatar, name and title,
 * comment text, time, praise, reply and reward counts, an optional quoted parent comment and a
 * strip of rewarder avatars. Rows are recycled through a ViewHolder kept in the row's tag. The
 * author avatar carries its row position as a tag, so the single shared onClick can fetch that
 * item and pass the author's id to the owning activity's toDiffUserView. Each rewarder avatar gets
 * its own listener that opens one of two activities according to the rewarder's identity string.
 */
package vc.cn.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.CommonInvestorsActivity;
import vc.cn.activity.OriginActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.bean.StartupDetails;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.view.FlowLayout;

public class ProgramCommentAdapter extends AmayaAdapter<StartupDetails.DataEntity.CommentsEntity> implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * Serves both as the context for the intents started here and as the receiver of
     * toDiffUserView, so the adapter only works inside ProgramDetailsTestActivity.
     */
    private ProgramDetailsTestActivity activity;

    public ProgramCommentAdapter(ProgramDetailsTestActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The click listener is attached only when a row is first inflated, since this one adapter
        // instance handles every avatar click and the listener stays on recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.program_commnet_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            viewHolder.ivAvatar.setOnClickListener(this);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Refreshed on every call because a recycled row may still carry the position of the item
        // it showed before; onClick reads this tag to find the item.
        viewHolder.ivAvatar.setTag(position);
        final StartupDetails.DataEntity.CommentsEntity item = getItem(position);

        // Any exception while binding is printed and the row is returned as far as it was filled.
        try {
            if (item != null) {
                StartupDetails.DataEntity.CommentsEntity.UserBean user = item.getUser();
                if (user != null) {
                    // The none_prm drawable goes through UIUtil.getDIO to build the display
                    // options used for the author avatar.
                    AmayaImageLoader.getInstance().displayImage(user.getAvatar(), viewHolder.ivAvatar, UIUtil.getDIO(R.drawable.none_prm));
                    viewHolder.tvName.setText(user.getName());
                    viewHolder.tvJoinedTitle.setText(user.getPreferred_title());
                }
                String comment = item.getComment();
                viewHolder.tvComment.setText(comment);
                viewHolder.tvTime.setText(item.getCreated_at_text());
                // String.valueOf makes setText take the count as text; an int argument would be
                // read as a string resource id.
                viewHolder.tvZanCount.setText(String.valueOf(item.getPraised_count()));
                viewHolder.tvCommentCount.setText(item.getComments_count());
                viewHolder.tvRewardCount.setText(String.valueOf(item.getRewarded_count()));

                StartupDetails.DataEntity.CommentsEntity.ParentCommentBean parent_comment = item.getParent_comment();

                //父评论不为空则显示
                if (parent_comment != null) {
                    // A parent without a user gives a null name and so no prefix: name A with text
                    // ok shows "A: ok", while no user shows just "ok".
                    String name = parent_comment.getUser() != null ? parent_comment.getUser().getName() : null;
                    String comment_parent = parent_comment.getComment();
                    // When StringUtils.isEmpty reports the parent text as empty the line is
                    // hidden, so a parent with nothing to quote leaves no blank line.
                    if (StringUtils.isEmpty(comment_parent)) {
                        viewHolder.tvParentComment.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvParentComment.setVisibility(View.VISIBLE);
                        viewHolder.tvParentComment.setText((name != null ? name + ": " : "") + comment_parent);
                    }
                } else {
                    viewHolder.tvParentComment.setVisibility(View.GONE);
                }
                final List<StartupDetails.DataEntity.CommentsEntity.RewardUsers> reward_users = item.getReward_users();
                // Cleared before refilling because a recycled row's FlowLayout still holds the
                // avatars of the comment it showed before.
                viewHolder.flowlayout.removeAllViews();
                // By operator precedence the test reads as empty or null, and both cases hide the
                // rewarders section.
                if (reward_users != null && reward_users.size() == 0 || reward_users == null) {
                    viewHolder.llRewardUsers.setVisibility(View.GONE);
                } else {
                    viewHolder.llRewardUsers.setVisibility(View.VISIBLE);
                    for (final StartupDetails.DataEntity.CommentsEntity.RewardUsers reward : reward_users) {
                        // Inflated with parent only for its layout parameters and not attached,
                        // then added to the FlowLayout by hand.
                        RoundedImageView viewImg = (RoundedImageView) inflater.inflate(R.layout.circle_img, parent, false);
                        AmayaImageLoader.getInstance().displayImage(reward.getAvatar(), viewImg, UIUtil.getDIO(R.drawable.avatar));
                        viewHolder.flowlayout.addView(viewImg);
                        viewImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent;
                                String identity = reward.getIdentity();
                                Log.e("identity", identity);

                                // Identity entre or lp opens OriginActivity with just the id; any
                                // other identity opens CommonInvestorsActivity and also passes the
                                // identity under the key identify.
                                if ("entre".equals(identity) || "lp".equals(identity)) {
                                    intent = new Intent(activity, OriginActivity.class);
                                    intent.putExtra("investor_id", reward.getId());
                                } else {
                                    intent = new Intent(activity, CommonInvestorsActivity.class);
                                    intent.putExtra("investor_id", reward.getId());
                                    intent.putExtra("identify", reward.getIdentity());
                                }
                                activity.startActivity(intent);
                            }
                        });
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through ProgramCommentAdapter$ViewHolder$$ViewBinder,
     * which needs each id to exist in program_commnet_item.
     */
    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.ll_personal_info)
        LinearLayout llPersonalInfo;

        @Bind(R.id.ll_reward_users)
        LinearLayout llRewardUsers;

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_joined_title)
        TextView tvJoinedTitle;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_parent_comment)
        TextView tvParentComment;
        @Bind(R.id.tv_zan_count)
        TextView tvZanCount;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.ll_reward)
        LinearLayout llReward;
        @Bind(R.id.tv_reward_count)
        TextView tvRewardCount;
        @Bind(R.id.flowlayout)
        FlowLayout flowlayout;
        @Bind(R.id.iv_reward)
        ImageView ivReward;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 点击头像进入对应用户的详情页面
     */
    @Override
    public void onClick(View v) {

        try {
            int position = (int) v.getTag();
            StartupDetails.DataEntity.CommentsEntity item = getItem(position);
            StartupDetails.DataEntity.CommentsEntity.UserBean user = item.getUser();

            int id = user.getId();
            activity.toDiffUserView(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
