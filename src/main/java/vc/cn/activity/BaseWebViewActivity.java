/*
 * Shows a web page inside a BridgeWebView and turns messages from the page's JS bridge into native
 * screens. onCreate reads the launch extras, configures the web view, then initClient installs the
 * bridge handler and Chrome client and loads webUrl. A message is routed by its exact text, then
 * by a URL extracted from it, then by its parameter keys. A reward payment is requested through
 * VCAPI, its reply comes back through handleJsonString and dealWithWX, and the payment result in
 * onActivityResult reloads the page.
 */
package vc.cn.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.JSUtils;
import vc.cn.util.PayUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.WebViewManager;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class BaseWebViewActivity extends BaseActivity {
    public BridgeWebView webview;
    public ProgressBar bar;
    public TextView tvTitle;
    /**
     * Passed to initClient in onCreate; when false the page still loads but no bridge handler or
     * Chrome client is installed.
     */
    public boolean flag = true;
    /**
     * Boxed from getIntExtra, so it is -1, never null, when the extra is missing.
     */
    public Integer  size;
    public String entrance;
    public String from;
    public int program_id;
    /**
     * The only request code onActivityResult reacts to; any other result is ignored.
     */
    public static final int REQUEST_CODE_PAYMENT = 1;
    public String webUrl;
    public String title;
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_vc);
        ButterKnife.bind(this);
        // Content is drawn from the top and the base title bar is hidden, because this screen uses
        // its own toolbar and tvTitle.
        setTitleOverlay(true);
        hideTitleLayout();
        webview = (BridgeWebView) findViewById(R.id.agree_vc_webview);
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        RelativeLayout rlIn = (RelativeLayout) findViewById(R.id.in);
        rlIn.setVisibility(View.VISIBLE);
        Toolbar mToolbar= (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // An empty title stops the action bar from showing the activity label; the page title is
        // shown in tvTitle instead.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        from=getIntent().getStringExtra("from");
        entrance=getIntent().getStringExtra("entrance");
        webUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        size=getIntent().getIntExtra("size",-1);
        program_id=getIntent().getIntExtra("program_id",-1);
        initWebView();
        initClient(flag);
    }

    public void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network and ignores cached copies.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The suffix is appended with no separator, so the agent becomes the default string
        // followed by "ctquan-android-v" and the stored version, or nothing after the "v" if none
        // is stored.
        settings.setUserAgentString(settings.getUserAgentString() + "ctquan-android-v" + version());
        settings.setDefaultTextEncodingName("UTF-8");
        webview.requestFocusFromTouch();
    }

    /**
     * 创建客户端
     * flag 为 true 时设置 js 交互处理和 WebChromeClient，之后加载 webUrl
     *
     * @param flag
     */
    public void initClient(boolean flag) {
        if (flag) {
            webview.setDefaultHandler(new BridgeHandler() {
                //通过WebViewJavascriptBridge.js文件实现 js交互
                @SuppressLint("ShowToast")
                @Override
                public void handler(String data, CallBackFunction function) {
                    try {
                        // Every bridge message is logged before any routing.
                        Log.e("BaseWebView", data);
                        // When the helper returns true the message is dropped without being
                        // processed.
                        if(ActivitySkipHelper.getInstance().skipToLoginActivity(BaseWebViewActivity.class,ProgramDetailsTestActivity.class)){
                            return;
                        }
                        // Exact match only: posts the event for other listeners, then closes this
                        // page.
                        if("experts_list".equals(data)){
                            EventBus.getDefault().post(new AmayaEvent.InvestorsListEvent());
                            finish();
                        }else {
                            String url = JSUtils.getUrlFromMessage(data);
                            if (!StringUtils.isEmpty(url)) {
                                if (url.equals("complete_startup_at_pc")) {
                                    Intent cameraIntent = new Intent(BaseWebViewActivity.this, CaptureActivity.class);
                                    // getLogin() and its startup must be present; any exception
                                    // here, like a failed number parse below, is caught at the end
                                    // of this handler and only printed.
                                    cameraIntent.putExtra("StartupId", getLogin().getStartup().getId());
                                    startActivity(cameraIntent);
                                } else if (url.equals("umengStatistics-OpinionDetailLikeBtn")) {//观点点赞
                                    UmengClick.clickEvent(true, XApplication.getContext(), "OpinionDetailLikeBtn");
                                } else if (url.equals("umengStatistics-OpinionDetailCommentBtn")) {//观点评价
                                    UmengClick.clickEvent(true, XApplication.getContext(), "OpinionDetailCommentBtn");
                                } else {
                                    // Shadows the field of the same name and only picks the
                                    // separator for the token: "news/5" becomes
                                    // "news/5?webview_token=T" and "news?id=5" becomes
                                    // "news?id=5&webview_token=T", each prefixed with the base
                                    // server URL.
                                    String flag = "";
                                    if (url.contains("?")) {
                                        flag = "&";
                                    } else {
                                        flag = "?";
                                    }

                                    Intent intent = new Intent(BaseWebViewActivity.this, WebViewSecondaryActivity.class);
                                    String startUrl = AmayaUrls.getBaseServerUrl() + url + flag + "webview_token=" + WebViewManager.getManager().getWebtoken();
                                    intent.putExtra("url", startUrl);
                                    startActivity(intent);
                                }

                            } else {
                                HashMap<String, String> params = JSUtils.getParamsFromMessage(data);
                                // Keys are checked in this order, so a message carrying both
                                // startup and user opens program details only.
                                if (params.containsKey("startup")) {
                                    Intent intent = new Intent(BaseWebViewActivity.this, ProgramDetailsTestActivity.class);
                                    // A non-numeric value throws NumberFormatException, which the
                                    // outer catch swallows, so nothing opens.
                                    intent.putExtra("program_id", Integer.parseInt(params.get("startup")));
                                    intent.putExtra("vc_type", "search");
                                    startActivity(intent);
                                }else if(params.containsKey("user"))
                                {
                                    toDiffUserView(Integer.parseInt(params.get("user")));
                                }else if(params.containsKey("edit_comment")){
                                    // Fetches the comment off the main thread; CommentDesAsyncTask
                                    // opens the editor when the reply succeeds.
                                    new CommentDesAsyncTask().execute(params.get("edit_comment"));
                                } else if (params.containsKey("reward")) {
                                    int id = Integer.parseInt(params.get("reward"));
                                    if (PayUtils.isWXAppInstalledAndSupported(BaseWebViewActivity.this)) {
                                        // The loading indicator stays up until the reward reply
                                        // reaches dealWithWX, which cancels it whatever the result
                                        // code.
                                        UIUtil.showLoading(BaseWebViewActivity.this, "");
                                        VCAPI.getInstance(getVcHttpInterface()).rewardPay(id, "pingpp_wx");
                                    } else {
                                        ToastUtil.show("请先安装微信客户端", false);
                                    }
                                }
                            }

                        }

                    } catch (Exception e) {
                    e.printStackTrace();
                    }



                }

            });
            // Only installed when flag is true, so without it tvTitle and the progress bar never
            // update.
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    tvTitle.setText(title);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden; any lower value shows it again if hidden, so a new
                    // load shows progress from its first callback.
                    if (newProgress == 100) {
                        bar.setVisibility(View.GONE);
                    } else {
                        if (View.GONE == bar.getVisibility()) {
                            bar.setVisibility(View.VISIBLE);
                        }
                        bar.setProgress(newProgress);
                    }
                }
            });
        }

        // Runs whatever flag is; a missing "url" extra means webUrl is null.
        webview.loadUrl(webUrl);

    }

    public static String version() {
        // Reads the "vc" entry of the "version" preferences, giving an empty string when it was
        // never written.
        SharedPreferences sharePreferences = XApplication.getContext().getSharedPreferences("version",
                Context.MODE_PRIVATE);
        return sharePreferences.getString("vc", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Child views are removed before destroy, after the superclass teardown.
        webview.removeAllViews();
        webview.destroy();
    }

    @Override
    public int handleJsonString(String urlId, String result) {
        // The superclass parses the reply first; this override only adds reward handling and
        // returns the same code.
        int code = super.handleJsonString(urlId, result);
        if (urlId.startsWith(AmayaUrls.REWARD_PAY)) {
            dealWithWX(code, result);
        }
        return code;
    }

    /**
     * 处理微信支付
     */
    private void dealWithWX(int code, String result) {
        UIUtil.cancelLoading();
        // Only a successful reply starts the WeChat payment with the raw result.
        if (Constants.SUCCESS == code) {
            PayUtils.WXPay(this, result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // Hides the reward overlay elements in the current page by script, then reloads
                // the original URL.
                webview.loadUrl("javascript: $('.bg,.reward-shade').hide()");
                webview.loadUrl(webUrl);
                // The payment result string comes from the returned Intent's extras and is passed
                // on to PayUtils.payResult.
                String result = data.getExtras().getString("pay_result");
                PayUtils.payResult(this, result);
            }
        }
    }

    class CommentDesAsyncTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            // Only the first argument is used; it is passed straight to VCAPI.COMMENT_DES on the
            // background thread.
            String result = VCAPI.COMMENT_DES(url[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The reply must be a JSON object with a code; on success, data is read as text
                // and parsed again for its content and id.
                JSONObject jsonObject = (JSONObject) JSON.parse(s);
                int code = jsonObject.getIntValue("code");
                // Any other code does nothing visible, and a parse failure or missing field is
                // caught and printed.
                if (Constants.SUCCESS == code) {
                    JSONObject jsonObjectData = (JSONObject) JSON.parse(jsonObject.getString("data"));
                    String content = jsonObjectData.getString("content");
                    int id = jsonObjectData.getIntValue("id");
                    Intent intent = new Intent(BaseWebViewActivity.this, EditWebCommentActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("comment_id", id);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
