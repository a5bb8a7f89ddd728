/*
 * Lets the user edit either a project's name or its profile, chosen by the "from" intent extra,
 * and hands the new text back to the caller. When the "edit" extra is empty, saving returns the
 * text at once with result code 3 for a name or 4 for a profile. When "edit" is non-empty, the
 * text is first posted to the server through UpdateProgram, which on success also updates the
 * cached login data and local preferences before returning the same result. The profile editor
 * keeps a remaining-characters counter current through the TextWatcher callbacks.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import vc.cn.R;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class EditProgramActivity extends BaseActivity implements TextWatcher {
	/**
	 * Result codes 3 and 4 tell the caller whether the returned extra is "name" or "profile".
	 */
	private static final int THREE = 3;
	private static final int FOUR = 4;
	@Bind(R.id.et_editname)
	EditText etEditname;
	@Bind(R.id.rl_edit_name)
	RelativeLayout rlEditName;
	@Bind(R.id.et_editprofile)
	EditText etEditprofile;
	@Bind(R.id.et_profile_length)
	TextView etProfileLength;
	@Bind(R.id.rl_edit_profile)
	RelativeLayout rlEditProfile;
	/**
	 * Project id sent with the server update; it is -1 when the intent has no "program_id".
	 */
	private int id;
	/**
	 * A non-empty value makes saving go through the server; otherwise the text is returned to the
	 * caller locally.
	 */
	private String edit;
	private String from;
	private String content;
	private int MAXLENTH = 20;
	/**
	 * Characters left under the 20-character count, recomputed from the whole profile field on
	 * each edit.
	 */
	private int Rest_Length = MAXLENTH;

	@Override
	protected IAmayaPresenter setIAmayaPresenter() {
		return null;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_program);
		ButterKnife.bind(this);
		id = getIntent().getIntExtra("program_id", -1);
		edit = getIntent().getStringExtra("edit");
		showTitleBar();
	}
	private void showTitleBar() {
		from = getIntent().getStringExtra("from");
		content = getIntent().getStringExtra("content");
		// Only the layout section matching "from" is made visible; with any other value neither
		// section shows and the save button does nothing.
		if ("name".equals(from)) {
			setTitle("编辑项目名称");
			if (!StringUtils.isEmpty(content)) {
				etEditname.setText(content);
				Editable text = etEditname.getText();
				etEditname.setSelection(text.length());
			}
			rlEditName.setVisibility(View.VISIBLE);
		} else if ("profile".equals(from)) {
			setTitle("编辑项目简介");
			if (!StringUtils.isEmpty(content)) {
				etEditprofile.setText(content);
				Editable text2 = etEditprofile.getText();
				etEditprofile.setSelection(text2.length());
				// The counter is derived from the prefilled text, so a 7-character profile shows
				// 20 - 7 = 13.
				etProfileLength.setText(String.valueOf(20-text2.length()));
			}
			rlEditProfile.setVisibility(View.VISIBLE);
			// The watcher is attached after the prefill, so the setText above fires no callbacks
			// and Rest_Length still holds 20 until the first edit.
			initProfile();
		}
		addItemImage2(true, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		addItemText(false, true, addRightView(this, "保存"),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// In either mode, empty input shows a toast and keeps the screen open.
						if (!StringUtils.isEmpty(edit)) {
							if ("name".equals(from)) {
								String name = etEditname.getText().toString();
								if (StringUtils.isEmpty(name)) {
									Toast.makeText(EditProgramActivity.this,
											"请输入项目名称",
											Toast.LENGTH_LONG).show();
								} else {
									new UpdateProgram().execute(name);
									
								}

							} else if ("profile".equals(from)) {
								String profile = etEditprofile.getText()
										.toString();
								if (StringUtils.isEmpty(profile)) {
									Toast.makeText(EditProgramActivity.this,
											"请输入项目简介",
											Toast.LENGTH_LONG).show();
								} else {
								new UpdateProgram().execute(profile);
								}
							}
					} else {
						if ("name".equals(from)) {
							String name = etEditname.getText().toString();
							if (StringUtils.isEmpty(name)) {
								Toast.makeText(EditProgramActivity.this,
										"请输入项目名称",
										Toast.LENGTH_LONG).show();
							} else {
								Intent intent = new Intent();
								intent.putExtra("name", name);
								setResult(THREE, intent);
								finish();
							}

						} else if ("profile".equals(from)) {
							String profile = etEditprofile.getText()
									.toString();
							if (StringUtils.isEmpty(profile)) {
								Toast.makeText(EditProgramActivity.this,
										"请输入项目简介",
										Toast.LENGTH_LONG).show();
							} else {
								Intent intent = new Intent();
								intent.putExtra("profile", profile);
								setResult(FOUR, intent);
								finish();
							}
						}
						}
					}
				});
		
	}
	private void initProfile() {
		etEditprofile.addTextChangedListener(this);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Shows the count as it stood before this change; afterTextChanged then replaces it with
		// the new value.
		etProfileLength.setText(String.valueOf(Rest_Length));
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Computed from the field's full length, not from count: typing 5 characters into an empty
		// field gives 20 - 5 = 15.
		Rest_Length = MAXLENTH - etEditprofile.getText().length();
	}
	@Override
	public void afterTextChanged(Editable s) {
		etProfileLength.setText(String.valueOf(Rest_Length));
	}
/**
 * Runs the server update off the UI thread; param keeps the submitted text so onPostExecute can
 * store and return it.
 */
class UpdateProgram extends BaseAsyncTask<String, Void, String>{
		String param;
		String data;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			UIUtil.showLoading(EditProgramActivity.this, "");
		}
		@Override
		protected String doInBackground(String... params) {
			param = params[0];
			// With any other "from", no call is made and null is returned.
			if ("name".equals(from)) {
				data = VCAPI.UPDATE_PNAME(param, id);
			} else if ("profile".equals(from)) {
				data = VCAPI.UPDATE_PITCH(param, id);
			}
			return data;
		}
		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			UIUtil.cancelLoading();
			try{
				// The cached login's startup entity is changed in place and written back with
				// updateLogin, but only after a success code.
				LoginResultBean user = getLogin();
				LoginResultBean.StartupEntity startup = user.getStartup();
				// An empty response only dismisses the loading dialog. Any parse or null failure
				// is caught and printed, leaving the screen open.
				if(!StringUtils.isEmpty(s)){
					JSONObject json = (JSONObject) JSON.parse(s);
					int code = json.getIntValue("code");
					if (Constants.SUCCESS == code) {
						if ("name".equals(from)) {
							startup.setName(param);
							AmayaSPUtil.save("nameProgram", param);
							Intent intent = new Intent();
							intent.putExtra("name", param);
							setResult(THREE, intent);
							finish();
						} else if ("profile".equals(from)) {
							startup.setPitch(param);
							AmayaSPUtil.save("profile_pro", param);
							Intent intent = new Intent();
							intent.putExtra("profile", param);
							setResult(FOUR, intent);
							finish();
						}
						ToastUtil.show("更新成功", true);
						updateLogin(user);
				}
			}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
}
