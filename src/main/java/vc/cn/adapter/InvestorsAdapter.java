/*
 * Fills the rows of an investor list from Investor items, reusing row views through a holder
 * stored in the view's tag. getView inflates investors_item only when no recycled view is offered
 * and attaches a ViewHolder whose fields ButterKnife binds. It then writes each item's identity
 * badge, name, location, preferred title, industry and round texts, avatar and four counters into
 * those views. Optional texts are shown or hidden per item, and each branch sets visibility
 * explicitly because a recycled row may still carry the previous item's state.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.Investor;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

/**
 * 投资人列表Adapter
 */
public class InvestorsAdapter extends AmayaAdapter<Investor> {

    /**
     * Built once from the constructor's context and used for every row inflation.
     */
    private LayoutInflater inflater;

    public InvestorsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only delegates, so the view type is whatever the parent adapter returns.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list here.
            convertView = inflater.inflate(R.layout.investors_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was first inflated, so no view lookup
            // is repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        Investor data = getItem(position);
        if (data != null) {
            // 认证
            String auth = data.getIdentity();
            // trim allows surrounding spaces but the match is case-sensitive: " expert " shows the
            // badge, while "Expert" or null hides it.
            boolean isAuth = auth != null && auth.trim().equals("expert");
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            holder.ivLabel.setVisibility(isAuth ? View.VISIBLE : View.INVISIBLE);

            // 姓名
            holder.tvName.setText(data.getName());

            // 所在地区
            String location = data.getLocation();
            if (StringUtils.isEmpty(location)) {
                // Location also keeps its space when hidden, unlike the GONE fields below, which
                // collapse.
                holder.tvLocation.setVisibility(View.INVISIBLE);
            } else {
                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.tvLocation.setText(location);
            }

            // 偏好职位
            String preferTitle = data.getPreferred_title();
            if (StringUtils.isEmpty(preferTitle)) {
                holder.tvPreferTitle.setVisibility(View.GONE);
            } else {
                holder.tvPreferTitle.setVisibility(View.VISIBLE);
                holder.tvPreferTitle.setText(preferTitle);
            }

            // 投资领域
            String industry = data.getIndustry_list_text();
            // The caption view and the value view are hidden or shown together, so a caption never
            // appears without its text.
            if (StringUtils.isEmpty(industry)) {
                holder.tvInvestArea.setVisibility(View.GONE);
                holder.tvAreaText.setVisibility(View.GONE);
            } else {
                holder.tvInvestArea.setVisibility(View.VISIBLE);
                holder.tvAreaText.setVisibility(View.VISIBLE);
                holder.tvInvestArea.setText(industry);
            }

            // 投资轮次
            String rounds = data.getInvest_rounds_text();
            if (StringUtils.isEmpty(rounds)) {
                holder.tvInvestRound.setVisibility(View.GONE);
                holder.tvRoundText.setVisibility(View.GONE);
            } else {
                holder.tvInvestRound.setVisibility(View.VISIBLE);
                holder.tvRoundText.setVisibility(View.VISIBLE);
                holder.tvInvestRound.setText(rounds);
            }

            // 头像
            AmayaImageLoader.getInstance().displayImage(data.getAvatar(),
                    holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));

            // 帮主意数量
            String help = String.valueOf(data.getInvite_comments_count());
            // Each counter is converted with String.valueOf before setText; for example 12 becomes
            // "12".
            holder.tvHelpCount.setText(help);

            // 约面谈数量
            String forwardMeet = String.valueOf(data.getVisitors_count());
            holder.tvForwardMeetCount.setText(forwardMeet);

            // 收到BP数量
            String bpCount = String.valueOf(data.getS_to_us_count());
            holder.tvBpCount.setText(bpCount);

            // 约谈成功率
            String talkCount = data.getMeet_rate();
            // The meeting rate is already a String and is shown as given with no empty check; a
            // null sets empty text.
            holder.tvTalkCount.setText(talkCount);
        }
        return convertView;
    }

    /**
     * Holds the thirteen row views; the fields are package-visible so the binder in this package
     * can assign them.
     */
    class ViewHolder {
        @Bind(R.id.iv_avatar) RoundedImageView ivAvatar;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.iv_label) ImageView ivLabel;
        @Bind(R.id.tv_location) TextView tvLocation;
        @Bind(R.id.tv_prefer_title) TextView tvPreferTitle;
        @Bind(R.id.tv_area_text) TextView tvAreaText;
        @Bind(R.id.tv_invest_area) TextView tvInvestArea;
        @Bind(R.id.tv_round_text) TextView tvRoundText;
        @Bind(R.id.tv_invest_round) TextView tvInvestRound;
        @Bind(R.id.tv_help_count) TextView tvHelpCount;
        @Bind(R.id.tv_forward_meet_count) TextView tvForwardMeetCount;
        @Bind(R.id.tv_bp_count) TextView tvBpCount;
        @Bind(R.id.tv_talk_count) TextView tvTalkCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
