/*
 * Builds a titled alert that shows the exitMessage argument and has a single confirm button that
 * only closes it; touching outside the alert does not dismiss it.
 */
package vc.cn.view.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 强制退出的提示弹框
 */

public class ForceExitDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String exitmessage =  getArguments().getString("exitMessage");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(exitmessage)
                .setTitle("提示")
                .setPositiveButton("确定", null);//null传入后点击确定不需要做操作
        final AlertDialog dialog = builder.create();
        // The back key can still cancel the dialog, since only outside touches are disabled.
        dialog.setCanceledOnTouchOutside(false);//点击弹框外部不能消除弹框

        return dialog;
    }



}
