// Stands in for the DreamBook reading engine's top view (the engine is not served). A plain
// stand-in: no book is rendered. It opens a book's folder, shows the book's name and the page the
// reader is at, hosts the engine's video player over the content, and streams a book's document
// from its address into a folder. There is no menu bar, thumbnail mode, text selection or ad.
package com.elmelix.hypermedia.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmelix.hypermedia.interfaces.OnCloseListener;
import com.elmelix.hypermedia.interfaces.OnQuestionJsonListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("deprecation")
public class MTopLayout extends AbsoluteLayout {
    public interface OnStreamListener {
        void onStreamError(int code);

        void onStreamProgress(int transBytes, int speedMBs);

        void getPageNum(int num);

        void onStreamFinish(String filePath);
    }

    public interface OnErrorListener {
        void onError(int code);
    }

    /** The streaming errors: the book's file could not be downloaded, the network failed. */
    public static final int STREAM_DOWNLOAD_FAILED = 5;
    public static final int STREAM_NETWORK_ERROR = 7;

    public static boolean isMenuOpen = true;
    public static boolean mRunMainLoop;
    public static Activity mActivity;
    public static OnErrorListener mOnErrorListener;

    private static String contentDir;
    private static double displayWidth;
    private static double displayHeight;
    private static final MenuBarView menuBarView = new MenuBarView();

    private final GlView page;
    private final SupportInfo supportInfo = new SupportInfo();
    private OnCloseListener onCloseListener;
    private OnQuestionJsonListener onQuestionJsonListener;
    private boolean opened;
    private volatile boolean streaming;

    public MTopLayout(Context context) {
        super(context);
        mActivity = (Activity) context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        setBackgroundColor(Color.WHITE);
        page = new GlView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.DKGRAY);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0));
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public void setOnQuestionJsonListener(OnQuestionJsonListener listener) {
        onQuestionJsonListener = listener;
    }

    /** Opens the book whose document files lie in the folder. */
    public void openContent(String dir) {
        contentDir = dir;
        CoreLib.magazineDocumentTemplateSceneChangeTo(0, 0);
        if (!opened) {
            opened = true;
            VideoManager.init(mActivity, this);
        }
        showPage();
    }

    public void skipTo(int pageIndex, int sceneIndex) {
        CoreLib.magazineDocumentTemplateSceneChangeTo(pageIndex, sceneIndex);
        showPage();
    }

    private void showPage() {
        page.setText(new File(contentDir).getName() + "\n第 " + (getCurrentPageIndex() + 1) + " 页");
    }

    public int getCurrentPageIndex() {
        return CoreLib.getMagazineDocumentTemplateCurArticle();
    }

    public int getCurrentSceneIndex() {
        return CoreLib.getMagazineDocumentTemplateCurPage();
    }

    /** Downloads the book's document from the address into the folder, then tells the listener. */
    public void streamInit(OnStreamListener listener, String dir, String url) {
        streaming = true;
        new Thread(() -> {
            File document = new File(dir, "document.dbplayer");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onStreamError(STREAM_DOWNLOAD_FAILED);
                    return;
                }
                long start = System.currentTimeMillis();
                int total = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(document)) {
                    byte[] buffer = new byte[8192];
                    for (int n; streaming && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        long millis = Math.max(1, System.currentTimeMillis() - start);
                        listener.onStreamProgress(total, (int) (total / 1000 / millis));
                    }
                }
                if (streaming) {
                    listener.onStreamFinish(document.getPath());
                }
            } catch (IOException e) {
                listener.onStreamError(STREAM_NETWORK_ERROR);
            }
        }).start();
    }

    public void stopStream() {
        streaming = false;
    }

    public String getPathCamera() {
        return contentDir + "/camera.jpg";
    }

    public String getQuestionCameraPath() {
        return contentDir + "/question.jpg";
    }

    public void onPause() {
        if (opened) {
            VideoManager.pause();
        }
    }

    public void onResume() {
        if (opened) {
            VideoManager.resume();
        }
    }

    public void onDestroy() {
        stopStream();
        if (opened) {
            VideoManager.onDestroy();
        }
    }

    public ContentInfo getContentInfo() {
        return new ContentInfo(getContentWidth() < getContentHeight() ? 1 : 0);
    }

    public GlView getGlView() {
        return page;
    }

    public SupportInfo getSupportInfo() {
        return supportInfo;
    }

    public void searchSideMenuOpen() {
    }

    public void dismissAdvert() {
    }

    public void showGLContent() {
        page.setVisibility(VISIBLE);
    }

    public static String getContentDir() {
        return contentDir;
    }

    public static double getDisplayWidth() {
        return displayWidth;
    }

    public static double getDisplayHeight() {
        return displayHeight;
    }

    /** The book fills the display. */
    public static double getContentWidth() {
        return displayWidth;
    }

    public static double getContentHeight() {
        return displayHeight;
    }

    public static MenuBarView getMenuBarView() {
        return menuBarView;
    }

    public static ThumbnailModeView getThumbnailModeView() {
        return null;
    }

    public static boolean getShowAppLayer() {
        return true;
    }

    public static void positionView(View view, int left, int top, int width, int height) {
        view.setLayoutParams(new LayoutParams(width, height, left, top));
    }

    /** A fullscreen video turns the screen to landscape; the book follows the sensor again after it. */
    public static void setOrientationForVideo(boolean fullScreen) {
        mActivity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** The view the book's pages are drawn in, with its size. */
    public static class GlView extends TextView {
        public int mWidth;
        public int mHeight;

        GlView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            mWidth = w;
            mHeight = h;
        }
    }

    /** The book's layout: orientation 0 landscape, 1 portrait, 2 either. */
    public static class ContentInfo {
        private final int orientation;

        ContentInfo(int orientation) {
            this.orientation = orientation;
        }

        public int getOrientation() {
            return orientation;
        }
    }

    /** What the engine tells of the selected text and memo. */
    public static class SupportInfo {
        public String strSelectedTextPart = "";
        public String strSelectedMemo = "";
        public int colorSelectedMemo;
        public long dateSelectedMemo;
    }

    /** The engine's menu bar: never shown here. */
    public static class MenuBarView {
        public boolean getToolbarSideOpen() {
            return false;
        }

        public View getMenuView() {
            View menu = new View(mActivity);
            menu.setVisibility(GONE);
            return menu;
        }

        public void setToolbarClose(boolean animate) {
        }

        public void thumbnailImageChanged(boolean changed) {
        }
    }

    /** The engine's thumbnail mode: never shown here. */
    public static class ThumbnailModeView {
        public View getThumbnailView() {
            return null;
        }

        public SeekBar getThumbnailSeekBar() {
            return null;
        }

        public View getThumbnailModeView() {
            return null;
        }
    }
}
