// Stand-in for the lzyzsd jsbridge library's com.github.lzyzsd.jsbridge.BridgeWebView: a WebView with a two-way
// bridge. Each loaded page gets window.WebViewJavascriptBridge with send(data, cb), callHandler(name, data, cb) and
// registerHandler(name, fn(data, respond)); a page's calls reach the Java handlers registered by name (an empty name:
// the default handler), and callHandler here calls a handler the page registered.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the jsbridge library, which loads its bridge script from the app's assets and passes
 * messages through a custom URL scheme caught by its own WebViewClient, this stub injects the
 * script after each page finishes loading and takes the page's calls through a JavaScript
 * interface.
 */
public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=0,cbs={},hs={};window.WebViewJavascriptBridge={"
            + "send:function(d,cb){this.callHandler('',d,cb)},"
            + "callHandler:function(h,d,cb){var id='';if(cb){id='js'+(++n);cbs[id]=cb}"
            + "_jsbridge.onPageMessage(h||'',d==null?'':String(d),id)},"
            + "registerHandler:function(h,f){hs[h]=f},"
            + "_response:function(id,d){var f=cbs[id];delete cbs[id];if(f)f(d)},"
            + "_handle:function(h,d,id){var f=hs[h];if(f)f(d,function(r){if(id)_jsbridge.onPageResponse(id,r==null?'':String(r))})}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "document.dispatchEvent(e)})()";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();
    /**
     * Starts null here, so a page's call with no handler name gets no answer; the library starts
     * with a DefaultHandler that answers such calls.
     */
    private BridgeHandler defaultHandler;
    private int lastCallbackId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_jsbridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                run(BRIDGE_JS);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler of that name; its answer goes to callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String id = "";
        if (callback != null) {
            id = "java" + (++lastCallbackId);
            callbacks.put(id, callback);
        }
        call("_handle", handlerName, data, id);
    }

    /** A page's call: runs the Java handler on the UI thread; callbackId (may be empty) gets the answer. */
    @JavascriptInterface
    public void onPageMessage(final String handlerName, final String data, final String callbackId) {
        post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlerName == null || handlerName.length() == 0
                        ? defaultHandler : handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String answer) {
                        if (callbackId != null && callbackId.length() > 0) {
                            call("_response", callbackId, answer);
                        }
                    }
                });
            }
        });
    }

    /** A page's answer to callHandler. */
    @JavascriptInterface
    public void onPageResponse(final String callbackId, final String data) {
        post(new Runnable() {
            @Override
            public void run() {
                CallBackFunction callback = callbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            }
        });
    }

    private void call(String function, String... args) {
        StringBuilder js = new StringBuilder("WebViewJavascriptBridge.").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            js.append(i > 0 ? "," : "").append(JSONObject.quote(args[i]));
        }
        run(js.append(')').toString());
    }

    private void run(String js) {
        if (Build.VERSION.SDK_INT >= 19) {
            evaluateJavascript(js, null);
        } else {
            loadUrl("javascript:" + js);
        }
    }
}
