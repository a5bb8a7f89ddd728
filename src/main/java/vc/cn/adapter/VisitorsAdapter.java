/*
 * Lists visitor users, with each row showing the user's name and avatar image. addAll appends
 * items without clearing earlier ones and then refreshes the list. Rows are recycled through a
 * ViewHolder kept in each row view's tag.
 */
package vc.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.LinkedList;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.VisitorsBean;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class VisitorsAdapter extends BaseAdapter {

	List<VisitorsBean.DataEntity.UsersEntity> infos = new LinkedList<VisitorsBean.DataEntity.UsersEntity>();

	public void addAll(List<VisitorsBean.DataEntity.UsersEntity> items) {
		infos.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public VisitorsBean.DataEntity.UsersEntity getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The holder is created only when a new row is inflated, and recycled rows return it via
		// getTag. The findViewById lookups therefore run once per row view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.flow_item, null);
			holder.tv_flow_name = (TextView) convertView.findViewById(R.id.tv_flow_name);
			holder.iv_flow = (RoundedImageView) convertView.findViewById(R.id.iv_flow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VisitorsBean.DataEntity.UsersEntity item = infos.get(position);
		// A null entry skips both setters, so a recycled row keeps showing the name and avatar it
		// held before.
		if (item != null) {
			holder.tv_flow_name.setText(item.getName());
			AmayaImageLoader.getInstance().displayImage(item.getAvatar(),
					holder.iv_flow, UIUtil.getDIO(R.drawable.none_prm));
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_flow_name;
		RoundedImageView iv_flow;
	}
}
