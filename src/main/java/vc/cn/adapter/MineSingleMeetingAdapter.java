/*
 * Lists a user's single meetings. Each row shows the meeting time and place and, for rows flagged
 * as a startup title, a header with the startup's avatar, name and pitch. getView caches the row's
 * views in a ViewHolder kept in the row tag. A tap on the date/location area posts an
 * AmayaEvent.ClickCellSingleMeeting with that row's item on the default EventBus, so any
 * subscriber handles the navigation.
 */
package vc.cn.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.SingleMeet;
import vc.cn.model.AmayaEvent;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class MineSingleMeetingAdapter extends AmayaAdapter<SingleMeet> {
    private LayoutInflater inflater;

    public MineSingleMeetingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built by hand with findViewById when a row is first inflated, and is taken
        // from the tag when a row is recycled.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.mine_single_meet_item, parent, false);
            holder.rl_item_block = (RelativeLayout) convertView.findViewById(R.id.rl_item_block);
            holder.rl_date_location = (RelativeLayout) convertView.findViewById(R.id.rl_date_location);
            holder.iv_avatar = (RoundedImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_pitch = (TextView) convertView.findViewById(R.id.tv_pitch);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //item: data init
        final SingleMeet item = getItem(position);
        // With a null item the row is returned as it was, so a recycled row keeps its previous
        // contents.
        if (item != null) {
            // the row position is kept in the tag so the click handler can look up its item
            RelativeLayout rl_date_location = (RelativeLayout) convertView.findViewById(R.id.rl_date_location);
            rl_date_location.setTag(position);
            rl_date_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up again when the tap happens, using the position stored
                    // in the tag. A recycled row therefore reports the item it currently shows,
                    // not the one it was created for.
                    final SingleMeet item = getItem((Integer) view.getTag());
                    EventBus.getDefault().post(new AmayaEvent.ClickCellSingleMeeting(item));
                }
            });

            // Title rows fill and show the startup header. Other rows hide it, so a recycled title
            // row loses its header. Both kinds then fill the date and location.
            if (item.is_startup_title()) {
                holder.rl_item_block.setVisibility(View.VISIBLE);
                AmayaImageLoader.getInstance().displayImage(item.getStartup().getAvatar(), holder.iv_avatar, UIUtil.getDIO(R.drawable.none_prm));
                holder.tv_name.setText(item.getStartup().getName());
                holder.tv_pitch.setText(item.getStartup().getPitch());
                addItemCell(holder, item);

            } else {
                holder.rl_item_block.setVisibility(View.GONE);
                holder.rl_date_location.setVisibility(View.VISIBLE);
                addItemCell(holder, item);
            }
        }

        return convertView;
    }

    /**
     * Makes the date/location block visible and writes the meeting's start_at and place into it,
     * with no formatting applied.
     */
    private void addItemCell(ViewHolder holder, SingleMeet item) {
        holder.rl_date_location.setVisibility(View.VISIBLE);
        holder.tv_date.setText(item.getStart_at());
        holder.tv_location.setText(item.getPlace());
    }


    /**
     * Views cached per row so that a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        RelativeLayout rl_date_location;
        RelativeLayout rl_item_block;
        RoundedImageView iv_avatar;
        TextView tv_name;
        TextView tv_pitch;
        TextView tv_date;
        TextView tv_location;
    }
}
