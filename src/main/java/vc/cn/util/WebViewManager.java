/*
 * Single shared accessor for the web view token, stored in shared preferences under "webtoken" and
 * read back as "" when unset.
 */
package vc.cn.util;

public class WebViewManager {
    private static WebViewManager manager = new WebViewManager();
    private WebViewManager(){

    }
    public static synchronized WebViewManager getManager() {
        if (manager == null) {
            manager = new WebViewManager();
        }
        return manager;
    }

    public synchronized String getWebtoken() {
        return AmayaSPUtil.getString("webtoken", "");
    }

    public synchronized void setWebtoken(String webtoken) {
        AmayaSPUtil.save("webtoken", webtoken);
    }
}
