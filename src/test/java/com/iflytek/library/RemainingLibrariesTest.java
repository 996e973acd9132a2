/*
 * Calls the edge AI SDK, the slice uploader, the log index helpers, CustomToast and two dialogs
 * directly, as their callers would. They run against the launched program, a local object-storage
 * server and Robolectric's toast records. Tests that need an activity start the program to its
 * home page and make UI calls on the main thread through AppRunner.onMain. app.settle lets shown
 * views and fragments attach before they are read. Callback results go into lists, fields or
 * one-slot arrays that the assertions then read.
 */
package com.iflytek.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.iflytek.edgeAI.core.AiRequest;
import com.iflytek.edgeAI.core.JLibrary;
import com.iflytek.edu.huaweicloud.uploader.EDUHuaWeiSliceUploadTask;
import com.iflytek.edu.log.bizbase.process.EDUApmIndexHelper;
import com.iflytek.edu.log.bizbase.process.EDUBigDataIndexHelper;
import com.iflytek.edu.upload.bean.EDUInUploadClientParam;
import com.iflytek.edu.upload.bean.EDUUploadToken;
import com.iflytek.edu.upload.http.exception.EDUUploadException;
import com.iflytek.edu.upload.newer.IIterfaces.IEDUUploadListener;
import com.iflytek.edu.upload.newer.bean.EDUUploadInput;
import com.iflytek.edu.upload.newer.bean.EDUUploadResult;
import com.iflytek.library_common.R;
import com.iflytek.library_common.dialog.CustomDimDialog;
import com.iflytek.library_common.dialog.DownloadingDialog;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.toast.CustomToast;

import kotlin.Unit;

import obs.ObsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The remaining library parts: the edge AI front end, the slice upload to Huawei's
 * object storage, the EDU log indexes, the custom toast and the library's download and dim
 * dialogs. Nothing in the program calls them yet: they are called as their library's users call
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class RemainingLibrariesTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    private static JLibrary.Params params(String deviceId) {
        // All keys and the work folder are filled in, so only the device id varies between calls.
        return JLibrary.Params.builder().appId("app-1").apiKey("key-1").apiSecret("secret-1")
                .workDir(RuntimeEnvironment.getApplication().getFilesDir().getPath()).customDeviceId(deviceId).build();
    }

    @Test
    public void theEdgeAiSdkNamesTheDeviceButItsLicenceIsRefused() {
        AppRunner app = Library.startHome();
        Activity activity = app.current();
        List<Integer> answers = new ArrayList<>();
        // Collects every code reported through the listener. This listener, registered once, is
        // the one that receives the second init's answer.
        JLibrary.getInst().registerListener(answers::add);
        // An empty device id makes the SDK ask for the phone-state and storage permissions through
        // an XXPermissions fragment.
        app.onMain(() -> JLibrary.getInst().initEntry(activity, params("")));
        app.settle();
        // The fragment is found by its tag and answered directly, as the system would answer it,
        // with request code 1025 and both permissions denied.
        XXPermissions.RequestFragment asking = (XXPermissions.RequestFragment) activity.getFragmentManager().findFragmentByTag("XXPermissions");
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        app.onMain(() -> asking.onRequestPermissionsResult(1025, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        // Denial shows this toast text and reports nothing to the listener.
        assertEquals("您禁止了该权限，无法获取设备相关标识", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());

        // With both permissions granted and a device id supplied, the second init completes within
        // the main-thread call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        app.onMain(() -> JLibrary.getInst().initEntry(activity, params("device-7")));
        assertEquals("device-7", JLibrary.getInst().getDeviceId());
        assertEquals(1, answers.size());
        // Exactly one code is reported and it is non-zero, which the test name reads as the
        // licence being refused.
        assertTrue(answers.get(0) != 0);
        JLibrary.getInst().unInit();
        // unInit clears the device id again.
        assertNull(JLibrary.getInst().getDeviceId());
    }

    @Test
    public void aRequestNeedsDataAndTheSdkItsKeysAndFolder() {
        // A request with neither param nor text is rejected on build, while one with both gets a
        // positive handle.
        assertThrows(InvalidParameterException.class, () -> AiRequest.builder().build());
        assertTrue(AiRequest.builder().param("rate", 16000).text("text", "你好").build().getHandle() > 0);
        // Params with an empty work folder is rejected on build.
        assertThrows(InvalidParameterException.class,
                () -> JLibrary.Params.builder().appId("app-1").apiKey("key-1").apiSecret("secret-1").workDir("").build());
        // AuthType has no value for 2.
        assertThrows(IllegalArgumentException.class, () -> JLibrary.AuthType.valueOf(2));
    }

    /** The upload's listener: progress, the address on success, the failure. */
    private static final class Outcome implements IEDUUploadListener {
        /**
         * progress keeps each reported percent in order. remotePath and failure stay null until
         * the upload succeeds or fails.
         */
        final List<Integer> progress = new ArrayList<>();
        String remotePath;
        EDUUploadException failure;

        @Override
        public void onProgress(EDUUploadInput input, int percent) {
            progress.add(percent);
        }

        @Override
        public void onSuccess(EDUUploadInput input, EDUUploadResult result) {
            remotePath = result.getRemotePath();
        }

        @Override
        public void onFail(EDUUploadInput input, EDUUploadException exception) {
            failure = exception;
        }
    }

    @Test
    public void aFileIsUploadedToTheCloudInSlicesAndJoinedThere() throws Exception {
        ObsServer cloud = ObsServer.start();
        try {
            // Points the token at the bucket "lessons" on the local server's endpoint, with the
            // given access keys.
            EDUUploadToken token = new EDUUploadToken("lessons", "ak-1", "sk-1", "", cloud.endPoint());
            // 9 MiB plus 123 bytes of random data from a fixed seed. Any slice joined out of order
            // or lost changes the bytes compared below.
            byte[] data = new byte[9 * 1024 * 1024 + 123];
            new Random(7).nextBytes(data);
            File file = File.createTempFile("record", ".pcm");
            Files.write(file.toPath(), data);
            Outcome outcome = new Outcome();
            EDUUploadInput input = new EDUUploadInput("records/child-1.pcm", file.getPath(), null);
            // upload finishes on this thread before returning, since the outcome is read straight
            // after.
            new EDUHuaWeiSliceUploadTask(new EDUInUploadClientParam(input, token, outcome)).upload();
            assertNull(outcome.failure);
            assertArrayEquals(data, cloud.object("lessons", "records/child-1.pcm"));
            // This size gives three progress reports, the last at 100.
            assertEquals(3, outcome.progress.size());
            assertEquals(100, (int) outcome.progress.get(2));
            // The remote path is the endpoint followed by the bucket and the object key.
            assertTrue(outcome.remotePath, outcome.remotePath.startsWith(cloud.endPoint() + "/lessons/records"));

            Outcome nothing = new Outcome();
            // An empty local path fails with code 10010 instead of uploading anything.
            new EDUHuaWeiSliceUploadTask(new EDUInUploadClientParam(new EDUUploadInput("x", "", null), token, nothing)).upload();
            assertEquals(10010, nothing.failure.getCode());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            cloud.stop();
        }
    }

    @Test
    public void logIndexesCountUpEachDayPerDeviceAndApart() {
        Context context = RuntimeEnvironment.getApplication();
        EDUApmIndexHelper apm = new EDUApmIndexHelper(context);
        EDUBigDataIndexHelper bigData = new EDUBigDataIndexHelper(context);
        // Each helper keeps its own count: APM goes 1, 2, 3, while big data starts its own count
        // at 1 in between.
        assertEquals(1L, (long) apm.getUniqueIndex());
        assertEquals(2L, (long) apm.getUniqueIndex());
        assertEquals(1L, (long) bigData.getUniqueIndex());
        assertEquals(3L, (long) apm.getUniqueIndex());
        // Writing an old date as the APM counter's last creation day makes its next index restart
        // at 1. The big-data count, under its own key, goes on to 2.
        context.getSharedPreferences("edu_log", Context.MODE_PRIVATE).edit()
                .putString("EDULOGAPM_SPKEY_INDEX_LAST_CRT_TIME", "2000-01-01").commit();
        assertEquals(1L, (long) apm.getUniqueIndex());
        assertEquals(2L, (long) bigData.getUniqueIndex());
    }

    @Test
    public void aToastShowsCentredAndAnEmptyOneClearsIt() {
        AppRunner app = Library.startHome();
        Context context = RuntimeEnvironment.getApplication();
        // settle lets the toast be shown before the shadow reads the latest one.
        app.onMain(() -> CustomToast.Instance().showToastCenter(context, "已保存"));
        app.settle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        app.onMain(() -> CustomToast.Instance().showToastBottom(context, ""));
        // Showing an empty text leaves the latest toast cancelled.
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    @Test
    public void theDownloadDialogShowsProgressThenUnzippingAndItsCloseCancels() {
        AppRunner app = Library.startHome();
        DownloadingDialog dialog = new DownloadingDialog();
        boolean[] cancelled = {false};
        // The listener only records that close was pressed; it returns Unit because it is a Kotlin
        // function type.
        dialog.setCancelListener(() -> {
            cancelled[0] = true;
            return Unit.INSTANCE;
        });
        // Shown through the current activity's support fragment manager. settle attaches the
        // dialog's views before progress is set.
        app.onMain(() -> dialog.showDialog(((FragmentActivity) app.current()).getSupportFragmentManager()));
        app.settle();
        app.onMain(() -> dialog.setProgress(42));
        // app.texts() is the failure message, so a failure shows what was on screen.
        assertTrue(app.texts().toString(), app.texts().contains("正在下载 42%"));
        app.onMain(() -> dialog.setStatus(DownloadingDialog.STATUS_ZIPPING));
        assertTrue(app.texts().contains("正在解压…"));
        // The close button calls the cancel listener and removes the dialog from its fragment
        // manager.
        app.click(R.id.close_root);
        assertTrue(cancelled[0]);
        assertFalse(dialog.isAdded());
    }

    private static boolean cancelledByTapOutside(AppRunner app, boolean allowed) {
        // The dialog sits in a one-slot array so the main-thread lambda can create it and this
        // method can read it.
        CustomDimDialog[] dialog = new CustomDimDialog[1];
        TextView content = new TextView(app.current());
        app.onMain(() -> {
            dialog[0] = new CustomDimDialog(app.current());
            dialog[0].setCanCancelOutSide(allowed);
            content.setText("内容");
            dialog[0].setContentView(content);
            dialog[0].show();
        });
        app.settle();
        // The content's parent is the dialog's layout around it, so a touch delivered there at (1,
        // 1) acts as a tap outside the content.
        View root = (View) content.getParent();
        // A single ACTION_DOWN at (1, 1), with down and event time 0 and no meta state.
        app.onMain(() -> root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // Read before dismissing: a cancelled dialog is no longer showing.
        boolean cancelled = !dialog[0].isShowing();
        // Dismissed either way, so the next call starts with no dialog open.
        app.onMain(dialog[0]::dismiss);
        return cancelled;
    }

    @Test
    public void aDimDialogIsCancelledByATapOutsideItsContentUnlessThatIsTurnedOff() {
        AppRunner app = Library.startHome();
        // When allowed, the tap closes the dialog; when turned off, the dialog stays open.
        assertTrue(cancelledByTapOutside(app, true));
        assertFalse(cancelledByTapOutside(app, false));
    }
}
