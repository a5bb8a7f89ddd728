/*
 * Shows education entries as rows with school and major, a description and a date range, reusing
 * rows through a holder stored in each view's tag.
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

public class StudyLearnAdapter extends AmayaAdapter <Mine.DataEntity.EduExperiencesEntity> implements View.OnClickListener {
	private LayoutInflater inflater;		// 填充数据的服务
	public  ListView listView;
	public LinearLayout no_data;

	public StudyLearnAdapter(Context context){
		inflater=LayoutInflater.from(context);
	}
	class ViewHolder{
		TextView study_learn_title;
		TextView study_learn_pitch;
		TextView study_learn_date;
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public View getView(int position, View convertView, ViewGroup parent){
		 ViewHolder holder ;
		 // The three text views are looked up once when a row is first inflated; recycled rows
		 // take them from the tag.
		 if (convertView == null){
			 holder = new ViewHolder();
			 convertView = inflater.inflate(R.layout.study_learn_item, parent, false);
			 holder.study_learn_title = (TextView) convertView.findViewById(R.id.study_learn_title);
			 holder.study_learn_pitch = (TextView) convertView.findViewById(R.id.study_learn_pitch);
			 holder.study_learn_date = (TextView) convertView.findViewById(R.id.study_learn_date);
			 
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		Mine.DataEntity.EduExperiencesEntity investCoursesEntity = getItem(position);
		if (investCoursesEntity != null) {
			// The title joins school and major with a hyphen, so school A and major B give A-B.
			holder.study_learn_title.setText(investCoursesEntity.getSchool()+"-"+investCoursesEntity.getMajor());
			holder.study_learn_pitch.setText(investCoursesEntity.getDesc());
			String to_date = investCoursesEntity.getTo_date();

			// "9999" marks an ongoing period
			if (to_date.equals("9999")){
				to_date = "至今";
			}
			holder.study_learn_date.setText(investCoursesEntity.getFrom_date()+" - "+to_date);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}
}
