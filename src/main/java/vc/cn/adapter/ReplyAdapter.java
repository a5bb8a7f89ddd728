/*
 * Shows replies that a user has received as list rows: the replier's avatar and name, the reply
 * time and text, the user's own quoted original prefixed with 我, and counts of praise, comments
 * and rewards. Rows are recycled through a ViewHolder stored in the row's tag, and each call
 * rebinds the displayed fields from the item at that position.
 */
package vc.cn.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.ReplyBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class ReplyAdapter extends AmayaAdapter<ReplyBean.DataEntity.ReceivedRepliesEntity> {

    private LayoutInflater inflater;

    /**
     * Only the inflater is kept; the colour lookup in getView uses the parent's context instead.
     */
    public ReplyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in its tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.reply_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Any exception while binding is printed, and the name, counts and avatar are reset.
        try {
            ReplyBean.DataEntity.ReceivedRepliesEntity item = getItem(position);
            viewHolder.tvTime.setText(item.getCreated_at());
            viewHolder.tvComment.setText(item.getReply_content());
            String origin_content = item.getOrigin_content();
            // The quoted original always starts with 我 followed by a colon and a space, so the
            // span below can rely on fixed offsets.
            String forOrigin = "我: " + origin_content;

            SpannableString spannableString = new SpannableString(forOrigin);
            // The range 0 to 2 covers the 我 and the colon, which take active_colors; the space and
            // the quoted text keep the view's default colour.
            spannableString.setSpan(new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.active_colors)), 0, 2, 0);
            viewHolder.tvOriginContent.setText(spannableString);

            // A row with no user shows an empty name and the default avatar.
            ReplyBean.DataEntity.ReceivedRepliesEntity.UserEntity user = item.getUser();
            viewHolder.tvName.setText(user != null ? user.getName() : "");
            viewHolder.tvZanCount.setText(item.getPraised_count());
            viewHolder.tvCommentCount.setText(item.getComments_count());
            // The rewarded count goes through String.valueOf so setText treats it as text rather
            // than as a resource id.
            viewHolder.tvRewardCount.setText(String.valueOf(item.getRewarded_count()));
            AmayaImageLoader.getInstance().displayImage(user != null ? user.getAvatar() : null, viewHolder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        } catch (Exception e) {
            e.printStackTrace();
            // Time, reply text and quoted text are not reset here; they keep whatever was set
            // before the failure or whatever the recycled row held.
            viewHolder.tvName.setText("");
            viewHolder.tvZanCount.setText("");
            viewHolder.tvCommentCount.setText("");
            viewHolder.tvRewardCount.setText("");
            AmayaImageLoader.getInstance().displayImage(null, viewHolder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        }


        return convertView;
    }

    /**
     * Stored as the row's tag; ButterKnife fills its fields from reply_item when it is
     * constructed.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_personal_info)
        LinearLayout llPersonalInfo;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_origin_content)
        TextView tvOriginContent;
        @Bind(R.id.tv_zan_count)
        TextView tvZanCount;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.tv_reward_count)
        TextView tvRewardCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }


    }
}
