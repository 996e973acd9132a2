/*
 * Passes key-value storage calls from a web page to the shared LocalStoreWebModule instance. Each
 * static entry point posts its work onto the web view's queue, so the store is reached on the UI
 * thread. The call receives the web view's context and the page's callback wrapped by
 * eeui_2.MCallback. Results reach the page only through that callback, never as a return value.
 */
package eeui.android.iflytekHyapp.module.web;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import eeui.android.iflytekHyapp.module.web.prewebmodule.LocalStoreWebModule;

public class WebLocalStoreModule {


        /**
         * 设置缓存
         * key		缓存名
         * value	缓存值
         * jsCallback	事件回调
         */
        public static void setValue(ExtendWebView mExtendWebView,   final String key,  final String value, final JsCallback jsCallback) {
            // post defers the call until the view's queue runs it, so setValue returns before the
            // value is stored. Success or failure is known only when the callback fires.
            mExtendWebView.post(new Runnable() {
                @Override
                public void run() {
                    LocalStoreWebModule.getInstance().setValue(key,value, eeui_2.MCallback(jsCallback),mExtendWebView.getContext());
                }
            });
        }

        /**
         * 获取缓存
         * key	缓存名
         * jsCallback	事件回调
         */
        public static void getValue(ExtendWebView mExtendWebView,  final String key, final JsCallback jsCallback) {
            mExtendWebView.post(new Runnable() {
                @Override
                public void run() {
                    LocalStoreWebModule.getInstance().getValue(key, eeui_2.MCallback(jsCallback),mExtendWebView.getContext());
                }
            });
        }

        /**
         * 清空所有缓存
         */
        public static void clear(ExtendWebView mExtendWebView, final JsCallback jsCallback) {
            // The store-wide clear follows the same posted path as setValue and getValue, with the
            // view's context and wrapped callback.
            mExtendWebView.post(new Runnable() {
                @Override
                public void run() {
                    LocalStoreWebModule.getInstance().clear( eeui_2.MCallback(jsCallback),mExtendWebView.getContext());
                }
            });
        }
        
}
