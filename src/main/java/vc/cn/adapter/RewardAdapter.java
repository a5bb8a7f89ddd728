/*
 * Lists received rewards. Each row shows the giver's name and avatar, the time, and the amount
 * wrapped in a fixed sentence. It shares the praised_item layout and its view ids with
 * PraisedAdapter.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.activity.RewardActivity;
import vc.cn.bean.RewardBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

/**
 * 收到的打赏：谁打赏了多少、时间（行布局与收到的赞相同）。
 */
public class RewardAdapter extends AmayaAdapter<RewardBean.DataEntity.CommentRewardsEntity> {

    /**
     * Built once from the activity passed in and used only when a row must be inflated.
     */
    private LayoutInflater inflater;

    public RewardAdapter(RewardActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. All four fields are rewritten below, so nothing from an
        // earlier reward remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.praised_item, parent, false);
        }
        RewardBean.DataEntity.CommentRewardsEntity item = getItem(position);
        // The user can be null. The else branch clears the name and shows the default avatar, so a
        // recycled row does not keep the previous giver.
        RewardBean.DataEntity.CommentRewardsEntity.UserEntity user = item.getUser();
        if (user != null) {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getName());
            AmayaImageLoader.getInstance().displayImage(user.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_avatar), UIUtil.getDIO(R.drawable.avatar));
        } else {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText("");
            // A null address is still passed to the loader so the placeholder overwrites any image
            // left in the reused view.
            AmayaImageLoader.getInstance().displayImage(null, (ImageView) convertView.findViewById(R.id.iv_avatar), UIUtil.getDIO(R.drawable.avatar));
        }
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getCreated_at());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText("打赏了你 " + item.getAmount() + " 元");
        // The amount is joined into the sentence as returned; for example, amount 5 shows "打赏了你 5
        // 元".
        return convertView;
    }
}
