/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served). When a page has
 * loaded it defines window.WebViewJavascriptBridge (callHandler, registerHandler) in the page.
 * The page's messages reach the native handlers through the JavaScript interface "AndroidBridge"
 * (send(handlerName, data, callbackId)); native replies and calls go back with evaluateJavascript on
 * the main thread. As in JsBridge, a reply made on another thread never reaches the page.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeWebView extends WebView {

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},handlers={},id=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var cid='js_'+(++id);if(cb)callbacks[cid]=cb;"
            + "AndroidBridge.send(name,typeof data==='string'?data:JSON.stringify(data),cid);},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "_handleResponse:function(cid,data){var cb=callbacks[cid];delete callbacks[cid];if(cb)cb(data);},"
            + "_handleMessage:function(name,data,cid){var h=handlers[name];"
            + "if(h)h(data,function(r){AndroidBridge.response(cid,typeof r==='string'?r:JSON.stringify(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, CallBackFunction> callbacks = new ConcurrentHashMap<>();
    private int callbackId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "AndroidBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; its answer comes back to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "java_" + (++callbackId);
        if (callBack != null) {
            callbacks.put(id, callBack);
        }
        // In this stub a call made before the page has loaded finds no bridge in the page and is
        // lost; JsBridge holds such calls until the page is ready.
        evaluateJavascript("WebViewJavascriptBridge._handleMessage(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(id) + ")", null);
    }

    /** A message from the page to a native handler (called by the page's script). */
    @JavascriptInterface
    public void send(String handlerName, String data, String jsCallbackId) {
        mainHandler.post(() -> {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler != null) {
                handler.handler(data, reply -> {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        mainHandler.post(() -> evaluateJavascript("WebViewJavascriptBridge._handleResponse("
                                + JSONObject.quote(jsCallbackId) + "," + JSONObject.quote(reply) + ")", null));
                    }
                });
            }
        });
    }

    /** The page's answer to callHandler (called by the page's script). */
    @JavascriptInterface
    public void response(String callbackId, String data) {
        CallBackFunction callBack = callbacks.remove(callbackId);
        if (callBack != null) {
            mainHandler.post(() -> callBack.onCallBack(data));
        }
    }
}
