/*
 * A confirmation DialogFragment that shows a message with cancel and ensure buttons, all texts
 * read from its arguments Bundle. On ensure it posts RefusedFromMessageEvent or EnsureRefusedEvent
 * carrying the "id" argument, chosen by the "fromMessage" flag; either button then dismisses it.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package vc.cn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;

public class CommonFragmentDialog extends DialogFragment {

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.cancel)
    TextView tvCancel;
    @Bind(R.id.ensure)
    TextView tvEnsure;
    private boolean fromMessage;
    /**
     * Defaults to 0 when the arguments hold no "id".
     */
    private int id;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getResources().getDisplayMetrics(); //获取屏幕尺寸
        // Example: a 1080-pixel-wide screen gives a 756-pixel dialog.
        int witdth = (int) (0.7 * dm.widthPixels);  //设置自定义dialog的宽度
        getDialog().getWindow().setLayout(witdth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the layout is inflated, because window features can only be requested
        // before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.eixt_dialog, container);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {

    }

    private void initData() {
        // An arguments Bundle must be set before the dialog is shown; a missing key gives null
        // text.
        String content = getArguments().getString("content");
        String cancel = getArguments().getString("cancel");
        String ensure = getArguments().getString("ensure");
        fromMessage = getArguments().getBoolean("fromMessage", false);
        id = getArguments().getInt("id");
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvEnsure.setText(ensure);
    }

    @OnClick({R.id.cancel, R.id.ensure})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Cancel posts nothing and falls through to dismiss().
            case R.id.cancel:
                break;
            case R.id.ensure:
                Log.e("fromMessage", "" + fromMessage);
                if (fromMessage) {
                    EventBus.getDefault().post(new AmayaEvent.RefusedFromMessageEvent(id));
                } else {
                    EventBus.getDefault().post(new AmayaEvent.EnsureRefusedEvent(id));
                }
                break;
        }
        dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
