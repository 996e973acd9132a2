/*
 * Hosts an MTopLayout player for one document, chosen by the path in the launching intent. An
 * archive (.zip or .dbz) is extracted once into a sibling folder by a background AsyncTask, and a
 * .dbx, .st or .dbplayer file opens its parent folder. A stream URL is downloaded through the
 * layout, and any other path is treated as an already-unpacked folder. Each successful route ends
 * in openContent, then skipTo with the page and scene from the intent, then setContentView. On a
 * confirmed close, the result intent returns the path with the current page and scene under the
 * same extra keys, and uninitDB releases the layout once, whichever exit runs first.
 */
package com.elmelix.hypermedia.dreambookplayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bytedance.applog.tracker.Tracker;
import com.elmelix.hypermedia.core.CoreLib;
import com.elmelix.hypermedia.core.MTopLayout;
import com.elmelix.hypermedia.core.VideoManager;
import com.elmelix.hypermedia.interfaces.OnCloseListener;
import com.elmelix.hypermedia.interfaces.OnQuestionJsonListener;
import com.elmelix.hypermedia.util.DialogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class DBPlayerTest extends Activity implements MTopLayout.OnStreamListener {

    /**
     * Refers to this activity. It is the Context for the layout and for the extraction progress
     * dialog built in the task's onPreExecute.
     */
    private Context context = this;

    private final static String ASSET_FILE = "document.zip";

    /**
     * Intent extra keys read in onCreate and written back in the result on close, so a caller can
     * store the returned page and scene and pass them in again to resume.
     */
    public static final String EXTRA_CONTENTS_PATH = "content_root_path";
    public static final String CURRENT_PAGE_INDEX = "current_page_index";
    public static final String CURRENT_SCENE_INDEX = "current_scene_index";
    public static final String STREAM_URL = "stream_url";
    public static final String ISOPENMENU = "isopenmenu";

    private MTopLayout mLayout;
    private MaterialDialog mProgressDialog;
    private ProgressDialog downloadProgress;

    /**
     * mFilePath is the path the caller passed. contentsPath is where content is unpacked and
     * opened, and it stays empty for the plain-file and stream routes.
     */
    private String mFilePath, contentsPath = "";

    /**
     * Last error code passed to the handler by onStreamError. Because it starts at 0, a first
     * report of code 0 is dropped.
     */
    private int old_error = 0;
    private int currentPageIndex = 0;
    private int currentSceneIndex = 0;

    /**
     * Marker files: if any of the three exists in the target folder, the archive counts as already
     * extracted.
     */
    public static final String DOC_FILE_DBPLAYER = "document.dbplayer";

    private static final String DOC_FILE_ST = "document.st";

    private static final String DOC_FILE_DBX = "document.dbx";
    public static final int REQUEST_CODE = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Hardware acceleration is requested only on API levels above Lollipop, before
        // super.onCreate and before any content view is set.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        super.onCreate(savedInstanceState);

        mLayout = new MTopLayout(context);

        downloadProgress = new ProgressDialog(this);

        // Closing from inside the layout and the back key both go through the same dialog. Only
        // its yes callback builds the result, releases the layout and finishes.
        mLayout.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                DialogUtils.openLoginOut(DBPlayerTest.this, new DialogUtils.OnYesListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_CONTENTS_PATH, mFilePath);
                        intent.putExtra(CURRENT_PAGE_INDEX, mLayout.getCurrentPageIndex());
                        intent.putExtra(CURRENT_SCENE_INDEX, mLayout.getCurrentSceneIndex());
                        setResult(RESULT_OK, intent);
                        uninitDB();
                        finish();
                    }
                });

            }
        });

        Intent intent = getIntent();
        // The incoming intent is set as the result up front, so if the activity ends without a
        // confirmed close the caller still gets RESULT_OK with the original extras.
        setResult(RESULT_OK, intent);
        // EXTRA_CONTENTS_PATH must be present, because the branches below call endsWith on it
        // directly.
        mFilePath = intent.getStringExtra(EXTRA_CONTENTS_PATH);
        currentPageIndex = intent.getIntExtra(CURRENT_PAGE_INDEX, 0);
        currentSceneIndex = intent.getIntExtra(CURRENT_SCENE_INDEX, 0);


        String stream_url = intent.getStringExtra(STREAM_URL);

        // Static flag on MTopLayout, so it applies to every layout instance. It defaults to open
        // when the extra is absent.
        MTopLayout.isMenuOpen = intent.getBooleanExtra(ISOPENMENU, true);

        // Archive route. The target folder is the archive path without its extension, so
        // /sdcard/books/a.zip gives /sdcard/books/a. An archive on the secondary volume goes
        // instead to that volume's app files folder, as in
        // <volume>/Android/data/<package>/files/a.
        if (mFilePath.endsWith(".zip") || mFilePath.endsWith(".dbz")) {
            File trialFile = new File(mFilePath);
            String contentsDir;

            if (getSecondaryStoragePath() != null && mFilePath.startsWith(getSecondaryStoragePath())) {
                contentsDir = getSecondaryStoragePath() + "/Android/data/" + getPackageName() + "/files/" + trialFile.getName();
                contentsDir = contentsDir.substring(0, contentsDir.lastIndexOf("."));
                contentsPath = contentsDir;
            } else {
                int extIdx = mFilePath.lastIndexOf(".");
                contentsDir = mFilePath.substring(0, extIdx);
                contentsPath = contentsDir;
            }

            File treeFile = new File(contentsDir + "/" + DOC_FILE_ST);
            // Any one marker file means an earlier extraction finished, so the archive is not
            // unpacked again.
            if (treeFile.exists() || new File(contentsDir+ "/" + DOC_FILE_DBX).exists() || new File(contentsDir+ "/" + DOC_FILE_DBPLAYER).exists()) {
                mLayout.openContent(contentsDir);
                mLayout.skipTo(currentPageIndex, currentSceneIndex);

                setContentView(mLayout);
            } else {
                File treeDir = new File(contentsDir);
                // mkdir creates only the last level, so the parent of contentsDir must already
                // exist.
                treeDir.mkdir();

                // Free external space is checked against the archive's own length. When it is
                // smaller, a non-cancelable dialog is shown and its button closes the activity.
                if (FileUtils.getAvailableExternalMemorySize() < trialFile.length()) {
                    new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("当前您的设备存储空间不足，如果想要继续阅读，请及时清理！")
                    .cancelable(false)
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            DBPlayerTest.this.finish();
                        }
                    })
                    .show();
                } else {
                    ExtractZipFileTaskInSdcard extractZipFileTaskInSdcard = new ExtractZipFileTaskInSdcard(trialFile);
                    extractZipFileTaskInSdcard.execute();
                }
            }
        } else if (mFilePath.endsWith(".dbx") || mFilePath.endsWith(".st") || mFilePath.endsWith(".dbplayer")) {
            File treeFile = new File(mFilePath);
            String contentsDir = treeFile.getParent();
            mLayout.openContent(contentsDir);
            mLayout.skipTo(currentPageIndex, currentSceneIndex);

            setContentView(mLayout);
        }
        else {

            // Stream route: the layout downloads from stream_url and later calls onStreamFinish,
            // which dismisses this spinner and opens the content.
            if (stream_url != null) {
                mLayout.streamInit(this, mFilePath, stream_url);
                if (!downloadProgress.isShowing()) {
                    downloadProgress.setMessage("正在加载");
                    downloadProgress.setCancelable(false);
                    downloadProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    downloadProgress.show();
                }

                if (downloadProgress != null) {
                    // Back on the spinner stops the stream and finishes the activity. Returning
                    // false leaves the key to default handling as well.
                    downloadProgress.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_BACK:
                                    if (downloadProgress.isShowing()) {
                                        downloadProgress.dismiss();
                                    }
                                    mLayout.stopStream();
                                    finish();
                                    break;
                            }
                            return false;
                        }
                    });
                }
            } else {
                // Folder route: contentsPath is the folder itself, so an other.zip inside it is
                // unpacked in place, and the folder is then opened by onPostExecute.
                File otherZip = new File(mFilePath, "other.zip");
                contentsPath = mFilePath;
                if (otherZip.exists()) {
                    new ExtractZipFileTaskInSdcard(otherZip).execute();
                } else {
                    mLayout.openContent(mFilePath);
                    mLayout.skipTo(currentPageIndex, currentSceneIndex);
                    setContentView(mLayout);
                }
            }
        }

        // The listener receives question JSON and discards it.
        mLayout.setOnQuestionJsonListener(new OnQuestionJsonListener() {
            @Override
            public void onQuestionJsonToString(String jsonString) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. A fullscreen video is stopped first; otherwise the close
        // dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mLayout != null) {
                if (VideoManager.isPlayingFullscreenVideo()) {
                    VideoManager.stopVideo();
                    return true;
                } else {
                    DialogUtils.openLoginOut(DBPlayerTest.this, new DialogUtils.OnYesListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_CONTENTS_PATH, mFilePath);
                            intent.putExtra(CURRENT_PAGE_INDEX, mLayout.getCurrentPageIndex());
                            intent.putExtra(CURRENT_SCENE_INDEX, mLayout.getCurrentSceneIndex());
                            setResult(RESULT_OK, intent);
                            uninitDB();
                            finish();
                        }
                    });
                    return true;
                }
            }
            else {
                // mLayout is null once uninitDB has run, so there is no position to report and yes
                // simply finishes.
                DialogUtils.openLoginOut(DBPlayerTest.this, new DialogUtils.OnYesListener() {
                    @Override
                    public void onClick() {
                        uninitDB();
                        finish();
                    }
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mLayout != null) {
            mLayout.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mLayout != null) {
            mLayout.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        uninitDB();
    }

    /**
     * Synchronized and idempotent: mLayout is nulled after onDestroy, so the yes callback and the
     * later call from onDestroy release the layout only once. Code running after this must check
     * mLayout for null.
     */
    private synchronized void uninitDB() {
        if (mLayout != null) {
            mLayout.onDestroy();
            mLayout = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 111: the returned image URI is decoded at full size, then again with
        // inSampleSize 4 on OutOfMemoryError. The retry reads a quarter of the width and height,
        // so 4000x3000 becomes 1000x750.
        if (requestCode == 111) {
            if (null != data) {
                Uri uri = data.getData();
                try {
                    ContentResolver cr = this.getContentResolver();
                    AssetFileDescriptor fd = cr.openAssetFileDescriptor(uri, "r");
                    BitmapFactory.Options opt = new BitmapFactory.Options();

                    opt.inSampleSize = 1;
                    Bitmap bitmap = null;

                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, opt);
                    }
                    catch (OutOfMemoryError e) {
                        try {
                            Log.e("test", "retry decode Image File in onActivityResult");
                            opt.inSampleSize = 4;
                            bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, opt);
                        }
                        catch (Throwable e2) {
                            e2.printStackTrace();
                            Toast.makeText(getBaseContext(), "Image File need too large memory.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    fd.close();

                    // The bitmap is re-encoded as JPEG at quality 100 into one fixed file at the
                    // external storage root, overwritten on each pick, and that path goes to
                    // CoreLib. If no bitmap was decoded, compress throws a NullPointerException
                    // caught below and CoreLib is not told.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/player4uxCameraCapture.jpg");

                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        byte[] byteArray = out.toByteArray();
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(byteArray);
                        fos.close();

                        CoreLib.photoSetFileName(file.getPath());
                    } catch (java.io.FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    } catch (java.lang.NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1999) {
            // Request 1999: a photo found at the layout's question camera path is passed to
            // CoreLib, added to the media store and announced to the media scanner. If no file was
            // written, CoreLib gets an empty path instead.
            File file = new File(mLayout.getQuestionCameraPath());
            if (file.exists()){
                CoreLib.setQuestionPhotoPath(file.getPath());
                Bitmap bm = BitmapFactory.decodeFile(mLayout.getQuestionCameraPath());
                MediaStore.Images.Media.insertImage(getContentResolver(), bm, mLayout.getQuestionCameraPath(),null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);

                Toast.makeText(this, "相册保存成功", Toast.LENGTH_SHORT).show();
                System.out.println("相册保存成功");
            }
            else
            {
                CoreLib.setQuestionPhotoPath("");
            }
        } else if (requestCode == 2000) {
            // Request 2000 does the same gallery save for the layout's camera path. It does not
            // notify CoreLib and has no branch for a missing file.
            System.out.println("imagepath:"+mLayout.getPathCamera());
            File file = new File(mLayout.getPathCamera());
            if (file.exists()){
                Bitmap bm = BitmapFactory.decodeFile(mLayout.getPathCamera());
                MediaStore.Images.Media.insertImage(getContentResolver(), bm, mLayout.getPathCamera(),null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);

                Toast.makeText(this, "相册保存成功", Toast.LENGTH_SHORT).show();
                System.out.println("相册保存成功");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Runs on the thread that created the activity, so stream error codes relayed by onStreamError
     * can show toasts. Code 0 sets the static MTopLayout.mRunMainLoop, codes 1 to 5, 7 and 16 show
     * a long toast, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    MTopLayout.mRunMainLoop = true;
                    break;
                case 1: //下载路径不能为空
                    Toast.makeText(DBPlayerTest.this, "设置下载路径不能为空", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(DBPlayerTest.this, "设置下载路径失败", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(DBPlayerTest.this, "无效下载路径", Toast.LENGTH_LONG).show();
                    break;
                case 4: // 不能生成本地文件夹
                    Toast.makeText(DBPlayerTest.this, "创建本地文件夹失败", Toast.LENGTH_LONG).show();
                    break;
                case 5: //下载书籍文件失败
                    Toast.makeText(DBPlayerTest.this, "下载所需书籍文件失败", Toast.LENGTH_LONG).show();
                    break;
                case 16: // jni调用错误
                    Toast.makeText(DBPlayerTest.this, "jni调用错误", Toast.LENGTH_LONG).show();
                    break;
                case 7: //网络连接异常
                    Toast.makeText(DBPlayerTest.this, "网络连接异常，请检查网络设置", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Unpacks zipFile into contentsPath on a worker thread while a blocking progress dialog is
     * shown. It then opens the content or, on failure, cleans up and closes the activity.
     */
    private class ExtractZipFileTaskInSdcard extends AsyncTask<String, Void, String> {
        private File zipFile;
        private String fileSize = "";

        public ExtractZipFileTaskInSdcard(File zipFile) {
            this.zipFile = zipFile;
            // The size text is computed once here for the dialog title.
            this.fileSize = FileUtils.getFileSize(zipFile.length());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Stored in the activity field so unzipFile can update its text and onPostExecute can
            // dismiss it.
            mProgressDialog = new MaterialDialog.Builder(context)
            .title("由于此文件大小为" + fileSize + ",解压时间可能会比较长，请耐心等待。")
            .content("当前进度:0%")
            .contentGravity(GravityEnum.CENTER)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .theme(Theme.LIGHT).progress(true, 0)
            .progressIndeterminateStyle(true)
            .show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Any exception, including the IOException from checkEntryInContents, becomes the
            // result Fail, which onPostExecute handles.
            try {
                createDocumentFileInSdCard(zipFile);
                return "Success";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "Fail";
        }

        @Override
        protected void onPostExecute(String result) {
            mProgressDialog.dismiss();
            // On failure the partly filled folder is deleted. The folder route is the exception:
            // there contentsPath equals mFilePath, the caller's own folder, and it is kept.
            if (!result.contentEquals("Success")) {
                Toast.makeText(DBPlayerTest.this, "解压失败", Toast.LENGTH_LONG).show();
                File file = new File(contentsPath);
                if (file.exists() && !contentsPath.equals(mFilePath)) {
                    FileUtils.deleteFolderFile(contentsPath,true);
                }
                finish();
            } else {
                // An archive whose path contains the package name lies in app-owned storage and is
                // deleted once extracted; archives elsewhere are kept. The next launch finds the
                // marker files and skips extraction.
                String packageName = getPackageName();
                if (mFilePath.contains(packageName)) {
                    File file = new File(mFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                mLayout.openContent(contentsPath);
                mLayout.skipTo(currentPageIndex, currentSceneIndex);

                setContentView(mLayout);
            }
        }

        /**
         * Top-level extraction. An other.zip archive from the folder route is removed after
         * unpacking. For any other archive, the other.zip left directly in contentsPath is
         * removed, while the source archive is handled in onPostExecute.
         */
        private void createDocumentFileInSdCard(File zipFile) throws Exception {
            // opening the archive fails early on an invalid zip
            new ZipFile(zipFile).close();

            if(zipFile.getName().equals("other.zip")) {
                unzipFile(zipFile, false);
                zipFile.delete();
            } else {
                unzipFile(zipFile, false);
                File other = new File(contentsPath + "/other.zip");
                if(other.exists()) {
                    other.delete();
                }
            }
        }

        /**
         * Entries are streamed with ZipInputStream; the ZipFile stays open only for its entry
         * count, used as the progress denominator. Nested archives recurse with isChild true, so
         * only the top level reports progress.
         */
        private void unzipFile(File zipFile, boolean isChild) throws Exception{
            ZipFile file = new ZipFile(zipFile);
            ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
            try {
            ZipEntry entry;
            int index = 0;
            while ((entry = zis.getNextEntry()) != null) {
                String entryName = entry.getName();
                // index counts every entry, directories included, matching what file.size()
                // counts.
                index++;
                // Rejects any entry that would resolve outside contentsPath before anything is
                // written for it.
                checkEntryInContents(entryName);
                // Parents are created first because the archive need not list a directory entry
                // before the files inside it.
                if(entryName.indexOf("/") != -1) {
                    File newFile = new File(contentsPath + "/" + entryName);
                    File mkdirFile = new File(newFile.getParent());
                    if (!mkdirFile.exists()) {
                        mkdirFile.mkdirs();
                    }
                }

                // An entry counts as a file unless the archive marks it as a directory. Directory
                // entries are created under contentsPath.
                if (!entry.isDirectory()) {
                    // Entries go under contentsPath, wherever the archive lies.
                    FileOutputStream fos = new FileOutputStream(contentsPath + "/" + entryName);

                    // Copies in 2048-byte chunks until the current entry's data ends.
                    byte[] buffer = new byte[2048];
                    int count;
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    while ((count = zis.read(buffer)) != -1) {
                        bos.write(buffer, 0, count);
                    }

                    zis.closeEntry();

                    bos.close();
                    fos.close();

                } else {
                    File dir = new File(contentsPath + "/" + entryName);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    zis.closeEntry();
                }

                // nested archives are extracted into the same contents folder
                if (entryName.endsWith("other.zip")) {
                    // Runs only after the entry has been fully written and its streams closed,
                    // because the nested archive is read back from disk. The name test matches an
                    // entry ending in other.zip at any depth.
                    unzipFile(new File(contentsPath + "/" + entryName), true);
                }


                if(!isChild) {
                    // Percentage of entries done, so 30 of 120 entries gives 25.0. The text is
                    // posted to the UI thread because this runs inside doInBackground.
                    double progress = (index * 1.0 / file.size() * 100);
                    DecimalFormat df = new DecimalFormat("0.0");
                    final String percent = df.format(progress);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.setContent("当前进度:" + percent + "%");
                        }
                    });
                }
            }
            } finally {
                // Both readers are closed even when an entry fails, so the exception reaches
                // doInBackground with the archive closed.
                zis.close();
                file.close();
            }
        }

        /**
         * Compares canonical paths, which resolve .. and symbolic links. An entry such as ../x
         * resolves beside contentsPath and throws, while sub/x stays under it. The separator is
         * appended so a sibling like /data/book2 does not pass as inside /data/book.
         */
        private void checkEntryInContents(String entryName) throws IOException {
            String basePath = new File(contentsPath).getCanonicalPath();
            String targetPath = new File(contentsPath + "/" + entryName).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
                throw new IOException("Zip entry outside contents folder: " + entryName);
            }
        }

        // reads the entry count from the end-of-central-directory record of the asset zip
        private int getZipEntryCount() throws  IOException{
            // available() is taken as the asset length, and the stream is positioned 12 bytes
            // before the end. Per the zip format, the entry total is found there only when the
            // archive ends without a comment.
            AssetFileDescriptor fd = getAssets().openFd(ASSET_FILE);
            FileInputStream fis = fd.createInputStream();
            long skip = fis.available() - 12;
            if (fis.skip(skip) != skip) {
                throw new IOException("file skip fail");
            }

            int b1 = fis.read();
            if (b1 == -1) {
                throw new IOException("read fail");
            }
            int b2 = fis.read();
            if (b2 == -1) {
                throw new IOException("read fail");
            }

            // Little-endian 16-bit value with the low byte first, so bytes 0x2C then 0x01 give
            // 300.
            return b2 << 8 | b1;
        }
    }

    // 获得外置SD卡路径
    public String getSecondaryStoragePath() {
        // Calls StorageManager.getVolumePaths by reflection and takes the second volume as the
        // secondary card. With one volume or any failure it returns null, and onCreate then
        // extracts beside the archive.
        try {
            StorageManager mStorageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
            String[] paths = (String[]) StorageManager.class.getMethod("getVolumePaths").invoke(mStorageManager);
            return (paths.length > 1) ? paths[1] : null;
        } catch (Exception e) {
            Log.e("CrashHandler", "getSecondaryStoragePath() failed", e);
            return null;
        }
    }

    @Override
    public void onStreamError(final int code) {
        // Each report gets a new thread. The check-and-set of old_error is synchronized on the
        // activity, and only a change of code is sent, so reports 7, 7, 3, 7 give toasts for 7, 3
        // and 7.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = code;
                    synchronized (DBPlayerTest.this) {
                        if (old_error != code) {
                            old_error = code;
                            handler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onStreamProgress(int transBytes, int speedMBs) {
        Log.e("onProgress", "speed:" + transBytes);
    }

    @Override
    public void getPageNum(int num) {

    }

    @Override
    public void onStreamFinish(final String filePath) {
        // Moves to the UI thread, dismisses the spinner and opens the folder containing the
        // downloaded file at the page and scene from the intent. Nothing opens if the layout was
        // already released.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (downloadProgress.isShowing()) {
                    downloadProgress.dismiss();
                }

                File trialFile = new File(filePath);

                if (mLayout != null) {
                    mLayout.openContent(trialFile.getParent());
                    mLayout.skipTo(currentPageIndex, currentSceneIndex);

                    setContentView(mLayout);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is passed to Tracker before normal dispatch. The return value comes only from
        // the normal dispatch.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
