/*
 * Connects web view JavaScript to the shared PlayerManage singleton for audio playback addressed
 * by URL. Activity create and resume init the player with the Weex instance context, and destroy
 * releases every player. Each JS method logs, then posts its player call to the web view's thread.
 * playWithUrl inits the player lazily when it has no context. It forwards every state change to
 * JavaScript with code 10000 and a JSON payload of state and url, through a kept-alive callback.
 */
package eeui.android.iflytekHyapp.component.webview;

import android.util.Log;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.library_audio.player.IPlayerStateListener;
import com.iflytek.library_audio.player.PlayerManage;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class ExoplayerWebModule extends WXModule {

  private static final String TAG = "ExoplayerWebModule";

  @Override
  public void onActivityCreate() {
    super.onActivityCreate();
    Log.d(TAG, "onActivityCreate: ");
    PlayerManage.INSTANCE.init(mWXSDKInstance.getContext());
  }



  @Override
  public void onActivityResume() {
    super.onActivityResume();
    Log.d(TAG, "onActivityResume: ");
    // Runs on every resume as well as on create, so the player is handed the instance context
    // again each time the activity returns.
    PlayerManage.INSTANCE.init(mWXSDKInstance.getContext());
  }

  @JSMethod
  public static void init(final ExtendWebView extendWebView) {

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        // Inits only when no context is set yet, so an existing context is not replaced from here.
        if (PlayerManage.INSTANCE.getMContext() == null) {
          PlayerManage.INSTANCE.init(extendWebView.getContext());
        }
      }
    });

  }

  @JSMethod
  public static void playWithUrl(final ExtendWebView extendWebView, final String url, final JsCallback callback,final int count,final boolean repeat) {

    Log.d(TAG, "playWithUrl: count = "+count +" , repeat = "+repeat+" , url = "+url);

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        // Lazy init lets playWithUrl work even if init was never called from JavaScript.
        if (PlayerManage.INSTANCE.getMContext() == null) {
          PlayerManage.INSTANCE.init(extendWebView.getContext());
          Log.e(TAG, "run: 当前content 为空");
        }

        Log.e(TAG, "run: context = "+PlayerManage.INSTANCE.getMContext() );

        // If init still left no context, the call ends silently and JavaScript gets no callback.
        if ( PlayerManage.INSTANCE.getMContext() == null) return;

        // count and repeat pass straight through to PlayerManage. The listener may fire many times
        // for one play request.
        PlayerManage.INSTANCE.playWithUrl(url, count,repeat,new IPlayerStateListener() {
          @Override
          public void onStateChange(String state , String url) {

            // MCallback adapts the bridge callback to the JSCallback type that sendCallback takes.
            // Appending the empty string turns a null state into the text "null".
            sendCallback(eeui_2.MCallback(callback),MessageCreater.createInvokeMessage("10000", "音频回调",
                MessageCreater.createContentJson(
                    "state", state+"",
                    "url", url
                )));
          }
        });
      }
    });

  }

  @JSMethod
  public static void pauseWithUrl(final ExtendWebView extendWebView, final String url) {

    Log.d(TAG, "pauseWithUrl: url = "+url);

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        // Unlike playWithUrl, the control methods make no context check before calling the player.
        PlayerManage.INSTANCE.pauseWithUrl(url);
      }
    });

  }

  @JSMethod
  public static void resumeWithUrl(final ExtendWebView extendWebView, final String url) {

    Log.d(TAG, "resumeWithUrl: url = "+url);

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        PlayerManage.INSTANCE.resumeWithUrl(url);
      }
    });

  }

  @JSMethod
  public static void releaseWithUrl(final ExtendWebView extendWebView, final String url) {

    Log.d(TAG, "releaseWithUrl: url = "+url);

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        PlayerManage.INSTANCE.releaseWithUrl(url);
      }
    });

  }

  @JSMethod
  public static void pauseAll(final ExtendWebView extendWebView) {

    Log.d(TAG, "pauseAll: url = ");

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        // Acts on every player PlayerManage holds, not only ones started from this web view.
        PlayerManage.INSTANCE.pauseAll();
      }
    });

  }

  @JSMethod
  public static void resumeAll(final ExtendWebView extendWebView) {

    Log.d(TAG, "resumeAll: url = ");

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        PlayerManage.INSTANCE.resumeAll();
      }
    });

  }

  @JSMethod
  public static void releaseAll(final ExtendWebView extendWebView) {

    Log.d(TAG, "releaseAll: url = ");

    extendWebView.post(new Runnable() {
      @Override
      public void run() {
        PlayerManage.INSTANCE.releaseAll();
      }
    });

  }


  /**
   * Uses invokeAndKeepAlive so repeated state changes can reuse one callback. If that throws, it
   * prints the stack trace and tries one 10002 message with null data.
   */
  private static void sendCallback(JSCallback jsCallback, Map<String, Object> msg) {
    if (jsCallback != null) {
      try {
        jsCallback.invokeAndKeepAlive(msg);
      } catch (Exception e) {
        e.printStackTrace();
        if (jsCallback != null) {
          jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", null));

        }

      }
    }
  }


  @Override
  public void onActivityDestroy() {
    super.onActivityDestroy();
    Log.d(TAG, "onActivityDestroy: ");
    // Releases every player in the shared PlayerManage when the activity is destroyed.
    PlayerManage.INSTANCE.releaseAll();
  }
}
