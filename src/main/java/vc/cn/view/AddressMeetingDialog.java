/*
 * Dialog fragment that asks for a common address, shows the city passed in its arguments, and
 * posts an AddressEvent when a non-empty address is confirmed. Cancel and a successful ensure both
 * close the dialog.
 */
package vc.cn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;

/**
 * @desc 地址会议
 *
 */
public class AddressMeetingDialog extends DialogFragment {

	@Bind(R.id.tv_city)
	TextView tvCity;
	@Bind(R.id.et_address)
	EditText etAddress;

	@Override
	public void onResume() {
		super.onResume();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// set dialog width to 70%
		int width = (int) (metrics.widthPixels * 0.7);
		// Width is 70% of the screen, truncated to an int; for example 1080 px gives 756, while
		// the height wraps the content.
		getDialog().getWindow().setLayout(width,
				WindowManager.LayoutParams.WRAP_CONTENT);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The title feature is requested before the layout is inflated and returned, because
		// window features must be requested before content is set.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.address_meeting, container);
		ButterKnife.bind(this, view);
		initView();
		initData();
		return view;
	}

	private void initView() {
		// Reads the "city" argument; a missing key yields null, which the TextView shows as empty
		// text.
		String city = getArguments().getString("city");
		tvCity.setText(city);
	}

	private void initData() {

	}

	@OnClick(value = { R.id.cancel, R.id.ensure })
	public void OnClick(View v) {
		// Only ensure needs extra work; cancel falls straight through to dismiss.
		switch (v.getId()) {
		case R.id.ensure:
			String address = etAddress.getText().toString();
			if (StringUtils.isEmpty(address)) {
				ToastUtil.show("请填写常用地址", true);
				// An empty address returns early, so the dialog stays open for correction.
				return;
			}
			EventBus.getDefault().post(new AmayaEvent.AddressEvent(address));
			break;
		}
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bound views so the fragment does not hold them after its view is gone.
		ButterKnife.unbind(this);
	}
}
