/*
 * Reads a local image file fully into memory and returns its bytes as a Base64 string. It returns
 * an empty string for an empty path and null when opening or reading the file throws.
 */
package eeui.android.iflytekHyapp.module.web;

import android.text.TextUtils;
import android.util.Base64;

import app.jaltero.framework.extend.view.ExtendWebView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebImageModule {


    /**
     * 图片转为Base64字符串
     *
     * @param imgPath 图片地址
     */
    public static Object imgToBase64(ExtendWebView mExtendWebView, final String imgPath) {
        // A null or empty path returns an empty string before any file is opened, so callers can
        // tell it apart from the null returned on errors.
        if (TextUtils.isEmpty(imgPath)) {
            return "";
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgPath);
            byte[] imgBytes = new byte[inputStream.available()];
            inputStream.read(imgBytes);
            // NO_WRAP keeps the whole encoding on one line with no line breaks.
            return Base64.encodeToString(imgBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every exit, including the error return; a failed close is
            // only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
