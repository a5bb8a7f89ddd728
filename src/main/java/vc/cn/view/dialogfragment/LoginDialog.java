/*
 * Offers a user the choice between re-entering their details and registering. The arguments supply
 * the message and a phone number, and initView relabels the two buttons of the eixt_dialog layout.
 * OnClick either posts a FocusEvent on EventBus for cancel or opens RegisterActivity with the
 * phone number for ensure, then closes the dialog in both cases.
 */
package vc.cn.view.dialogfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.RegisterActivity;
import vc.cn.model.AmayaEvent;

/**
 * Description ：用于在登录时引导新用户注册
 */

public class LoginDialog extends DialogFragment {


    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ensure)
    TextView ensure;
    /**
     * Read from the arguments and passed on as the phone extra when registration opens.
     */
    private String phone;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives 756 px, with the height wrapping the content.
        int dialog_width =(int) (dm.widthPixels*0.7);
        getDialog().getWindow().setLayout(dialog_width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.eixt_dialog, container);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {

        String message = getArguments().getString("message");
        phone = getArguments().getString("phone");
        tvContent.setText(message);
        // Set in code, so these labels replace whatever text the shared layout defines.
        cancel.setText("重新输入");
        ensure.setText("立即免费注册");
    }

    private void initData() {


    }

    @OnClick({R.id.cancel, R.id.ensure})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.cancel:
                EventBus.getDefault().post(new AmayaEvent.FocusEvent());
                break;
            case R.id.ensure:
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                // Forwarded even when null, so the registration screen must cope with a missing
                // phone number.
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
        }
        // Runs after either button, so the dialog never stays open after a choice.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
