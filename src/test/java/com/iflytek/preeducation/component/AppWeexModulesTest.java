/*
 * Calls the app's Weex modules, components and web-view modules the way page scripts do. The tests
 * run against the backend, platform and object-storage servers that are started once for the
 * class. page() stores consent and a token, launches the app and returns the home page's Weex
 * instance, and it sets the app field that the helpers and close use. call appends an Answers
 * callback and hands the arguments to run, which invokes the module method on the main thread and
 * settles. Answers keeps the code and content of each answer; answers that come later are polled
 * for with await.
 */
package com.iflytek.preeducation.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.EditText;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeuiPage;
import app.jaltero.framework.extend.view.ExtendWebView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bytedance.applog.AppLog;
import com.dueeeke.videocontroller.component.CompleteView;
import com.iflytek.library_common.db.DBUtils;
import com.iflytek.predu.core.net.HttpApiManager;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.cocos.CocosTestActivity;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.isa.SpeechEvaluationTest;
import com.iflytek.preeducation.pages.challenge.nap.NapActivity;
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.component.WXComponent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's own Weex modules, components and H5 modules, called as a page would (speech evaluation
 * too, through the speech module).
 */
@RunWith(RobolectricTestRunner.class)
public class AppWeexModulesTest {

    /** A page script's callback: the content of each answer, in order. */
    static class Answers implements JSCallback {
        /**
         * Both lists are synchronized because callbacks add to them while the test polls and reads
         * them; for each answer, both lists grow by one at the same index.
         */
        final List<Object> contents = Collections.synchronizedList(new ArrayList<>());
        final List<Object> codes = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void invoke(Object data) {
            // Each answer must be a map; an answer of any other kind throws a ClassCastException
            // here.
            codes.add(((Map<?, ?>) data).get("code"));
            contents.add(((Map<?, ?>) data).get("content"));
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Callbacks that are kept alive answer many times, as the timer, player and network
            // listeners do, and every answer is recorded in order.
            invoke(data);
        }

        /**
         * On an empty list this throws, so it is used only once an answer has arrived.
         */
        Object last() {
            return contents.get(contents.size() - 1);
        }
    }

    private AppRunner app;

    /**
     * Starts the three servers before any test of the class; the first backend account's token is
     * used by page() and the request tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
        eduai.platform.EduAIPlatform.start();
        oss.OssServer.start();
    }

    @After
    public void close() {
        // page() sets app, and every test here calls it first.
        app.close();
    }

    /** The home page, started from the launcher with consent given. */
    private WXSDKInstance page() {
        Context context = RuntimeEnvironment.getApplication();
        // commit stores consent at once, so the launch skips the dialog and settle ends on the
        // home page.
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        new WeexSharePreferenHelper(context).put("token", backend.Backend.accounts.get(0).token);
        app = AppRunner.launch();
        app.settle();
        return ((PageActivity) app.current()).mWXSDKInstance;
    }

    /** Calls a module's method by its registered name, with a callback last. */
    private Answers call(WXSDKInstance page, String module, String method, Object... args) {
        Answers answers = new Answers();
        // The callback goes last. For example, call(page, "MMKVModule", "getValueOfString",
        // "grade") passes {"grade", answers}.
        Object[] withCallback = new Object[args.length + 1];
        System.arraycopy(args, 0, withCallback, 0, args.length);
        withCallback[args.length] = answers;
        run(page, module, method, withCallback);
        return answers;
    }

    private void run(WXSDKInstance page, String module, String method, Object... args) {
        // The module method runs on the main thread, and settle then lets its immediate answers
        // arrive before the call returns.
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, module, method, args));
        app.settle();
    }

    @Test
    public void aPageOpensTheNativePagesByTheirAddresses() {
        WXSDKInstance page = page();
        Activity home = app.current();
        // Each row holds the method, the address (null where the method takes none) and the simple
        // class name of the activity it must open.
        String[][] pages = {{"openNativePage", "native/policePage", "PolicyActivity"},
                {"openNativePage", "native/challengePage", "ChallengeActivity"},
                {"openStoryHomePage", null, "ReadingMapActivity"}, {"openShopHomePage", null, "MallActivity"}};
        for (String[] open : pages) {
            if (open[1] == null) {
                run(page, "NativePageModule", open[0]);
            } else {
                run(page, "NativePageModule", open[0], open[1]);
            }
            assertEquals(open[2], app.current().getClass().getSimpleName());
            // Each opened page is finished, and settle must return the same home activity before
            // the next row.
            app.onMain(() -> app.current().finish());
            assertEquals(home, app.settle());
        }
        // The number parameter becomes the dial intent's tel:110 address; a=b is not part of it.
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, "NativePageModule", "openNativePage", new Object[]{"native/tel?number=110&a=b"}));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals("tel:110", dial.getDataString());
        // openWeexPage keeps its callback, so a later route to a Weex address is reported to the
        // page instead of being opened.
        Answers weexPages = call(page, "NativePageModule", "openWeexPage");
        app.onMain(() -> ContextExt.route(home, "weex/pages/sign.js"));
        assertEquals("weex/pages/sign.js", weexPages.last());
    }

    @Test
    public void aPageLearnsThatOneClickLoginIsNotOfferedAndItsLoginEndsAsSkipped() {
        WXSDKInstance page = page();
        // One-click login answers "false" to the check, and a login attempt ends with code 88 as
        // its content.
        assertEquals("false", call(page, "JPushModule", "checkVerifyEnable").last());
        assertEquals("{\"code\":\"88\"}", call(page, "JPushModule", "loginByJPush").last());
    }

    @Test
    public void aPageKeepsTypedValuesInTheStore() {
        WXSDKInstance page = page();
        run(page, "MMKVModule", "setValueOfString", "grade", "middle");
        run(page, "MMKVModule", "setValueOfInt", "stars", 3);
        run(page, "MMKVModule", "setValueOfBoolean", "vip", true);
        assertEquals("middle", call(page, "MMKVModule", "getValueOfString", "grade").last());
        // Int and boolean values come back to the page as strings: 3 as "3" and true as "true".
        assertEquals("3", call(page, "MMKVModule", "getValueOfInt", "stars").last());
        assertEquals("true", call(page, "MMKVModule", "getValueOfBoolean", "vip").last());
    }

    @Test
    public void theEyeTimerTellsThePageWhenTimeIsUpAndWhenTheAppLeavesAndReturns() throws Exception {
        WXSDKInstance page = page();
        // The callback is set before the timer starts, so it hears every event.
        Answers timer = call(page, "TimerModule", "setTimerCallback");
        // The duration goes in as a long and reads back as the string "5".
        run(page, "TimerModule", "saveTimerDuration", 5L);
        assertEquals("5", call(page, "TimerModule", "getTimerDuration").last());
        run(page, "TimerModule", "startTimer");
        // Polls for up to 10000 ms until the timer reports arrive.
        app.await(() -> timer.contents.contains("arrive"), 10000);
        app.background();
        app.foreground();
        // After the arrival, leaving and returning add toBack and toFore, in that order.
        assertEquals(List.of("arrive", "toBack", "toFore"), timer.contents);
        // A callback set again is called once an event, and a closed page's not at all.
        Answers again = call(page, "TimerModule", "setTimerCallback");
        PageBean bean = new PageBean();
        bean.setUrl("detail.js");
        app.onMain(() -> eeuiPage.openWin(app.current(), bean));
        // A second page sets its own callback and is then finished, so the events that follow must
        // not reach it.
        Answers closed = call(((PageActivity) app.settle()).mWXSDKInstance, "TimerModule", "setTimerCallback");
        app.onMain(() -> app.current().finish());
        app.settle();
        app.background();
        app.foreground();
        assertEquals(List.of("toBack", "toFore"), again.contents);
        assertEquals(List.of(), closed.contents);
        // A duration of zero is saved and started last, so the 5 set here does not stay in force.
        run(page, "TimerModule", "saveTimerDuration", 0L);
        run(page, "TimerModule", "startTimer");
    }

    @Test
    public void aSoundsDurationIsAnsweredAndOneThatCannotBeOpenedFails() {
        WXSDKInstance page = page();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String sound = new File(dir, "word.mp3").getPath();
        String missing = new File(dir, "missing.mp3").getPath();
        // The shadow player gives the sound a duration of 400 and throws an IOException for the
        // missing file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("no such file"));
        assertEquals("400", call(page, "NewAudioPlayerModule", "getDurationByUrl", sound).last());
        // The missing file's first answer carries code 10002.
        assertEquals("10002", call(page, "NewAudioPlayerModule", "getDurationByUrl", missing).codes.get(0));
    }

    @Test
    public void theNapScreenCoversANativePageWhenTimeIsUpAndBackDoesNotLeaveIt() throws Exception {
        WXSDKInstance page = page();
        run(page, "TimerModule", "saveTimerDuration", 5L);
        // The timer is started while a native page is in front, so the nap screen comes up over
        // that page.
        app.onMain(() -> ContextExt.route(app.current(), "native/storyHomePage"));
        app.settle();
        run(page, "TimerModule", "startTimer");
        app.await(() -> app.current() instanceof NapActivity, 10000);
        // The nap screen shows the saved duration of 5 as 05:00; the message lists all the texts
        // when the check fails.
        assertTrue(app.texts().toString(), app.texts().contains("05:00"));
        app.onMain(() -> app.current().onBackPressed());
        // Back is pressed on the main thread, and the nap screen stays in front.
        assertTrue(app.settle() instanceof NapActivity);
        run(page, "TimerModule", "saveTimerDuration", 0L);
    }

    @Test
    public void lifecycleListenersHearTheAppLeaveAndReturnUntilRemoved() {
        WXSDKInstance page = page();
        // Three listeners are registered: two for the lifecycle events and one under a name that
        // is never sent.
        Answers active = call(page, "AppLifecycleFixModule", "regisabcListener", "WXApplicationDidBecomeActiveEvent");
        Answers resign = call(page, "AppLifecycleFixModule", "regisabcListener", "WXApplicationWillResignActiveEvent");
        Answers other = call(page, "AppLifecycleFixModule", "regisabcListener", "WXOtherEvent");
        app.background();
        app.foreground();
        // Going to the background answers the resign listener with the app's package name.
        assertEquals(List.of("com.iflytek.preeducation"), resign.contents);
        assertEquals(1, active.contents.size());
        run(page, "AppLifecycleFixModule", "removeabcListener", "WXApplicationWillResignActiveEvent");
        app.background();
        app.foreground();
        // After removal the resign listener hears nothing more, while the active listener counts
        // its second return.
        assertEquals(1, resign.contents.size());
        assertEquals(2, active.contents.size());
        assertTrue(other.contents.isEmpty());
    }

    @Test
    public void theLessonCacheTellsWhatIsKeptAndClearsIt() throws Exception {
        WXSDKInstance page = page();
        // The saved record has id 7, lesson L1, 1 and size 1.5.
        DBUtils.saveDownloadRes(7, "L1", 1, 1.5);
        Answers clear = call(page, "LessonCacheModule", "clearCache");
        // Clearing answers twice, first for the database and then for the files, so the test waits
        // for both.
        app.await(() -> clear.contents.size() == 2, 5000);
        assertEquals(List.of("clearDatabaseDone", "clearFilesDone"), clear.contents);
        // After clearing, the list for 1 is empty.
        assertEquals("", call(page, "LessonCacheModule", "cacheList", 1).last());
        DBUtils.saveDownloadRes(7, "L1", 1, 1.5);
        // For lesson L1, asking with 1 answers "1" and asking with 2 answers "2".
        assertEquals("1", call(page, "LessonCacheModule", "cacheById", "L1", 1).last());
        assertEquals("2", call(page, "LessonCacheModule", "cacheById", "L1", 2).last());
        // The saved size 1.5 comes back with an M unit, as "1.5 M".
        assertEquals("1.5 M", call(page, "LessonCacheModule", "cacheSize").last());
        assertTrue(call(page, "LessonCacheModule", "cacheList", 1).last().toString().contains("L1"));
    }

    @Test
    public void aPageAsksTheBackendAndAWrongRequestIsRefused() throws Exception {
        WXSDKInstance page = page();
        // The path joins the configured environment and the achievement endpoint.
        String path = HttpApiManager.INSTANCE.getMConfig().getEnv() + "/children/achievement/getAchievements";
        Answers bamboo = call(page, "HttpRequestModule", "startRequest", path, "{\"params\":{}}");
        // Both requests are sent before any waiting: the body with params succeeds with the
        // points, and the body without params is refused with 10002.
        Answers wrong = call(page, "HttpRequestModule", "startRequest", path, "{}");
        app.await(() -> bamboo.contents.size() == 1 && wrong.codes.size() == 1, 10000);
        assertEquals("10001", bamboo.codes.get(0));
        assertTrue(bamboo.last().toString(), bamboo.last().toString().contains("points"));
        assertEquals("10002", wrong.codes.get(0));
    }

    @Test
    public void aPageStartsTheSpeechEngineAndAReadingWithoutASavePathIsScored() throws Exception {
        // The microphone allowed and hearing a voice, and the engine not yet started in this process.
        new SpeechEvaluationTest().microphone();
        WXSDKInstance page = page();
        Answers init = call(page, "SpeechModule", "initIsaEngine");
        app.await(() -> init.contents.size() == 1, 10000);
        assertTrue(init.last().toString(), init.last().toString().contains("initSucceed"));
        // The recording goes to the default path, under the cache folder whose name holds dots.
        Answers reading = call(page, "SpeechModule", "startIse",
                "{\"isSave\":true,\"speechParams\":{\"content\":\"床前明月光\",\"category\":\"read_sentence\"}}");
        // Polls for up to 10000 ms until the engine reports that speech began.
        app.await(() -> reading.contents.toString().contains("onBeginOfSpeech"), 10000);
        // About 1500 ms of speaking is let pass; the 3000 ms limit is above that.
        long until = System.currentTimeMillis() + 1500;
        app.await(() -> System.currentTimeMillis() > until, 3000);
        // stopIse gets a fresh callback of its own, so its answers stay out of the reading's list.
        run(page, "SpeechModule", "stopIse", new Answers());
        app.await(() -> reading.contents.toString().contains("\"isLast\":true"), 20000);
        // The list is copied before streaming because answers may still be added, and the first
        // final answer is taken.
        Object last = new ArrayList<>(reading.contents).stream().filter(answer -> answer.toString().contains("\"isLast\":true")).findFirst().get();
        String result = JSON.parseObject(last.toString()).getString("result");
        // The score's result must name the sentence that was read.
        assertTrue(last.toString(), result != null && result.contains("content=\"床前明月光\""));
    }

    @Test
    public void aPageSavesTheScreenAndAnH5PageGetsItsPicture() throws Exception {
        WXSDKInstance page = page();
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        assertEquals("true", call(page, "ScreenChipModule", "saveScreen").last());
        // Exactly one PNG file must be in the external cache after the save.
        File[] pictures = cache.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, pictures.length);
        // Bytes 1 to 3 of a PNG file spell PNG; byte 0 comes before them.
        assertEquals("PNG", new String(Files.readAllBytes(pictures[0].toPath()), 1, 3, "US-ASCII"));

        Activity activity = app.current();
        // A one-slot array lets the lambda on the main thread hand back the web view it creates.
        ExtendWebView[] web = new ExtendWebView[1];
        app.onMain(() -> {
            web[0] = new ExtendWebView(activity);
            // The web view is attached to the activity so the module's answer can load into it.
            activity.addContentView(web[0], new ViewGroup.LayoutParams(100, 100));
        });
        // Web-view modules take their arguments as a JSON array, with the callback named in a
        // __callback object last.
        app.onMain(() -> web[0].call("ScreenChipWebModule", "getImageData", JSON.toJSONString(List.of(Map.of("__callback", "cb")))));
        // The picture comes to the page as base64 text, which starts with PNG's signature.
        app.await(() -> String.valueOf(shadowOf(web[0]).getLastLoadedUrl()).contains("iVBORw0KGgo"), 5000);
    }

    @Test
    public void aPagePlacesTheAliyunVideoWithASourceAndHearsItPreparedPlayingAndCompleted() throws Exception {
        WXSDKInstance page = page();
        // autoPlay true makes the video start once it has a source.
        WXComponent video = WXSDKEngine.createComponent(page, "AliVideoView", Map.of("autoPlay", true));
        Answers status = new Answers();
        app.onMain(() -> WXSDKEngine.callComponentMethod(video, "setPlayStatusCallback", status));
        // playWithAuth is given a video id, an auth string, a region, 0 and two empty strings.
        app.onMain(() -> WXSDKEngine.callComponentMethod(video, "playWithAuth", "video-1", "auth-1", "cn-shanghai", 0, "", ""));
        // Polls for up to 15000 ms for the completion callback.
        app.await(() -> status.contents.contains("onCompletion"), 15000);
        // The states: initialized, prepared, started, completed.
        assertEquals(List.of("1", "2", "onPrepared", "3", "onRenderingStart", "6", "onCompletion"), status.contents);
    }

    /** The page's lifecycle reaches its video: it pauses in the background, plays again and stops with the page. */
    @Test
    public void theAliyunVideoPausesAndStopsWithItsPage() throws Exception {
        page();
        PageBean bean = new PageBean();
        bean.setUrl("video.js");
        app.onMain(() -> eeuiPage.openWin(app.current(), bean));
        WXComponent video = WXSDKEngine.createComponent(((PageActivity) app.settle()).mWXSDKInstance, "AliVideoView", Map.of("autoPlay", true));
        Answers status = new Answers();
        app.onMain(() -> WXSDKEngine.callComponentMethod(video, "setPlayStatusCallback", status));
        app.onMain(() -> WXSDKEngine.callComponentMethod(video, "playWithAuth", "video-1", "auth-1", "cn-shanghai", 0, "", ""));
        // Polls for up to 5000 ms until the video reports 3, playing.
        app.await(() -> status.contents.contains("3"), 5000);
        app.background();
        // The background sets 4, the return sets 3 again, and closing the page sets 5.
        assertEquals("4", status.last());
        app.foreground();
        assertEquals("3", status.last());
        app.onMain(() -> app.current().finish());
        app.settle();
        assertEquals("5", status.last());
    }

    @Test
    public void aPageLearnsWhereItIsAndGoesToTheGame() {
        WXSDKInstance home = page();
        assertEquals("true", call(home, "UiUtilsModule", "isHomePage").last());
        // The app type answers "sz".
        assertEquals("sz", call(home, "UiUtilsModule", "getAppType").last());
        PageBean bean = new PageBean();
        bean.setUrl("detail.js");
        app.onMain(() -> eeuiPage.openWin(app.current(), bean));
        WXSDKInstance detail = ((PageActivity) app.settle()).mWXSDKInstance;
        assertEquals("false", call(detail, "UiUtilsModule", "isHomePage").last());
        // goHome from a page over the home page ends on the game activity.
        run(detail, "NavigationModule", "goHome");
        assertTrue(app.settle() instanceof CocosTestActivity);
    }

    @Test
    public void anotherAppOfTheSeriesOpensWhenInstalledOrElseItsDownloadPage() {
        WXSDKInstance page = page();
        Activity home = app.current();
        // The first name is not installed under Robolectric, so its store page address is opened.
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, "JumpToUpdateModule", "jumpToApp", "讯飞熊小球阅读"));
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.iflytek.preeducation.read",
                shadowOf(home).getNextStartedActivity().getDataString());
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, "JumpToUpdateModule", "jumpToApp", "讯飞熊小球识字"));
        // The second name resolves to this app's own package, so its launch intent is started.
        assertEquals(home.getPackageManager().getLaunchIntentForPackage(home.getPackageName()).getComponent(),
                shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void theDeviceTellsItselfAndAVisitorsIdDecryptsToTheTime() throws Exception {
        WXSDKInstance page = page();
        // The device info includes the device model.
        assertTrue(call(page, "DeviceInfoModule", "getInfo").last().toString().contains(android.os.Build.MODEL));
        // Time in seconds, as the plain text's first 10 digits also are.
        long before = System.currentTimeMillis() / 1000;
        String id = call(page, "DeviceInfoModule", "getRegisterId").last().toString();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("clientregisterid".getBytes("UTF-8"), "AES"));
        // Each two hex characters make one byte; for example, "0a" gives 10.
        byte[] bytes = new byte[id.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(id.substring(2 * i, 2 * i + 2), 16);
        }
        String plain = new String(cipher.doFinal(bytes), "UTF-8");
        // The plain text starts with a 10-digit second count no earlier than before and ends with
        // the fixed suffix.
        assertTrue(plain, plain.endsWith("xxqtourist") && Long.parseLong(plain.substring(0, 10)) >= before);
    }

    @Test
    public void aPageHearsTheNetworkChange() {
        WXSDKInstance page = page();
        Answers net = call(page, "NetListenerModule", "registerListener");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made active before the first broadcast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        app.onMain(() -> RuntimeEnvironment.getApplication().sendBroadcast(change));
        app.settle();
        // The second broadcast finds the same Wi-Fi network and adds no answer.
        app.onMain(() -> RuntimeEnvironment.getApplication().sendBroadcast(change));
        app.settle();
        shadowOf(manager).setActiveNetworkInfo(null);
        app.onMain(() -> RuntimeEnvironment.getApplication().sendBroadcast(change));
        app.settle();
        // Only the two real changes are heard, to Wi-Fi and to no network, so there are exactly
        // two answers.
        assertEquals(2, net.contents.size());
        assertTrue(net.contents.get(0).toString().contains("toWifi"));
        assertTrue(net.contents.get(1).toString().contains("unConnect"));
    }

    @Test
    public void eachComponentIsPlacedByItsNameAndTheAnimationsFindTheirImages() throws Exception {
        WXSDKInstance page = page();
        for (String type : new String[]{"PagingView", "SpreadFlowersLottieView", "SpreadFlowersNoBearLottieView",
                "PreRecyclerTemplateList", "TestContainer", "MultiVideoView", "SliceVideoView"}) {
            // Each type must be registered, and each builds a host view that is a ViewGroup.
            assertTrue(type, WXSDKEngine.createComponent(page, type, Collections.emptyMap()).getHostView() instanceof ViewGroup);
        }
        // The sliced video keeps one end view however often the page plays it.
        WXComponent slice = WXSDKEngine.createComponent(page, "SliceVideoView", Collections.emptyMap());
        // Playing twice must still leave exactly one CompleteView among the player's controls.
        app.onMain(() -> WXSDKEngine.callComponentMethod(slice, "play"));
        app.onMain(() -> WXSDKEngine.callComponentMethod(slice, "play"));
        ViewGroup controls = (ViewGroup) ((ViewGroup) slice.getHostView().findViewById(R.id.v_videoview)).getChildAt(0);
        assertEquals(1, IntStream.range(0, controls.getChildCount()).filter(i -> controls.getChildAt(i) instanceof CompleteView).count());
        WXComponent input = WXSDKEngine.createComponent(page, "CustomWXInput", Collections.emptyMap());
        // The custom input is held to a single line.
        assertEquals(1, ((EditText) input.getHostView()).getMaxLines());
        WXComponent lottie = WXSDKEngine.createComponent(page, "LottieView", Collections.emptyMap());
        LottieAnimationView view = ((ViewGroup) lottie.getHostView()).findViewById(R.id.lottie_animation_view);
        app.onMain(() -> WXSDKEngine.callComponentMethod(lottie, "play", "lesson/a/anim.json"));
        app.settle();
        // The images folder is found next to the JSON: lesson/a/anim.json gives lesson/a/images/.
        assertEquals("lesson/a/images/", view.getImageAssetsFolder());
        WXComponent flowers = WXSDKEngine.createComponent(page, "SpreadFlowersLottieView", Collections.emptyMap());
        LottieAnimationView panda = ((ViewGroup) flowers.getHostView()).findViewById(R.id.panda);
        app.onMain(() -> WXSDKEngine.callComponentMethod(flowers, "play", true));
        // Polls for up to 5000 ms until the panda's composition has loaded, then checks its images
        // folder.
        app.await(() -> panda.getComposition() != null, 5000);
        assertEquals("lottie/scene_star/images", panda.getImageAssetsFolder());
    }

    @Test
    public void anH5PageVibratesReportsEventsAndAsksTheBackend() throws Exception {
        page();
        Activity activity = app.current();
        ExtendWebView[] web = new ExtendWebView[1];
        app.onMain(() -> {
            web[0] = new ExtendWebView(activity);
            activity.addContentView(web[0], new ViewGroup.LayoutParams(100, 100));
        });
        // The argument [300] becomes a vibration pattern whose index 1, the first on-time after
        // the initial delay, is 300 ms.
        app.onMain(() -> web[0].call("VibrateModule", "vibratePhone", "[300]"));
        app.onMain(() -> web[0].call("ByteDanceWebModule", "upEventWithParams", "[\"read_poem\",\"{}\"]"));
        app.settle();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300L, shadowOf(vibrator).getPattern()[1]);
        // The reported event is the last entry in AppLog.events; the message prints them all when
        // the check fails.
        assertTrue(AppLog.events.toString(), AppLog.events.get(AppLog.events.size() - 1).startsWith("read_poem"));
        String path = HttpApiManager.INSTANCE.getMConfig().getEnv() + "/children/achievement/getAchievements";
        app.onMain(() -> web[0].call("HttpRequestModule", "startRequest",
                JSON.toJSONString(List.of(path, "{\"params\":{}}", Map.of("__callback", "cb")))));
        // The backend's answer is loaded into the web view, so the check looks for the points in
        // the last loaded address.
        app.await(() -> String.valueOf(shadowOf(web[0]).getLastLoadedUrl()).contains("points"), 10000);
    }

    @Test
    public void aPageDownloadsALessonZipAndUnzipsItAndAnH5PageDeletesAFile() throws Exception {
        WXSDKInstance page = page();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File zip = new File(dir, "lesson.zip");
        // The lesson archive is downloaded from the preeducation.fileBaseUrl address into the
        // files folder.
        Answers download = call(page, "HttpExtModule", "fileDownload",
                System.getProperty("preeducation.fileBaseUrl") + "/lesson/study_101.zip", zip.getPath());
        app.await(() -> download.codes.contains("10001"), 10000);
        // The last answer names the path the archive was written to.
        assertTrue(download.last().toString().contains(zip.getPath()));
        assertEquals("10001", call(page, "HttpExtModule", "unZipFile", zip.getPath(), new File(dir, "lesson").getPath()).codes.get(0));
        // Unpacking into the lesson folder gives s2.mp3, 3244 bytes long.
        assertEquals(3244, new File(dir, "lesson/s2.mp3").length());
        // An mp3 is not an archive, so unpacking it answers 10002.
        assertEquals("10002", call(page, "HttpExtModule", "unZipFile", new File(dir, "lesson/s1.mp3").getPath(), dir.getPath()).codes.get(0));

        Activity activity = app.current();
        ExtendWebView[] web = new ExtendWebView[1];
        app.onMain(() -> {
            web[0] = new ExtendWebView(activity);
            activity.addContentView(web[0], new ViewGroup.LayoutParams(100, 100));
        });
        app.onMain(() -> web[0].call("WebHttpExtModule", "deleteFile", JSON.toJSONString(List.of(zip.getPath(), Map.of("__callback", "cb")))));
        // The deletion is polled for up to 5000 ms until the archive no longer exists.
        app.await(() -> !zip.exists(), 5000);
    }

    @Test
    public void aPageUploadsAFileToTheObjectStorageWhoseAddressServesItBack() throws Exception {
        WXSDKInstance page = page();
        File drawing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "drawing.png");
        Files.write(drawing.toPath(), new byte[]{1, 2, 3});
        Answers upload = new Answers();
        // The callback sits fourth among the arguments, not last, so run is used here instead of
        // call.
        run(page, "HttpExtModule", "ossFileUpload", "draw", drawing.getPath(), "", upload, null, "false");
        app.await(() -> upload.codes.size() == 1, 10000);
        assertEquals("10001", upload.codes.get(0));
        String url = JSON.parseObject(upload.last().toString()).getString("fileUrl");
        // The returned fileUrl serves back the same three bytes that were uploaded.
        assertArrayEquals(new byte[]{1, 2, 3}, new java.net.URL(url).openStream().readAllBytes());
    }

    @Test
    public void anUpdateDownloadTellsItsProgressAsAShareOfTheFile() throws Exception {
        WXSDKInstance page = page();
        // The root file system reports 100000 blocks, all free and available, for the update
        // download.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        Answers update = call(page, "UpdateModule", "download", System.getProperty("preeducation.fileBaseUrl") + "/lesson/study_101.zip");
        app.await(() -> update.contents.toString().contains("downloadFinished"), 10000);
        List<Float> progress = new ArrayList<>();
        for (Object answer : update.contents) {
            if (answer.toString().contains("downloadProgress")) {
                // Only the progress answers are read; each holds currentProgress as a float.
                progress.add(JSON.parseObject(answer.toString()).getFloat("currentProgress"));
            }
        }
        // There must be at least one progress value, and every value must lie between 0 and 100;
        // the message prints all the answers when the check fails.
        assertTrue(update.contents.toString(), !progress.isEmpty() && progress.stream().allMatch(p -> p >= 0 && p <= 100));
    }

    @Test
    public void aRecordingBecomesAWaveFileAndAnEmptyPathIsNotPlayed() throws Exception {
        WXSDKInstance page = page();
        File pcm = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.pcm");
        Files.write(pcm.toPath(), new byte[3200]);
        byte[] wave = Files.readAllBytes(Paths.get(call(page, "AudioModule", "pcmToMp3", pcm.getPath()).last().toString()));
        // Despite the method name the result is a RIFF wave: 3200 bytes of samples plus the
        // 44-byte header make 3244.
        assertEquals(3200 + 44, wave.length);
        assertEquals("RIFF", new String(wave, 0, 4, "US-ASCII"));
        File raw = new File(pcm.getParent(), "voice.raw");
        Files.write(raw.toPath(), new byte[3200]);
        String wavePath = call(page, "AudioModule", "pcmToMp3", raw.getPath()).last().toString();
        // A .raw source is converted as well and is left unchanged at 3200 bytes.
        assertEquals(3200, raw.length());
        assertEquals(3200 + 44, new File(wavePath).length());
        // An empty path is not played and answers 10002.
        assertEquals("10002", call(page, "AudioModule", "playVoice", "").codes.get(0));
    }
}
