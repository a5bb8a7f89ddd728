/*
 * Lists MineCommentItem records. Each row shows the invitee's avatar and name, the price per
 * session, the creation time, and a sentence naming the invitee and the startup with the startup's
 * name colored. getView reuses rows through the Viewholder kept in each view's tag, and stay
 * writes the item at the given position into that holder.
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

public class StayCommentAdapter extends AmayaAdapter<MineCommentItem> {
	private  Context context;
	private LayoutInflater inflater;
	public StayCommentAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder = null;
		// A fresh row is inflated against parent without being attached and gets a new holder in
		// its tag; a recycled row already carries its holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.stay_comment_item, parent, false);
			viewholder = new Viewholder(convertView);
			convertView.setTag(viewholder);
		}else{
			viewholder = (Viewholder) convertView.getTag();
		}
		stay(viewholder, position);
		return convertView;
	}
	private void stay(Viewholder viewholder, int position) {
		MineCommentItem item = getItem(position);
		if (item != null) {
			viewholder.tvOrdingTime.setText(item.getCreated_at());
			// 头像
			AmayaImageLoader.getInstance().displayImage(item.getInvitee().getAvatar(), viewholder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
			String name = item.getInvitee().getName();
			// 邀请人员
			viewholder.tvName.setText(name);
			// 金额
			viewholder.tvAmount.setText(String.valueOf(item.getPrice()) + "元/次");
			// 邀请描述
			String program_name = item.getStartup().getName();
			// The colored span covers just the startup name. It ends two characters before the
			// end, skipping the two-character suffix, and starts the name's length before that.
			// With name AB and program XYZ the text has 14 characters, so the span runs from 9 to
			// 12, which is exactly XYZ.
			String s ="求助投资人"+name+"指导"+program_name+"项目";
			SpannableString spannableString = new SpannableString(s);
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.active_colors)),s.length()-program_name.length()-2,s.length()-2,0);
			viewholder.tvTypeProfile.setText(spannableString);
		}
	}

	class Viewholder {
		@Bind(R.id.iv_avatar) RoundedImageView  ivAvatar ;
		@Bind(R.id.tv_name) TextView   tvName    ;
		@Bind(R.id.tv_type_profile) TextView   tvTypeProfile ;
		@Bind(R.id.tv_amount) TextView   tvAmount ;
		@Bind(R.id.tv_ording_status) TextView   tvOrdingStatus ;
		@Bind(R.id.tv_ording_time) TextView   tvOrdingTime ;
		
		public Viewholder(View convertView) {
			ButterKnife.bind(this, convertView);
		}
	}

}
