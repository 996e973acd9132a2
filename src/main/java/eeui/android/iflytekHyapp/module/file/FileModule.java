/*
 * Gives Weex JavaScript two file operations: extracting a zip archive on a background thread and
 * saving a base64 image to external storage. Each JS entry point stores its arguments and callback
 * in fields and then calls a private worker that reads them, so the fields always reflect the most
 * recent call. Results use code "10001" for success and "10002" for failure. The image path first
 * asks for the storage permission group.
 */
package eeui.android.iflytekHyapp.module.file;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import app.jaltero.framework.extend.base.WXModuleBase;
import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.message.MessageCreater;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.logcatView.LogUtils;
import com.iflytek.mobilex.utils.StreamUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.module.utils.FileUtils;
import eeui.android.iflytekHyapp.module.utils.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileModule extends WXModuleBase {

    private String zipFilePath;
    private String outFilePath;
    private JSCallback jsCallback;

    //运行时权限
    private static final int REQUEST_CODE_UNZIPFILE = 10001;
    private static final int REQUEST_CODE_BASE64 = 10002;


    /**
     * 解压文件
     *
     * @param zipFilePath 待解压的文件
     * @param outFilePath 解压至那个路径
     * @param jsCallback  回调，10001 解压成功    10002  解压失败
     */
    @JSMethod()
    public void unZipFile(String zipFilePath, String outFilePath, JSCallback jsCallback) {

        this.zipFilePath = zipFilePath;
        this.outFilePath = outFilePath;
        this.jsCallback = jsCallback;

        unZipFile();
    }

    /**
     * 解压文件
     */
    private void unZipFile() {
        // The output path must be non-empty and contain a slash. Otherwise the call fails at once
        // with 10002 and no thread is started.
        if (TextUtils.isEmpty(this.outFilePath) || !this.outFilePath.contains("/")) {
            if (jsCallback != null) {
                jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "解压失败", "outFilePath 不符合规范！"));
            }
            return;
        }
        // Takes the text after the last slash, e.g. "/sdcard/app/pkg" gives "pkg".
        int index = outFilePath.lastIndexOf("/");
        String outFileName = outFilePath.substring(index + 1, outFilePath.length());//XX.zip

        EeuiPathFileUtils.getFilePath(eeui_2.getApplication(), "jscache/", outFileName);
        // The fields are copied to finals before the task is queued, so a later unZipFile call
        // that overwrites them cannot alter an extraction already running.
        final String zipFilePath = this.zipFilePath;
        final String outFilePath = this.outFilePath;
        final JSCallback jsCallback = this.jsCallback;
        // A new single-thread executor is created per call. Calling shutdown right after execute
        // lets the queued task finish before the thread ends. The callback is invoked from that
        // worker thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ZipUtils.UnZipFolder(zipFilePath, outFilePath);//解压
                    // The archive is deleted only after extraction returns normally. If
                    // UnZipFolder throws, the zip is kept and the exception text is sent back with
                    // 10002.
                    FileUtils.delete(zipFilePath);

                    if (jsCallback != null) {
                        LogUtils.i("outFilePath", outFilePath);
                        jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "解压成功", outFilePath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (jsCallback != null) {
                        jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "解压失败", e.toString()));
                    }
                }
            }
        });
        executor.shutdown();


    }

    /**
     * base64 保存为图片
     */
    public String base64 = "";

    @JSMethod()
    public void base64ToImage(String base64, JSCallback jsCallback) {
        this.base64 = base64;
        this.jsCallback = jsCallback;
        // saveImage runs only when storage permission is granted. A denial reports 10002 and
        // decodes nothing.
        requestPermission((granted, grantedPermissions, deniedPermissions, permissionInfos) -> {
            if (granted) {
                saveImage();
            } else {
                if (jsCallback != null) {
                    jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "没有存储权限", "没有存储权限"));
                }
            }
        }, Manifest.permission_group.STORAGE);
    }

    private void saveImage() {
        String fileName = System.currentTimeMillis() + ".jpg";
        // Strips a data-URL header: "data:image/png;base64,AAAA" keeps only "AAAA". Text
        // containing more commas keeps just the second segment.
        if (base64.contains(",")) {
            base64 = base64.split(",")[1];
        }

        // The file lands in the external storage root and is named by the current time in
        // milliseconds with a .jpg suffix, whatever the decoded format is.
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + fileName;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {//调整异常数据
                bytes[i] += 256;
            }
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(filePath);
            os.write(bytes);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the stream is closed here and 10002 is returned, so the media
            // scan is skipped.
            StreamUtils.close(os);
            if (jsCallback != null) {
                jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "图片保存失败", ""));
            }
            return;
        }
        // The media scanner broadcast makes the new file visible to gallery apps before success is
        // reported with its full path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        getContext().sendBroadcast(intent);

        if (jsCallback != null) {
            jsCallback.invoke(MessageCreater.createInvokeMessage("10001", "图片保存成功", filePath));
        }
    }

}
