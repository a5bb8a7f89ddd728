/*
 * Shows a list of strings as tappable text cells and records which positions are selected in a map
 * supplied by ApplyIndustryActivity. The constructor's type picks the map: "round" fills maps,
 * "industry" fills maps1, and any other value leaves both null, so taps only recolour the cell. A
 * tap toggles the cell, puts or removes position→text in the chosen map, and hands the whole map
 * back through updateMaps or updateMaps1. Each getView call rebuilds the selected look from the
 * map keys, so the map, not the view, records what is chosen.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.activity.ApplyIndustryActivity;

public class VCGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private LinkedList<String> infos;
	private ApplyIndustryActivity activity;
	/**
	 * The caller's map object itself is mutated, so the activity's own reference sees every put
	 * and remove. Keys are list positions, and addAll does not clear them when it replaces the
	 * data.
	 */
	private Map<Integer, String> maps;
	private Map<Integer, String> maps1;
	private boolean status = false;
	private String type = "";

	public VCGridAdapter(ApplyIndustryActivity activity, String type,
			Map<Integer, String> maps) {
		super();
		this.activity = activity;
		this.type = type;
		inflater = LayoutInflater.from(activity);
		infos = new LinkedList<String>();
		if (type.equals("round")) {
			this.maps = maps;
		} else if (type.equals("industry")) {
			this.maps1 = maps;
		}
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	/**
	 * With flag true the list is replaced; otherwise data is appended. Either way the grid is
	 * redrawn.
	 */
	public void addAll(List<String> data, boolean flag) {
		if (flag) {
			infos.clear();
		}
		infos.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public String getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored. The tag therefore
		// always starts false, and the listener captures this exact position.
		View view = inflater.inflate(R.layout.tv, parent, false);
		final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		// The tag holds the cell's selected flag as a Boolean. The click handler reads it back,
		// and the map check below may set it to true.
		tv_name.setTag(false);
		String data = getItem(position);
		tv_name.setText(data);

		tv_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView vg = (TextView) v;
				boolean isChange = (boolean) vg.getTag();
				if (isChange == false) {// 将状态改为选中
					status = true;
					vg.setTag(true);
					if (type.equals("round")) {
						maps.put(position, vg.getText().toString());
					} else if (type.equals("industry")) {
						maps1.put(position, vg.getText().toString());
					}
					// 修改文字和背景颜色
					vg.setTextColor(parent.getContext().getResources()
							.getColor(R.color.white));
					vg.setBackgroundColor(parent.getContext().getResources()
							.getColor(R.color.skyblove));
				} else {// 反之
					status = false;
					vg.setTag(false);

					if (type.equals("round")) {
						maps.remove(position);
					} else if (type.equals("industry")) {
						maps1.remove(position);
					}
					vg.setTextColor(parent.getContext().getResources()
							.getColor(R.color.inves_color_title));
					vg.setBackgroundColor(parent.getContext().getResources()
							.getColor(R.color.white));
				}
				// This runs after either branch, so the activity gets the updated map on both
				// select and deselect. For example, selecting position 3 labelled "A" adds 3→"A"
				// and sends the map; tapping it again removes key 3 and sends it again.
				if (type.equals("round")) {
					activity.updateMaps(maps);
				} else if (type.equals("industry")) {
					activity.updateMaps1(maps1);
				}
			}
		});
		// 根据集合中是否存在position给文本check状态
		if (type.equals("round")) {
			if (maps != null && maps.size() > 0) {
				for (Map.Entry<Integer, String> entry : maps.entrySet()) {
					Integer key = entry.getKey();
					if (key == position) {
						// 改变样式
						tv_name.setTag(true);
						tv_name.setTextColor(parent.getContext().getResources()
								.getColor(R.color.white));
						tv_name.setBackgroundColor(parent.getContext().getResources()
								.getColor(R.color.skyblove));
					}
				}
			}

		} else if (type.equals("industry")) {
			if (maps1 != null && maps1.size() > 0) {
				for (Map.Entry<Integer, String> entry : maps1.entrySet()) {
					Integer key = entry.getKey();
					if (key == position) {
						// 改变样式
						tv_name.setTag(true);
						tv_name.setTextColor(parent.getContext().getResources()
								.getColor(R.color.white));
						tv_name.setBackgroundColor(parent.getContext().getResources()
								.getColor(R.color.skyblove));
					}
				}
			}

		}

		return view;
	}

}
