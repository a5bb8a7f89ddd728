package vc.cn.activity;

/**
 * 二级网页：BaseWebViewActivity 的 JS 交互打开的页面（extra "url" 已带 webview_token），
 * 行为与 BaseWebViewActivity 相同，单独成类以便在回退栈中区分。
 */
public class WebViewSecondaryActivity extends BaseWebViewActivity {
}
