/*
 * Shows one MeetBean.UsersBean per row of the investors_item layout. getItem and the data come
 * from AmayaAdapter, and this class supplies getView. Rows are recycled through a ViewHolder kept
 * in the view's tag. Name, location and avatar are always set, while the preferred title, industry
 * line and round line are hidden when their text is empty.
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
import vc.cn.bean.MeetBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class MeetAdapter extends AmayaAdapter<MeetBean.UsersBean> {

    private LayoutInflater inflater;

    /**
     * Only the inflater is kept; the context itself is not stored.
     */
    public MeetAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.investors_item, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        MeetBean.UsersBean item = getItem(position);
        if (item != null) {
            holder.tvName.setText(item.getName());
            holder.tvLocation.setText(item.getLocation());
            String preferred_title = item.getPreferred_title();
            // Each optional line is set VISIBLE again in its else branch because a recycled row
            // may have hidden it for an earlier item. For industry and round, the label view
            // toggles together with its value, so a heading never shows without text.
            if (StringUtils.isEmpty((preferred_title))) {
                holder.tvPreferTitle.setVisibility(View.GONE);
            } else {
                holder.tvPreferTitle.setVisibility(View.VISIBLE);
                holder.tvPreferTitle.setText(preferred_title);
            }
            String industry_list_text = item.getIndustry_list_text();
            if (StringUtils.isEmpty(industry_list_text)) {
                holder.tvInvestArea.setVisibility(View.GONE);
                holder.tvAreaText.setVisibility(View.GONE);
            } else {
                holder.tvInvestArea.setVisibility(View.VISIBLE);
                holder.tvAreaText.setVisibility(View.VISIBLE);
                holder.tvInvestArea.setText(industry_list_text);
            }
            String invest_rounds_text = item.getInvest_rounds_text();
            if (StringUtils.isEmpty(invest_rounds_text)) {
                holder.tvInvestRound.setVisibility(View.GONE);
                holder.tvRoundText.setVisibility(View.GONE);
            } else {
                holder.tvInvestRound.setVisibility(View.VISIBLE);
                holder.tvRoundText.setVisibility(View.VISIBLE);
                holder.tvInvestRound.setText(invest_rounds_text);
            }

            // The avatar is loaded from the item's avatar value, with R.drawable.avatar passed
            // through UIUtil.getDIO as the display options.
            AmayaImageLoader.getInstance().displayImage(item.getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        }
        return contentView;
    }

    class ViewHolder {
        @Bind(R.id.tv_location)
        TextView tvLocation;
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_prefer_title)
        TextView tvPreferTitle;
        @Bind(R.id.tv_invest_area)
        TextView tvInvestArea;
        @Bind(R.id.tv_invest_round)
        TextView tvInvestRound;
        @Bind(R.id.tv_area_text)
        TextView tvAreaText;
        @Bind(R.id.tv_round_text)
        TextView tvRoundText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
