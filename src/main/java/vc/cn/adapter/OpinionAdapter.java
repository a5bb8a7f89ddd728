/*
 * Turns OpinionsEntity items from AmayaAdapter into rows of the opinion_item layout. getView
 * reuses a recycled convertView and gets back its ViewHolder from the view's tag; ButterKnife
 * fills the holder's fields by id when the holder is constructed. Each call first blanks every
 * text and resets the avatar. It then fills the row from the item and the item's investor, so a
 * recycled row does not keep values from the item it showed before.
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
import vc.cn.bean.OpinionBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class OpinionAdapter extends AmayaAdapter<OpinionBean.DataEntity.OpinionsEntity> {

    private LayoutInflater inflater;

    /**
     * Keeps the context's LayoutInflater. Only getView uses it, to inflate new rows.
     */
    public OpinionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated and gets a holder. The tag ties that holder to the view so
        // a later call with the same convertView reuses it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.opinion_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding is printed and the row is still returned. Fields set before
        // the throw show the new item; later ones stay cleared.
        try {
            holder.tvFrom.setText("");
            holder.tvTitle.setText("");
            holder.tvZan.setText("");
            holder.tvCommentCount.setText("");
            holder.tvRewardCount.setText("");
            holder.tvName.setText("");
            holder.tvPosition.setText("");
            // Resets the avatar with no image address and the options from getDIO for the avatar
            // drawable. This runs before the item is read.
            AmayaImageLoader.getInstance().displayImage(null, holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            holder.tvOpinionDes.setText("");
            OpinionBean.DataEntity.OpinionsEntity entity = getItem(position);
            // A null item leaves the row with the blank values set above.
            if (entity != null) {
                String tags=entity.getTags();
                holder.tvFrom.setText("来自 "+tags);
                holder.tvTitle.setText(entity.getTitle());
                holder.tvZan.setText(entity.getPraised_count());
                holder.tvCommentCount.setText(entity.getComments_count());
                holder.tvRewardCount.setText(entity.getReward_count());
                holder.tvOpinionDes.setText(entity.getComment());
                // A null investor throws on the next line and is caught below. The title, counts
                // and comment are then filled, while the name, position and avatar stay blank.
                OpinionBean.DataEntity.OpinionsEntity.InvestorEntity investor = entity.getInvestor();
                holder.tvName.setText(investor.getName());
                holder.tvPosition.setText(investor.getPreferred_title());
                AmayaImageLoader.getInstance().displayImage(investor.getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Inner, non-static holder. Its constructor hands the fields to ButterKnife, which fills them
     * through the matching ViewBinder.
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
