/*
 * Runs the DreamBook player's activities under Robolectric through AppRunner. Before each test,
 * external storage is mounted and given room; after each test, every running activity is closed.
 * Each test builds real input: a zip book written into FileSearchActivity.root, a document file, a
 * loopback HTTP server, or an intent extra. It then starts an activity, drives it with taps, typed
 * text and the back key, and checks screen texts, dialogs, files on disk and the result intent.
 * The book, start, pick and back helpers are shared by all the tests.
 */
package com.elmelix.hypermedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelix.hypermedia.core.VideoManager;
import com.elmelix.hypermedia.dreambookplayer.DBPlayerTest;
import com.elmelix.hypermedia.dreambookplayer.FileItem;
import com.elmelix.hypermedia.dreambookplayer.FileSearchActivity;
import com.elmelix.hypermedia.dreambookplayer.R;
import com.elmelix.hypermedia.dreambookplayer.TransActivity;
import com.iflytek.preeducation.AppRunner;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The DreamBook player on the reading engine's stand-in. Nothing in the program opens the
 * player: its activities are started as Android starts a declared activity, and the engine's own
 * calls into the player (its videos) are made as the engine makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamBookPlayerTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    @Before
    public void storage() {
        // The file list and unpacking both read from this storage, so it is marked mounted and its
        // root folder created first. freeSpace(1 << 20) then reports 1,048,576 free blocks, so
        // unpacking has room unless a test lowers it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(FileSearchActivity.root).mkdirs();
        freeSpace(1 << 20);
    }

    private static void freeSpace(int blocks) {
        // Registers the same count as total, free and available blocks for the external storage
        // directory; 0 makes the volume report no room at all.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
    }

    /** A book archive in storage: its document and a folder of pages, plus any extra entry. */
    private static File book(String name, String... extraEntries) throws IOException {
        // The archive sits directly in the root, the folder that the file list shows.
        File zip = new File(FileSearchActivity.root, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The pages folder is its own entry, placed before its page p1.dbr, which holds 64
            // zero bytes.
            out.putNextEntry(new ZipEntry("pages/"));
            out.putNextEntry(new ZipEntry("pages/p1.dbr"));
            out.write(new byte[64]);
            // Extra entries are written under their names as given and one byte each, so a name
            // such as ../outside.txt reaches the archive unchanged.
            for (String entry : extraEntries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(1);
            }
            // The document is written last, after any extra entry, and holds the four bytes of
            // book.
            out.putNextEntry(new ZipEntry("document.dbplayer"));
            out.write("book".getBytes(StandardCharsets.UTF_8));
        }
        return zip;
    }

    private static AppRunner start(Class<?> activity, Intent intent) {
        // The intent targets the activity by class name, the way the system resolves a declared
        // activity. settle runs before the test looks at the activity.
        AppRunner app = AppRunner.launch(intent.setClassName(RuntimeEnvironment.getApplication(), activity.getName()));
        app.settle();
        return app;
    }

    /** Picks the entry from the file list, as a tap on its row does. */
    private static void pick(AppRunner app, String name) {
        ListView list = app.current().findViewById(R.id.filelist);
        // Rows are matched by file name. The first match is clicked on the main thread, with its
        // index as both position and id; if no row matches, the test fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            FileItem item = (FileItem) list.getAdapter().getItem(i);
            if (item.getFilename().equals(name)) {
                int position = i;
                app.onMain(() -> list.performItemClick(null, position, position));
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static void back(AppRunner app) {
        // The back key goes to the current activity's onKeyDown on the main thread, as a hardware
        // key press would.
        app.onMain(() -> app.current().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void aBookPickedFromStorageIsUnpackedOpenedAndLeftWithItsPlace() throws Exception {
        // A zip book and a plain text file sit side by side; only the zip may appear in the list.
        File zip = book("tale.zip");
        new File(FileSearchActivity.root, "notes.txt").createNewFile();
        AppRunner app = start(FileSearchActivity.class, new Intent());
        ListView list = app.current().findViewById(R.id.filelist);
        java.util.List<String> listed = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            listed.add(((FileItem) list.getAdapter().getItem(i)).getFilename());
        }
        assertTrue(listed.contains("tale.zip"));
        assertFalse(listed.contains("notes.txt"));
        pick(app, "tale.zip");
        // Picking the row opens the player, which settle returns as the current activity.
        DBPlayerTest player = (DBPlayerTest) app.settle();
        // await polls until the screen shows the name tale, which is the zip name without .zip,
        // followed by page 1.
        app.await(() -> app.texts().contains("tale\n第 1 页"), 10000);
        // The archive is unpacked into a folder named after it, next to the zip, and the zip
        // itself is kept.
        assertTrue(new File(FileSearchActivity.root, "tale/pages/p1.dbr").isFile());
        assertTrue(zip.exists());

        back(app);
        // Back asks for confirmation before leaving, and the positive button confirms.
        AlertDialog leave = (AlertDialog) app.dialog();
        app.onMain(() -> leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertTrue(app.settle() instanceof FileSearchActivity);
        // The player's result intent carries the book's zip path and the page index it was left
        // on, which is 0 for the first page.
        Intent result = shadowOf(player).getResultIntent();
        assertEquals(zip.getPath(), result.getStringExtra(DBPlayerTest.EXTRA_CONTENTS_PATH));
        assertEquals(0, result.getIntExtra(DBPlayerTest.CURRENT_PAGE_INDEX, -1));
    }

    @Test
    public void aBookIsNotUnpackedWithoutRoomNorOutsideItsFolder() throws Exception {
        // With no free blocks, the player must not unpack. It shows a dialog saying storage is
        // short, finishes once that dialog is confirmed, and writes nothing into big.
        freeSpace(0);
        AppRunner app = start(DBPlayerTest.class, new Intent().putExtra(DBPlayerTest.EXTRA_CONTENTS_PATH, book("big.zip").getPath()));
        MaterialDialog full = (MaterialDialog) app.dialog();
        assertTrue(full.getContentView().getText().toString().contains("存储空间不足"));
        app.onMain(() -> full.getActionButton(DialogAction.POSITIVE).performClick());
        assertTrue(app.current().isFinishing());
        assertFalse(new File(FileSearchActivity.root, "big/document.dbplayer").exists());

        // Room is restored, so the second case can fail only because of its entry path.
        freeSpace(1 << 20);
        // The extra entry climbs out of the unpack folder. The player must finish with its
        // unpack-failure toast and leave neither the outside file nor an unsafe folder.
        AppRunner unsafe = start(DBPlayerTest.class,
                new Intent().putExtra(DBPlayerTest.EXTRA_CONTENTS_PATH, book("unsafe.zip", "../outside.txt").getPath()));
        unsafe.await(() -> unsafe.current().isFinishing(), 10000);
        assertEquals("解压失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(FileSearchActivity.root, "outside.txt").exists());
        assertFalse(new File(FileSearchActivity.root, "unsafe").exists());
    }

    @Test
    public void aBookStreamedFromTheAddressTypedInOpensOnceItHasCome() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress to
        // build the typed URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The server answers the book path with status 200 and the four bytes of book, declaring
        // their length up front.
        server.createContext("/books/moon", exchange -> {
            byte[] document = "book".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, document.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(document);
            }
        });
        server.start();
        try {
            AppRunner app = start(FileSearchActivity.class, new Intent());
            EditText address = app.current().findViewById(R.id.editText_URL);
            // Focus is set on the address field and also recorded as the activity's current focus
            // before the address is typed.
            app.onMain(() -> {
                address.requestFocus();
                shadowOf(app.current()).setCurrentFocus(address);
                address.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/books/moon");
            });
            // Confirming the address opens the player directly. A streamed book is shown under the
            // name streamdownload, and no dialog may remain once page 1 is shown.
            assertTrue(app.click(R.id.button_url_ok) instanceof DBPlayerTest);
            app.await(() -> app.texts().contains("streamdownload\n第 1 页"), 10000);
            assertNull(app.dialog());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theBooksVideoPlaysFullscreenUntilBackAndAnOuterOneOpensItsPage() throws Exception {
        // An unpacked book is opened by its document path with no zip, and the name shown is the
        // folder's, story.
        File folder = new File(FileSearchActivity.root, "story");
        folder.mkdirs();
        File document = new File(folder, "document.dbplayer");
        document.createNewFile();
        AppRunner app = start(DBPlayerTest.class, new Intent().putExtra(DBPlayerTest.EXTRA_CONTENTS_PATH, document.getPath()));
        assertTrue(app.texts().contains("story\n第 1 页"));
        // The engine's video call runs on the main thread, and these arguments start a full-screen
        // video, as the next check shows.
        app.onMain(() -> VideoManager.activate(1, "intro.mp4", false, true, 0, false));
        assertTrue(VideoManager.isPlayingFullscreenVideo());
        // Back first ends the full-screen video, without showing the leave dialog.
        back(app);
        assertFalse(VideoManager.isPlayingFullscreenVideo());
        assertNull(app.dialog());

        // A region video whose source is a web address opens OuterUrlPlayerActivity, and its
        // WebView loads that same address.
        app.onMain(() -> VideoManager.activateRegion(2, "https://video.example/clip", 0, 0, 320, 180, true, true, 0, true));
        OuterUrlPlayerActivity outer = (OuterUrlPlayerActivity) app.settle();
        assertEquals("https://video.example/clip", shadowOf((WebView) outer.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aSelectedWordIsLookedUpInTheTranslationPage() {
        AppRunner app = start(TransActivity.class, new Intent().putExtra("query", "cat"));
        String url = shadowOf((WebView) app.current().findViewById(R.id.webview)).getLastLoadedUrl();
        // The word must appear as the query parameter and again at the end of the fragment after
        // zh/en; the URL itself serves as the failure message.
        assertTrue(url, url.contains("query=cat&") && url.endsWith("#zh/en/cat"));
    }
}
