/*
 * Shows a non-cancelable dialog pairing an investor's avatar and name with a startup's avatar and
 * name, all taken from the fragment arguments. onCreateView inflates the layout, binds the fields
 * through ButterKnife, then fills them; onResume sizes the window; the close icon dismisses the
 * dialog and finishes the host activity; onDestroyView unbinds.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class DeliveryDialog extends DialogFragment {


    @Bind(R.id.program_avatar)
    RoundedImageView iv_programAvatar;
    @Bind(R.id.tv_program_name)
    TextView tvProgramName;
    @Bind(R.id.investor_avatar)
    RoundedImageView iv_investorAvatar;
    @Bind(R.id.tv_investor_name)
    TextView tvInvestorName;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is 80% of the screen, for example 864 pixels on a 1080-pixel-wide display, and
        // height follows the content; by onResume the dialog's window exists, so the layout takes
        // effect.
        int w = (int) (dm.widthPixels *0.8);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(w, h);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is attached to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.delivery_dialog, container);
        // Binding must come before initData, which writes into the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Back presses and outside touches cannot close it; only the close icon does.
        setCancelable(false);
    }

    private void initData() {
        // Expects arguments holding investorName, investorAvatar, startupAvatar and startupName;
        // with no arguments bundle is null and the next call throws.
        Bundle bundle = getArguments();
        String investorName = bundle.getString("investorName");
        tvInvestorName.setText(investorName);
        String investorAvatar =  bundle.getString("investorAvatar");
        AmayaImageLoader.getInstance().displayImage(investorAvatar, iv_investorAvatar, UIUtil.getDIO(R.drawable.avatar));

        String startupAvatar =  bundle.getString("startupAvatar");
        String startupName = bundle.getString("startupName");
        tvProgramName.setText(startupName);
        AmayaImageLoader.getInstance().displayImage(startupAvatar, iv_programAvatar, UIUtil.getDIO(R.drawable.none_prm));
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
       dismiss();
        // Closing also ends the host activity, so that screen goes away together with the dialog.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
