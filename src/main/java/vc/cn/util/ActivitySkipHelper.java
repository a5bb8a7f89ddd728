/*
 * Provides a lazily created singleton that starts activities and gates them for tourist users. The
 * tourist flag is read from AmayaSPUtil and defaults to true. A tourist whose target class name
 * appears in the asset touristfilter.txt is sent to LoginActivity or RegisterActivity instead.
 * Each bridge or skip call records the from/to classes, and some also record an extra key/value.
 * backToFromActivity later relaunches the recorded origin with that extra, and reFreshData posts
 * the recorded origin on EventBus. Activities are started from the application context, so each
 * intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package vc.cn.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import vc.cn.activity.LoginActivity;
import vc.cn.activity.RegisterActivity;
import vc.cn.activity.XApplication;
import vc.cn.model.AmayaEvent;

public class ActivitySkipHelper {
    private Context mContext;
    private Intent intent;
    private boolean isHxLoginSuccess;
    private boolean reLogin;
    private boolean isHxInit;
    /**
     * Holds the lines of touristfilter.txt exactly as read, each compared with Class.getName(). A
     * line only matches a fully qualified name with no stray spaces.
     */
    private ArrayList<String> blackClassList;
    /**
     * from, to and the extra key/value are shared state on the singleton. Each bridge or skip call
     * overwrites them, so the last call decides where backToFromActivity returns.
     */
    private Class from;
    private Class to;
    private String intentExtraValue;
    private String intentExtraKey;

    public boolean isHxLoginSuccess() {
        return isHxLoginSuccess;
    }

    public void setHxLoginSuccess(boolean hxLoginSuccess) {
        isHxLoginSuccess = hxLoginSuccess;
    }

    public boolean isReLogin() {
        return reLogin;
    }

    public void setReLogin(boolean reLogin) {
        this.reLogin = reLogin;
    }

    public boolean isHxInit() {
        return isHxInit;
    }

    public void setHxInit(boolean hxInit) {
        isHxInit = hxInit;
    }
    /**
     * Reads the filter list once, here. XApplication.getContext() must already be available when
     * getInstance is first called.
     */
    private ActivitySkipHelper() {
        mContext = XApplication.getContext();
        blackClassList = new ArrayList<>();
        readFile();
    }

    /**
     * The nested Holder class is initialized on the first call, and the JVM's class initialization
     * makes that one-time construction thread-safe.
     */
    public static ActivitySkipHelper getInstance() {
        return Holder.activityFilter;
    }

    public void reFreshData() {
        // Posts whatever from was last recorded, which is null if no call has set it yet.
        EventBus.getDefault().post(new AmayaEvent.CompareClassEvent(from));
    }

    /**
     * This overload ignores the filter list: any tourist is sent to login, with reLogin set first.
     */
    public boolean skipToLoginActivity() {
        if (isTourist()) {
            setReLogin(true);
            activityBridge(LoginActivity.class);
            return true;
        } else {
            return false;
        }
    }

    public boolean skipToLoginActivity(Class from,Class to){
        this.from = from;
        this.to = to;
        // from and to are recorded even when no redirect happens. The method returns true only if
        // the target is listed and the user is a tourist.
        if (blackClassList.contains(to.getName())) {
            if (isTourist()) {
                setReLogin(true);
                activityBridge(LoginActivity.class);
                return true;
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    public boolean skipToRegisterActivity() {
        if (isTourist()) {
            setReLogin(true);
            activityBridge(RegisterActivity.class);
            return true;
        } else {
            return false;
        }
    }

    public boolean skipToRegisterActivity(Class from,Class to){
        this.from = from;
        this.to = to;
        if (blackClassList.contains(to.getName())) {
            if (isTourist()) {
                setReLogin(true);
                activityBridge(RegisterActivity.class);
                return true;
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    public void activityBridge(Class to){
        intent = new Intent(mContext, to);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public void activityBridge(Context context,Class from, Class to) {
        this.from = from;
        this.to = to;
        // The stored extra is cleared so that a later backToFromActivity does not reuse one left
        // by an earlier call. The context argument only builds the intent; the launch goes through
        // mContext.
        this.intentExtraKey = null;
        this.intentExtraValue = null;
        intent = new Intent(context, to);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void activityBridge(Context context,Class from, Class to,String intentExtraKey,String intentExtraValue,String ExtraKey,int ExtraValue) {
        intent = new Intent();
        // When the user is a tourist and the target is listed, the intent goes to LoginActivity
        // instead. from and intentExtraKey/Value are still stored for the return trip, while
        // ExtraKey/ExtraValue ride on this launch. Example: a tourist opening a listed class lands
        // on LoginActivity carrying ExtraKey.
        if (isTourist() && isUnCommon(to)) {
            this.to = LoginActivity.class;
        }else {
            this.to = to;
        }
        this.from = from;
        this.intentExtraKey = intentExtraKey;
        this.intentExtraValue = intentExtraValue;
        intent.setClass(mContext, this.to);
        intent.putExtra(ExtraKey, ExtraValue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public void backToFromActivity(Context context){
        if (from == null) {
            return;
        }
        intent = new Intent(context,from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The stored extra is attached only when both the key and the value are non-empty.
        if (!TextUtils.isEmpty(intentExtraKey) && !TextUtils.isEmpty(intentExtraValue)){
            intent.putExtra(intentExtraKey,intentExtraValue);
        }
        mContext.startActivity(intent);
    }

    private boolean isUnCommon(Class to) {
        Log.e("ClassName", to.getName() + "========getSimpleName=" + to.getSimpleName());
        return blackClassList.contains(to.getName());
    }

    public void setIsTourist(boolean isTourist) {
        AmayaSPUtil.save("isTourist", isTourist);
    }

    public boolean isTourist(){
        // With no saved value the user counts as a tourist.
        return AmayaSPUtil.getBoolean("isTourist",true);
    }

    private void readFile() {
        BufferedReader br = null;
        try {
            // If the asset cannot be opened, the exception is printed and the list stays empty, so
            // no class is gated by the filtered overloads. A read error keeps the lines read so
            // far.
            InputStream in = mContext.getAssets().open("touristfilter.txt");
            InputStreamReader isr = new InputStreamReader(in);
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                blackClassList.add(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static class Holder {
        private static ActivitySkipHelper activityFilter = new ActivitySkipHelper();
    }
}
