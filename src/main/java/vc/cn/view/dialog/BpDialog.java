/*
 * A bottom-anchored dialog that offers to open a business-plan file in an external viewer or send
 * it by email. Its arguments bundle must supply size, startup_id, urlPPT and email before the view
 * is created. onCreateView binds views, registers with EventBus and fills the texts; onDestroyView
 * undoes the binding and the registration. The email option runs BpAsyncTask, which calls
 * VCAPI.bpEmail off the main thread and shows a toast when the response code equals
 * Constants.SUCCESS.
 */
package vc.cn.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

import vc.cn.R;
import vc.cn.activity.EditPersonalEmailActivity;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class BpDialog extends DialogFragment {
	private String urlPPT;
	private int startup_id;
	private int size;
	private String email;
	@Bind(R.id.tv_bp_size)
	TextView bpSize;
	@Bind(R.id.tv_email)
	TextView tvEmail;
	@Bind(R.id.tv_email_change)
	TextView tvEmailChange;

	@Override
	public void onResume() {
		super.onResume();
		// The dialog's window exists by now, so the bottom gravity, full width and animation are
		// reapplied on every resume.
		Window window = getDialog().getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.BOTTOM;
		wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(wlp);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this runs before the
		// layout is inflated.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.bp_dialog, container);
		ButterKnife.bind(this, view);
		// Registration here is paired with unregister in onDestroyView; events arrive only while
		// the view exists.
		EventBus.getDefault().register(this);
		initView();
		initData();
		return view;
	}

	private void initView() {
		Bundle bundle = this.getArguments();
		// getArguments must not be null. Missing int keys read as 0.
		size = bundle.getInt("size");
		startup_id = bundle.getInt("startup_id");
		urlPPT = bundle.getString("urlPPT");
		email = bundle.getString("email");
		if (StringUtils.isEmpty(email)) {
			tvEmail.setText("您暂时还没有邮箱");
			tvEmailChange.setText("立即填写");
		} else {
			tvEmail.setText("将发送到您的邮箱" + email);
		}
		DecimalFormat df = new DecimalFormat("#.#");

		// Converts bytes to megabytes in floating point. For example, 1572864 / 1024 / 1024 = 1.5
		// shows as "(1.5M)", and 3145728 shows as "(3M)" under the "#.#" pattern.
		double fileSize = (double) size / 1024 / 1024;
		bpSize.setText("(" + df.format(fileSize) + "M)");
	}

	private void initData() {

	}

	@OnClick({ R.id.email, R.id.look_cat, R.id.tv_email_change })
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.look_cat:
			// If urlPPT is null, nothing opens, but the dialog still closes.
			enterBrowserActivity();
			dismiss();
			break;
		case R.id.email:
			// With no email the tap just closes the dialog. Otherwise the task starts, and its
			// onPostExecute calls dismiss again.
			if (!StringUtils.isEmpty(email)) {
				new BpAsyncTask().execute();
			}
			dismiss();
			break;
		// This case does not dismiss, so the dialog stays registered and can update its email text
		// from a BpSuccessEvent.
		case R.id.tv_email_change:
			Log.e("email", String.valueOf(email));
			Intent intent = new Intent(getActivity(),
					EditPersonalEmailActivity.class);
			intent.putExtra("bp", "bp");
			intent.putExtra("email", email);
			startActivity(intent);
			break;
		}
	}

	private void enterBrowserActivity() {
		if (urlPPT != null) {
			Intent intent = new Intent();
			// ACTION_VIEW with the parsed URL lets the system pick an app able to open it.
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(urlPPT);
			intent.setData(content_url);
			startActivity(intent);
		}
	}

	class BpAsyncTask extends BaseAsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			UIUtil.showLoading(getActivity());
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs on a background thread and hands the raw response string to onPostExecute.
			return VCAPI.bpEmail(startup_id);
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			UIUtil.cancelLoading();
			dismiss();
			// Any code other than Constants.SUCCESS is ignored without a message.
			JSONObject jsonObject = (JSONObject) JSON.parse(s);
			int code = jsonObject.getIntValue("code");
			if (Constants.SUCCESS == code) {
				ToastUtil.show("发送成功", true);
			}
		}

	}

	/**
	 * EventBus delivers onEventMainThread handlers on the main thread, so the TextView can be
	 * updated directly; the tvEmailChange label is left as it was.
	 */
	public void onEventMainThread(AmayaEvent.BpSuccessEvent event) {
		email = event.email;
		tvEmail.setText("将发送到您的邮箱" + email);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Field references are released and the subscription is dropped together, matching the
		// setup in onCreateView.
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}

}
