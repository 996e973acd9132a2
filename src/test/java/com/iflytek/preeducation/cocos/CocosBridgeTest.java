package com.iflytek.preeducation.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import app.jaltero.framework.activity.PageActivity;

import com.iflytek.preeducation.AppRunner;
import com.taobao.weex.WXSDKEngine;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxReflectionHelper;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Map;

/**
 * The game app kind and its bridge, called as the game's script calls (jobs D1, D2, A7, A11). These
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
        backend.Backend.start();
    }

    private static AppRunner startGame() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        app.settle();
        return app;
    }

    private static Object game(String module, String method, Object... args) throws Exception {
        return Cocos2dxReflectionHelper.callStaticMethod("com/iflytek/preeducation/cocos/" + module, method, args);
    }

    /** Whether one script sent to the game holds all the texts. */
    private static boolean sentToGame(String... texts) {
        synchronized (Cocos2dxJavascriptJavaBridge.evaluated) {
            return Cocos2dxJavascriptJavaBridge.evaluated.stream().anyMatch(s -> java.util.Arrays.stream(texts).allMatch(s::contains));
        }
    }

    @Test
    public void theGameKindOpensTheGameWhoseSplashStaysUntilTheEngineIsUp() throws Exception {
        AppRunner app = startGame();
        CocosTestActivity game = (CocosTestActivity) app.current();
        ViewGroup content = game.findViewById(android.R.id.content);
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        game("CocoBaseModule", "onCocoEngineInitUp");
        app.settle();
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void theGameKeepsValuesAndReadsTheDeviceId() throws Exception {
        startGame();
        game("CocoLocalStoreModule", "setValue", "gameStage", "3");
        assertEquals("3", game("CocoLocalStoreModule", "getValue", "gameStage"));
        game("CocoLocalStoreModule", "setValueOfString", "level", "2");
        assertEquals("2", game("CocoLocalStoreModule", "getValueOfString", "level"));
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
        game("CocoEEUIModule", "setVariate", "from", "game");
        assertEquals("game", game("CocoEEUIModule", "getVariate", "from", ""));
        CocoMsgBridge.callWeex("cocos_msg", "{\"a\":1}");
        Map.Entry<String, Map<String, Object>> event = page.mWXSDKInstance.globalEvents.get(0);
        assertEquals("cocos_msg", event.getKey());
        assertEquals(1, event.getValue().get("a"));
        CocoMsgBridge.Companion.sendMsgToCoco("7", "ok");
        app.settle();
        assertTrue(sentToGame("cc.receiveNativeData({\"cocosCallbackId\":\"7\",\"payload\":\"ok\"})"));
    }

    @Test
    public void aMessageToWeexWithNoPageOpenIsDropped() {
        startGame();
        CocoMsgBridge.callWeex("cocos_msg", "{}");
    }

    @Test
    public void goingToTheBackgroundTellsTheGame() throws Exception {
        AppRunner app = startGame();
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
                game("CocoEEUIModule", "openPage", "root://pages/parent.js");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        PageActivity page = (PageActivity) app.settle();
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L;
        WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "WXChannelModule", "onForceOfflineChanged",
                true, "23:59", "23:59", String.valueOf(twoDaysAgo));
        app.await(() -> sentToGame("\"force_offline\":\"true\""), 10000);
        app.await(() -> page.mWXSDKInstance.globalEvents.stream().anyMatch(e -> e.getKey().equals("on_off_line_event")), 5000);
    }

    @Test
    public void theGameReadsTheNetworkAsItsOwnCodes() throws Exception {
        startGame();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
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
        String base = System.getProperty("preeducation.apiBaseUrl");
        game("CocoHttpExtModule", "fileDownload", "d1", base + "files/lesson/S1_02.zip", target.getPath());
        app.await(() -> sentToGame("\"cocosCallbackId\":\"d1\"", "\"code\":\"10001\""), 10000);
        assertTrue(target.length() > 0);
        game("CocoHttpExtModule", "fileDownload", "d2", base + "files/lesson/none.zip", target.getPath() + ".none");
        app.await(() -> sentToGame("\"cocosCallbackId\":\"d2\"", "\"code\":\"10002\""), 10000);
        String token = backend.Backend.accounts.get(0).token;
        game("CocoHttpRequestModule", "startRequest", "r1", "/test/children/achievement/getAchievements", "{\"token\":\"" + token + "\"}");
        app.await(() -> sentToGame("\"cocosCallbackId\":\"r1\"", "\"code\":\"10001\"", "points"), 10000);
    }
}
