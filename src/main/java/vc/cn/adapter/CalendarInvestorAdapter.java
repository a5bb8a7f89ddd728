/*
 * Fills list rows for a calendar of meetings from MineMeet items; each row is either a no-data
 * placeholder or a meeting block. getView inflates the calendar_investor layout once per recycled
 * row and stores a ViewHolder as its tag, and the holder's fields are bound from the layout when
 * it is created. For each item it first hides both row states through clearUI, then shows the one
 * that matches the item. It then fills the meeting type and place, the startup avatar, name, pitch
 * and industry tags, and the two times.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.MineMeet;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class CalendarInvestorAdapter extends AmayaAdapter<MineMeet> {
    /**构造布局加载器*/
    private LayoutInflater inflater;
    /**
     * The inflater is taken from the given context once and reused for every row inflated in
     * getView.
     */
    public CalendarInvestorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds the row views so that a recycled row is not searched again. The fields stay
     * package-visible because the binder writes them directly.
     */
    class ViewHolder {
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;//预约时间
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_program_name)
        TextView tvProgramName;//项目名称
        @Bind(R.id.tv_tag_one)
        TextView tvTagOne;
        @Bind(R.id.tv_tag_two)
        TextView tvTagTwo;
        @Bind(R.id.tv_program_profile)
        TextView tvProgramProfile;//项目简介
        @Bind(R.id.tv_confirm_time)
        TextView tvConfirmTime;//确认的时间
        @Bind(R.id.tv_meet_type)
        TextView tvMeetType;
        @Bind(R.id.tv_confirm_position)
        TextView tvConfirmPosition;
        @Bind(R.id.ll_receive)
        LinearLayout llReceive;
        @Bind(R.id.ll_block)
        LinearLayout llBlock;
        @Bind(R.id.rl_no_data)
        RelativeLayout rlNoData;
        /**
         * Binding happens during construction, so every field is set before the holder is stored
         * as the row's tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The layout is inflated with parent
        // for layout params but attachToRoot false, because the list attaches the returned view
        // itself. Otherwise the holder stored at creation is read back from the tag.
        if(convertView == null) {
            // 获得自定义布局视图
            convertView = inflater.inflate(R.layout.calendar_investor, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            MineMeet meet = getItem(position);
            // A null item leaves the row exactly as its previous use left it.
            if(meet!=null) {
                if (meet.isNo_data()) {//无数据
                    // Rows are recycled, so both states are hidden first; without this, a reused
                    // row could show the placeholder and the meeting block together.
                    clearUI(holder);
                    holder.rlNoData.setVisibility(View.VISIBLE);
                } else {
                    clearUI(holder);
                    holder.llBlock.setVisibility(View.VISIBLE);
                    String place = meet.getPlace();//布局上改变
                    // An empty place is treated as a phone call, and the place line is hidden. Any
                    // non-empty place is treated as a face-to-face meeting, and its text is shown.
                    if (StringUtils.isEmpty(place)) {
                        holder.tvMeetType.setText("电话沟通");
                        holder.tvConfirmPosition.setVisibility(View.GONE);
                    } else {
                        holder.tvMeetType.setText("面聊");
                        holder.tvConfirmPosition.setVisibility(View.VISIBLE);
                        holder.tvConfirmPosition.setText(place);
                    }
                    MineMeet.StartupEntity startup = meet.getStartup();
                    // When startup is null, the avatar, name, pitch and tags are reset to empty.
                    if(startup!=null) {
                        String avatar = startup.getAvatar();
                        String name = startup.getName();
                        String pitch = startup.getPitch();
                        AmayaImageLoader.getInstance().displayImage(avatar, holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
                        holder.tvProgramName.setText(name);
                        holder.tvProgramProfile.setText(pitch);
                        List<String> industry_list = startup.getIndustry_list();
                        // One tag shows only the first view and two tags show both. An empty or
                        // null list hides both. Three or more tags show the first two.
                        if (industry_list != null && industry_list.size() == 1) {
                            holder.tvTagOne.setText(industry_list.get(0));
                            holder.tvTagOne.setVisibility(View.VISIBLE);
                            holder.tvTagTwo.setVisibility(View.GONE);
                        } else if (industry_list != null && industry_list.size() >= 2) {
                            holder.tvTagOne.setText(industry_list.get(0));
                            holder.tvTagTwo.setText(industry_list.get(1));
                            holder.tvTagTwo.setVisibility(View.VISIBLE);
                            holder.tvTagOne.setVisibility(View.VISIBLE);
                        } else if ((industry_list != null && industry_list.size() == 0) || industry_list == null) {
                            holder.tvTagTwo.setVisibility(View.GONE);
                            holder.tvTagOne.setVisibility(View.GONE);
                        }
                    } else {
                        // The image view is still handed to the loader, with a null address and
                        // the same avatar options, rather than being left untouched from the
                        // previous row.
                        AmayaImageLoader.getInstance().displayImage(null, holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
                        holder.tvProgramName.setText("");
                        holder.tvProgramProfile.setText("");
                        holder.tvTagTwo.setVisibility(View.GONE);
                        holder.tvTagOne.setVisibility(View.GONE);
                    }
                    // Both times are set for every meeting row, whether or not a startup was
                    // present, straight from the item's strings with no formatting.
                    holder.tvConfirmTime.setText(meet.getStart_at());
                    holder.tvOrdingTime.setText(meet.getCreated_at());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    /**隐藏的控件*/
    private void clearUI(ViewHolder holder){
        holder.rlNoData.setVisibility(View.GONE);
        holder.llBlock.setVisibility(View.GONE);
    }
}
