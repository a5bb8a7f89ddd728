/*
 * Bottom sheet offering withdrawal to a bank card or to WeChat. onCreateView reads the card flag
 * and token from the arguments and wires three buttons to onClick, which starts the matching
 * screen and then dismisses. onResume pins the window to the bottom at full width with the style's
 * animations.
 */
package vc.cn.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import vc.cn.R;
import vc.cn.activity.MineWalletBankCardActivity;
import vc.cn.activity.MineWalletBankCardNewActivity;
import vc.cn.activity.MineWalletWithWeChartActivity;

/**
 * Description ：提现dialog. Bottom sheet of the wallet: withdraw to a bank card (the bank card
 * screen, or adding a card first when has_bankcard is 0) or to WeChat. Its arguments are
 * "has_bankcard" (int) and "webview_token" (String); the wallet sets them right after show, so
 * they are read in onCreateView.
 */
public class ButtomDialog extends DialogFragment implements View.OnClickListener {
    private int hasBankcard;
    private String webviewToken;

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.withdraw_buttom_dialog, container);
        // Without arguments hasBankcard stays 0 and the token null, so the card button opens the
        // add-card screen.
        Bundle args = getArguments();
        if (args != null) {
            hasBankcard = args.getInt("has_bankcard");
            webviewToken = args.getString("webview_token");
        }
        view.findViewById(R.id.bd_withdraw_bankcard).setOnClickListener(this);
        view.findViewById(R.id.bd_withdraw_wechat).setOnClickListener(this);
        view.findViewById(R.id.bd_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bd_withdraw_bankcard:
                // 0 opens the add-card screen and any other value opens the card screen, both with
                // the token passed as the webview_token extra.
                Intent card = new Intent(getActivity(), hasBankcard == 0
                        ? MineWalletBankCardNewActivity.class : MineWalletBankCardActivity.class);
                card.putExtra("webview_token", webviewToken);
                startActivity(card);
                break;
            case R.id.bd_withdraw_wechat:
                startActivity(new Intent(getActivity(), MineWalletWithWeChartActivity.class));
                break;
        }
        // Runs for every click, so cancel, and either withdrawal once its screen is started,
        // closes the sheet.
        dismiss();
    }
}
