/*
 * Fills each row of a meeting list from a MineMeet item. getView reuses or inflates the row, reads
 * the startup name and the place, and picks one of two forms for the summary line depending on
 * whether a place is set. An empty place gives the phone-style text with the position view hidden;
 * a non-empty place gives the in-person text with the place shown. The project name inside the
 * summary is colored with a span whose start equals the fixed prefix length. Views are reached
 * through a ViewHolder kept in the row's tag.
 */
package vc.cn.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.MineMeet;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class AgreementEntreAdapter extends AmayaAdapter<MineMeet> {

    private LayoutInflater inflater;


    public AgreementEntreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets its holder stored as the tag, and a recycled row hands back that
        // holder, so every field set below must be set on every call to overwrite the old values.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.entre_meeting_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            holder.tvText.setText("会议内容");
            MineMeet mineMeet = getItem(position);
            if (null != mineMeet) {
                // A null startup or a null name is shown as an empty project name.
                String program_name = mineMeet.getStartup() == null || mineMeet.getStartup().getName() == null
                        ? "" : mineMeet.getStartup().getName();
                String place = mineMeet.getPlace();
                // Both branches set the visibility of tvConfirmPosition, since a recycled row may
                // still carry the other branch's state.
                if (StringUtils.isEmpty(place)) {
                    holder.tvMeetType.setText("电话沟通");
                    String text = "电话沟通" + program_name+"项目商业计划书";
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.active_colors));
                    // The prefix has four characters, so for a name of length 3 the color covers
                    // indices 4 to 7; an empty name makes a zero-length span.
                    spannableString.setSpan(colorSpan, 4, 4+program_name.length(), 0);
                    holder.tvTypeProfile.setText(spannableString);
                    holder.tvConfirmPosition.setVisibility(View.GONE);
                }else {
                    holder.tvMeetType.setText("面聊");
                    String text = "1对1咨询" + program_name + "项目商业计划书";
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.active_colors));
                    // Here the prefix has five characters, so the span starts at 5 instead of 4.
                    spannableString.setSpan(colorSpan, 5, 5+program_name.length(), 0);
                    holder.tvTypeProfile.setText(spannableString);
                    holder.tvConfirmPosition.setVisibility(View.VISIBLE);
                    holder.tvConfirmPosition.setText(place);
                }

                final String avatar_path = mineMeet.getAvatar();
                AmayaImageLoader
                        .getInstance()
                        .displayImage(avatar_path, holder.ivAvatar,
                                UIUtil.getDIO(R.drawable.avatar));
                final String name = mineMeet.getName();
                holder.tvName.setText(name);
                holder.tvConfirmTime.setText(mineMeet.getStart_at());
                holder.tvOrdingTime.setText(mineMeet.getCreated_at());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.tv_type_profile)
        TextView tvTypeProfile;
        @Bind(R.id.rl_investor)
        RelativeLayout rlInvestor;
        @Bind(R.id.tv_confirm_time)
        TextView tvConfirmTime;
        @Bind(R.id.tv_meet_type)
        TextView tvMeetType;
        @Bind(R.id.tv_confirm_position)
        TextView tvConfirmPosition;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
