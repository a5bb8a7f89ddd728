/*
 * Fills list rows that describe a startup, with optional crowdfunding details, for the Startup at
 * each position. getView inflates recomment_item only for a new row and keeps a ViewHolder in the
 * row's tag for reuse. It then copies the name, pitch, location, round, tags, progress and money
 * figures into that holder. Each optional section is shown or hidden on every call, because a
 * recycled row keeps whatever visibility it had for its previous item. Any exception raised while
 * filling is printed, and the row is still returned.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.XApplication;
import vc.cn.bean.Startup;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

/**
 * 众筹列表的adapter
 */
public class CrowdsAdapter extends AmayaAdapter<Startup> {

    /**
     * Created from the constructor's context and used for every row inflation.
     */
    private LayoutInflater inflater;
    public CrowdsAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means the list has no recycled row to offer, so a new row is inflated
        // and its holder stored as the tag. Otherwise the tag from the earlier inflation is
        // reused, which skips all view lookups.
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params from the parent
            // while leaving the attaching to the list.
            convertView = inflater.inflate(R.layout.recomment_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Startup bean = getItem(position);
        try {
            // A null item leaves a recycled row showing the previous item's data unchanged.
            if (bean != null) {
                XApplication.getImageLoader().displayImage(bean.getAvatar(), holder.itemStartupIcon, UIUtil.getDIO(R.drawable.none_home));

                //设置名称
                holder.itemStartupName.setText(bean.getName());
                //设置pitch
                holder.itemStartupDesc.setText(bean.getPitch());
                //判断推荐语是否为空
                String team_highlight = bean.getTeam_highlight();
                // Both branches set visibility. Without the VISIBLE branch, a row reused after an
                // item with no highlight would keep this text hidden.
                if (StringUtils.isEmpty(team_highlight)) {
                    holder.itemStartupTeam.setVisibility(View.GONE);
                } else {
                    holder.itemStartupTeam.setVisibility(View.VISIBLE);
                    holder.itemStartupTeam.setText(team_highlight);
                }
                //设置地址
                holder.tvLocation.setText(bean.getLocation());
                holder.tvRound.setText(bean.getRound());
                //设置标签
                List<String> tag_list = bean.getIndustry_list();
                // One tag hides the second slot, two or more show the first two, and a null or
                // empty list hides both.
                if (tag_list != null && tag_list.size() == 1) {
                    holder.tvTagOne.setText(tag_list.get(0));
                    holder.tvTagOne.setVisibility(View.VISIBLE);
                    holder.tvTagTwo.setVisibility(View.GONE);
                } else if (tag_list != null && tag_list.size() >= 2) {
                    holder.tvTagOne.setText(tag_list.get(0));
                    holder.tvTagTwo.setText(tag_list.get(1));
                    holder.tvTagTwo.setVisibility(View.VISIBLE);
                    holder.tvTagOne.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTagTwo.setVisibility(View.GONE);
                    holder.tvTagOne.setVisibility(View.GONE);
                }
                //设置众筹信息是否显示
                Startup.Crowd crowd = bean.getCrowd();
                int id = crowd.getId();
                // A crowd id of 0 hides the crowdfunding block, yet the progress, amounts and
                // leader below are still filled in.
                if (id == 0) {
                    holder.llCrowds.setVisibility(View.GONE);
                } else {
                    holder.llCrowds.setVisibility(View.VISIBLE);
                }
                //设置进度条
                int progress_rate = crowd.getProgress_rate();
                // Rates above 100 raise the maximum to the rate so progress never exceeds max. For
                // example, 150 gives max 150 and progress 150, a full bar, while 40 gives max 100
                // and progress 40.
                if (progress_rate > 100) {
                    holder.numberProgressBar.setMax(progress_rate);
                    holder.numberProgressBar.setProgress(progress_rate);
                } else {
                    // Max is reset to 100 here because a recycled bar may still carry a larger
                    // maximum from an earlier row.
                    holder.numberProgressBar.setMax(100);
                    holder.numberProgressBar.setProgress(progress_rate);
                }
                //设置已众筹
                holder.tvAlreadyFinance.setText(crowd.getPer_finance() + "万元");
                //设置目标融资金额
                holder.tvFinanceTarget.setText(crowd.getFinance());
                //设置领投人
                String leader = crowd.getLeader();
                if (StringUtils.isEmpty(leader)) {
                    // Hiding rlLeaderText removes the whole leader section, label included, not
                    // just the name.
                    holder.rlLeaderText.setVisibility(View.GONE);
                } else {
                    holder.rlLeaderText.setVisibility(View.VISIBLE);
                    holder.tvLeader.setText(crowd.getLeader());
                }
                //设置核心团队
                String team_member = bean.getFounder_pitch();
                if (StringUtils.isEmpty(team_member)) {
                    holder.rlTeam.setVisibility(View.GONE);
                } else {
                    holder.rlTeam.setVisibility(View.VISIBLE);
                    holder.tvTeamMember.setText(team_member);
                }
                //设置项目数据
                String product_data = bean.getTraction();
                if (StringUtils.isEmpty(product_data)) {
                    holder.rlProduct.setVisibility(View.GONE);
                } else {
                    holder.rlProduct.setVisibility(View.VISIBLE);
                    holder.tvProductData.setText(product_data);
                }

            }
        } catch (Exception e) {
            // The catch covers the whole fill. A failure midway keeps whatever fields were already
            // set, and the row is still returned.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by the matching
     * ViewBinder and read only in getView.
     */
    static class ViewHolder {
        @Bind(R.id.tv_location)
        TextView tvLocation;
        @Bind(R.id.item_startup_icon)
        RoundedImageView itemStartupIcon;
        @Bind(R.id.item_startup_name)
        TextView itemStartupName;
        @Bind(R.id.item_startup_desc)
        TextView itemStartupDesc;
        @Bind(R.id.item_startup_team)
        TextView itemStartupTeam;
        @Bind(R.id.item_startup_line)
        View itemStartupLine;
        @Bind(R.id.tv_tag_one)
        TextView tvTagOne;
        @Bind(R.id.tv_tag_two)
        TextView tvTagTwo;
        @Bind(R.id.tv_round)
        TextView tvRound;
        @Bind(R.id.tv_finance)
        TextView tvFinance;
        @Bind(R.id.tv_finance_target)
        TextView tvFinanceTarget;
        @Bind(R.id.tv_already_finance)
        TextView tvAlreadyFinance;
        @Bind(R.id.numberProgressBar)
        NumberProgressBar numberProgressBar;
        @Bind(R.id.tv_leader_text)
        TextView tvLeaderText;
        @Bind(R.id.tv_leader)
        TextView tvLeader;
        @Bind(R.id.tv_team)
        TextView tvTeam;
        @Bind(R.id.tv_team_member)
        TextView tvTeamMember;
        @Bind(R.id.tv_product)
        TextView tvProduct;
        @Bind(R.id.tv_product_data)
        TextView tvProductData;
        @Bind(R.id.ll_crowds)
        LinearLayout llCrowds;
        @Bind(R.id.rl_product)
        RelativeLayout rlProduct;
        @Bind(R.id.rl_team)
        RelativeLayout rlTeam;
        @Bind(R.id.rl_leader_text)
        RelativeLayout rlLeaderText;
        /**
         * Binding in the constructor means every field is set before getView stores the holder in
         * the row tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
