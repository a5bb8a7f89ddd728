/*
 * Shows two dialogs on a given activity. One is a forced-exit alert that cannot be dismissed; its
 * OK button closes the app through ExitUtils with the activity's cache manager. The other is a
 * payment dialog fragment, given the fee and the identity as arguments. The manager itself is
 * created lazily on the first getInstance call.
 */
package vc.cn.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

import vc.cn.R;
import vc.cn.activity.BaseActivity;
import vc.cn.view.PayDialog;

public class DialogManager {
	
	private static DialogManager instance;

	private DialogManager() {

	}

	/**
	 * Consumes the first back press (repeat count 0) by returning true, so back cannot close the
	 * dialog; every other key is passed on.
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {  
            if (keyCode == KeyEvent.KEYCODE_BACK  
                    && event.getRepeatCount() == 0) {  
                // 拦截返回键
                return true;  
            }  
            return false;  
        }
	};


	/**
	 * 得到DialogManager实例
	 * 
	 * @return
	 */
	public static DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}



	public void showForceExit(final BaseActivity baseActivity, String exitMessage){
		AlertDialog.Builder builder = null;
		AlertDialog dialog = null;
		if (builder == null){
			builder = new AlertDialog.Builder(baseActivity);
		}
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		builder.setMessage(exitMessage);
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ExitUtils.getInstance().exit(baseActivity, baseActivity.getCacheManager());
			}
		});
		
			
		// With cancel turned off and back intercepted, the OK button is the only way out of the
		// exit dialog.
		builder.setCancelable(false);
		builder.setOnKeyListener(keylistener);
		builder.create().show();
	}


    public void showPayDialog(BaseActivity activity, String identify, double consultingFeeMinus) {
        PayDialog payDialog = null;
        if (payDialog == null) {
            payDialog = new PayDialog();
        }
        payDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        Bundle bundle = new Bundle();
        // The fee and the identity travel to PayDialog in its arguments Bundle, under the keys
        // "consultingFee" and "identify".
        bundle.putDouble("consultingFee", consultingFeeMinus);
        bundle.putString("identify",identify);
        payDialog.show(activity.getSupportFragmentManager(), "pay");
        payDialog.setArguments(bundle);
    }
}
