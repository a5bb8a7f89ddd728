/*
 * Lists received praises. Each row shows the praising user's name and avatar, the time, and the
 * praised content after a fixed label. It uses the praised_item row layout, which RewardAdapter
 * also uses, so view ids changed there affect both lists.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.activity.PraisedActivity;
import vc.cn.bean.PraisedBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

/**
 * 收到的赞：谁赞了哪条观点、时间。
 */
public class PraisedAdapter extends AmayaAdapter<PraisedBean.DataEntity.ReceivedPraisedEntity> {

    /**
     * Built once from the activity in the constructor and used only to inflate new rows.
     */
    private LayoutInflater inflater;

    public PraisedAdapter(PraisedActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Every field below is written on each call, so no data from an earlier
        // item stays visible.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.praised_item, parent, false);
        }
        PraisedBean.DataEntity.ReceivedPraisedEntity item = getItem(position);
        // The user entry can be null. Both branches set name and avatar, so a reused row never
        // shows the previous user; for example, a null user gives an empty name and the default
        // avatar.
        PraisedBean.DataEntity.ReceivedPraisedEntity.UserEntity user = item.getUser();
        if (user != null) {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getName());
            AmayaImageLoader.getInstance().displayImage(user.getAvatar(), (ImageView) convertView.findViewById(R.id.iv_avatar), UIUtil.getDIO(R.drawable.avatar));
        } else {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText("");
            // A null address still goes through the loader, so the avatar placeholder replaces
            // whatever image the recycled view held.
            AmayaImageLoader.getInstance().displayImage(null, (ImageView) convertView.findViewById(R.id.iv_avatar), UIUtil.getDIO(R.drawable.avatar));
        }
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getCreated_at());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText("赞了你: " + item.getOrigin_content());
        // Content is the fixed prefix plus the original text; for example, origin content "好项目"
        // shows as "赞了你: 好项目".
        return convertView;
    }
}
