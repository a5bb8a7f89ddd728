/*
 * An AlertDialog with a fixed content view of three text buttons, each reporting a choice through
 * callBackListener.intentActivity(): "web", "comment", or an empty string for the back button.
 * None of the buttons dismisses the dialog itself; the listener decides what follows.
 */
package vc.cn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vc.cn.R;

public class CustomAlertDialog extends AlertDialog {
    /**
     * Set only by the (Context, int) constructor, which casts the context, so that context must
     * implement callBackListener; the other constructors leave it null.
     */
    private callBackListener listener;

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomAlertDialog(Context context,int themeId) {
        super(context, themeId);
        listener = (callBackListener) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_comment_program);
        // Looked up after setContentView() because findViewById searches the layout set there.
        TextView tv_toComment = (TextView) findViewById(R.id.tv_toComment);
        TextView tv_look_other = (TextView) findViewById(R.id.tv_look_other);
        TextView tv_back = (TextView) findViewById(R.id.tv_back);

        tv_look_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.intentActivity("web");
            }
        });

        tv_toComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.intentActivity("comment");
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.intentActivity("");
            }
        });
    }

    public interface callBackListener {
        public void intentActivity(String type);
    }
}
