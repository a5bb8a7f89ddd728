/*
 * List adapter that turns Startup items into recomment_item rows. getView reuses a recycled row
 * when one is given, keeping its ViewHolder in the view's tag. It then fills the logo, name,
 * pitch, team highlight, location, round and up to two industry tags from the item at that
 * position. Items come from AmayaAdapter's getItem, and the logo goes through the image loader
 * held by XApplication.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class ActiveAdapter extends AmayaAdapter<Startup> {

    private LayoutInflater inflater;

    /**
     * Only the inflater is kept from the context, and it is reused for every new row.
     */
    public ActiveAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no row to recycle. The row is inflated with the parent for layout
        // params but not attached, since the ListView adds it itself. The holder is stored as the
        // tag so later calls skip the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.recomment_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Startup bean = getItem(position);
        // A null item returns the row without touching its views. Any exception while filling is
        // printed, and the row is returned as far as it got.
        if (bean != null) {
            try {
                // XApplication.getImageLoader() is assigned in XApplication.onCreate, so this
                // relies on the application having started. none_home is the drawable handed to
                // the display options.
                XApplication.getImageLoader().displayImage(bean.getAvatar(), viewHolder.itemStartupIcon, UIUtil.getDIO(R.drawable.none_home));
                viewHolder.itemStartupName.setText(bean.getName());
                viewHolder.itemStartupDesc.setText(bean.getPitch());
                String team_highlight = bean.getTeam_highlight();
                // Visibility is set in both branches because rows are recycled. A row that hid the
                // team line for one startup must show it again for the next.
                if (StringUtils.isEmpty(team_highlight)) {
                    viewHolder.itemStartupTeam.setVisibility(View.GONE);
                } else {
                    viewHolder.itemStartupTeam.setVisibility(View.VISIBLE);
                    viewHolder.itemStartupTeam.setText(team_highlight);
                }

                viewHolder.tvLocation.setText(bean.getLocation());

                viewHolder.tvRound.setText(bean.getRound());

                List<String> industry_list = bean.getIndustry_list();
                // One industry shows one tag, two or more show the first two, and a null or empty
                // list hides both.
                if (industry_list != null && industry_list.size() == 1) {
                    viewHolder.tvTagOne.setText(industry_list.get(0));
                    viewHolder.tvTagOne.setVisibility(View.VISIBLE);
                    viewHolder.tvTagTwo.setVisibility(View.GONE);
                } else if (industry_list != null && industry_list.size() >= 2) {
                    viewHolder.tvTagOne.setText(industry_list.get(0));
                    viewHolder.tvTagTwo.setText(industry_list.get(1));

                    viewHolder.tvTagTwo.setVisibility(View.VISIBLE);
                    viewHolder.tvTagOne.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvTagTwo.setVisibility(View.GONE);
                    viewHolder.tvTagOne.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_tag_one)
        TextView tvTagOne;
        @Bind(R.id.tv_tag_two)
        TextView tvTagTwo;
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
