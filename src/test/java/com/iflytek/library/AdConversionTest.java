/*
 * Counts the conversion reports that the local backend receives: one after the consent button, and
 * one when the app returns to the foreground a day after the stored day. Reports go out
 * asynchronously, so both tests wait on the day index stored in MMKV under STORE_PUSH_RETENTION
 * before counting.
 */
package com.iflytek.library;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.iflytek.library_base.store.MMKVUtil;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.ad.ADForStoreManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App-store conversion reports: activation at consent, retention the next day. */
@RunWith(RobolectricTestRunner.class)
public class AdConversionTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    @BeforeClass
    public static void servers() throws Exception {
        Backend.start();
    }

    /** How many reports of the type reached the backend. */
    private static long reported(String type) {
        // The recorded list is read under its own lock, since the backend may add requests while a
        // test is reading.
        synchronized (Backend.requests) {
            return Backend.requests.stream().filter(r -> r.path.equals("/children/advertise/uploadData")
                    && r.params.get("convType").getAsString().equals(type)).count();
        }
    }

    @Test
    public void consentReportsActivationOnceAndRemembersTheDay() throws Exception {
        // Launched without the consent flag, so the consent button is on screen to click.
        AppRunner app = AppRunner.launch();
        app.settle();
        long before = reported("ACTIVATION");
        app.click(R.id.btn_confirm);
        int today = ADForStoreManager.Companion.getTodayIndex();
        // Waits up to 10 s for today's index to be stored; by then the single activation report
        // must have arrived.
        app.await(() -> MMKVUtil.INSTANCE.getValueOfInt("STORE_PUSH_RETENTION") == today, 10000);
        assertEquals(before + 1, reported("ACTIVATION"));
    }

    @Test
    public void theNextDayInTheForegroundReportsRetentionOnce() throws Exception {
        AppRunner app = Library.startHome();
        app.background();
        // Storing yesterday's index makes the next return to the foreground count as the next day.
        MMKVUtil.INSTANCE.setValueOfInt("STORE_PUSH_RETENTION", ADForStoreManager.Companion.getTodayIndex() - 1);
        long before = reported("RETENTION");
        app.foreground();
        // Once retention is handled, the stored value becomes 1 instead of a day index.
        app.await(() -> MMKVUtil.INSTANCE.getValueOfInt("STORE_PUSH_RETENTION") == 1, 10000);
        app.await(() -> reported("RETENTION") == before + 1, 10000);
        app.background();
        app.foreground();
        // The second return to the foreground gets 1.5 s to send a report; the count must still be
        // only one more than before.
        Thread.sleep(1500);
        assertEquals(before + 1, reported("RETENTION"));
    }
}
