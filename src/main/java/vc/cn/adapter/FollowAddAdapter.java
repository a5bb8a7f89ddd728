/*
 * Shows a list of users as rows with an avatar, a name, a contact caption and a follow icon, and
 * lets the user follow someone from the row. getView binds a UsersEntity from the inherited item
 * list and wires the icon to a FollowUser task. That task shows a loading dialog on the owning
 * NewFollowActivity, calls the follow API off the main thread and checks the response code. On
 * success it marks the item as followed, redraws the list and posts a FollowEvent on the default
 * EventBus. A row's look depends only on the item's follower flag, so updateStatus and the task
 * both refresh a row by setting that flag and calling notifyDataSetChanged.
 */
package vc.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.NewFollowActivity;
import vc.cn.bean.FollowAddBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class FollowAddAdapter extends AmayaAdapter<FollowAddBean.DataEntity.UsersEntity> {

    /**
     * Activity used as the context for the loading dialog shown while a follow request runs.
     */
    private NewFollowActivity followActivity;

    public FollowAddAdapter(NewFollowActivity followActivity) {
        this.followActivity = followActivity;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only for a freshly inflated row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.add_concern_item, null);
            holder.iv_avatar = (RoundedImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // The follow icon is looked up on every bind rather than kept in the holder.
            final ImageView iv_concern = (ImageView) convertView.findViewById(R.id.iv_concern);
            final FollowAddBean.DataEntity.UsersEntity item = getItem(position);
            holder.tv_name.setText(item.getName());
            AmayaImageLoader.getInstance().displayImage(item.getAvatar(), holder.iv_avatar, UIUtil.getDIO(R.drawable.avatar));
            // A new listener is set on every bind so the click carries this row's user id and
            // position. Both go in as strings, and the position is parsed back in doInBackground.
            iv_concern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new FollowUser().execute(String.valueOf(item.getId()), String.valueOf(position));
                }
            });
            // setClickable(false) has to come after setOnClickListener, because setting a listener
            // makes the view clickable again. The else branch restores clickability because a
            // recycled row may still hold the disabled state.
            if (item.isFollower()) {
                iv_concern.setClickable(false);
                iv_concern.setImageResource(R.drawable.add_xhgz);
                holder.tv_contact.setText("您已添加对方为联系人");
            } else {
                iv_concern.setClickable(true);
                iv_concern.setImageResource(R.drawable.add_guanzhu_blue);
                holder.tv_contact.setText("希望添加您为联系人");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
        RoundedImageView iv_avatar;
        TextView tv_name;
        TextView tv_contact;
    }

    /**
     * Sets the follower flag on the item at the given position and redraws the list; unlike the
     * task, it posts no event.
     */
    public void updateStatus(int cuPosition, boolean isFollower) {
        FollowAddBean.DataEntity.UsersEntity item = getItem(cuPosition);
        item.setFollower(isFollower);
        notifyDataSetChanged();
    }

    class FollowUser extends BaseAsyncTask<String, Integer, String> {
        /**
         * Row position parsed from the second execute argument and read in onPostExecute to find
         * the item to update.
         */
        int cuPosition;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(followActivity, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the user id and params[1] the row position, in the order the click
            // listener passes them.
            cuPosition = Integer.parseInt(params[1]);
            return VCAPI.FOLLOWS_USER(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // The loading dialog is dismissed before parsing, so it closes even when the
                // response cannot be read. A parse failure or a non-object result lands in the
                // catch and leaves the row unchanged.
                int code = ((JSONObject) JSON.parse(s)).getIntValue("code");
                if (Constants.SUCCESS == code) {
                    FollowAddBean.DataEntity.UsersEntity item = getItem(cuPosition);
                    item.setFollower(true);
                    notifyDataSetChanged();
                    // Posts the updated item so EventBus subscribers elsewhere can react to the
                    // new follow.
                    EventBus.getDefault().post(new AmayaEvent.FollowEvent(item));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
