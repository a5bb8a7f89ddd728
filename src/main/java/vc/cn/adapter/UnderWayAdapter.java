/*
 * Renders a list of MineCommentItem orders in two row styles picked by item status: status 5 uses
 * underway_item through stay, and status 1 uses confirm_item through confirm. Each style keeps a
 * ButterKnife-bound holder in the row's tag so recycled rows skip the view lookups. Both fill the
 * same core fields: invitee avatar and name, price, creation time and a sentence with the startup
 * name in the active color. The confirm style also shows either a phone line or a meeting address
 * and time.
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
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;

public class UnderWayAdapter extends AmayaAdapter<MineCommentItem> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    public UnderWayAdapter(Context context){
        this.context = context ;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemViewType(int position) {
        MineCommentItem item = getItem(position);
        // Status 5 and status 1 get their own view types, and every other status gets 0.
        return 5 == item.getStatus() ? 5 : 1 == item.getStatus() ? 1 : 0;
    }

    /**
     * Returning 6 makes every value from getItemViewType, which can be 5, a valid index below the
     * count, and lets the list keep recycled rows apart by type.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Only types 5 and 1 build a row. Any other type returns convertView, or an empty view if there is none.
        switch(type){
            case 5:
                View stay = stay(convertView, parent, position);
                return stay;
            case 1:
                View confirm = confirm(convertView, parent, position);
                return confirm;
        }
        return convertView != null ? convertView : new View(context);

    }


    /**
     * The list passes back only rows of the same view type, so a non-null convertView here came
     * from this method and its tag holds a ViewholderConfirm.
     */
    private View confirm(View convertView, ViewGroup parent, int position) {
        ViewholderConfirm holder = null;
        View view = convertView ;
        if (view == null) {
            view = inflater.inflate(R.layout.confirm_item, parent, false);
            holder = new ViewholderConfirm(view);
            view.setTag(holder);
        }else{
            holder = (ViewholderConfirm) view.getTag();
        }
        MineCommentItem item = getItem(position);
        String meet_type = item.getMeet_type();
        // A missing or "phone" meeting type shows the phone line, and "meet" shows the message and
        // address. Any other value changes no visibility, so a recycled row keeps its previous
        // settings.
        if (StringUtils.isEmpty(meet_type) || "phone".equals(meet_type)){
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvMessage.setVisibility(View.GONE);
            holder.tvConfirmPosition.setVisibility(View.GONE);
        }else if ("meet".equals(meet_type)){
            holder.tvPhone.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvConfirmPosition.setVisibility(View.VISIBLE);
            holder.tvConfirmPosition.setText(item.getMeet_address());
        }
        // Rows reach this method only with status 1, so the confirmed status text is always set
        // here.
        if (1 == item.getStatus()){
            holder.tvOrdingStatus.setText("投资人已确认");
        }
        holder.tvConfirmTime.setText(item.getMeet_at());
        if (item != null){
            holder.tvOrdingTime.setText(item.getCreated_at());
            AmayaImageLoader.getInstance().displayImage(item.getInvitee().getAvatar(),holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));

            String name = item.getInvitee().getName() ;
            holder.tvName.setText(name);
            // The price is followed by a per-session unit.
            holder.tvAmount.setText(item.getPrice() + "元/次");
            String name1 = item.getStartup().getName();
            String str = "求助投资人"+name+"指导"+ name1 +"项目";
            SpannableString spannableString = new SpannableString(str);
            // The sentence ends with name1 and a two-character suffix, so the span covers just
            // name1: with name "X" and name1 "ABC" the length is 13, giving start 13-3-2=8 and end
            // 11, indices 8 to 10.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.active_colors)),str.length()-name1.length()-2,str.length()-2,0);
            holder.tvTypeProfile.setText(spannableString);
        }

        return view;

    }

    /**
     * The fields are filled by the generated binder when the constructor calls ButterKnife.bind.
     */
    class ViewholderConfirm {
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
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_confirm_time)
        TextView tvConfirmTime;
        @Bind(R.id.tv_confirm_position)
        TextView tvConfirmPosition;
        @Bind(R.id.tv_ording_time)
        TextView tvOrdingTime;
        public ViewholderConfirm(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Like confirm, this reuses convertView only when it came from this method, so its tag is a
     * ViewholderStay.
     */
    private View stay(View convertView, ViewGroup parent, int position) {
        ViewholderStay holder = null ;
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.underway_item, parent, false);
            holder = new ViewholderStay(view);
            view.setTag(holder);
        }else{
            holder = (ViewholderStay) view.getTag();
        }
        MineCommentItem item = getItem(position);
        if (item != null){
            holder.tvOrdingTime.setText(item.getCreated_at());
            AmayaImageLoader.getInstance().displayImage(item.getInvitee().getAvatar(),holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            String name = item.getInvitee().getName() ;
            holder.tvName.setText(name);
            holder.tvAmount.setText(item.getPrice() + "元/次");
            String name1 = item.getStartup().getName();
            String str = "求助投资人"+name+"指导"+ name1 +"项目";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.active_colors)),str.length()-name1.length()-2,str.length()-2,0);
            holder.tvTypeProfile.setText(spannableString);
            // Rows reach this method only with status 5, so the waiting status text is always set.
            if (5 == item.getStatus()){
                    holder.tvOrdingStatus.setText("等待投资人确认");
            }
        }
        return view;
    }

    /**
     * Holds the six views that the waiting-order binder assigns when the constructor runs.
     */
    class ViewholderStay {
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
        public ViewholderStay(View view) {
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
