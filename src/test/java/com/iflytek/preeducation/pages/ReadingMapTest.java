/*
 * Robolectric tests, in landscape, that take the app from its home page to the reading map. They
 * check lesson downloads, the lock, visitor and retry dialogs, and how a lesson becomes the map's
 * current one. The backend stub starts once for the class. Each test calls openMap, which stores
 * the first account's token and the visitor flag before launch, routes to the story home and waits
 * for the first lesson's title. The series and lesson helpers find rows by title among the
 * laid-out children of the two lists and throw AssertionError when none matches. Each test closes
 * its app afterwards.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.iflytek.library_common.db.DBUtils;
import com.iflytek.predu.core.net.HttpApiManager;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.lesson.PathUtils;
import com.iflytek.preeducation.pages.reading.ReadingMapActivity;
import com.iflytek.preeducation.view.CheckableImageView;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.ui.eeui_2;
import com.bytedance.applog.AppLog;
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The reading map and the unlock dialogs that it opens, from the home page's route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ReadingMapTest {
    /**
     * Set by openMap, which every test here calls; close depends on that.
     */
    private AppRunner app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        app.close();
    }

    /** The home page, signed in as the backend's child or as a visitor, routes to the story home. */
    private Activity openMap(boolean visitor) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The consent flag, token and visitor mode are all written before launch, so the app
        // starts with them.
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        WeexSharePreferenHelper store = new WeexSharePreferenHelper(context);
        store.put("token", Backend.accounts.get(0).token);
        store.put("isVisitorMode", String.valueOf(visitor));
        app = AppRunner.launch();
        app.settle();
        // Routing runs on the main thread, and the activity that settle returns is the one the
        // route opened.
        app.onMain(() -> ContextExt.route(app.current(), "native/storyHomePage"));
        Activity map = app.settle();
        // Waiting for 春节 gives the map up to ten seconds to fill its lists before any test looks
        // for a row.
        app.await(() -> app.texts().contains("春节"), 10000);
        return map;
    }

    /** The series of that name in the map's list. */
    private View series(String name) {
        // Only rows the RecyclerView has laid out are its children, so a series scrolled off
        // screen is not found.
        RecyclerView list = app.current().findViewById(R.id.rlvSeries);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares with the CharSequence that getText returns, so styled text
            // also matches.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.titleView)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no series " + name);
    }

    private void tapSeries(String name) {
        View item = series(name);
        app.onMain(item::performClick);
        app.settle();
    }

    /** The visibility of the shine on the lesson of that name: it plays on the current lesson. */
    private int shine(String name) {
        // Callers compare the result with View.VISIBLE or View.GONE. The lesson must be laid out,
        // or lesson throws.
        return lesson(name).findViewById(R.id.shineView).getVisibility();
    }

    /** Taps the lesson of that name on the map. */
    private void tapLesson(String name) {
        View item = lesson(name);
        app.onMain(item::performClick);
        app.settle();
    }

    private boolean lessonShown(String name) {
        try {
            // lesson never returns null. The catch turns its not-found AssertionError into false
            // so that await can keep polling.
            return lesson(name) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private View lesson(String name) {
        RecyclerView lessons = app.current().findViewById(R.id.rlvLessons);
        for (int i = 0; i < lessons.getChildCount(); i++) {
            View child = lessons.getChildAt(i);
            // A row carries its title under R.id.title or R.id.titleView, so the id that this row
            // has is the one searched. A row with neither is skipped by the null check.
            TextView title = child.findViewById(child.findViewById(R.id.title) != null ? R.id.title : R.id.titleView);
            if (title != null && name.contentEquals(title.getText())) {
                return child;
            }
        }
        throw new AssertionError("no lesson " + name);
    }

    @Test
    public void aLessonIsDownloadedThenItsDetailShowsTheChildsProgress() throws Exception {
        Activity map = openMap(false);
        assertTrue(map instanceof ReadingMapActivity);
        assertTrue(app.texts().containsAll(Arrays.asList("节日故事", "经典故事", "春节", "元宵节", "重阳节")));
        // The home page found the picture book's engine missing; it comes down before the lesson,
        // from a server that sends it in chunks, without telling its length.
        byte[] engine = Files.readAllBytes(new File("stubs/backend/data/files/reading/picturebook.zip").toPath());
        // Port 0 takes a free port on loopback; the URL below reads that port back from the
        // server's address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A response length of 0 makes HttpServer send the body chunked, with no
            // Content-Length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(engine);
            }
        });
        server.start();
        // The variate holds the engine's version, its URL on this server, a type and a size. The
        // test expects it to be cleared once the engine is in.
        new eeui_2().setVariate("ShiziPictureBookNeedDownloadS4", JSON.parseObject("{\"version\":\"3\",\"url\":\"http://"
                + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/picturebook.zip\",\"type\":\"2\",\"size\":\"0.01\"}"));
        tapLesson("春节");
        // Without its resources, the lesson shows the download prompt first.
        assertTrue(app.texts().contains("点击下载课程"));
        app.click(R.id.download);
        app.await(() -> app.current().findViewById(R.id.bookView) != null, 10000);

        // The download leaves one database record under each code and type asserted, and the
        // lesson's files unpacked under save path 2.
        assertEquals(1, DBUtils.queryDownloadResDataCountByCode("9998", 3));
        assertEquals(1, DBUtils.queryDownloadResDataCountByCode("4001", 1));
        assertEquals(1, DBUtils.queryDownloadResDataCountByCode("g4001", 1));
        assertTrue(new File(PathUtils.getSavePath(2), "4001/index.txt").isFile());
        assertNull(new eeui_2().getVariate("ShiziPictureBookNeedDownloadS4", null));
        // The detail then shows the child's progress: picture and book checked, speaker not
        // checked, and the start view visible.
        app.await(() -> ((CheckableImageView) app.current().findViewById(R.id.pictureView)).isChecked(), 5000);
        assertTrue(((CheckableImageView) app.current().findViewById(R.id.bookView)).isChecked());
        assertFalse(((CheckableImageView) app.current().findViewById(R.id.speakerView)).isChecked());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.startView).getVisibility());
        assertTrue(app.texts().contains("春节"));
        // The server is stopped here, at the end of the test.
        server.stop(0);
    }

    @Test
    public void aListThatCannotBeHadOffersARetry() throws Exception {
        openMap(false);
        // From here on the gateway refuses the app's requests.
        HttpApiManager.Config config = HttpApiManager.INSTANCE.getMConfig();
        // Only the secret changes. The env, app id, group, state and base URL are kept, so
        // requests still go to the same gateway.
        HttpApiManager.INSTANCE.init(new HttpApiManager.Config(config.getEnv(), config.getAppId(), "not the secret",
                config.getGroupId(), config.getState()), HttpApiManager.INSTANCE.getBaseUrl());
        tapSeries("经典故事");
        app.await(() -> app.texts().contains("网络异常，请重试"), 10000);
        // The retry asks for the series again, which fails as well.
        app.click(R.id.btnConfirm);
        app.await(() -> app.texts().contains("网络异常，请重试"), 10000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readingTogetherOpensFromItsCornerOfTheLesson() throws Exception {
        openMap(false);
        // Records for both codes make the app treat 元宵节 as downloaded, so the tap opens its detail
        // directly.
        DBUtils.saveDownloadRes(1, "4002", 2, 0.01);
        DBUtils.saveDownloadRes(1, "g4002", 2, 0.01);
        tapLesson("元宵节");
        View together = app.current().findViewById(R.id.readTogetherView);
        // A finger lifted near the bottom-right corner, inside the entry's shape.
        float x = together.getWidth() - 20, y = together.getHeight() - 20;
        app.onMain(() -> {
            // A down and an up at the same point make a tap; both events carry time 0.
            together.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            together.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        });
        Activity page = app.settle();
        // The tap opens a Weex page whose script URL ends in ParentingRead.js.
        assertTrue(page instanceof PageActivity && ((PageActivity) page).getPageInfo().getUrl().endsWith("ParentingRead/ParentingRead.js"));
    }

    @Test
    public void visitorsOpenOnlyTheFirstLessonOfTheFirstSeries() throws Exception {
        // In visitor mode, only 春节, the first lesson of the first series, reaches the download
        // prompt. 元宵节 and the second series' 孔融让梨 get the sign-in dialog.
        openMap(true);
        tapLesson("春节");
        assertTrue(app.texts().contains("点击下载课程"));
        app.click(R.id.backView);
        tapLesson("元宵节");
        assertTrue(app.texts().contains("为了更好的保存您的使用数据，请登录后使用"));
        app.click(R.id.btnCancel);
        tapSeries("经典故事");
        // The series' lessons load after the tap, so the test waits for the first one before
        // tapping it.
        app.await(() -> app.texts().contains("孔融让梨"), 5000);
        tapLesson("孔融让梨");
        assertTrue(app.texts().contains("为了更好的保存您的使用数据，请登录后使用"));
    }

    @Test
    public void aMadeLessonOpensWithoutDownloadAndALockedOneOffersTheMall() throws Exception {
        openMap(false);
        // 重阳节 only shows a toast and opens nothing.
        tapLesson("重阳节");
        assertEquals("资源制作中，再等一等噢", ShadowToast.getTextOfLatestToast());
        // A lesson whose resources the database records opens its detail straight away.
        DBUtils.saveDownloadRes(1, "4002", 2, 0.01);
        DBUtils.saveDownloadRes(1, "g4002", 2, 0.01);
        tapLesson("元宵节");
        assertTrue(app.texts().containsAll(Arrays.asList("元宵节", "导读")));
        app.click(R.id.backView);
        tapLesson("中秋节");
        // 中秋节 is locked and shows the mall dialog. Closing it leaves no dialog, and a second tap
        // brings it back.
        assertTrue(app.texts().contains("开通会员，解锁全部课程"));
        app.click(R.id.closeButton);
        assertNull(app.dialog());
        tapLesson("中秋节");
        // The confirm button is clicked on the main thread. The next started activity shows that
        // the mall was asked for.
        app.onMain(app.dialog().findViewById(R.id.confirmButton)::performClick);
        assertEquals("com.iflytek.preeducation.pages.mall.MallActivity",
                shadowOf(app.current()).getNextStartedActivity().getComponent().getClassName());
        // The last logged event records where the mall was opened from, including the lesson's
        // sort key.
        String event = AppLog.events.get(AppLog.events.size() - 1);
        assertTrue(event, event.startsWith("mall_source") && event.contains("\"lesson_sort\":\"S4-1-3\""));
    }

    @Test
    public void theUnlockAnimationShowsOnceAfterAnUnlock() throws Exception {
        // The mall's page asks for it after a purchase.
        new eeui_2().setVariate("show_unlock_lottie", "是");
        openMap(false);
        // By the time openMap returns, the animation dialog is up. The flag has been set back to
        // 否, so the animation will not show again.
        assertTrue(app.dialog() != null && app.dialog().findViewById(R.id.lottieView) != null);
        assertEquals("否", new eeui_2().getVariate("show_unlock_lottie", null));
    }

    @Test
    public void aFailedDownloadOffersARetryThatDownloadsAgain() throws Exception {
        openMap(false);
        // No download record exists for 元宵节 here, so the tap leads to the download prompt and the
        // download fails into the retry dialog.
        tapLesson("元宵节");
        app.click(R.id.download);
        app.await(() -> app.texts().contains("网络异常，请重试"), 10000);
        assertTrue(app.texts().contains("点击下载课程"));
        // Counting the load events before the retry lets the wait below tell a new attempt from
        // the first one.
        long failures = AppLog.events.stream().filter(event -> event.startsWith("RD_NATIVE_SOURCE_LOAD")).count();
        app.click(R.id.btnConfirm);
        app.await(() -> AppLog.events.stream().filter(event -> event.startsWith("RD_NATIVE_SOURCE_LOAD")).count() > failures, 10000);
        app.await(() -> app.texts().contains("网络异常，请重试"), 10000);
        // Cancelling the second failure leaves the detail, and the map's 中秋节 shows again.
        app.click(R.id.btnCancel);
        assertTrue(app.texts().contains("中秋节"));
    }

    @Test
    public void aSeriesShowsItsNewMarkUntilOpenedAndAnInterruptedDownloadResumes() throws Exception {
        openMap(false);
        // The row view is kept, so the same view is checked after the tap.
        View classic = series("经典故事");
        assertEquals(View.VISIBLE, classic.findViewById(R.id.ivPoint).getVisibility());
        tapSeries("经典故事");
        app.await(() -> app.texts().contains("孔融让梨"), 5000);
        assertEquals(View.GONE, classic.findViewById(R.id.ivPoint).getVisibility());
        // The first part of the zip came down before the app was closed.
        byte[] zip = Files.readAllBytes(new File("stubs/backend/data/files/reading/4101.zip").toPath());
        // The file keeps half its bytes, rounded down; for example, a 1001-byte zip keeps 500. The
        // download that follows is expected to finish it rather than fail.
        Files.write(new File(PathUtils.getSavePath(2), "4101.zip").toPath(), Arrays.copyOf(zip, zip.length / 2));
        tapLesson("孔融让梨");
        app.click(R.id.download);
        app.await(() -> app.current().findViewById(R.id.bookView) != null, 10000);
        assertEquals(1, DBUtils.queryDownloadResDataCountByCode("4101", 1));
        // The unpacked index holds the lesson's title and a newline, read back as UTF-8.
        assertEquals("孔融让梨\n", new String(Files.readAllBytes(new File(PathUtils.getSavePath(2), "4101/index.txt").toPath()), "UTF-8"));
    }

    @Test
    public void aLessonsPartsOpenInOrderAndAMinuteInItMakesItTheMapsCurrentLesson() throws Exception {
        openMap(false);
        // These records let the tap on 元宵节 skip the download and open the detail.
        DBUtils.saveDownloadRes(1, "4002", 2, 0.01);
        DBUtils.saveDownloadRes(1, "g4002", 2, 0.01);
        tapLesson("元宵节");
        // The parts' states come from the backend: the first part opens once they are here.
        app.await(() -> ((CheckableImageView) app.current().findViewById(R.id.bookView)).isChecked(), 5000);
        app.click(R.id.pictureView);
        // The picture part stays locked until the earlier part is done.
        assertEquals("请先完成前面的环节噢", ShadowToast.getTextOfLatestToast());
        // click returns the page it opened. The guide's params carry lesson id 4002.
        Activity page = app.click(R.id.bookView);
        assertTrue(((PageActivity) page).getPageInfo().getUrl().endsWith("ReadingGuide/ReadingGuide.js"));
        assertTrue(JSON.toJSONString(((PageActivity) page).getPageInfo().getParams()).contains("\"lessonId\":\"4002\""));
        app.onMain(page::finish);
        app.settle();
        // Idling the main looper for 61 seconds moves the clock past a minute. The map is then
        // expected to report the lesson to the backend's saveRecent path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.await(() -> Backend.requests.stream().anyMatch(r -> r.path.equals("/children/hzs4/saveRecent")
                && r.params.get("lessonId").getAsString().equals("4002")), 5000);
        app.click(R.id.backView);
        // The map lays its lessons out again on its return: until then the lesson may not be there.
        app.await(() -> lessonShown("元宵节") && shine("元宵节") == View.VISIBLE, 5000);
        // Once 元宵节 is current, the shine leaves 春节.
        assertEquals(View.GONE, shine("春节"));
    }
}
