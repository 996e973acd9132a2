/*
 * Checks the game kind of the app through the Java modules that the game's script calls by
 * reflection, and through the scripts the app sends back. startGame stores consent, launches the
 * app and settles on the game activity. game calls a module's static method by its slash-separated
 * class path. sentToGame searches the scripts collected in Cocos2dxJavascriptJavaBridge.evaluated,
 * and the tests poll it with await because many answers arrive later. A backend server is started
 * once for the class, and its first account's token is used by the poem challenge and the request
 * tests.
 */
package com.iflytek.preeducation.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.jaltero.framework.activity.PageActivity;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.pages.ScreensTest;
import com.iflytek.preeducation.pages.challenge.ChallengeActivity;
import com.iflytek.preeducation.pages.challenge.poem.PoemChallengeFragment;
import com.iflytek.preeducation.pages.route.NotificationHandlerActivity;
import com.iflytek.preeducation.service.NotificationRouterService;
import com.taobao.weex.WXSDKEngine;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxReflectionHelper;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The game app kind and its bridge, called as the game's script calls. These
 * tests run in the build of the game kind (preeducation.kind=kindpy).
 */
@RunWith(RobolectricTestRunner.class)
public class CocosBridgeTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    @BeforeClass
    public static void backend() throws Exception {
        // Runs once, before any test of the class, so all the tests share one backend.
        backend.Backend.start();
    }

    private static AppRunner startGame() {
        // With consent stored the launch skips the consent dialog, and settle ends on the game
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        app.settle();
        return app;
    }

    private static Object game(String module, String method, Object... args) throws Exception {
        // Calls a module's static method as the game's script would. For example,
        // game("CocoLocalStoreModule", "getValue", "gameStage") calls getValue with one argument
        // on com/iflytek/preeducation/cocos/CocoLocalStoreModule and returns its result as an
        // Object.
        return Cocos2dxReflectionHelper.callStaticMethod("com/iflytek/preeducation/cocos/" + module, method, args);
    }

    /** Whether one script sent to the game holds all the texts. */
    private static boolean sentToGame(String... texts) {
        // The list is read under its own lock because scripts are added to it while the app runs.
        // A match needs every given text in one script: a script holding the callback id d1 with
        // code 10002 does not match the pair d1 and 10001.
        synchronized (Cocos2dxJavascriptJavaBridge.evaluated) {
            return Cocos2dxJavascriptJavaBridge.evaluated.stream().anyMatch(s -> java.util.Arrays.stream(texts).allMatch(s::contains));
        }
    }

    @Test
    public void theGameKindOpensTheGameWhoseSplashStaysUntilTheEngineIsUp() throws Exception {
        AppRunner app = startGame();
        CocosTestActivity game = (CocosTestActivity) app.current();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The splash is the content frame's last child, laid over the game's view.
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The kind's own splash, found under its application id.
        assertNotNull(((ImageView) splash).getDrawable());
        // Reporting the engine up is what hides the splash; settle lets that change run before the
        // check.
        game("CocoBaseModule", "onCocoEngineInitUp");
        app.settle();
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void theGameKeepsValuesAndReadsTheDeviceId() throws Exception {
        startGame();
        // Both setter and getter pairs keep string values under their keys.
        game("CocoLocalStoreModule", "setValue", "gameStage", "3");
        assertEquals("3", game("CocoLocalStoreModule", "getValue", "gameStage"));
        game("CocoLocalStoreModule", "setValueOfString", "level", "2");
        assertEquals("2", game("CocoLocalStoreModule", "getValueOfString", "level"));
        // The device id is read from the preeducation_data preferences under did, seeded here
        // after the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("preeducation_data", Context.MODE_PRIVATE)
                .edit().putString("did", "device-1").commit();
        assertEquals("device-1", game("CocoDeviceModule", "getDeviceId"));
    }

    @Test
    public void theGameOpensAWeexPageThatItTalksTo() throws Exception {
        AppRunner app = startGame();
        app.onMain(() -> {
            try {
                game("CocoEEUIModule", "openPage", "{\"url\":\"root://pages/shop.js\",\"pageName\":\"shop\"}");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        PageActivity page = (PageActivity) app.settle();
        assertEquals("file://assets/eeui/pages/shop.js", page.getPageInfo().getUrl());
        // A variate set under one name reads back under the same name; getVariate takes an extra
        // argument, here empty.
        game("CocoEEUIModule", "setVariate", "from", "game");
        assertEquals("game", game("CocoEEUIModule", "getVariate", "from", ""));
        assertEquals(1, game("CocoEEUIModule", "getLocalVersion"));
        // The event reaches the open page's first global event: the name, and the payload parsed
        // into a map, so "a":1 comes back as the number 1.
        CocoMsgBridge.callWeex("cocos_msg", "{\"a\":1}");
        Map.Entry<String, Map<String, Object>> event = page.mWXSDKInstance.globalEvents.get(0);
        assertEquals("cocos_msg", event.getKey());
        assertEquals(1, event.getValue().get("a"));
        // The callback id and the payload are wrapped in one cc.receiveNativeData call, and settle
        // lets that script reach the game before the search.
        CocoMsgBridge.Companion.sendMsgToCoco("7", "ok");
        app.settle();
        assertTrue(sentToGame("cc.receiveNativeData({\"cocosCallbackId\":\"7\",\"payload\":\"ok\"})"));
    }

    /** The game's way home from a page over it brings back the running game, the one game activity. */
    @Test
    public void goingHomeFromAPageBringsBackTheRunningGame() throws Exception {
        AppRunner app = startGame();
        CocosTestActivity game = (CocosTestActivity) app.current();
        // Routing native/policePage opens a native page above the game.
        app.onMain(() -> ContextExt.route(game, "native/policePage"));
        Activity page = app.settle();
        app.onMain(() -> CocoMsgBridge.goHome());
        // goHome must bring back the very same game activity, and the page above it is destroyed
        // rather than kept behind.
        assertSame(game, app.settle());
        assertTrue(page.isDestroyed());
    }

    /** A notification's Weex page is handed to the game, which opens it itself. */
    @Test
    public void aNotifiedWeexPageGoesToTheGame() throws Exception {
        AppRunner app = startGame();
        Context context = RuntimeEnvironment.getApplication();
        // A user with a token is stored before the notification is opened.
        new WeexSharePreferenHelper(context).put("userInfo", "{\"token\":\"t1\"}");
        app.onMain(() -> app.current().startActivity(new Intent(context, NotificationHandlerActivity.class).putExtra("data", "weex://pages/shop.js")));
        app.settle();
        // JSON may escape the slash, so the search looks for pages\/shop.js.
        app.await(() -> sentToGame("{\"pushUrl\":", "pages\\/shop.js"), 5000);
        // A tapped notification comes to the service as JSON whose page field holds the address.
        Intent tapped = new Intent(context, NotificationRouterService.class).putExtra("data", "{\"page\":\"weex://pages/parent.js\"}");
        // startCommand(0, 1) passes no flags and start id 1.
        app.onMain(() -> Robolectric.buildService(NotificationRouterService.class, tapped).create().startCommand(0, 1));
        app.await(() -> sentToGame("{\"pushUrl\":\"weex://pages/parent.js\"}"), 5000);
    }

    /**
     * The poem challenge's fail page on the landscape screen shows the course card, the poem and
     * both buttons; trying again goes back to the challenge, and the game kind sends the child to
     * its poem course's link.
     */
    @Test
    @Config(qualifiers = "w800dp-h450dp-land-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGameKindsPoemFailPageShowsItsPartsAndOpensTheCourseLink() throws Exception {
        // The challenge records audio, so the permission is granted before the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppRunner app = startGame();
        // The first backend account's token is stored for the challenge's requests.
        new WeexSharePreferenHelper(RuntimeEnvironment.getApplication()).put("token", backend.Backend.accounts.get(0).token);
        app.onMain(() -> ContextExt.route(app.current(), "native/challengePage/poetryPage"));
        app.settle();
        failPoemChallenge(app);
        // The page is looked at once the cover that it loads is drawn.
        app.await(() -> ((ImageView) app.current().findViewById(R.id.ivCover)).getDrawable() != null, 5000);
        app.settle();
        ScreensTest.shows(app, R.id.ivCover, R.id.titleView, R.id.tvAuthor, R.id.ivAgain, R.id.ivFinish);
        // Trying again returns to the challenge, which must load its question again before it is
        // failed a second time.
        app.click(R.id.ivAgain);
        failPoemChallenge(app);
        // Tapping the course card starts an outside view of the course link;
        // getNextStartedActivity takes that intent from the shadow.
        app.onMain(() -> app.current().findViewById(R.id.container).performClick());
        Intent course = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, course.getAction());
        assertTrue(course.getDataString().startsWith("https://"));
    }

    /** Once the poem challenge shows its question, the challenge is failed and its fail page shows. */
    private static void failPoemChallenge(AppRunner app) throws Exception {
        // poemData is private, so it is read by reflection: it stays null until the question has
        // loaded.
        Field question = PoemChallengeFragment.class.getDeclaredField("poemData");
        question.setAccessible(true);
        // Polls for up to 10000 ms until the poem fragment is in front and holds its question.
        // After setAccessible, IllegalAccessException must still be caught, and it becomes an
        // AssertionError.
        app.await(() -> {
            try {
                return poemChallenge(app) != null && question.get(poemChallenge(app)) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 10000);
        // goChallengeResult is private; it is called on the main thread with false, a failed
        // result.
        Method fail = PoemChallengeFragment.class.getDeclaredMethod("goChallengeResult", boolean.class);
        fail.setAccessible(true);
        app.onMain(() -> {
            try {
                fail.invoke(poemChallenge(app), false);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // The fail page counts as shown once the current activity has a container view.
        app.await(() -> app.current().findViewById(R.id.container) != null, 5000);
    }

    /**
     * Returns null while the current activity is not the challenge, while it has no nav_host
     * fragment, or while its primary page is not the poem fragment, so callers can keep polling
     * through page changes.
     */
    private static PoemChallengeFragment poemChallenge(AppRunner app) {
        if (!(app.current() instanceof ChallengeActivity)) {
            return null;
        }
        NavHostFragment host = (NavHostFragment) ((ChallengeActivity) app.current()).getSupportFragmentManager().findFragmentByTag("nav_host");
        Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return page instanceof PoemChallengeFragment ? (PoemChallengeFragment) page : null;
    }

    @Test
    public void aMessageToWeexWithNoPageOpenIsDropped() {
        startGame();
        // There is no assertion: the test passes as long as a message with no page open does not
        // throw.
        CocoMsgBridge.callWeex("cocos_msg", "{}");
    }

    @Test
    public void goingToTheBackgroundTellsTheGame() throws Exception {
        AppRunner app = startGame();
        // Each move to the background and back sends the game a script with the background flag,
        // true and then false.
        app.background();
        app.await(() -> sentToGame("\"background\":true"), 5000);
        app.foreground();
        app.await(() -> sentToGame("\"background\":false"), 5000);
    }

    @Test
    public void aForceOfflineWindowSendsTheEventToTheGameAndThePages() throws Exception {
        AppRunner app = startGame();
        app.onMain(() -> {
            try {
                // Here openPage gets a bare address, not a JSON object, and still opens the page.
                game("CocoEEUIModule", "openPage", "root://pages/parent.js");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        PageActivity page = (PageActivity) app.settle();
        // Two days in milliseconds is 2 × 86,400,000 = 172,800,000, and this is subtracted from
        // now; the result is passed as a decimal string.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L;
        // The module is called with force offline on, two times of 23:59 and the timestamp.
        WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "WXChannelModule", "onForceOfflineChanged",
                true, "23:59", "23:59", String.valueOf(twoDaysAgo));
        // The single change reaches both the game, as a force_offline script, and the open page,
        // as an on_off_line_event global event.
        app.await(() -> sentToGame("\"force_offline\":\"true\""), 10000);
        app.await(() -> page.mWXSDKInstance.globalEvents.stream().anyMatch(event -> event.getKey().equals("on_off_line_event")), 5000);
    }

    @Test
    public void theGameReadsTheNetworkAsItsOwnCodes() throws Exception {
        startGame();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network reads as "3" to the game, and a connected mobile network reads as "2".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("3", game("CocoNetworkReachabilityModule", "getNetworkStatus"));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        assertEquals("2", game("CocoNetworkReachabilityModule", "getNetworkStatus"));
    }

    @Test
    public void theGameDownloadsAFileAndCallsTheBackendThroughTheGateway() throws Exception {
        AppRunner app = startGame();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "game/S1_02.zip");
        // The base address comes from the preeducation.apiBaseUrl system property.
        String base = System.getProperty("preeducation.apiBaseUrl");
        game("CocoHttpExtModule", "fileDownload", "d1", base + "files/lesson/S1_02.zip", target.getPath());
        // The file that exists answers d1 with code 10001, and the written file must not be empty.
        app.await(() -> sentToGame("\"cocosCallbackId\":\"d1\"", "\"code\":\"10001\""), 10000);
        assertTrue(target.length() > 0);
        // A missing file answers d2 with code 10002; the .none suffix keeps it from writing over
        // the first file.
        game("CocoHttpExtModule", "fileDownload", "d2", base + "files/lesson/none.zip", target.getPath() + ".none");
        app.await(() -> sentToGame("\"cocosCallbackId\":\"d2\"", "\"code\":\"10002\""), 10000);
        String token = backend.Backend.accounts.get(0).token;
        // The request sends the path and a JSON body with the token, and its answer under r1 must
        // carry code 10001 and the points.
        game("CocoHttpRequestModule", "startRequest", "r1", "/test/children/achievement/getAchievements", "{\"token\":\"" + token + "\"}");
        app.await(() -> sentToGame("\"cocosCallbackId\":\"r1\"", "\"code\":\"10001\"", "points"), 10000);
    }
}
