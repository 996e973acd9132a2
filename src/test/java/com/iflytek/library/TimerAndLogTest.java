/*
 * Covers the eye-protection timer and the log file. The timer test registers a local broadcast
 * receiver for the start, update and end actions and records each one as its action plus the long
 * "data" extra. It then drives TimerSchedule and waits for the broadcasts. The log test writes one
 * line before enabling debug logging and one after. It then polls the external cache's log folder
 * until a file appears and checks that only the second line reached it.
 */
package com.iflytek.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.iflytek.library_base.timer.TimerSchedule;
import com.iflytek.logcatView.LogConfig;
import com.iflytek.logcatView.LogUtils;
import com.iflytek.preeducation.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The eye-protection timer's broadcasts and the log file. */
@RunWith(RobolectricTestRunner.class)
public class TimerAndLogTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    @Test
    public void theTimerBroadcastsItsStartUpdatesAndEnd() throws Exception {
        AppRunner app = Library.startHome();
        List<String> heard = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter("TimerModule_start");
        filter.addAction("TimerModule_update");
        filter.addAction("TimerModule_end");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as -1, so an entry such as "TimerModule_update 0" requires
                // data 0. The list is copy-on-write because the test thread reads it in await's
                // condition.
                heard.add(intent.getAction() + " " + intent.getLongExtra("data", -1));
            }
        }, filter);
        TimerSchedule.INSTANCE.arriveTimer();
        TimerSchedule.INSTANCE.startFiveTimer();
        app.await(() -> heard.contains("TimerModule_update 0"), 5000);
        // Stores the full eye limit as the elapsed minutes, which the test expects to bring the
        // end broadcast.
        TimerSchedule.INSTANCE.storeMinutes(TimerSchedule.INSTANCE.getEyeLimitDelay());
        app.await(() -> heard.contains("TimerModule_end 0"), 5000);
        // The very first entry must be the start, so no update arrives before it.
        assertEquals("TimerModule_start 0", heard.get(0));
        // After the end, the five-timer's disposable must have been cleared to null.
        assertTrue(TimerSchedule.INSTANCE.getMDisposableFive() == null);
    }

    @Test
    public void logLinesReachTheLogFileOnlyWhenEnabled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getExternalCacheDir(), LogConfig.LOG_FILE_DIR);
        AppRunner runner = Library.startHome();
        runner.onMain(() -> {
            LogUtils.i("LogTest", "not written");
            LogUtils.setDebug(app, true);
            LogUtils.i("LogTest", "written line");
        });
        // Polls every 20 ms for up to 5 s. If no file appears, files stays null or empty and
        // files[0] fails.
        long end = System.currentTimeMillis() + 5000;
        File[] files;
        while (((files = folder.listFiles()) == null || files.length == 0) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Gives the writer a further 200 ms so the second line is in the file before it is read.
        Thread.sleep(200);
        String log = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertTrue(log.contains("written line"));
        // The line logged before setDebug(true) must be absent.
        assertFalse(log.contains("not written"));
        // Switches logging back off, the state the test began in.
        LogUtils.setDebug(app, false);
    }
}
