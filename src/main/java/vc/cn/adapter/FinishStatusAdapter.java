/*
 * Fills finished-order rows from MineCommentItem data. Each row shows the order time, the
 * invitee's avatar, name and price, and a sentence naming the service with the startup name
 * highlighted. getView inflates finish_item only for a new row, keeps the holder in the row tag,
 * and calls stay to copy the item at that position into it. The stored context is used to resolve
 * the highlight color.
 */
package vc.cn.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class FinishStatusAdapter extends AmayaAdapter<MineCommentItem> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    public FinishStatusAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.finish_item, parent, false);
            holder = new Viewholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        stay(holder, position);
        return convertView;
    }


    private void stay(Viewholder holder, int position) {
        // A null item returns without touching the holder, so a recycled row keeps its earlier
        // content.
        MineCommentItem bean = getItem(position);
        if (bean != null) {
            //下单时间
            holder.tvOrdingTime.setText(bean.getCreated_at());
            //投资人头像
            AmayaImageLoader.getInstance().displayImage(bean.getInvitee().getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            //投资人名字
            String name = bean.getInvitee().getName();
            holder.tvName.setText(name);
            //服务金额
            holder.tvAmount.setText(String.valueOf(bean.getPrice()) + "元/次");
            //服务类型及项目名称，项目名称高亮
            String program_name = bean.getStartup().getName();
            String typeProfile = "求助投资人"+name+"指导"+program_name+"项目";
            SpannableString spannableString = new SpannableString(typeProfile);
            // The span covers just the startup name, which sits before the two-character 项目
            // suffix. With name Li and startup AB the text has 13 characters, so the span runs
            // from index 9 to 11 and covers AB.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.active_colors)), typeProfile.length() - program_name.length()-2, typeProfile.length()-2, 0);
            holder.tvTypeProfile.setText(spannableString);

        }
    }

    @Override
    public void onClick(View v) {

    }



    class Viewholder {
        @Bind(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_type_profile)
        TextView tvTypeProfile;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_ording_status)
        TextView tvOrdingStatus;
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
