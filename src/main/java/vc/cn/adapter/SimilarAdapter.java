/*
 * Fills home_startup_item rows with the similar startups shown on a startup's details page. It
 * uses the same layout and the same ViewHolder field set as the search adapter. getView reuses
 * rows through the holder stored in each row's tag. Only the icon, name, pitch, team, location,
 * round and industry are filled. The crowdfunding, leader, team member and product views keep
 * whatever they held when inflated or last used.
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
import vc.cn.bean.StartupDetails;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

/**
 * 项目详情相似项目适配器
 */
public class SimilarAdapter extends AmayaAdapter<StartupDetails.DataEntity.SimilarStartupsBean> {

    /**
     * Built once in the constructor and used only when no row is available to recycle.
     */
    private LayoutInflater inflater;

    public SimilarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false, so the list view adds the row itself while the parent's
            // layout params still apply.
            convertView = inflater.inflate(R.layout.home_startup_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the row unfilled before it is returned.
        StartupDetails.DataEntity.SimilarStartupsBean bean = getItem(position);
        if (bean != null) {
            try {
                String url = bean.getAvatar();
                XApplication.getImageLoader().displayImage(url, holder.itemStartupIcon, UIUtil.getDIO(R.drawable.none_prm));
                holder.itemStartupName.setText(bean.getName());
                String pitch = bean.getPitch();
                // Unlike the search adapter, an empty pitch hides the description instead of
                // setting empty text.
                if (StringUtils.isEmpty(pitch)) {
                    holder.itemStartupDesc.setVisibility(View.GONE);
                } else {
                    holder.itemStartupDesc.setVisibility(View.VISIBLE);
                    holder.itemStartupDesc.setText(bean.getPitch());
                }
                String team = bean.getTeam_highlight();
                if (StringUtils.isEmpty(team)) {
                    holder.itemStartupTeam.setVisibility(View.GONE);
                } else {
                    holder.itemStartupTeam.setVisibility(View.VISIBLE);
                    // Adds a label and a space before the value, so team "A" displays as "团队: A".
                    holder.itemStartupTeam.setText("团队:" + " " + team);
                }
                holder.tvLocation.setText(bean.getLocation());
                holder.tvRound.setText(bean.getRound());
                String itenatry = bean.getIndustry();
                if (StringUtils.isEmpty(itenatry)) {
                    holder.tvTagOne.setVisibility(View.GONE);
                } else {
                    holder.tvTagOne.setVisibility(View.VISIBLE);
                    holder.tvTagOne.setText(itenatry);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Bound by its own generated binder, which needs all eighteen ids in the inflated layout even
     * though getView uses only some of them.
     */
    static class ViewHolder {
        @Bind(R.id.numberProgressBar) NumberProgressBar numberProgressBar;
        @Bind(R.id.item_startup_icon) RoundedImageView itemStartupIcon;
        @Bind(R.id.item_startup_name) TextView itemStartupName;
        @Bind(R.id.item_startup_desc) TextView itemStartupDesc;
        @Bind(R.id.item_startup_team) TextView itemStartupTeam;
        @Bind(R.id.tv_finance) TextView tvFinance;
        @Bind(R.id.tv_finance_target) TextView tvFinanceTarget;
        @Bind(R.id.tv_already_finance) TextView tvAlreadyFinance;
        @Bind(R.id.tv_leader) TextView tvLeader;
        @Bind(R.id.tv_team_member) TextView tvTeamMember;
        @Bind(R.id.tv_product_data) TextView tvProductData;
        @Bind(R.id.tv_tag_one) TextView tvTagOne;
        @Bind(R.id.tv_location) TextView tvLocation;
        @Bind(R.id.tv_round) TextView tvRound;
        @Bind(R.id.ll_crowds) LinearLayout llCrowds;
        @Bind(R.id.rl_product) RelativeLayout rlProduct;
        @Bind(R.id.rl_team) RelativeLayout rlTeam;
        @Bind(R.id.rl_leader_text) RelativeLayout rlLeaderText;

        public ViewHolder(View view) {
            // Fills every annotated field from the row view at once.
            ButterKnife.bind(this, view);
        }
    }
}
