/*
 * Shows short messages as toasts. Resource-id messages reuse one shared Toast, placed at the
 * bottom 68dp up, with a freshly styled padded white TextView each time. Text messages build a
 * standard short toast on every call.
 */
package vc.cn.util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import vc.cn.R;
import vc.cn.activity.XApplication;

public class ToastUtil {

    /**
     * Created at class load with the application context; release sets it to null, so show(int,
     * boolean) must not run after that.
     */
    private static Toast toast = new Toast(XApplication.getContext());

    static {
        toast.setGravity(Gravity.BOTTOM, 0, UIUtil.dip2px(68));
    }

    public static void show(int resourceId, boolean importance) {
        TextView textView = new TextView(XApplication.getContext());
        int dp10 = UIUtil.dip2px(10);
        textView.setPadding(dp10, dp10, dp10, dp10);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setBackgroundResource(R.drawable.tans_loading_icon);
        toast.setView(textView);
        // True selects the short duration and false the long one.
        toast.setDuration(importance ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        textView.setText(resourceId);
        toast.show();
    }

    public static void show(String text) {
        show(text, true);
    }

    /**
     * The importance flag is ignored here; every text toast is short.
     */
    public static void show(String text, boolean importance) {
        Toast.makeText(XApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void release() {
        toast = null;
    }

}
