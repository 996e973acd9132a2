/*
 * Shows a QR code for JavaScript-supplied text inside a Weex component, then reports the outcome
 * back to JavaScript. The host view comes from an inflated layout that holds one image view. Both
 * JS methods store their callback in a shared field and post the work to the image view. The
 * posted task builds a bitmap at the view's current pixel size and sends code 10001 if a bitmap
 * was produced, or 10002 if not, through the stored callback.
 */
package eeui.android.iflytekHyapp.component.qrcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.jaltero.framework.message.MessageCreater;

import com.google.zxing.common.BitMatrix;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import eeui.android.iflytekHyapp.R;

import java.util.Map;

public class QrCodeView extends WXComponent<ViewGroup> {

  private static final String TAG = "QrcodeView";

  private Context mContext;

  private View mView;

  private ImageView imageView;

  /**
   * Shared by both JS methods, and each call overwrites it. A posted task reads this field when it
   * runs, not when it was posted, so a task still queued reports through the most recently stored
   * callback.
   */
  private JSCallback mJsCallback;

  public QrCodeView(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
    super(instance, parent, instanceId, isLazy, basicComponentData);

  }

  public QrCodeView(WXSDKInstance instance, WXVContainer container, boolean lazy, BasicComponentData basicComponentData) {
    super(instance, container, lazy, basicComponentData);

  }

  public QrCodeView(WXSDKInstance instance, WXVContainer container, BasicComponentData basicComponentData) {
    super(instance, container, basicComponentData);

  }

  public QrCodeView(WXSDKInstance instance, WXVContainer container, int type, BasicComponentData basicComponentData) {
    super(instance, container, type, basicComponentData);

  }

  @Override
  protected ViewGroup initComponentHostView(Context context) {
    mContext = context;
    // The cast needs the Weex context to be an Activity, or it throws ClassCastException. The cast
    // on return also needs the layout root to be a ViewGroup.
    mView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_qrcode_view, null);
    // Runs before the ready event so that imageView is already set if JavaScript calls
    // createQrCodeImage from its ready handler.
    initPagerView();
    // The event fires only when the page registered a ready listener.
    if (getEvents().contains("ready")) {
      fireEvent("ready", null);
    }
    return (ViewGroup) mView;
  }

  private void initPagerView() {
    imageView = mView.findViewById(R.id.image_view);
  }

  /**
   * 展示二维码
   * @param content 二维码文本
   */
  @JSMethod
  public void createQrCodeImage(String content,JSCallback jsCallback){
    // Stored before the overload runs because the posted task reads the field instead of taking
    // the callback as an argument.
    this.mJsCallback = jsCallback;
    createQrCodeImage(content);
  }

  /**
   * 展示二维码（scale 当前未被使用）
   * @param content 二维码文本
   */
  @JSMethod
  public void createQrCodeImageByScale(String content,float scale,JSCallback jsCallback){
    this.mJsCallback = jsCallback;
    createQrCodeImageByScale(content,scale);

  }

  public void createQrCodeImage(final String content){
    // Posting defers the work until the view's queue runs it, normally after layout, so the width
    // and height read are the measured size. Before the first layout both would read 0.
    imageView.post(new Runnable() {
      @Override
      public void run() {
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // The bitmap is requested at exactly the view's size. For example, a 600x600 view gets a
        // 600x600 image.
        Bitmap bitmap = QrCodeGenerator.generateBitmap(content, width, height,true);
        if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
          sendCallback(mJsCallback,MessageCreater.createInvokeMessage("10001", "调用正常",""));
        }else {
          sendCallback(mJsCallback,MessageCreater.createInvokeMessage("10002", "调用异常",""));
        }
      }
    });
  }

  public void createQrCodeImageByScale(final String content,final float scale){
    imageView.post(new Runnable() {
      @Override
      public void run() {
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        Bitmap bitmap = QrCodeGenerator.generateBitmap(content, width, height,true);
        if (bitmap != null) {
          imageView.setImageBitmap(bitmap);
          sendCallback(mJsCallback,MessageCreater.createInvokeMessage("10001", "调用正常",""));
        }else {
          sendCallback(mJsCallback,MessageCreater.createInvokeMessage("10002", "调用异常",""));
        }
      }
    });
  }


  /**
   * Uses invoke rather than invokeAndKeepAlive, so each Weex callback gets one answer. If the
   * first invoke throws, the stack trace is printed and a single 10002 message with null data is
   * tried instead.
   */
  private void sendCallback(JSCallback jsCallback, Map<String, Object> msg) {
    if (jsCallback != null) {
      try {
        jsCallback.invoke(msg);
      } catch (Exception e) {
        e.printStackTrace();
        if (jsCallback != null) {
          jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "调用异常", null));

        }

      }
    }

  }

  /**
   * 删除 多余的白边
   */
  private static BitMatrix deleteWhite(BitMatrix matrix){
    // ZXing's enclosing rectangle is {left, top, width, height} of the set bits. For example, rec
    // {4, 4, 21, 21} gives a 22x22 result that copies source cells 4 through 25 on each axis,
    // shifted so that cell (4, 4) lands at (0, 0).
    int[] rec = matrix.getEnclosingRectangle();
    int resWidth = rec[2] + 1;
    int resHeight = rec[3] + 1;

    BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
    resMatrix.clear();

    for (int i = 0; i < resWidth; i++) {
      for (int j = 0; j < resHeight; j++) {
        if (matrix.get(i + rec[0], j + rec[1])) {
          resMatrix.set(i, j);
        }
      }
    }
    return resMatrix;
  }

}
