/*
 * Captures the current activity window as a bitmap and passes it to web pages. saveScreen copies
 * the decor view's drawing cache into a bitmap, stores it in the shared ScreenData holder and in
 * the static imageData field, then writes it as a PNG into the app's external cache directory.
 * getImageData later reads the bitmap from ScreenData, encodes it as a Base64 PNG on the web
 * view's thread and returns it through a keep-alive JS callback. If saveScreen has not run first,
 * an empty string is sent.
 */
package com.iflytek.preeducation.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.aliyun.player.alivcplayerexpand.widget.ScreenData;
import com.iflytek.library_base.BaseApplication;
import com.taobao.weex.common.WXModule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 截屏得到的图像与js做数据传递
 */
public class ScreenChipWebModule extends WXModule {
    private static final String TAG = "ScreenChipWebModule";

    //截屏的图片文件
    private static Bitmap imageData;

    public ScreenChipWebModule() {
    }

    public static Boolean saveScreen() {
        Log.d(TAG, "saveScreen: 开始时间： " + System.currentTimeMillis());
        //获取activity
        Activity activity = BaseApplication.Companion.getMActivity();
        //获取当前window的根视图
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        //开启绘制缓存
        decorView.setDrawingCacheEnabled(true);
        //重新绘制缓存
        decorView.buildDrawingCache();

        //保存截屏的图像
        imageData = Bitmap.createBitmap(decorView.getDrawingCache());
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(false);
        // ScreenData is the holder getImageData reads from, while the static imageData field is
        // what saveToLocal writes out.
        ScreenData.INSTANCE.setData(imageData);
        Log.d(TAG, "saveScreen: 结束时间时间： " + System.currentTimeMillis());
        // Runs after the capture so imageData is set before saveToLocal compresses it. The method
        // returns true whenever execution reaches this point.
        saveToLocal();
        return true;
    }

    public static void saveToLocal() {
        //截图保存
        String filePath =  BaseApplication.Companion.getAppContext().getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
        try {
            Log.d(TAG, "getScreenView: filePath = " + filePath);
            File mFile = new File(filePath);

            FileOutputStream outputStream = new FileOutputStream(mFile);
            //以PNG格式保存截屏图片
            imageData.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //将图片文件转换为string字符串
    public static void getImageData(ExtendWebView extendWebView, JsCallback jsCallback){
       // The work is posted to the web view, so encoding and the callback run on its thread while
       // getImageData returns at once.
       extendWebView.post(() -> {
            Log.d(TAG, "getImageData: 开始时间戳： " + System.currentTimeMillis());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
           String imageBase64 = "";
            // Without a prior saveScreen the holder is empty and the callback receives an empty
            // string.
            if(ScreenData.INSTANCE.getImageData()!=null) {
                ScreenData.INSTANCE.getImageData().compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                //将图片转换为string类型
                imageBase64
                        = android.util.Base64.encodeToString(imageBytes, Base64.DEFAULT);
                Log.d(TAG, "getImageData: 完成转换： " + System.currentTimeMillis());
            }
            Log.d(TAG, "run: str = "+imageBase64);
            Log.d(TAG, "getImageData: 结束时间戳： " + System.currentTimeMillis());

           //添加 invokeAndKeepAlive 方式回调 适用于频繁调用、多次回调
           eeui_2.MCallback(jsCallback).invokeAndKeepAlive(
                   MessageCreater.createInvokeMessage(
                           "10001", "调用成功", imageBase64));
        });


    }


}
