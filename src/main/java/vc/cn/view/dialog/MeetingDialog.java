/*
 * Confirms a meeting request. The arguments give a service time and an optional address, which
 * initView displays, hiding the address row when the address is empty. The ensure button posts a
 * RequestMeetingEvent on EventBus and closes the dialog. The window width is reset to 70% of the
 * screen on each resume.
 */
package vc.cn.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.util.StringUtils;

/**
 * Description ：约见dialog
 */

public class MeetingDialog extends DialogFragment {


    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_meeting_address)
    LinearLayout ll_meeting_address;


    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives 756 px; the cast truncates any fraction.
        int dialog_width =(int) (dm.widthPixels*0.7);
        getDialog().getWindow().setLayout(dialog_width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before inflating, while the window has no content yet.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.meeting_dialog, container);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        String address = getArguments().getString("address");
        String dateServe = getArguments().getString("dateServe");
        // An empty address hides the whole row, label included, rather than showing a blank.
        if (StringUtils.isEmpty(address)){
            ll_meeting_address.setVisibility(View.GONE);
        }else{
            tvAddress.setText(address);
        }
        // dateServe is shown exactly as passed.
        tvTime.setText(dateServe);
    }

    private void initData() {

    }

    @OnClick(R.id.ensure)
    public void OnClick(View v){
        // The event carries no data; listeners act on its arrival alone.
        EventBus.getDefault().post(new AmayaEvent.RequestMeetingEvent());
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
