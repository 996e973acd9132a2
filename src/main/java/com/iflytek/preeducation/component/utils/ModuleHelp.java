/*
 * Enum singleton with helpers for Weex module calls: it sends result maps built by MessageCreater
 * to JavaScript callbacks, and it reads a local file whose bytes are transformed and returned raw
 * or as Base64.
 */
package com.iflytek.preeducation.component.utils;

import android.util.Base64;
import android.util.Log;

import app.jaltero.framework.message.MessageCreater;

import com.taobao.weex.bridge.JSCallback;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum ModuleHelp {
    MODULE_HELP;

    //系统状态信息

    public static final String STATUS = "STATUS";

    public static final String MESSAGE  = "调用成功com.iflytek.preeducation";

    private static final String TAG = "ModuleHelp";

    /**
     * Uses invokeAndKeepAlive so the same callback can be invoked again later. If invocation
     * throws, a second invocation reports code 10002 instead; a null callback only logs the map.
     */
    public void sendCallback(JSCallback jsCallback, Map<String, Object> map) {
        try {
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(map);
            } else {
                Log.e(TAG, "sendCallback: jsCallback 为空 , 回调内容为：" + map.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10002", "调用异常",null));
            }
        }
    }


    /**
     * 调用模块,返回数据
     */
    public void sendSuccessContent(JSCallback callback, String content) {
        // Wraps content in a message with code 10001 and MESSAGE.
        sendCallback(callback,
                MessageCreater.createInvokeMessage("10001",MESSAGE,content));
    }

    /**
     * Reads the file one byte at a time, XORs each byte with a fixed constant and keeps the low
     * eight bits through the byte cast. Any failure, such as a missing file, is printed and yields
     * null.
     */
    public byte[] loadImage(String path) {
        InputStream in = null;
        BufferedInputStream reader = null;
        try {
            in = new FileInputStream(path);
            reader = new BufferedInputStream(in);
            int temp = 0;
            List<Byte> buffer = new ArrayList<>();
            while ((temp = reader.read()) > -1) {
                byte toByte = (byte) (temp ^ 0x57903);
                buffer.add(toByte);
            }

            byte[] binBuffer = new byte[buffer.size()];
            int i = 0;
            for (Byte byte1 : buffer) {
                binBuffer[i++] = byte1;
            }
            return binBuffer;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * Returns an empty string when loadImage fails; the DEFAULT flag makes the Base64 output
     * contain line breaks.
     */
    public String loadImage64(String path) {
        byte[] binBuffer = loadImage(path);
        if (binBuffer == null) {
            return "";
        }
        return Base64.encodeToString(binBuffer, Base64.DEFAULT);

    }
}
