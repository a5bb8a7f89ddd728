/*
 * Shows a person's work experiences, one row per entry. Each row holds "company-title", the
 * description and a "from - to" date range. Items come from the AmayaAdapter base through getItem.
 * Rows are recycled through a ViewHolder stored in the row view's tag, so the three TextView
 * lookups run only when a row is first inflated.
 */
package vc.cn.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.bean.Mine;

public class WorkJobAdapter extends
		AmayaAdapter<Mine.DataEntity.WorkExperiencesEntity> implements View.OnClickListener {
	private LayoutInflater inflater;
	public ListView listView;
	public LinearLayout no_data;

	public WorkJobAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.work_job_item, parent, false);
			holder.work_job_title = (TextView) convertView
					.findViewById(R.id.work_job_title);
			holder.work_job_pitch = (TextView) convertView
					.findViewById(R.id.work_job_pitch);
			holder.work_job_date = (TextView) convertView
					.findViewById(R.id.work_job_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Mine.DataEntity.WorkExperiencesEntity item = getItem(position);
		if (item != null) {
			// The company and title are joined by a bare hyphen with no spaces, so company X and
			// title Y read "X-Y".
			holder.work_job_title.setText(item.getCompany() + "-" + item.getTitle());
			holder.work_job_pitch.setText(item.getDesc());

			String end_time = item.getTo_date();
			// A to_date of "9999" is shown as 至今, so from_date F with that end reads "F - 至今". Any
			// other value is shown unchanged. equals is called on getTo_date, so it must not
			// return null here.
			if (end_time.equals("9999")) {
				end_time = "至今";
			}
			holder.work_job_date.setText(item.getFrom_date() + " - " + end_time);
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
	}

	class ViewHolder {
		TextView work_job_title, work_job_pitch, work_job_date;
	}

}
