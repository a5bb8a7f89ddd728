/*
 * Fills list rows from MineCommentItem entries with the startup's avatar, name, pitch, industry
 * tags, the price and the meeting time, and shows or hides a receive section according to the
 * item's status. getView inflates or recycles a keep_finish_item row, keeps its Viewholder in the
 * row's tag, and passes the holder to confirm, which writes one item into the views. Rows here
 * register no click listener.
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

import java.util.List;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class KeepFinishAdapter extends AmayaAdapter<MineCommentItem> implements View.OnClickListener {
    private Context context;

    private LayoutInflater inflater;

    public KeepFinishAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Viewholder holder;
        // A new holder is made only when the row is inflated. Recycled rows bring theirs back
        // through the tag, and confirm writes over whatever the previous item left in those views.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.keep_finish_item, parent, false);

            holder = new Viewholder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();

        }

        confirm(holder, position);

        return convertView;
    }

    private void confirm(Viewholder holder, int position) {

        MineCommentItem item = getItem(position);
        String meet_type = item.getMeet_type();

        int status = item.getStatus();

        // Status 2 or an automatic rejection hides the whole llReceive section and leaves the
        // address view untouched. Any other status shows the section; an empty or "phone"
        // meet_type then hides the address, and "meet" shows getMeet_address. For example, status
        // 3 with "meet" shows the section with the address.
        if (2 == status || item.isAuto_rejected()) {

            holder.llReceive.setVisibility(View.GONE);

        } else {

            holder.llReceive.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(meet_type) || "phone".equals(meet_type)) {

                holder.tvConfirmPosition.setVisibility(View.GONE);

            } else if ("meet".equals(meet_type)) {
                holder.tvConfirmPosition.setVisibility(View.VISIBLE);
                holder.tvConfirmPosition.setText(item.getMeet_address());
            }
        }


        if (item != null) {

            MineCommentItem.StartupEntity startup = item.getStartup();

            holder.tvOrdingTime.setText(item.getCreated_at());

            AmayaImageLoader.getInstance().displayImage(startup.getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));


            String name = startup.getName();

            holder.tvProgramName.setText(name);

            // The price is concatenated in front of a fixed suffix, so a price of 150 reads
            // "150元预约您指导项目".
            holder.tvGuideMoney.setText(item.getPrice() + "元预约您指导项目");

            holder.tvProgramProfile.setText(startup.getPitch());

            List<String> industry_list = startup.getIndustry_list();

            // Shows at most the first two tags. Three entries show only the first two, one entry
            // hides the second view, and a null or empty list hides both.
            if (industry_list != null && industry_list.size() == 1) {
                holder.tvTagOne.setText(industry_list.get(0));
                holder.tvTagOne.setVisibility(View.VISIBLE);
                holder.tvTagTwo.setVisibility(View.GONE);
            } else if (industry_list != null && industry_list.size() >= 2) {
                holder.tvTagOne.setText(industry_list.get(0));
                holder.tvTagTwo.setText(industry_list.get(1));
                holder.tvTagTwo.setVisibility(View.VISIBLE);
                holder.tvTagOne.setVisibility(View.VISIBLE);
            } else {
                holder.tvTagTwo.setVisibility(View.GONE);
                holder.tvTagOne.setVisibility(View.GONE);
            }


            holder.tvConfirmTime.setText(item.getMeet_at());

        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the row's child views, which ButterKnife.bind in the constructor assigns from the
     * inflated layout.
     */
    class Viewholder {
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;
        @Bind(R.id.tv_guide_money)
        TextView tvGuideMoney;
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_program_name)
        TextView tvProgramName;
        @Bind(R.id.tv_tag_one)
        TextView tvTagOne;
        @Bind(R.id.tv_tag_two)
        TextView tvTagTwo;
        @Bind(R.id.tv_program_profile)
        TextView tvProgramProfile;
        @Bind(R.id.tv_confirm_time)
        TextView tvConfirmTime;
        @Bind(R.id.tv_confirm_position)
        TextView tvConfirmPosition;

        @Bind(R.id.ll_receive)
        LinearLayout llReceive;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
