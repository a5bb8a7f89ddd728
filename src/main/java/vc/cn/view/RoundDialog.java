/*
 * A bottom dialog with a wheel of round names taken from the "round" argument list. Confirming
 * hands the selected text to the host activity through RoundListener; cancelling just closes the
 * dialog.
 */
package vc.cn.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vc.cn.R;

public class RoundDialog extends DialogFragment implements View.OnClickListener {
    private WheelView mWheelView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // If the list is missing or empty, the wheel is left unfilled. Otherwise the first item is
        // selected by default.
        ArrayList<String> roundLists = bundle.getStringArrayList("round");

        Dialog dialog = new Dialog(getActivity(), R.style.CustomSelectDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater infalter = getActivity().getLayoutInflater();
        View view = infalter.inflate(R.layout.wheelview, null);
        mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        if (roundLists != null&&roundLists.size()>0) {
            mWheelView.setData(roundLists);
            mWheelView.setDefault(0);

        }

        TextView tv_selected_name = (TextView) view.findViewById(R.id.tv_selected_name);
        tv_selected_name.setText(R.string.select_round);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        rl_selected.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The window gets an animation style, sits at the bottom of the screen and spans its full
        // width.
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // 设置显示位置
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 设置窗口大小
        window.setAttributes(wl);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The host activity must implement RoundListener. The cast runs before the switch, so even
        // a cancel tap throws ClassCastException on a host that does not.
        RoundListener roundActivity = (RoundListener) getActivity();
        String roundText;
        switch (v.getId()) {
            case R.id.rl_selected:
                // Takes whatever item the wheel shows at the moment of the tap.
                roundText = mWheelView.getSelectedText();

                roundActivity.getRound(roundText);
                break;

        }
        // Both rl_selected and rl_cancel end here, so either tap closes the dialog.
        dismiss();
    }
    /**
     * Implemented by the host activity to receive the chosen round text.
     */
    public interface RoundListener{
        void getRound(String round);
    }
}
