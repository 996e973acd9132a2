/*
 * Drives the study pages end to end through AppRunner, against the backend, AI platform and
 * object-storage servers started once for the class. Each test launches the app, routes from the
 * home page to the poetry study page, then reads and taps its lesson grid, and may download a
 * lesson and follow it to its result or share. The helpers build on each other: study signs in and
 * routes, learn taps a lesson and downloads it until its video view appears, and recited carries a
 * lesson through watching, skipping and recording until its result page shows. Before each test
 * the download record, the evaluation init flag and the free storage are reset, so no test sees
 * another's lesson.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.library_common.db.DBUtils;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.BuildConfigExtKt;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.pages.study.StudyActivity;
import com.iflytek.preeducation.pages.study.share.ShareToWechatActivity;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import backend.Backend;

/** The study pages, from the home page's route to the lesson's result. */
@RunWith(RobolectricTestRunner.class)
public class StudyPagesTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /**
     * Started once for the class and never stopped here, so every test shares these servers and
     * what Backend keeps, such as studied parts and points; a test resets what it relies on
     * itself, as recited does with studied.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        eduai.platform.EduAIPlatform.start();
        oss.OssServer.start();
    }

    /** The microphone allowed with a voice into it, room on the device, and no lesson downloaded yet. */
    @Before
    public void device() {
        // Granted on the Robolectric application, so the app's permission check for the microphone
        // passes during the recitation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        com.iflytek.preeducation.isa.SpeechEvaluationTest.voice();
        // The evaluation SDK's init is kept with the process, its base in the app's data: both new.
        com.iflytek.preeducation.util.IsaEngineUtil.INSTANCE.getHasInit().set(false);
        // The downloads' record outlives a test: each one starts with no lesson downloaded.
        DBUtils.deleteDownloadRes("101");
        // Reports 100,000 blocks, all free and available, for the external cache directory the
        // download writes to; the full-device test lowers this to 10 available and restores it.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalCacheDir(), 100_000, 100_000, 100_000);
    }

    /** The program started, the child signed in, and the study page routed to from the home page. */
    static AppRunner study(String url) {
        Context context = RuntimeEnvironment.getApplication();
        // The PRIVACY15 flag is written before launch; commit writes it synchronously, so the
        // activities that launch starts can already read it.
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        // The first backend account's token signs the child in, so the study page's requests are
        // made as that account.
        new WeexSharePreferenHelper(context).put("token", Backend.accounts.get(0).token);
        AppRunner app = AppRunner.launch();
        app.settle();
        // Run on the main thread from the activity on screen, as a tap on the home page would
        // route.
        app.onMain(() -> ContextExt.route(app.current(), url));
        app.settle();
        return app;
    }

    /** The titles in the lesson grid of the tab on screen. */
    static List<String> lessons(AppRunner app) {
        // Only the grid's attached children are read, so only the rows laid out count; while no
        // grid is shown the list stays empty, which lets await poll this before the page has
        // loaded.
        List<String> titles = new ArrayList<>();
        RecyclerView list = visibleList(app.current().getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Depth-first from the decor view, returning the first shown RecyclerView with id listView; a
     * hidden view's whole subtree is skipped, so of several tabs' grids only the one on screen is
     * found, and null comes back when none is.
     */
    private static RecyclerView visibleList(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView && view.getId() == R.id.listView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = visibleList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the lesson of that title in the grid on screen. */
    static void tapLesson(AppRunner app, String title) {
        // Titles must match exactly; the click and the settle both finish before returning, and an
        // AssertionError names the title when no attached item has it.
        RecyclerView list = visibleList(app.current().getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.tvTitle)).getText().toString())) {
                app.onMain(item::performClick);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no lesson " + title);
    }

    static View view(AppRunner app, int id) {
        return app.current().findViewById(id);
    }

    /** The lesson opened from the grid, downloaded, until its video plays. */
    static AppRunner learn(String title) throws Exception {
        AppRunner app = study("native/extendPage/poetryPage");
        // Lessons load after the page opens, so the title is awaited for up to 10 s before
        // tapping.
        app.await(() -> lessons(app).contains(title), 10000);
        tapLesson(app, title);
        app.click(R.id.downloadButton);
        // The texture view appears only once the download is done and the lesson's video page is
        // on screen.
        app.await(() -> view(app, R.id.textureView) != null, 10000);
        return app;
    }

    @Test
    public void thePoetryPageShowsItsTabsAndTheLessonsOfTheFirstWithTheirLocks() throws Exception {
        AppRunner app = study("native/extendPage/poetryPage");
        assertTrue(app.current() instanceof StudyActivity);
        // Three items laid out means the first tab's lessons have loaded, so the titles and texts
        // below are read only after that.
        app.await(() -> lessons(app).size() == 3, 10000);
        assertTrue(app.texts().containsAll(List.of("诗词诵读", "基础", "拓展")));
        assertEquals(List.of("静夜思", "春晓", "登鹳雀楼"), lessons(app));
        RecyclerView list = visibleList(app.current().getWindow().getDecorView());
        // Item 0, the first lesson, has its lock gone; item 2, the third, shows it.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.lockView).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.lockView).getVisibility());
    }

    @Test
    public void aLessonNotYetHereIsDownloadedUnzippedAndKept() throws Exception {
        AppRunner app = learn("静夜思");
        // The lesson unpacks into study_101 under the source save path, and its zip is deleted
        // once unpacked.
        File lesson = new File(BuildConfigExtKt.getSourceSavePath(), "study_101");
        assertTrue(new File(lesson, "s1.mp3").isFile() && new File(lesson, "s2.mp3").isFile());
        assertFalse(new File(BuildConfigExtKt.getSourceSavePath(), "study_101.zip").exists());
        assertEquals(1, DBUtils.queryDownloadResData("101").get(0).getVersion());
    }

    /** The lesson watched, its practice skipped and its text recited, until its result shows. */
    static AppRunner recited(Backend.Account child) throws Exception {
        // Clears what the backend kept of this child's lesson 101, so the parts asserted later are
        // only this run's.
        Backend.studied.remove(child.childId + "/101");
        // userInfo is a JSON object with just the childId, which the study pages report the
        // child's parts under.
        new WeexSharePreferenHelper(RuntimeEnvironment.getApplication()).put("userInfo", "{\"childId\":\"" + child.childId + "\"}");
        AppRunner app = learn("静夜思");
        // The video plays to its end: the Learn part is kept and the practice opens.
        app.await(() -> view(app, R.id.bambooView) != null, 15000);
        app.await(() -> Backend.studied.getOrDefault(child.childId + "/101", Set.of()).contains("1"), 5000);
        // Skipped, the practice is not kept and the recitation opens.
        app.click(R.id.skipView);
        app.await(() -> view(app, R.id.showBtn) != null, 5000);
        // Still only part 1 after the skip: skipping added nothing.
        assertEquals(Set.of("1"), Backend.studied.get(child.childId + "/101"));
        // Its prompt heard, the child records the text from memory and stops.
        app.await(() -> view(app, R.id.recordView).getVisibility() == View.VISIBLE, 10000);
        app.click(R.id.recordView);
        // Records for about 1.5 s: await polls the clock until the deadline has passed, allowing 3
        // s before it fails.
        long until = System.currentTimeMillis() + 1500;
        app.await(() -> System.currentTimeMillis() > until, 3000);
        app.click(R.id.volumeView);
        // The share view appears only on the result page, so its presence ends the wait.
        app.await(() -> view(app, R.id.shareView) != null, 15000);
        return app;
    }

    @Test
    public void aLessonIsWatchedToItsEndThenPractisedRecitedItsRecordingUploadedAndItsResultShown() throws Exception {
        Backend.Account child = Backend.accounts.get(0);
        int points = child.points;
        AppRunner app = recited(child);
        // The recitation adds part 3 to the part 1 the video kept.
        assertEquals(Set.of("1", "3"), Backend.studied.get(child.childId + "/101"));
        // Two parts kept, two stars of three lit.
        android.view.ViewGroup stars = (android.view.ViewGroup) view(app, R.id.threeStarView);
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            android.graphics.drawable.Drawable star = ((android.widget.ImageView) stars.getChildAt(i)).getDrawable();
            // A star counts as lit when its drawable was made from icon_native_star_yellow; with
            // two parts kept, the count must come to 2.
            lit += shadowOf(star).getCreatedFromResId() == R.drawable.icon_native_star_yellow ? 1 : 0;
        }
        assertEquals(2, lit);
        assertTrue(child.points >= points);
        // The recording was put in the object storage; the address kept for the share serves it back.
        byte[] recording = new java.net.URL(Backend.shareSounds.get(child.childId + "/101")).openStream().readAllBytes();
        assertTrue(recording.length > 0);
        // The bamboo count on screen is awaited until it equals the account's points.
        app.await(() -> ((TextView) view(app, R.id.bambooText)).getText().toString().equals(String.valueOf(child.points)), 5000);
    }

    @Test
    public void aResultsPosterSharedEarnsItsBamboo() throws Exception {
        Backend.Account child = Backend.accounts.get(0);
        AppRunner app = recited(child);
        app.click(R.id.shareView);
        assertTrue(app.current() instanceof ShareToWechatActivity);
        assertEquals(View.VISIBLE, view(app, R.id.firstShareView).getVisibility());
        app.click(R.id.wechatView);
        app.click(R.id.btnConfirm);
        // Back from WeChat, the share's bamboo is asked for and the result page gets it.
        int points = child.points;
        app.background();
        app.foreground();
        app.await(() -> view(app, R.id.shareView) != null, 5000);
        // Exactly one point for the share, e.g. 40 before gives 41 after.
        assertEquals(points + 1, child.points);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(child.points), ((TextView) view(app, R.id.bambooText)).getText().toString());
    }

    @Test
    public void aLockedLessonAsksToUnlockAndAVisitorIsAskedToSignIn() throws Exception {
        AppRunner app = study("native/extendPage/poetryPage");
        app.await(() -> lessons(app).contains("登鹳雀楼"), 10000);
        tapLesson(app, "登鹳雀楼");
        // A locked lesson opens a dialog with a confirm button instead of the download page, so no
        // download button is found.
        assertTrue(app.dialog().findViewById(R.id.confirmButton) != null);
        assertEquals(null, view(app, R.id.downloadButton));
        app.click(R.id.closeButton);

        // Visitor mode is the string "true" in the same store; with it even the unlocked first
        // lesson asks the child to sign in instead of opening.
        new WeexSharePreferenHelper(app.current()).put("isVisitorMode", "true");
        tapLesson(app, "静夜思");
        assertTrue(app.texts().contains("为了更好的保存您的使用数据，请登录后使用"));
        assertEquals(null, view(app, R.id.downloadButton));
        app.click(R.id.btnCancel);
    }

    @Test
    public void aLessonAlreadyDownloadedOpensStraightToItsVideo() throws Exception {
        // The first pass downloads and closes its activities; the record and the files it left are
        // still there for the second pass, since device() runs only before each test.
        learn("静夜思").close();
        AppRunner app = study("native/extendPage/poetryPage");
        app.await(() -> lessons(app).contains("静夜思"), 10000);
        tapLesson(app, "静夜思");
        // No download button: a lesson already downloaded goes straight to its video.
        assertEquals(null, view(app, R.id.downloadButton));
        app.await(() -> view(app, R.id.textureView) != null, 5000);
    }

    @Test
    public void aFullDeviceStopsTheDownloadUntilThereIsRoomAndItIsRetried() throws Exception {
        AppRunner app = study("native/extendPage/poetryPage");
        app.await(() -> lessons(app).contains("静夜思"), 10000);
        tapLesson(app, "静夜思");
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // 10 of 100 blocks available is too little room, so the download is refused with a toast
        // and no record is made.
        ShadowStatFs.registerStats(cache, 100, 10, 10);
        app.click(R.id.downloadButton);
        assertEquals("存储空间几乎已满，您可以在“设置”中管理储存容量", ShadowToast.getTextOfLatestToast());
        assertTrue(DBUtils.queryDownloadResData("101").isEmpty());
        // With room restored, the same download button is tapped again and this time the video
        // opens.
        ShadowStatFs.registerStats(cache, 100_000, 100_000, 100_000);
        app.click(R.id.downloadButton);
        app.await(() -> view(app, R.id.textureView) != null, 10000);
    }
}
