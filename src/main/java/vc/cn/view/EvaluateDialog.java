/*
 * Shows a centered dialog on a transparent window that offers to rate the app or send feedback.
 * onCreateDialog builds the window and registers one click listener on all four images. onClick
 * opens the store page for this package, starts FeedBackActivity, or does nothing, and every tap
 * except one on the background image ends in dismiss.
 */
package vc.cn.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import vc.cn.R;
import vc.cn.activity.FeedBackActivity;

public class EvaluateDialog extends DialogFragment implements View.OnClickListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomSelectDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_evaluate, null);
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        ImageView iv_to_evaluate = (ImageView) view.findViewById(R.id.iv_to_evaluate);
        ImageView iv_next = (ImageView) view.findViewById(R.id.iv_next);
        ImageView iv_feedback = (ImageView) view.findViewById(R.id.iv_feedback);
        iv_feedback.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        iv_to_evaluate.setOnClickListener(this);
        iv_bg.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // A zero color is fully transparent, so only the layout's own images show, with no default
        // window background behind them.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_evaluate:
                //去评论
                String mAddress = "market://details?id=" + getActivity().getPackageName();
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse(mAddress));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can open market links; just close the dialog.
                }
                break;
            case R.id.iv_feedback:
                //直接去吐槽
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            // Tapping the background returns before dismiss, so the dialog stays open.
            case R.id.iv_bg:
                return;
        }
        // Reached by the rate, feedback and next images; next has no case of its own, so it only
        // dismisses.
        dismiss();

    }
}
