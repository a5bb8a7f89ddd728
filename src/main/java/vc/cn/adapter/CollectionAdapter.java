/*
 * Renders each saved investor as a row with avatar, name and an optional title, reusing inflated
 * rows through a ViewHolder. Items come from getItem, which this class inherits from AmayaAdapter.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.bean.CollectionBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class CollectionAdapter extends AmayaAdapter<CollectionBean.DataEntity.UsersEntity> {

    private LayoutInflater inflater;


    public CollectionAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    class ViewHolder {
        ImageView iv_avatar;
        TextView tv_investor_name;
        TextView tv_investor_title;
    }


    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.collection_item, parent, false);
            holder.iv_avatar = (ImageView) view
                    .findViewById(R.id.iv_avatar);
            holder.tv_investor_name = (TextView) view
                    .findViewById(R.id.tv_investor_name);
            holder.tv_investor_title = (TextView) view
                    .findViewById(R.id.tv_investor_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 添加信息
        CollectionBean.DataEntity.UsersEntity item = getItem(position);
        // A null item leaves the recycled row's previous content untouched.
        if (item != null) {
            holder.tv_investor_name
                    .setText(item.getName());
            String title = item.getPreferred_title();
            // An empty title hides its view. The else branch sets VISIBLE again because a recycled
            // row may have been hidden for an earlier item.
            if (StringUtils.isEmpty(title))
                holder.tv_investor_title.setVisibility(View.GONE);
            else {
                holder.tv_investor_title.setVisibility(View.VISIBLE);
                holder.tv_investor_title.setText(title);

            }
            // Loads the avatar with display options from UIUtil.getDIO built on R.drawable.avatar.
            AmayaImageLoader.getInstance().displayImage(item.getAvatar(), holder.iv_avatar
                    , UIUtil.getDIO(R.drawable.avatar));
        }

        return view;

    }


}
