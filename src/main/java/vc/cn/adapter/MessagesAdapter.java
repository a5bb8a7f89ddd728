package vc.cn.adapter;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.Message;
import vc.cn.model.AmayaEvent;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.SimpleSwipeListener;
import vc.cn.view.SwipeLayout;

/**
 * Conversation list adapter whose rows can be swiped open to show a delete action. One listener
 * instance is shared by every row.
 */
public class MessagesAdapter extends BaseSwipeAdapter<Message, MessagesAdapter.ViewHolder> {
    private LayoutInflater inflater;
    FragmentActivity activity;
    private SimpleSwipeListener swipeListener;
    /**
     * Set to the row that last started opening. The delete click closes this row, not a row looked
     * up from the click.
     */
    SwipeLayout current_layout;

    public MessagesAdapter(FragmentActivity activity) {
        this(activity, new ArrayList<Message>());
    }

    public MessagesAdapter(FragmentActivity activity, List<Message> data) {
        super(data);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        // Every callback reads the row position from the tag R.id.item_swipe_position and casts it
        // to Integer. A row without that tag fails on unboxing before any logging.
        swipeListener = new SimpleSwipeListener() {
            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                super.onHandRelease(layout, xvel, yvel);
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                Log.d("tin1start","true");
                // Stored before anything else so a delete click during or after the opening
                // animation can close this row.
                current_layout=layout;
                int position = (Integer) layout.getTag(R.id.item_swipe_position);
                Log.d("tin1open", getItem(position).getTitle());
                TextView tv_delete = (TextView) layout.findViewById(R.id.tv_delete_item);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
                int position = (Integer) layout.getTag(R.id.item_swipe_position);
                Log.d("tin1open", getItem(position).getTitle());
            }

            @Override
            public void onClose(SwipeLayout layout) {
                int position = (Integer) layout.getTag(R.id.item_swipe_position);
                Log.d("tin1close", getItem(position).getTitle());
            }
        };
    }

    @Override
    public int getSwipeLayoutResourceId(int postion) {
        // The same id is used for every position; generateView uses it to find the swipe container
        // in message_item.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = inflater.inflate(R.layout.message_item, null);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // The listener is attached when the view is created, not on each fillValues call.
        swipeLayout.addSwipeListener(swipeListener);
        return v;
    }

    /**
     * Binds one message into a holder that may already show another message. The avatar branches
     * set every visibility they care about.
     */
    @Override
    public void fillValues(int position, ViewHolder holder) {
        final Message item = getItem(position);
        if (item != null) {
            holder.v_msg_line.setVisibility(View.VISIBLE);
            // The special accounts are recognised by IDs read from preferences. When a key is
            // unset, the default "no_data" only matches an item whose ID is literally that string.
            // getHX_ID must not return null here.
            if (item.getHX_ID().equals(AmayaSPUtil.getString("eventHXID", "no_data"))) {
                holder.iv_avatar.setImageResource(R.drawable.event);
            } else if (item.getHX_ID().equals(AmayaSPUtil.getString("sisterHXID", "no_data"))) {
                holder.iv_avatar.setImageResource(R.drawable.xzs);
                holder.v_msg_line.setVisibility(View.VISIBLE);
            } else if (item.getHX_ID().equals(AmayaSPUtil.getString("hongbaoHelperHXID", "no_data"))) {
                holder.iv_avatar.setImageResource(R.drawable.redpack_assiste);
                holder.v_msg_line.setVisibility(View.VISIBLE);
                holder.iv_msg_shadow.setVisibility(View.GONE);
            } else if (item.getHX_ID().equals(AmayaSPUtil.getString("activeHelperHXID", "no_data"))) {
                holder.iv_avatar.setImageResource(R.drawable.activity_assiste);
                holder.v_msg_line.setVisibility(View.VISIBLE);
            } else {
                // Ordinary conversations load the avatar by URL and fall back to
                // R.drawable.avatar.
                AmayaImageLoader.getInstance().displayImage(item.getAvatar(),
                        holder.iv_avatar, UIUtil.getDIO(R.drawable.avatar));
            }
            holder.tv_title.setText(item.getTitle());
            if (item.getIs_draft()) {
                holder.tv_draft.setVisibility(View.VISIBLE);
            } else {
                holder.tv_draft.setVisibility(View.GONE);
            }
            holder.tv_content.setText(item.getContent());
            if (item.getInfo_num() > 0) {
                holder.tv_info_num.setVisibility(View.VISIBLE);
                // Appending "" turns the int into text. Passing the int directly would make
                // setText treat it as a resource id.
                holder.tv_info_num.setText(item.getInfo_num() + "");
            } else {
                holder.tv_info_num.setVisibility(View.GONE);
            }
            try {
                if (item.getMsg_time() != null) {
                    Log.d("tin1long", item.getMsg_time());
                    // msg_time is epoch milliseconds as a decimal string, shown in the device's
                    // time zone. Text that isn't a number throws NumberFormatException, which the
                    // catch below handles.
                    Date d1 = new Date(Long.parseLong(item.getMsg_time()));
                    // Only minutes are zero-padded: 5 minutes becomes "05". Hours are not padded.
                    String mStr = d1.getMinutes() + "";
                    if (d1.getMinutes() < 10) {
                        mStr = 0 + "" + d1.getMinutes();
                    }
                    // getMonth is zero-based. Because the int sum is evaluated before the first
                    // string, month 2 prints as "3-". Example: 3-7 9:05.
                    holder.tv_msg_time.setText(d1.getMonth() + 1 + "-" + d1.getDate() + " " + d1.getHours() + ":" + mStr);
                } else {
                    holder.tv_msg_time.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_msg_time.setVisibility(View.GONE);
            }
            // Replaced on every bind so the click uses this row's item. It closes current_layout,
            // so a row must have started opening first. It then clears the chat conversation and
            // posts NewMessageFrom so subscribers can reload the list.
            holder.tv_delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tin1click",item.getHX_ID());
                    current_layout.close(true,false);
                    EMChatManager.getInstance().clearConversation(item.getHX_ID());
                    EventBus.getDefault().post(new AmayaEvent.NewMessageFrom());
                }
            });
        }
        }
    @Override
    public MessagesAdapter.ViewHolder createViewHolder(View view) {
        return new MessagesAdapter.ViewHolder(view);
    }

    /**
     * Its fields are filled by ButterKnife in the constructor. Each id must exist in message_item.
     */
    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        RoundedImageView iv_avatar;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_info_num)
        TextView tv_info_num;
        @Bind(R.id.tv_msg_time)
        TextView tv_msg_time;
        @Bind(R.id.tv_draft)
        TextView tv_draft;
        @Bind(R.id.ll_right_item)
        LinearLayout ll_right_item;
        @Bind(R.id.tv_delete_item)
        TextView tv_delete_item;
        @Bind(R.id.iv_msg_shadow)
        ImageView iv_msg_shadow;
        @Bind(R.id.v_msg_line)
        View v_msg_line;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
