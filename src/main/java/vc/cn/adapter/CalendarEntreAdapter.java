/*
 * Fills each row of a calendar meeting list from MineMeet items, where an item flagged as no-data
 * stands for an empty placeholder row. getView reuses or inflates the row, calls clearUI to hide
 * both the placeholder and the data block, then shows exactly one of them. For data rows it builds
 * the summary line with a colored project name, chooses phone or in-person wording by whether a
 * place is set, and fills the avatar, name and times. clearUI must run before the visibility
 * switch because recycled rows may have either container showing.
 */
package vc.cn.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CalendarEntreAdapter extends AmayaAdapter<MineMeet> {

    private LayoutInflater inflater;


    public CalendarEntreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows keep their holder in the tag and recycled rows reuse it, which is why every
        // shown view is overwritten or hidden below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mine_meet_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            MineMeet mineMeet = getItem(position);
            if (mineMeet != null) {
                // Placeholder row: only rlNoData is made visible, and no other item fields are
                // read.
                if (mineMeet.isNo_data()) {
                    clearUI(holder);
                    holder.rlNoData.setVisibility(View.VISIBLE);
                }else {
                    // The same reset as above, so a row recycled from a placeholder no longer
                    // shows it.
                    clearUI(holder);
                    holder.llBlock.setVisibility(View.VISIBLE);
                    // A missing startup or name is shown as an empty project name.
                    String program_name = mineMeet.getStartup() == null || mineMeet.getStartup().getName() == null
                            ? "" : mineMeet.getStartup().getName();
                    String place = mineMeet.getPlace();
                    if (StringUtils.isEmpty(place)) {
                        holder.tvMeetType.setText("电话沟通");
                        String text = "电话沟通" + program_name+"项目商业计划书";
                        SpannableString spannableString = new SpannableString(text);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.active_colors));
                        // The prefix is four characters long, so the name starts at index 4; a
                        // name of length 2 is colored over indices 4 to 6.
                        spannableString.setSpan(colorSpan, 4, 4+program_name.length(), 0);
                        holder.tvTypeProfile.setText(spannableString);
                        holder.tvConfirmPosition.setVisibility(View.GONE);
                    }else {
                        holder.tvMeetType.setText("面聊");

                        String text = "1对1咨询" + program_name + "项目商业计划书";
                        Log.e("spannableString",text+"-----");
                        SpannableString spannableString = new SpannableString(text);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(parent.getContext().getResources().getColor(R.color.active_colors));
                        // This prefix is five characters long, hence the shift of the start from 4
                        // to 5; a null startup still gives an empty span here.
                        spannableString.setSpan(colorSpan, 5, 5+program_name.length(), 0);
                        holder.tvTypeProfile.setText(spannableString);
                        holder.tvConfirmPosition.setVisibility(View.VISIBLE);
                        holder.tvConfirmPosition.setText(place);
                    }

                    holder.tvOrdingTime.setText(mineMeet.getCreated_at());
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * Hides both containers; callers then make exactly one visible, so each row shows either data
     * or the placeholder.
     */
    private void clearUI(ViewHolder holder) {
        holder.rlNoData.setVisibility(View.GONE);
        holder.llBlock.setVisibility(View.GONE);
    }

    /**
     * Holds the row's views, bound from the inflated layout by ButterKnife.bind in the
     * constructor; getView writes to only some of the fields.
     */
    class ViewHolder {
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_iv)
        LinearLayout llIv;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_type_profile)
        TextView tvTypeProfile;
        @Bind(R.id.ll_center)
        LinearLayout llCenter;
        @Bind(R.id.rl_investor)
        RelativeLayout rlInvestor;
        @Bind(R.id.tv_confirm_time)
        TextView tvConfirmTime;
        @Bind(R.id.tv_meet_type)
        TextView tvMeetType;
        @Bind(R.id.tv_confirm_position)
        TextView tvConfirmPosition;
        @Bind(R.id.ll_receive)
        LinearLayout llReceive;
        @Bind(R.id.ll_block)
        LinearLayout llBlock;
        @Bind(R.id.crying)
        ImageView crying;
        @Bind(R.id.rl_no_data)
        RelativeLayout rlNoData;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
