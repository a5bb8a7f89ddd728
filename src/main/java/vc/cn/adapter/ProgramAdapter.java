/*
 * Fills home_startup_item rows from Startup items: avatar, name, location, round, optional pitch,
 * team highlight, industry tag, funding block, leader, founder pitch and traction. Each optional
 * text is set to GONE when empty and to VISIBLE otherwise. Because visibility is set on every
 * call, a recycled row never keeps the previous item's hidden or shown state. Any exception while
 * filling is printed and the partly filled row is still returned.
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

import vc.cn.R;
import vc.cn.activity.XApplication;
import vc.cn.bean.Startup;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

/**
 * 项目列表adapter
 */
public class ProgramAdapter extends AmayaAdapter<Startup> {

    /**
     * Kept from the constructor's context. Only getView uses it, to inflate new rows.
     */
    private LayoutInflater inflater;

    public ProgramAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated. ButterKnife binds the holder, and the tag lets later calls
        // reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_startup_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item writes nothing, so the recycled row keeps its earlier contents.
        Startup startup = getItem(position);
        if (startup != null) {
            try {
                // Loads the avatar through the application's image loader, with options for the
                // none_prm drawable.
                XApplication.getImageLoader().displayImage(
                        startup.getAvatar(),
                        holder.itemStartupIcon,
                        UIUtil.getDIO(R.drawable.none_prm));

                holder.itemStartupName.setText(startup.getName());

                String pitch = startup.getPitch();
                // When StringUtils.isEmpty reports the pitch empty, the line is hidden instead of
                // showing an empty text.
                if (StringUtils.isEmpty(pitch)) {
                    holder.itemStartupDesc.setVisibility(View.GONE);
                } else {
                    holder.itemStartupDesc.setVisibility(View.VISIBLE);
                    holder.itemStartupDesc.setText(startup.getPitch());
                }

                String team_highlight = startup.getTeam_highlight();
                if (StringUtils.isEmpty(team_highlight)) {
                    holder.itemStartupTeam.setVisibility(View.GONE);
                } else {
                    holder.itemStartupTeam.setVisibility(View.VISIBLE);
                    // Prefixes the highlight with the team label. For example, "AI" shows as "团队:
                    // AI".
                    holder.itemStartupTeam.setText("团队: " + team_highlight);
                }

                holder.tvLocation.setText(startup.getLocation());
                holder.tvRound.setText(startup.getRound());

                String industry = startup.getIndustry();
                if (StringUtils.isEmpty(industry)) {
                    holder.tvTagOne.setVisibility(View.GONE);
                } else {
                    holder.tvTagOne.setVisibility(View.VISIBLE);
                    holder.tvTagOne.setText(industry);
                }

                // Visibility depends only on the crowd id. The other funding fields are written
                // even while the block is hidden.
                Startup.Crowd crowd = startup.getCrowd();
                // A missing crowd is read as an empty one. An id of 0 means no crowd and hides the
                // funding block, but progress and amounts below are still filled in.
                if (crowd == null) crowd = new Startup.Crowd();
                int id = crowd.getId();
                if (id == 0) {
                    holder.llCrowds.setVisibility(View.GONE);
                } else {
                    holder.llCrowds.setVisibility(View.VISIBLE);
                }
                //进度
                int progress_rate = crowd.getProgress_rate();
                // The bar's max is normally 100. A rate above 100 raises the max to the rate
                // itself, so the bar shows full. For example, 150 gives max 150 and progress 150,
                // while 60 gives max 100 and progress 60.
                if(progress_rate > 100) {
                    holder.numberProgressBar.setMax(progress_rate);
                    holder.numberProgressBar.setProgress(progress_rate);
                } else {
                    holder.numberProgressBar.setMax(100);
                    holder.numberProgressBar.setProgress(progress_rate);
                }
                // per_finance is shown with the 万元 unit. For example, 20 shows as "20万元".
                holder.tvAlreadyFinance.setText(crowd.getPer_finance() + "万元");

                holder.tvFinanceTarget.setText(crowd.getFinance());

                String leader = crowd.getLeader();
                // An empty leader hides the whole leader line, including its label container.
                if (StringUtils.isEmpty(leader)) {
                    holder.rlLeaderText.setVisibility(View.GONE);
                } else {
                    holder.rlLeaderText.setVisibility(View.VISIBLE);
                    holder.tvLeader.setText(crowd.getLeader());
                }
                /**
                 * 创始人简介
                 */
                String founder_pitch = startup.getFounder_pitch();
                // An empty founder pitch hides the team section.
                if (StringUtils.isEmpty(founder_pitch)) {
                    holder.rlTeam.setVisibility(View.GONE);
                } else {
                    holder.rlTeam.setVisibility(View.VISIBLE);
                    holder.tvTeamMember.setText(founder_pitch);
                }
                /**
                 * 数据、产品
                 */
                String traction = startup.getTraction();
                // An empty traction hides the product and data section.
                if (StringUtils.isEmpty(traction)) {
                    holder.rlProduct.setVisibility(View.GONE);
                } else {
                    holder.rlProduct.setVisibility(View.VISIBLE);
                    holder.tvProductData.setText(traction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Static holder, so it holds no reference to the adapter. The constructor's ButterKnife.bind
     * fills every field through the matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_tag_one)
        TextView tvTagOne;
        @Bind(R.id.tv_location)
        TextView tvLocation;
        @Bind(R.id.tv_round)
        TextView tvRound;
        @Bind(R.id.item_startup_icon)
        RoundedImageView itemStartupIcon;
        @Bind(R.id.item_startup_name)
        TextView itemStartupName;
        @Bind(R.id.item_startup_desc)
        TextView itemStartupDesc;
        @Bind(R.id.item_startup_team)
        TextView itemStartupTeam;

        @Bind(R.id.tv_finance)
        TextView tvFinance;
        @Bind(R.id.tv_finance_target)
        TextView tvFinanceTarget;
        @Bind(R.id.tv_already_finance)
        TextView tvAlreadyFinance;
        @Bind(R.id.numberProgressBar)
        NumberProgressBar numberProgressBar;

        @Bind(R.id.tv_leader)
        TextView tvLeader;
        @Bind(R.id.tv_team_member)
        TextView tvTeamMember;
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
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
