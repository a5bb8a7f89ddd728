/*
 * Fills a home_startup_item row for each StartupSearchBean in a startup search list. getView
 * inflates a row only when the list has none to recycle, and stores a ViewHolder in the row's tag
 * so later calls reuse it. Most fields are either set or hidden on every call, because a recycled
 * row still shows the previous item. Optional sections are hidden when their value is empty: team
 * highlight, industry tag, crowdfunding block, leader, founder pitch and traction. An exception
 * while filling is printed, and the row comes back partly filled.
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
import vc.cn.bean.StartupSearchBean;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

/**
 * 搜索项目列表
 */
public class SearchStartupAdapter extends AmayaAdapter<StartupSearchBean> {

    /**
     * Created once from the constructor's context and used only when a new row must be inflated.
     */
    private LayoutInflater inflater;

    public SearchStartupAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing false for attachToRoot lets the parent's layout params apply without adding
            // the row; the list adds it itself.
            convertView = inflater.inflate(R.layout.home_startup_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the item is null, the row is returned without being filled.
        StartupSearchBean bean = getItem(position);
        if (bean != null) {
            try {
                String url = bean.getAvatar();
                // The display options from UIUtil.getDIO carry the none_prm drawable for the image
                // loader to use with this URL.
                XApplication.getImageLoader().displayImage(url, holder.itemStartupIcon, UIUtil.getDIO(R.drawable.none_prm));
                holder.itemStartupName.setText(bean.getName());
                holder.itemStartupDesc.setText(bean.getPitch());

                String team = bean.getTeam_highlight();
                // Each optional field sets visibility in both branches, so a row recycled from an
                // item that hid the view shows it again.
                if (StringUtils.isEmpty(team)) {
                    holder.itemStartupTeam.setVisibility(View.GONE);
                } else {
                    holder.itemStartupTeam.setVisibility(View.VISIBLE);
                    holder.itemStartupTeam.setText(bean.getTeam_highlight());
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
                //众筹信息
                StartupSearchBean.Crowd crowd = bean.getCrowd();
                // A missing crowd counts as id 0, so the crowdfunding block is shown only for a
                // nonzero id.
                int id = crowd == null ? 0 : crowd.getId();
                if (id == 0) {
                    holder.llCrowds.setVisibility(View.GONE);
                } else {
                    holder.llCrowds.setVisibility(View.VISIBLE);
                }
                int progress_rate = crowd == null ? 0 : crowd.getProgress_rate();
                // Rates above 100 raise the maximum to the rate itself, so the bar draws full. For
                // example, 150 gives max 150 and progress 150, while 40 gives 40 out of 100. A
                // missing crowd gives 0.
                if (progress_rate > 100) {
                    holder.numberProgressBar.setMax(progress_rate);
                    holder.numberProgressBar.setProgress(progress_rate);
                } else {
                    // recycled views may still carry a larger max from an earlier item
                    holder.numberProgressBar.setMax(100);
                    holder.numberProgressBar.setProgress(progress_rate);
                }
                // With no crowd the leader is the empty string, so the leader row is hidden. That
                // is why crowd.getLeader() below runs only when crowd is non-null.
                String leader = crowd == null ? "" : crowd.getLeader();
                if (StringUtils.isEmpty(leader)) {
                    holder.rlLeaderText.setVisibility(View.GONE);
                } else {
                    holder.rlLeaderText.setVisibility(View.VISIBLE);
                    holder.tvLeader.setText(crowd.getLeader());
                }
                String teamMember = bean.getFounder_pitch();
                if (StringUtils.isEmpty(teamMember)) {
                    holder.rlTeam.setVisibility(View.GONE);
                } else {
                    holder.rlTeam.setVisibility(View.VISIBLE);
                    holder.tvTeamMember.setText(teamMember);
                }
                String traction = bean.getTraction();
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
     * Fields are filled by the generated binder for this class. tvFinance, tvFinanceTarget and
     * tvAlreadyFinance are bound but getView never sets them.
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
            // Binds every annotated field at once; any id missing from the inflated layout makes
            // construction throw.
            ButterKnife.bind(this, view);
        }
    }
}
