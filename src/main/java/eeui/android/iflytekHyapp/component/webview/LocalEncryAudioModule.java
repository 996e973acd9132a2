/*
 * Exposes audio playback to web-view JavaScript through a registry of players keyed by path. Each
 * call is posted to the view, which looks up, or for play creates, a NewEncryptAudioModule for
 * that path and forwards play, stop, pause, resume or release to it. Players live in a static map
 * shared by every instance of this module. Only playWithPath adds entries, so the other calls just
 * log an error when no player exists for the path. onActivityDestroy releases every player and
 * empties the map.
 */
package eeui.android.iflytekHyapp.component.webview;

import android.util.Log;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui_2;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import eeui.android.iflytekHyapp.module.remoteaudio.NewEncryptAudioModule;

import java.util.HashMap;
import java.util.Map;

public class LocalEncryAudioModule extends WXModule {
    private static final String TAG = "LocalEncryAudioModule";

    static NewEncryptAudioModule newEncryptAudioModule = new NewEncryptAudioModule();


    /**
     * Keyed by the exact path string passed from JavaScript. Entries stay here until
     * onActivityDestroy clears the map; releaseWithUrl does not remove them.
     */
    static Map<String, NewEncryptAudioModule> sAudioMap = new HashMap<>();

    @JSMethod
    public static void playWithPath(final ExtendWebView view, final String path, final JsCallback jsCallback) {
        // Posting defers the lookup and player call until after this method returns, and runs them
        // on the view's message queue.
        view.post(new Runnable() {
            @Override
            public void run() {
                // A new player is made only when the key is absent or maps to null, so repeated
                // plays of the same path reuse one player object.
                if (!sAudioMap.containsKey(path) || sAudioMap.get(path) == null) {
                    sAudioMap.put(path, new NewEncryptAudioModule());
                }
                sAudioMap.get(path).playVoice(path, eeui_2.MCallback(jsCallback));
            }
        });
    }

    @JSMethod
    public static void stopPlayWithPath(final ExtendWebView view, final String path, final JsCallback jsCallback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (sAudioMap.containsKey(path) && sAudioMap.get(path) != null) {
                    sAudioMap.get(path).stopVoice(eeui_2.MCallback(jsCallback));
                } else {
                    // A stop for a path that was never played only logs an error; jsCallback is
                    // never invoked in that case.
                    Log.e(TAG, "run: 未找到与该路径相匹配的播放器,path = " + path);
                }

            }
        });
    }

    @JSMethod
    public static void pausePlayWithPath(final ExtendWebView view, final String path) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (sAudioMap.containsKey(path) && sAudioMap.get(path) != null) {
                    sAudioMap.get(path).pauseVoice();
                } else {
                    Log.e(TAG, "run: 未找到与该路径相匹配的播放器,path = " + path);
                }
            }
        });
    }

    @JSMethod
    public static void resumePlayWithPath(final ExtendWebView view, final String path) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (sAudioMap.containsKey(path) && sAudioMap.get(path) != null) {
                    sAudioMap.get(path).resumePlayVoice();
                } else {
                    Log.e(TAG, "run: 未找到与该路径相匹配的播放器,path = " + path);
                }

            }
        });
    }

    @JSMethod
    public static void releaseWithUrl(final ExtendWebView view, final String path) {
        Log.d(TAG, "releaseWithUrl: this = " + newEncryptAudioModule.toString());
        view.post(new Runnable() {
            @Override
            public void run() {
                // This is the only method here that checks path for null first, so a null path
                // logs an error instead of doing a map lookup.
                if (path != null && sAudioMap.containsKey(path) && sAudioMap.get(path) != null) {
                    // The released player stays in the map, so a later playWithPath on the same
                    // path reuses this object instead of creating a new one.
                    sAudioMap.get(path).releaseWithUrl();
                } else {
                    Log.e(TAG, "run: 未找到与该路径相匹配的播放器,path = " + path);
                }
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        // Null entries are skipped. clear() then drops every key, so players created after this
        // start from an empty map.
        for (NewEncryptAudioModule player : sAudioMap.values()) {
            if (player != null) {
                player.releaseWithUrl();
            }
        }
        sAudioMap.clear();
        super.onActivityDestroy();
    }

}
