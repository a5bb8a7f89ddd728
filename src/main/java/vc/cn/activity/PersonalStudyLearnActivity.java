/*
 * Lets the user create or edit one education entry (school, major, degree, year range,
 * description) and delete an existing one. onCreate binds the views, then showTitleBar reads the
 * intent's "type": "create" hides the delete row, and any other value prefills the form from
 * intent extras. Degree and years are picked from bottom wheel dialogs. Save validates with
 * verify_input and sends the form plus type and id to createEduExperiences. handleJsonString reads
 * the server's reply code, posts a PersonalEvent and closes the screen on success, and a
 * TextWatcher keeps a remaining-character count beside the description.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.WheelView;

public class PersonalStudyLearnActivity extends BaseActivity implements TextWatcher {
	String content = "";
	@Bind(R.id.ev_school)
	EditText ev_school;
	@Bind(R.id.ev_major)
	EditText ev_major;
	@Bind(R.id.tv_degree)
	TextView tv_degree;
	@Bind(R.id.tv_from_date)
	TextView tv_from_date;
	@Bind(R.id.et_study_learn)
	EditText et_study_learn;
	@Bind(R.id.tv_study_learn_length)
	TextView tv_study_learn_length;
	/**定义文本最大长度*/
	private int MAXLENTH = 300;
	/**
	 * Remaining characters shown beside the description, recomputed as 300 minus the current
	 * length, e.g. 300 - 42 = 258.
	 */
	private int Rest_Length = MAXLENTH;
	@Bind(R.id.rl_delete_study)
	RelativeLayout rl_delete_study;
	/**
	 * Empty when creating; set from the "id" extra when editing and sent with both the delete and
	 * the save request.
	 */
	String id="";
	/**
	 * These hold the prefill extras; the Save handler reads the views again into locals of the
	 * same names.
	 */
	String school = "";
	String major = "";
	String degree = "";
	String from_date = "";
	String to_date = "";
	String desc = "";
	
	/**
	 * Taken from the "type" extra, which must be present because equals is called on it directly;
	 * forwarded unchanged to createEduExperiences.
	 */
	String type = "";
	
	@Override
    protected IAmayaPresenter setIAmayaPresenter() {
	    return null;
    }
	@OnClick(R.id.tv_degree)
	void tv_degree(){
		showDialog();
	}
	@OnClick(R.id.rl_data)
	void rl_data(){
		show2WDialog();
	}
	/**
	 * Shows a bottom wheel with five degree labels, preset to the first; confirm copies the chosen
	 * label into tv_degree. Both buttons close whatever getDialogBottom returns.
	 */
	private void showDialog(){
		View viewDegree = View.inflate(this, R.layout.wheelview, null);
		final WheelView mWheelView = (WheelView) viewDegree
				.findViewById(R.id.wheelView);
		RelativeLayout rl_selected = (RelativeLayout) viewDegree.findViewById(R.id.rl_selected);
		RelativeLayout rl_cancel = (RelativeLayout) viewDegree.findViewById(R.id.rl_cancel);
		 TextView tv_selected_name = (TextView) viewDegree.findViewById(R.id.tv_selected_name);
		 customDialogBottom(viewDegree);
		final List<String> stringLists = new ArrayList<String>();
		 tv_selected_name.setText("请选择学位");
		 stringLists.add("专科");
		 stringLists.add("本科");
		 stringLists.add("硕士");
		 stringLists.add("博士");
		 stringLists.add("其他");
		 mWheelView.resetData(stringLists);
		 mWheelView.setDefault(0);
		 rl_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialogBottom = getDialogBottom();
				if (dialogBottom != null) {
					dialogBottom.dismiss();					
				}				
			}
		});
		 rl_selected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectedText = mWheelView.getSelectedText();
				tv_degree.setText(selectedText);
				Dialog dialogBottom = getDialogBottom();
				if (dialogBottom != null) {
					dialogBottom.dismiss();					
				}				
			}
		});
	}
	/**
	 * Shows two wheels for start and end year; confirm writes "start-end" into tv_from_date.
	 */
	private void show2WDialog(){
		View viewDegree2 = View.inflate(XApplication.getContext(), R.layout.twowheelview, null);
		final WheelView mWheelView1 = (WheelView) viewDegree2
				.findViewById(R.id.wheelView1);
		final WheelView mWheelView2 = (WheelView) viewDegree2
				.findViewById(R.id.wheelView2);
		RelativeLayout rl_selected = (RelativeLayout) viewDegree2.findViewById(R.id.rl_selected);
		RelativeLayout rl_cancel = (RelativeLayout) viewDegree2.findViewById(R.id.rl_cancel);
		 TextView tv_selected_name = (TextView) viewDegree2.findViewById(R.id.tv_selected_name);
		// These locals shadow the from_date and to_date fields.
		final List<String> from_date = new ArrayList<String>();
		final List<String> to_date = new ArrayList<String>();
		 tv_selected_name.setText("请选择教育时间");
		 // If the current year is Y, the first wheel holds Y down to Y-100 (101 entries) and the
		 // second holds 至今 followed by the same 101 years.
		 int year = Calendar.getInstance().get(Calendar.YEAR);
		 to_date.add("至今");
		 for (int i = 0; i <= 100; i++) {
			 from_date.add(""+(year-i));
			 to_date.add(""+((year-i)));
		}
		 mWheelView1.resetData(from_date);
		 mWheelView2.resetData(to_date);
		 // Index 2 on the first wheel is Y-2 and index 0 on the second is 至今, so the preset range
		 // is Y-2 to 至今.
		 mWheelView1.setDefault(2);
		 mWheelView2.setDefault(0);
		 customDialogBottom(viewDegree2);
		 rl_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialogBottom = getDialogBottom();
				if (dialogBottom != null) {
					dialogBottom.dismiss();					
				}				
			}
		});
		 rl_selected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Save later splits this text on "-" to recover start and end, so neither label
				// may contain a dash; years and 至今 do not.
				String from_to = mWheelView1.getSelectedText()+"-"+mWheelView2.getSelectedText();
				tv_from_date.setText(from_to);
				Dialog dialogBottom = getDialogBottom();
				if (dialogBottom != null) {
					dialogBottom.dismiss();					
				}				
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_study_learn);
		ButterKnife.bind(this);
		showTitleBar();
	}

	private void showTitleBar() {
		type = getIntent().getStringExtra("type");
		if (type.equals("create")) {
			rl_delete_study.setVisibility(View.GONE);
		}else {
			rl_delete_study.setVisibility(View.VISIBLE);
			id = getIntent().getStringExtra("id");
			school = getIntent().getStringExtra("school");
			major = getIntent().getStringExtra("major");
			degree = getIntent().getStringExtra("degree");
			from_date = getIntent().getStringExtra("from_date");
			to_date = getIntent().getStringExtra("to_date");
			desc = getIntent().getStringExtra("desc");
			ev_school.setText(school);
			ev_major.setText(major);
			tv_degree.setText(degree);
			String d_str ;
			// "9999" marks an ongoing entry and is displayed as 至今; Save maps 至今 back to 9999. The
			// to_date extra must be present here.
			if(to_date.equals("9999")){
				d_str = (new StringBuilder(String.valueOf(from_date))).append("-").append("至今").toString();				
			}else {
				d_str = (new StringBuilder(String.valueOf(from_date))).append("-").append(to_date).toString();
			}			
			tv_from_date.setText(d_str);
			et_study_learn.setText(desc);
		}
		// Registered in both modes, but the row is only visible when editing.
		rl_delete_study.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens a confirm dialog: cancel dismisses it, ensure shows loading and requests
				// deletion of id; the reply is handled in handleJsonString under the delete url.
				View view = View.inflate(XApplication.getContext(), R.layout.delete_exp_dialog, null);
				customDialog(view);
				TextView cancel = (TextView)view.findViewById(R.id.cancel);
				TextView ensure = (TextView)view.findViewById(R.id.ensure);
				cancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Dialog dialog1 = getDialog();
						if (dialog1 != null) {
							dialog1.dismiss();
						}
						
					}
				});
                ensure.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// 删除教育经历的方法
						UIUtil.showLoading(PersonalStudyLearnActivity.this);
						VCAPI.getInstance(getVcHttpInterface())
						.deleteStudyLearn(id);	
					}
				});
			}
		});
		
		content = getIntent().getStringExtra("content");
		 setTitle("我的教育经历");
		 // The back item closes the screen without saving.
		 addItemImage2(true, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalStudyLearnActivity.this.finish();
				
			}
		});
         // The counter updates only for edits made after this registration.
         initWorkJob();
         // 添加保存到右边
         addItemText(false,true, addRightView(this, "保存"), new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				// verify_input has checked that every field is filled, so tv_from_date holds a
				// dash-joined range.
				if (verify_input()) {
					String school = ev_school.getText().toString();
					String major = ev_major.getText().toString();
					String degree = tv_degree.getText().toString();
					// For example "Y-至今" splits into "Y" and "至今", and the second part becomes
					// "9999".
					String from_date = tv_from_date.getText().toString().split("-")[0];
					String to_date = tv_from_date.getText().toString().split("-")[1];
					if(to_date.equals("至今")){
						to_date = "9999";
					}
					String study_learn = et_study_learn.getText().toString();
					UIUtil.showLoading(PersonalStudyLearnActivity.this);
					// Passing type and id lets one call serve both create and edit; the reply
					// arrives under the post or put url prefix.
					VCAPI.getInstance(getVcHttpInterface())
					.createEduExperiences(school, major, degree, from_date, to_date, study_learn, type, id);
				}
			}
		});
	}
	@Override
	public int handleJsonString(String urlId, String jsonString) {
		super.handleJsonString(urlId, jsonString);
		UIUtil.cancelLoading();
		if (urlId.startsWith(AmayaUrls.EDU_EXPERIENCES_DELETE)) {
			Log.d("tin1Delete_Study_Learn", jsonString);
			if (!StringUtils.isEmpty(jsonString)) {
				int code = ((JSONObject) JSON.parse(jsonString)).getIntValue("code");
				if (Constants.SUCCESS == code) {
					EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
					ToastUtil.show("删除成功", true);
					PersonalStudyLearnActivity.this.finish();
				}				
			}
		} else if (urlId.startsWith(AmayaUrls.EDU_EXPERIENCES_POST)
				|| urlId.startsWith(AmayaUrls.EDU_EXPERIENCES_PUT)) {
			Log.d("tin1edu", jsonString);
			if (!StringUtils.isEmpty(jsonString)) {
				UIUtil.cancelLoading();
				int code = ((JSONObject) JSON.parse(jsonString)).getIntValue("code");
				if (Constants.SUCCESS == code) {
					EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
					ToastUtil.show("保存成功", true);
					PersonalStudyLearnActivity.this.finish();
				}				
			}
		}
		return 1;

	}

	/** 验证输入 */
	private boolean verify_input() {
		if (ev_school.getText().length() < 1 || ev_school.getText().length() > 20) {
			Toast.makeText(getApplicationContext(), "请填写正确的学校名称", Toast.LENGTH_SHORT).show();
		}else if (ev_major.getText().length() < 1 || ev_major.getText().length() > 20) {
			Toast.makeText(getApplicationContext(), "请填写正确的专业", Toast.LENGTH_SHORT).show();
		}else if (tv_degree.getText().length() < 1) {
			Toast.makeText(getApplicationContext(), "请填选择学历", Toast.LENGTH_SHORT).show();
		}else if (tv_from_date.getText().length() < 5) {
			Toast.makeText(getApplicationContext(), "请选择日期", Toast.LENGTH_SHORT).show();
		}else if (et_study_learn.getText().length() < 1 ) {
			Toast.makeText(getApplicationContext(), "教育描述太短", Toast.LENGTH_SHORT).show();
		}else {
			return true;
		}
		return false;
	}

	private void initWorkJob() {
		et_study_learn.addTextChangedListener(this);
	}

	/**
	 * For one typed character in 42 characters of text, beforeTextChanged shows 258, onTextChanged
	 * computes 300 - 43 = 257, and afterTextChanged shows 257.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		tv_study_learn_length.setText(String.valueOf(Rest_Length));
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Rest_Length = MAXLENTH - et_study_learn.getText().length();
	}

	@Override
	public void afterTextChanged(Editable s) {
		tv_study_learn_length.setText(String.valueOf(Rest_Length));
	}

}
