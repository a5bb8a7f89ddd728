/*
 * List adapter that shows meetings with investors, one MineMeet per investor_meeting_item row.
 * getView recycles rows through a ViewHolder kept in the view tag. It then sets the meeting kind
 * and place, the startup's avatar, name, pitch and industry tags, and the start and creation
 * times. Because rows are recycled, each branch sets the visibility of every view it may hide.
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

import java.util.List;

import vc.cn.R;
import vc.cn.bean.MineMeet;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

/**
 * 与投资人约见Adapter
 */
public class AgreementAdapter extends AmayaAdapter<MineMeet> {

    private LayoutInflater inflater;

    public AgreementAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Same recycling pattern as ActiveAdapter: inflate without attaching only when no row is
        // given, and otherwise read the holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.investor_meeting_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MineMeet mineMeet = getItem(i);
        // A null item returns the row unchanged.
        if (mineMeet != null) {
            String place = mineMeet.getPlace();
            // An empty place means a phone call: the kind reads "电话沟通" (phone call) and the
            // position line is hidden. Otherwise the kind reads "面聊" (face-to-face) and the place
            // text is shown in the position line.
            if (StringUtils.isEmpty(place)) {
                viewHolder.tvMeetType.setText("电话沟通");
                viewHolder.tvConfirmPosition.setVisibility(View.GONE);
            } else {
                viewHolder.tvMeetType.setText("面聊");
                viewHolder.tvConfirmPosition.setVisibility(View.VISIBLE);
                viewHolder.tvConfirmPosition.setText(place);
            }

            MineMeet.StartupEntity startup = mineMeet.getStartup();
            // With no startup, the avatar, name, profile and tags are cleared.
            if (startup != null) {
                String avatar = startup.getAvatar();
                String name = startup.getName();
                String pitch = startup.getPitch();
                AmayaImageLoader.getInstance().displayImage(avatar, viewHolder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
                viewHolder.tvProgramName.setText(name);
                viewHolder.tvProgramProfile.setText(pitch);

                List<String> industry_list = startup.getIndustry_list();
                // One industry shows only the first tag, two or more show the first two, and null
                // or empty hides both. The last condition covers exactly the cases the first two
                // leave, so one branch always runs.
                if (industry_list != null && industry_list.size() == 1) {
                    viewHolder.tvTagOne.setText(industry_list.get(0));
                    viewHolder.tvTagOne.setVisibility(View.VISIBLE);
                    viewHolder.tvTagTwo.setVisibility(View.GONE);
                } else if (industry_list != null && industry_list.size() >= 2) {
                    viewHolder.tvTagOne.setText(industry_list.get(0));
                    viewHolder.tvTagTwo.setText(industry_list.get(1));

                    viewHolder.tvTagTwo.setVisibility(View.VISIBLE);
                    viewHolder.tvTagOne.setVisibility(View.VISIBLE);
                } else if ((industry_list != null && industry_list.size() == 0) || industry_list == null) {
                    viewHolder.tvTagTwo.setVisibility(View.GONE);
                    viewHolder.tvTagOne.setVisibility(View.GONE);
                }
            } else {
                // Resets everything the startup branch sets, so a recycled row keeps no other
                // meeting's name, profile or tags. The avatar is loaded with a null URL and the
                // avatar-drawable options.
                AmayaImageLoader.getInstance().displayImage(null, viewHolder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
                viewHolder.tvProgramName.setText("");
                viewHolder.tvProgramProfile.setText("");
                viewHolder.tvTagTwo.setVisibility(View.GONE);
                viewHolder.tvTagOne.setVisibility(View.GONE);
            }

            // Both times are shown as the getters return them, with no formatting here.
            viewHolder.tvConfirmTime.setText(mineMeet.getStart_at());
            viewHolder.tvOrdingTime.setText(mineMeet.getCreated_at());
        }

        return view;
    }

    class ViewHolder {
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;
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
        @Bind(R.id.tv_meet_type)
        TextView tvMeetType;
        @Bind(R.id.tv_confirm_position)
        TextView tvConfirmPosition;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
