package vc.cn.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import vc.cn.activity.BaseActivity;

/**
 * Screen sizes, unit conversion, the shared loading dialog and image options.
 */
public class UIUtil {
    /**
     * Screen width and height in pixels, set once by XApplication.
     */
    public static int amayaWidth;
    public static int amayaHeight;
    private static float density;
    private static float scaledDensity;

    public static void initAmayaParams(int width, int height) {
        amayaWidth = width;
        amayaHeight = height;
    }

    public static void initSystemParam(float density, float scaledDensity) {
        UIUtil.density = density;
        UIUtil.scaledDensity = scaledDensity;
    }

    /**
     * Before initSystemParam has run (ToastUtil's static init may come first) the system metrics
     * are used.
     */
    private static float density() {
        return density > 0 ? density : Resources.getSystem().getDisplayMetrics().density;
    }

    private static float scaledDensity() {
        return scaledDensity > 0 ? scaledDensity : Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    /**
     * The sp size that shows as large as dp, for setTextSize(float).
     */
    public static float dip2sp(int dp) {
        return dp * density() / scaledDensity();
    }

    public static boolean checkNet() {
        return NetUtil.isNetworkAvailable();
    }

    /**
     * Without a network this toasts and ends the list's refresh, and returns false.
     */
    public static boolean checkNetworkOrToast(final PullToRefreshBase<?> refreshView) {
        if (checkNet()) {
            return true;
        }
        ToastUtil.show("网络错误", true);
        if (refreshView != null) {
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    refreshView.onRefreshComplete();
                }
            });
        }
        return false;
    }

    /**
     * The one loading dialog of BaseActivity. Shown only over an AppCompat activity that is not
     * finishing; a dialog that cannot be shown now (state saved, already added) is skipped.
     */
    public static void showLoading(Activity activity, String message) {
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            try {
                // Already showing (one shared dialog, tag "dialog"): showing it again would add it twice.
                Fragment shown = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("dialog");
                wanted = true;
                if (shown == null || !shown.isAdded()) {
                    // The one dialog may still be up over the activity before: take it down there first,
                    // a fragment can't be added to two activities.
                    if (loading != null && loading.isAdded() && loading.getActivity() != activity) {
                        loading.dismissAllowingStateLoss();
                        loading.getFragmentManager().executePendingTransactions();
                    }
                    loading = BaseActivity.showLoading((AppCompatActivity) activity, message);
                    // Added at once, so that a second call before the next frame finds it shown.
                    ((AppCompatActivity) activity).getSupportFragmentManager().executePendingTransactions();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showLoading(Activity activity) {
        showLoading(activity, "");
    }

    private static DialogFragment loading;
    private static boolean wanted;

    /**
     * Hides the loading dialog. BaseActivity.cancelLoading leaves up one that is shown but not
     * drawn or added yet (an answer that comes before the next frame), so that one is hidden once
     * the main thread has gone on, unless it was asked for again meanwhile.
     */
    public static void cancelLoading() {
        wanted = false;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!wanted && loading != null && loading.isAdded()) loading.dismissAllowingStateLoss();
            }
        });
        try {
            BaseActivity.cancelLoading();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Universal Image Loader options with the drawable shown while loading, on failure and for an
     * empty uri; cached in memory and on disk.
     */
    public static DisplayImageOptions getDIO(int drawableRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableRes)
                .showImageOnFail(drawableRes)
                .showImageForEmptyUri(drawableRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    public static DisplayImageOptions getOptions(int drawableRes) {
        return getDIO(drawableRes);
    }

    /**
     * An alert titled "提示" with the non-empty parts, one per line, as PayInvitedActivity.showMsg.
     */
    public static void showMsg(Activity activity, String title, String msg1, String msg2) {
        String str = title;
        if (msg1 != null && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (msg2 != null && msg2.length() != 0) {
            str += "\n" + msg2;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(str)
                .setPositiveButton("确定", null)
                .create().show();
    }
}
