/*
 * Logs the user out. It first posts chat-logout and exit events, then resets the stored role,
 * login flag and cached user data. After that it clears all WebView cookies and deletes every
 * saved token, and finally opens the pre-login screen. A lazily created single instance holds no
 * state, and all these steps run in order on the caller's thread.
 */
package vc.cn.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import de.greenrobot.event.EventBus;

import java.io.File;

import vc.cn.activity.PreLoginActivity;
import vc.cn.activity.XApplication;
import vc.cn.database.dao.TokenDao;
import vc.cn.model.AmayaEvent;

/**
 * 退出登录操作
 */
public class ExitUtils {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ExitUtils instance;

    private ExitUtils() {

    }

    public static ExitUtils getInstance() {
        if (instance == null) {
            instance = new ExitUtils();
        }

        return instance;
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public void exit(Context context, ACache aCache) {
        // The chat-logout event goes out before anything local is reset. The general exit event
        // follows once the role parameters and the isSuccess flag have been reset.
        EventBus.getDefault().post(new AmayaEvent.QuitHXEvent());
        CurrentUserRole.initNecessaryParams();
        AmayaSPUtil.save("isSuccess",false);
        EventBus.getDefault().post(new AmayaEvent.ExitEvent());
        ACache.saveUserResult(context, "");
        aCache.remove("personalData");
        // createInstance must run before CookieSyncManager.getInstance is used below. sync then
        // writes the cookie removal to storage.
        CookieSyncManager.createInstance(XApplication.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        TokenDao tokenDao = new TokenDao(context);
        tokenDao.deleteAll();
        Intent intent = new Intent(context, PreLoginActivity.class);
        // The "login" extra goes to the pre-login screen with the intent.
        intent.putExtra("login", "login");
        context.startActivity(intent);
    }

    private void clearFiles(File file){
        // Deletes the direct children of an existing directory, then the directory itself. A null
        // argument, a missing path or a plain file is ignored.
        if(file != null && file.exists() && file.isDirectory()){
            for (File item : file.listFiles()){
                item.delete();
            }
            file.delete();
        }
    }
}
