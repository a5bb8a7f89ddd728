/*
 * A title-less loading DialogFragment that shows the msg text, stays open on taps outside it, and
 * closes when the back key is released. Views are bound with ButterKnife in onCreateView and
 * released in onDestroyView.
 */
package vc.cn.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;

public class CustomDialog extends DialogFragment {

    @Bind(R.id.loading_text)
    TextView loadingText;
    @Bind(R.id.rl_loading)
    RelativeLayout rlLoading;

    private String msg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before inflation, since window features can only be requested before content
        // is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.loading, container);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        getDialog().setCanceledOnTouchOutside(false); //点击dialog外部不隐藏dialog
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {   //按返回键关闭dialog
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the release of back is handled and consumed; the press returns false and
                // goes on to the default key handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (getDialog().isShowing()) {
                        dismiss(); //让提示框隐藏
                    }
                    /**
                     * return true消费back键，activity不会跟着退出
                     */
                    return true;
                }
                return false;
            }
        });
        if (loadingText != null) {
            loadingText.setText(msg);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
