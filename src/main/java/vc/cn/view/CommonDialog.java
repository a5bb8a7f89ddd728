/*
 * A chainable wrapper around a support AlertDialog whose custom view holds a title, message,
 * progress bar and two text buttons. createDialog() must be called first: it inflates the view,
 * caches the child views and creates the dialog, and every setter then changes those cached views
 * and returns this. Most setters throw NullPointerException with a hint if createDialog() has not
 * run; setLeftButtonVisible, setRightButtonVisible and cancelable carry no check but need it just
 * the same. show() and dismiss() do nothing before creation.
 */
package vc.cn.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import vc.cn.R;

public class CommonDialog {
    public static final int PROCESS_PRECENT = 1;
    private Context mContext;
    private TextView title;
    private TextView content;
    private ProgressBar progressBar;
    private TextView leftBtn;
    private TextView rightBtn;

    private AlertDialog alertDialog;

    public CommonDialog(Context context) {
        mContext = context;
    }

    public CommonDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.common_dialog, null);
        builder.setView(view);
        title = (TextView) view.findViewById(R.id.common_dialog_title);
        content = (TextView) view.findViewById(R.id.common_dialog_content);
        progressBar = (ProgressBar) view.findViewById(R.id.common_dialog_progress);
        leftBtn = (TextView) view.findViewById(R.id.common_dialog_left);
        rightBtn = (TextView) view.findViewById(R.id.common_dialog_right);

        // Creating does not display anything; the dialog appears only on show().
        alertDialog = builder.create();

        return this;
    }

    /**
     * Unlike setContent, an empty value does not hide the title; it only sets the text.
     */
    public CommonDialog setTitle(String t) {
        if (title == null) {
            throw new NullPointerException("should call createDialog before");
        }

        title.setText(t);
        return this;
    }

    public CommonDialog setContent(String text) {
        if (content == null) {
            throw new NullPointerException("should call createDialog before");
        }

        // Null or empty text hides the message with GONE, so it takes no space and the dialog
        // shrinks.
        if (TextUtils.isEmpty(text)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(text);
        }
        return this;
    }

    public CommonDialog setLeftButton(String text, final View.OnClickListener listener) {
        if (leftBtn == null) {
            throw new NullPointerException("should call createDialog before");
        }

        // Empty text hides the button; a null listener keeps whatever listener was set earlier.
        // These are plain views, so a tap does not close the dialog unless the listener calls
        // dismiss().
        if (TextUtils.isEmpty(text)) {
            leftBtn.setVisibility(View.GONE);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(text);
            if (listener != null) {
                leftBtn.setOnClickListener(listener);
            }
        }
        return this;
    }

    /**
     * Shows the button with the text the layout already gives it.
     */
    public CommonDialog setLeftButton(final View.OnClickListener listener) {
        if (leftBtn == null) {
            throw new NullPointerException("should call createDialog before");
        }

        leftBtn.setVisibility(View.VISIBLE);
        if (listener != null) {
            leftBtn.setOnClickListener(listener);
        }

        return this;
    }

    public CommonDialog setRightButton(String text, final View.OnClickListener listener) {
        if (rightBtn == null) {
            throw new NullPointerException("should call createDialog before");
        }

        if (TextUtils.isEmpty(text)) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(text);
            if (listener != null) {
                rightBtn.setOnClickListener(listener);
            }
        }
        return this;
    }

    public CommonDialog setRightButton(final View.OnClickListener listener) {
        if (rightBtn == null) {
            throw new NullPointerException("should call createDialog before");
        }

        rightBtn.setVisibility(View.VISIBLE);

        if (listener != null) {
            rightBtn.setOnClickListener(listener);
        }
        return this;
    }

    public CommonDialog setLeftButtonVisible(boolean visible) {
        leftBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setRightButtonVisible(boolean visible) {
        rightBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setProgressBar(int precent) {
        if (progressBar == null) {
            throw new NullPointerException("should call createDialog before");
        }

        // Any negative value hides the bar, e.g. -1 hides it while 40 shows it with progress 40
        // against the bar's maximum.
        if (precent < 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(precent);
        }
        return this;
    }

    public CommonDialog show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
        return this;
    }

    public CommonDialog dismiss() {
        // The isShowing check makes dismissing a hidden or never-shown dialog do nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        return this;
    }

    public CommonDialog cancelable(boolean flag) {
        // Needs createDialog() first, since alertDialog is only set there.
        alertDialog.setCancelable(flag);
        return this;
    }
}
