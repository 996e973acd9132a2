/*
 * Checks three parts of the library against the running program: the key-value store's round trip
 * for five value types, a download record's save, update, query and delete in the database, and a
 * batch download that must unzip into the lesson save path and leave a record. The backend is
 * started once for the class. Each test's activities are ended afterwards through AppRunner. Only
 * the batch test launches the program and waits on its main looper, ending when the status
 * callback reports that the whole process is done.
 */
package com.iflytek.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import backend.Backend;

import com.iflytek.library_base.store.MMKVUtil;
import com.iflytek.library_common.db.DBUtils;
import com.iflytek.library_common.db.DownloadEntity;
import com.iflytek.library_common.download.DownloadResEntity;
import com.iflytek.library_common.download.DownloadStatus;
import com.iflytek.library_common.download.ResourceStatusCheckUtils;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.lesson.PathUtils;
import com.liulishuo.okdownload.DownloadTask;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The key-value store and the downloads database with the batch download. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndDownloadsTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        // When the test launched nothing, closeRunning finds no running runner and does nothing.
        AppRunner.closeRunning();
    }


    /**
     * Runs once before the first test of the class, so the server is already up when the batch
     * download fetches from the API base URL.
     */
    @BeforeClass
    public static void servers() throws Exception {
        Backend.start();
    }

    /**
     * The long is about 1.7 × 10^12, past the int limit of about 2.1 × 10^9, so a value cut to 32
     * bits would fail the check.
     */
    @Test
    public void theStoreKeepsEachTypeTheLongIncluded() {
        MMKVUtil.INSTANCE.setValueOfString("s", "文字");
        MMKVUtil.INSTANCE.setValueOfInt("i", 7);
        MMKVUtil.INSTANCE.setValueOfBoolean("b", true);
        MMKVUtil.INSTANCE.setValueOfFloat("f", 1.5f);
        MMKVUtil.INSTANCE.setValueOfLong("l", 1_700_000_000_000L);
        assertEquals("文字", MMKVUtil.getValueOfString("s"));
        assertEquals(7, MMKVUtil.INSTANCE.getValueOfInt("i"));
        assertTrue(MMKVUtil.INSTANCE.getValueOfBoolean("b"));
        // A delta of 0 is enough because 1.5 is exactly representable as a float.
        assertEquals(1.5f, MMKVUtil.INSTANCE.getValueOfFloat("f"), 0);
        assertEquals(1_700_000_000_000L, MMKVUtil.INSTANCE.getValueOfLong("l"));
        // A key never written reads back as the empty string, not null.
        assertEquals("", MMKVUtil.getValueOfString("missing"));
    }

    /**
     * Version 3 is saved and then updated to 4 under the same code. A single row at version 4
     * shows that the update replaced the row rather than adding one.
     */
    @Test
    public void aDownloadRecordIsSavedUpdatedAndDeleted() {
        DBUtils.saveDownloadRes(3, "P1", 2, 1.5);
        DBUtils.updateDownloadRes(4, "P1", 2.0);
        List<DownloadEntity> rows = DBUtils.queryDownloadResData("P1");
        assertEquals(1, rows.size());
        assertEquals(4, rows.get(0).getVersion());
        // Counting by code and version 4 must find the updated row once.
        assertEquals(1, DBUtils.queryDownloadResDataCountByCode("P1", 4));
        DBUtils.deleteDownloadRes("P1");
        assertTrue(DBUtils.queryDownloadResData("P1").isEmpty());
    }

    @Test
    public void aBatchDownloadUnzipsIntoTheSavePathAndIsRecorded() throws Exception {
        // Room on the device: the file's length is known, so its space is taken before the download.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        AppRunner runner = Library.startHome();
        AppCompatActivity home = (AppCompatActivity) runner.current();
        String save = PathUtils.getSavePath(1);
        // The URL is the system property's base URL plus the lesson zip path. The record is later
        // looked up by S1_02 and expected at version 2.
        DownloadResEntity lesson = new DownloadResEntity(System.getProperty("preeducation.apiBaseUrl") + "files/lesson/S1_02.zip",
                "", save, false, "S1_02", 2, 2, 0.1, 1);
        AtomicBoolean done = new AtomicBoolean();
        // onMain waits only for check to return, not for the download. Completion comes later
        // through allProcessDown, which flips the flag.
        runner.onMain(() -> ResourceStatusCheckUtils.check(home, Collections.singletonList(lesson), new Callback() {
            @Override
            public void allProcessDown() {
                done.set(true);
            }
        }));
        // Polls every 20 ms, advancing the main looper by 20 ms each round, and fails with "timed
        // out" after 20 s.
        runner.await(done::get, 20000);
        // The zip's S1_02/index.txt entry must appear under the save path, so the archive was
        // unpacked there.
        assertTrue(new File(save, "S1_02/index.txt").exists());
        assertEquals(2, DBUtils.queryDownloadResData("S1_02").get(0).getVersion());
    }

    /** Waits for the end of the whole process; the other steps are not looked at. */
    abstract static class Callback implements DownloadStatus.OnDownloadStatusCallback {
        /**
         * The empty bodies let the anonymous subclass in the batch test supply just
         * allProcessDown.
         */
        public void downloadStart(DownloadTask downloadTask) {
        }

        public void downloadProgress(float currentProgress, String speed) {
        }

        public void downloadFinished(String filePath) {
        }

        public void downloadError(String connType) {
        }

        public void netError() {
        }

        public void unZipping() {
        }

        public void unZipCompleted() {
        }

        public void unZipError() {
        }

        public void toWifi() {
        }

        public void toMobile() {
        }

        public void unConnect() {
        }

        public void downloadCancel() {
        }

        /**
         * A space error is ignored like every step here, so trouble shows only as the await timing
         * out or a failed file check.
         */
        public void spaceError() {
        }
    }
}
