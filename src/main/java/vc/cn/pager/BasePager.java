package vc.cn.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page object: initView builds its view (kept in view), initData fills it.
 */
public abstract class BasePager {
    protected Context mContext;
    public View view;

    public BasePager(Context context) {
        this.mContext = context;
    }

    public abstract View initView(LayoutInflater inflater);

    public abstract void initData();

    /**
     * Loads url in the WebView with JavaScript on; links open in the same WebView.
     */
    public void showWevView(String url, WebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }
}
