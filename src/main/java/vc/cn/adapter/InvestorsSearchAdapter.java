/*
 * Fills investor search result rows from Investor items, using the investor_item layout and a
 * ButterKnife holder stored in the tag. Compared with the full list adapter, it shows only name,
 * location, preferred title, industry, rounds and avatar, with no badge, captions or counters.
 * Rows are inflated only when no recycled view is offered, and the optional texts toggle
 * visibility both ways so a recycled row does not keep another item's state.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 投资人搜索结果Adapter
 */
public class InvestorsSearchAdapter extends AmayaAdapter<Investor> {

    private LayoutInflater inflater;

    public InvestorsSearchAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Delegates to the parent unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses investor_item, a different layout from the full list's investors_item, and it
            // must contain all six bound ids.
            convertView = inflater.inflate(R.layout.investor_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Investor data = getItem(position);
        if (data != null) {
            // 姓名
            holder.tvName.setText(data.getName());
            // 所在地区
            holder.tvLocation.setText(data.getLocation());
            // 偏好职位
            String preferTitle = data.getPreferred_title();
            // Location above is set without an empty check and is never hidden, while an empty
            // title collapses with GONE so the views after it move up.
            if (StringUtils.isEmpty(preferTitle)) {
                holder.tvPreferTitle.setVisibility(View.GONE);
            } else {
                holder.tvPreferTitle.setVisibility(View.VISIBLE);
                holder.tvPreferTitle.setText(preferTitle);
            }
            // 投资领域
            String industry = data.getIndustry_list_text();
            // Industry and rounds have no separate caption views here, so only the value view is
            // toggled.
            if (StringUtils.isEmpty(industry)) {
                holder.tvInvestArea.setVisibility(View.GONE);
            } else {
                holder.tvInvestArea.setVisibility(View.VISIBLE);
                holder.tvInvestArea.setText(industry);
            }

            // 投资轮次
            String rounds = data.getInvest_rounds_text();
            if (StringUtils.isEmpty(rounds)) {
                holder.tvInvestRound.setVisibility(View.GONE);
            } else {
                holder.tvInvestRound.setVisibility(View.VISIBLE);
                holder.tvInvestRound.setText(rounds);
            }
            // 头像
            AmayaImageLoader.getInstance().displayImage(data.getAvatar(),
                    holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        }
        return convertView;
    }

    /**
     * Six bound views, package-visible so the binder can assign them.
     */
    class ViewHolder {
        @Bind(R.id.tv_location) TextView tvLocation;
        @Bind(R.id.iv_avatar) RoundedImageView ivAvatar;
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.tv_prefer_title) TextView tvPreferTitle;
        @Bind(R.id.tv_invest_area) TextView tvInvestArea;
        @Bind(R.id.tv_invest_round) TextView tvInvestRound;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
