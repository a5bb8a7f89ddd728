/*
 * Renders investor opinion rows, binding each row's views once through ButterKnife into a
 * ViewHolder kept in the row's tag. For each item it fills the source line, the title, the comment
 * text and the praise, comment and reward counts, and it hides the personal info block.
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

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.LoadOpinionBean;

/**
 *投资人的观点
 */
public class InvestorOpinionAdapter extends AmayaAdapter<LoadOpinionBean.OpinionsBean> {
    private LayoutInflater inflater;

    public InvestorOpinionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Field names and ids must match InvestorOpinionAdapter$ViewHolder$$ViewBinder, which
     * ButterKnife.bind uses to fill them.
     */
    class ViewHolder {
        @Bind(R.id.tv_from)
        TextView tvFrom;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_opinion_des)
        TextView tvOpinionDes;
        @Bind(R.id.tv_zan)
        TextView tvZan;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.tv_reward_count)
        TextView tvRewardCount;
        @Bind(R.id.ll_personal_info)
        LinearLayout llPersonalInfo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            view = inflater.inflate(R.layout.opinion_item, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Any exception while filling the row is caught and printed, and the row is still returned
        // with whatever was set before the failure, which on a recycled row can include values
        // from an earlier item.
        try {
            LoadOpinionBean.OpinionsBean data = getItem(i);
            if (data != null) {
                // Prefixes the tags text with the label 来自 and a space.
                vh.tvFrom.setText("来自 " + data.getTags());
                vh.tvTitle.setText(data.getTitle());

                vh.tvZan.setText(data.getPraised_count());
                vh.tvOpinionDes.setText(data.getComment());
                vh.tvCommentCount.setText(data.getComments_count());
                vh.tvRewardCount.setText(data.getReward_count());
                // Hidden on every row that has data; the avatar, name and position views are not
                // filled by this method.
                vh.llPersonalInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
