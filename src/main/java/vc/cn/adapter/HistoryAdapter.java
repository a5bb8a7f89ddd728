/*
 * Lists a StartupDetails object's status entries, each row showing a body text and a year or
 * year-and-month date. addAll replaces the whole list and sets whether every entry is shown or
 * only the first two. getCount applies that cap, so the list never asks for positions past it.
 * Rows bind their views through a ButterKnife ViewHolder kept in the row's tag.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.StartupDetails;

public class HistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<StartupDetails.DataEntity.StartupStatusesEntity> infos;
	/**
	 * When false, getCount shows at most two rows; only addAll sets it.
	 */
	private boolean showAll;
	
	public HistoryAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		infos = new LinkedList<StartupDetails.DataEntity.StartupStatusesEntity>();
	}

	public void addAll(List<StartupDetails.DataEntity.StartupStatusesEntity> items, boolean showAll) {
		this.showAll = showAll;
		infos.clear();
		infos.addAll(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// With 5 entries this returns 5 when showAll is set and 2 otherwise; with 1 entry it
		// returns 1 either way.
		if (showAll) return infos.size();
		return (infos.size() > 2 ? 2 : infos.size());
		
	}

	@Override
	public StartupDetails.DataEntity.StartupStatusesEntity getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.history_item2,parent,false);
			holder = new ViewHolder(convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// These are the line view's own layout params, so the rules added below change this row's
		// line in place.
		RelativeLayout.LayoutParams tvline_layoutParams = (RelativeLayout.LayoutParams)holder.tvLine2.getLayoutParams();

		StartupDetails.DataEntity.StartupStatusesEntity status = getItem(position);
		holder.tvDesc.setText(status.getBody());

		List<String> date = status.getDate();
		// A list [y, m] shows y年m月 and a single element shows only y年. A null or empty list sets
		// empty text, so a recycled row keeps no old date.
		if (date != null && date.size() > 0) {
			String y = date.get(0);
			if (date.size() > 1) {
				String m = date.get(1);
				holder.tvDate.setText(y + "年" + m + "月");
			} else {
				holder.tvDate.setText(y + "年");
			}
		} else {
			holder.tvDate.setText("");
		}
		// Stretches the line view from the top of the title block to the bottom of the
		// description, so it spans the row's text.
		tvline_layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
		tvline_layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_desc);
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.iv_avatar)  ImageView ivAvatar;
		@Bind(R.id.tv_date) TextView tvDate;
		@Bind(R.id.rl_title) RelativeLayout rlTitle;
		@Bind(R.id.tv_desc) TextView tvDesc;
		@Bind(R.id.tv_line2) View tvLine2;
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
