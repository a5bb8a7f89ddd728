/*
 * Sets its page URL before super.onCreate, since BaseWebViewActivity reads the url extra there,
 * then replaces the bridge's default handler so each JS message from the page goes to
 * WebViewQueue.jumpTo with the same token.
 */
package vc.cn.activity;

import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import vc.cn.model.AmayaUrls;
import vc.cn.util.WebViewQueue;

/**
 * 我的银行卡（网页）。页面地址为 mobile/{route}?webview_token=..，"user_bankcards" 即
 * AmayaUrls.USER_BANKCARDS。页面通过 JS 发来的消息是路由名，交给 WebViewQueue.jumpTo 跳转或关闭。
 * The other wallet web screens extend this class and only name their route.
 */
public class MineWalletBankCardActivity extends BaseWebViewActivity {

    /**
     * Hook for subclasses: the path segment after mobile/.
     */
    protected String route() {
        return "user_bankcards";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // E.g. route user_bankcards with token abc gives the base URL plus
        // mobile/user_bankcards?webview_token=abc.
        getIntent().putExtra("url", AmayaUrls.getBaseServerUrl() + "mobile/" + route()
                + "?webview_token=" + getIntent().getStringExtra("webview_token"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initClient(boolean flag) {
        // The base client is set up first; only the default handler is replaced afterwards.
        super.initClient(flag);
        webview.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                WebViewQueue.jumpTo(data, getIntent().getStringExtra("webview_token"), MineWalletBankCardActivity.this);
            }
        });
    }
}
