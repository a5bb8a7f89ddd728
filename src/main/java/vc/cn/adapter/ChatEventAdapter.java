/*
 * Fills each row of a chat event list from an EventItem. Every row has a sender block with avatar,
 * name and message text, and an optional project block that is shown only when the item has both a
 * project id and a project name. getView recycles rows through a ViewHolder, then tags both
 * buttons and the project block with the row position and sends their clicks to this adapter's
 * onClick. onClick reads the position back from the tag to find the item and builds a chat id from
 * a fixed prefix and the user id. It then opens a chat screen, opens project details, or posts a
 * refuse event on the default EventBus.
 */
package vc.cn.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.ChatMSGActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.EventItem;
import vc.cn.model.AmayaEvent;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.UIUtil;

public class ChatEventAdapter extends AmayaAdapter<EventItem> implements View.OnClickListener {
    private LayoutInflater inflater;

    public ChatEventAdapter(Context context) {
        inflater = LayoutInflater.from(context);


    }
    public ListView listView;
    public LinearLayout no_data;
    /**
     * Holds the child views found once per inflated row, so a recycled row skips repeated
     * findViewById lookups.
     */
    class ViewHolder {
        RelativeLayout event_item;
        RoundedImageView iv_avatar;
        TextView tv_name;
        TextView tv_pitch1;
        TextView tv_pitch2;
        RoundedImageView iv_programm_icon;
        TextView tv_app_name;
        TextView tv_app_pitch;
        TextView tv_meeting_count;
        TextView tv_concern_count;
        TextView tv_navigate_count;


    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.chat_event_item, parent, false);
            holder.event_item = (RelativeLayout) view.findViewById(R.id.event_item);
            //信息部分
            holder.iv_avatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_pitch1 = (TextView) view.findViewById(R.id.tv_pitch1);
            holder.tv_pitch2 = (TextView) view.findViewById(R.id.tv_pitch2);
            //项目部分
            holder.iv_programm_icon = (RoundedImageView) view.findViewById(R.id.iv_programm_icon);
            holder.tv_app_name = (TextView) view.findViewById(R.id.tv_app_name);
            holder.tv_app_pitch = (TextView) view.findViewById(R.id.tv_app_pitch);
            holder.tv_meeting_count = (TextView) view.findViewById(R.id.tv_meeting_count);
            holder.tv_concern_count = (TextView) view.findViewById(R.id.tv_concern_count);
            holder.tv_navigate_count = (TextView) view.findViewById(R.id.tv_navigate_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The buttons and the project block are looked up and re-tagged on every call, not only on
        // inflation. A recycled row may now show a different position, and onClick trusts the tag
        // to be the current one.
        Button hate_it= (Button) view.findViewById(R.id.hate_it);
        hate_it.setTag(position);
        hate_it.setOnClickListener(this);
        Button replay_it= (Button) view.findViewById(R.id.replay_it);
        replay_it.setTag(position);
        replay_it.setOnClickListener(this);
        EventItem item = getItem(position);
        final RelativeLayout startup_block=(RelativeLayout)view.findViewById(R.id.startup_block);
        startup_block.setTag(position);
        startup_block.setOnClickListener(this);
        if (item != null) {
            // Both the project id and the name must be longer than one character. For example, an
            // id of "7" (length 1) hides the block even when a name is present.
            if (item.getStartUpID().length()>1&&item.getStartName().length()>1)
            {
                startup_block.setVisibility(View.VISIBLE);
                addIntroduce(holder,item);
                addStartup(holder,item);
            }else {
                // Only the sender part is filled here, so the hidden project views keep whatever a
                // recycled row showed last.
                startup_block.setVisibility(View.GONE);
                addIntroduce(holder,item);
            }
        }

        return view;

    }

    @Override
    public void onClick(View v) {
        // The tag holds the boxed Integer position set in getView, and the cast unboxes it.
        EventItem item = getItem((int) v.getTag());
        // For example, user id 42 gives "vc_cn_42". The same id is passed to the chat screen and
        // carried by the refuse event.
        String HXID = "vc_cn" + "_" + item.getUserID();
        switch (v.getId()) {


            case R.id.replay_it:
                Intent it9 = new Intent(XApplication.getContext(), ChatMSGActivity.class);
                it9.putExtra("HX_ID", HXID);
                it9.putExtra("Title", item.getUserName());
                it9.putExtra("avatarYou", item.getHeadUrl());
                it9.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar",""));
                v.getContext().startActivity(it9);
                break;
            case R.id.startup_block:
                Intent it10 = new Intent(XApplication.getContext(), ProgramDetailsTestActivity.class);
                // parseInt throws NumberFormatException for a non-numeric id. getView only shows
                // this block when the id is longer than one character.
                it10.putExtra("program_id", Integer.parseInt(item.getStartUpID()));
                it10.putExtra("vc_type", "search");
                v.getContext().startActivity(it10);
                break;
            case R.id.hate_it:

                Log.d("tin1hate_it","true");
                // Only subscribers of RefuseEvent on the default bus react; the adapter's own
                // items stay unchanged here.
                EventBus.getDefault().post(new AmayaEvent.RefuseEvent(HXID));

        }

    }
    /**
     * A head URL longer than five characters is loaded. Otherwise null is passed, so the
     * placeholder replaces any avatar left over from a recycled row.
     */
    private void addIntroduce(ViewHolder holder, EventItem item) {
        if (item.getHeadUrl().length() > 5)
            AmayaImageLoader.getInstance().displayImage(item.getHeadUrl()
                    , holder.iv_avatar, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        else
            AmayaImageLoader.getInstance().displayImage(null, holder.iv_avatar, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        String tv_name = item.getUserName();
        // Names over 15 characters are cut to the first 15 plus "...", so a 20-character name
        // shows as 18 characters.
        if (tv_name.length() > 15) {
            tv_name = tv_name.substring(0, 15) + "...";
        }
        holder.tv_name.setText(tv_name);
        // Only the message text is guarded. If reading or cutting it throws, the trace is printed
        // and the view keeps its previous text.
        try {
            String tv_pitch1 = item.getAddFriend();
            if (tv_pitch1.length() > 15) {
                tv_pitch1 = tv_pitch1.substring(0, 15) + "...";
            }
            holder.tv_pitch1.setText(tv_pitch1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The second line is always cleared.
        holder.tv_pitch2.setText("");

    }

    /**
     * Mirrors addIntroduce for the project block: icon above five characters or placeholder, the
     * same 15-character cut for name and pitch, and the three counts set as returned.
     */
    private void addStartup(ViewHolder holder, EventItem item) {

        if (item.getStartUrl().length() > 5)
            AmayaImageLoader.getInstance().displayImage(item.getStartUrl()
                    , holder.iv_programm_icon, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        else
            AmayaImageLoader.getInstance().displayImage(null, holder.iv_programm_icon, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        String app_name = item.getStartName();
        if (app_name.length() > 15) {
            app_name = app_name.substring(0, 15) + "...";
        }
        holder.tv_app_name.setText(app_name);
        String tv_app_pitch = item.getStartPitch();
        if (tv_app_pitch.length() > 15) {
            tv_app_pitch = tv_app_pitch.substring(0, 15) + "...";
        }
        holder.tv_app_pitch.setText(tv_app_pitch);
        holder.tv_meeting_count.setText(item.getStartMeet());
        holder.tv_concern_count.setText(item.getStartFollow());
        holder.tv_navigate_count.setText(item.getStartRead());


    }


}
