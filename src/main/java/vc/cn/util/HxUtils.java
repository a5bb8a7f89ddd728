package vc.cn.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import de.greenrobot.event.EventBus;
import vc.cn.model.AmayaEvent;

/**
 * Signs the current user into the Easemob (环信) chat service as MY_HX_ID ("vc_cn_" + id), and
 * keeps the flags BaseActivity.onResume reads in ActivitySkipHelper: hxInit (a login screen is
 * showing and handles the chat login itself) and hxLoginSuccess (the last login worked).
 */
public class HxUtils {

    public interface OnLoginStateListener {
        void onLoginSucess(boolean init);

        void onLoginFailesd(boolean init);
    }

    private final Activity activity;
    /**
     * Where the helper is used from; callers pass "activity".
     */
    private final String from;
    private OnLoginStateListener listener;
    /** The application whose receiver turns the chat's new-message broadcast into NewMessageFrom. */
    private static Context listening;
    /**
     * Signs in again in the background, without telling the listener. execute() may be called any
     * number of times.
     */
    public final HxidReloginTask mHxidReloginTask = new HxidReloginTask();

    public HxUtils(Activity activity, String from) {
        this.activity = activity;
        this.from = from;
    }

    public static void setHxInit() {
        ActivitySkipHelper.getInstance().setHxInit(true);
    }

    public static void setHxUnInit() {
        ActivitySkipHelper.getInstance().setHxInit(false);
    }

    public void setOnLoginSuceessListener(OnLoginStateListener listener) {
        this.listener = listener;
    }

    /**
     * Logs in on a background thread; the listener hears the result on the main thread, with
     * init passed back.
     */
    public void LoginEasemob(final boolean init) {
        login(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginSucess(init);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginFailesd(init);
                }
            }
        });
    }

    private void login(final Runnable onSuccess, final Runnable onError) {
        final String hxId = AmayaSPUtil.getString("MY_HX_ID", "");
        if (listening != activity.getApplication()) {
            listening = activity.getApplication();
            listening.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    EventBus.getDefault().post(new AmayaEvent.NewMessageFrom());
                }
            }, new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The chat password is the chat id itself.
                EMChatManager.getInstance().login(hxId, hxId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        ActivitySkipHelper.getInstance().setHxLoginSuccess(true);
                        if (onSuccess != null) {
                            activity.runOnUiThread(onSuccess);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        GLogger.gLog().e("HxUtils(" + from + ") login " + hxId + ": " + code + " " + message);
                        ActivitySkipHelper.getInstance().setHxLoginSuccess(false);
                        if (onError != null) {
                            activity.runOnUiThread(onError);
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }
        }).start();
    }

    public class HxidReloginTask {
        /**
         * Does nothing for tourists or when the chat connection is up.
         */
        public void execute() {
            if (ActivitySkipHelper.getInstance().isTourist() || EMChatManager.getInstance().isConnected()) {
                return;
            }
            login(null, null);
        }
    }
}
