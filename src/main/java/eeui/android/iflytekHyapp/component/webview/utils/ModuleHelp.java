/*
 * Holds shared helpers as a single-constant enum. sendCallback delivers a map to a Weex JS
 * callback that stays alive for later calls, and sends an error message instead if that delivery
 * throws. loadImage reads a file one byte at a time, XORs each byte with a fixed constant and
 * returns the bytes. loadImage64 Base64-encodes that result, or returns an empty string when
 * loadImage yields null.
 */
package eeui.android.iflytekHyapp.component.webview.utils;

import android.util.Base64;
import android.util.Log;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The single constant MODULE_HELP is the one shared instance callers use.
 */
public enum ModuleHelp {
    MODULE_HELP;

    private static final String TAG = "ModuleHelp";

    public void sendCallback(JSCallback jsCallback, Map<String, Object> data) {
        try {
            if (jsCallback != null) {
                // invokeAndKeepAlive leaves the callback usable, so one callback can receive
                // several results.
                jsCallback.invokeAndKeepAlive(data);
            } else {
                Log.e(TAG, "sendCallback: jsCallback 为空" + " , 回调内容为："+data.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常", null));
            }
        }
    }

    public byte[] loadImage(String url) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(url));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BufferedInputStream bis = new BufferedInputStream(fileInputStream);
        int constant = 0x57903;
        try {
            //构建一个数组列表
            List<Byte> tmpList = new ArrayList<>();
            int read = bis.read();
            //逐字节读文件
            while (read > -1) {
                //异或运算 "加密"
                byte b = (byte) (read ^ constant);
                //将每个字节加入到列表里
                tmpList.add(b);
                read = bis.read();
            }
            // The list holds one Byte per file byte, so this array's length equals the file
            // length.
            byte[] bytes = new byte[tmpList.size()];
            int index = 0;
            //逐个把赋值为字节数组里的元素
            for (byte b : tmpList) {
                bytes[index] = b;
                index++;
            }
            return bytes;

        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns null, and loadImage64 turns that into "".
            return null;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String loadImage64(String urlStr) {
        byte[] imageBytes = loadImage(urlStr);
        if (imageBytes == null) {
            return "";
        }
        // Base64.DEFAULT adds line breaks to long output, so the string is not a single line.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

}
