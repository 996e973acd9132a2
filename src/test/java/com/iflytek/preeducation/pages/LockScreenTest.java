/*
 * Tests the lock-screen player as a Weex page drives it. Every test first calls startFromPage,
 * which launches the app, calls LockScreenModule on the home page's WXSDKInstance and builds the
 * PlayService that Android was asked to start. A screen-on broadcast should then bring up
 * LockActivity while the service lives. Its buttons reach the page as lockScreen global events,
 * slides are sent as raw touch events, and later module calls change the names it shows. The app
 * and page fields are filled by startFromPage and used by call and close.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.jaltero.framework.activity.PageActivity;

import com.iflytek.lockScreen.R;
import com.iflytek.lockScreen.activity.LockActivity;
import com.iflytek.lockScreen.service.PlayService;
import com.iflytek.preeducation.AppRunner;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The lock-screen player: a playing Weex page starts it through LockScreenModule. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * One application object serves the preferences, the broadcasts and the shadow queues of
     * started and stopped services.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private AppRunner app;
    /**
     * Set by startFromPage; call() sends module methods to it, and the first test reads its
     * recorded globalEvents.
     */
    private WXSDKInstance page;

    @After
    public void close() {
        // Every test runs startFromPage, so app is set here.
        app.close();
    }

    /** The home page calls the module as a page script would, and Android starts the service it asks for. */
    private ServiceController<PlayService> startFromPage() {
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        app = AppRunner.launch();
        page = ((PageActivity) app.settle()).mWXSDKInstance;
        // The first test later finds both 春晓 and 小明 on the lock screen.
        call("startService", "", "春晓", "小明", true);
        // Robolectric only records startService, so the test reads the recorded intent and builds
        // the service from it itself.
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(PlayService.class.getName(), started.getComponent().getClassName());
        // A list carries the controller out of the lambda, since captured locals must be
        // effectively final.
        List<ServiceController<PlayService>> service = new ArrayList<>();
        // create then startCommand(0, 1) replays a system start, with flags 0 and start id 1, on
        // the main thread.
        app.onMain(() -> service.add(Robolectric.buildService(PlayService.class, started).create().startCommand(0, 1)));
        return service.get(0);
    }

    private void call(String method, Object... args) {
        // Routed through app.onMain so the module runs on the main thread.
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, "LockScreenModule", method, args));
    }

    private Activity screenOn() {
        // The test expects LockActivity from this only while PlayService lives; settle returns
        // whatever activity results.
        app.onMain(() -> context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON)));
        return app.settle();
    }

    private void slide(View view, float dx) {
        // All three events share one downTime, so the view treats them as one gesture: down at x
        // 10, then move and up at 10 plus dx, 50 ms apart.
        long downTime = SystemClock.uptimeMillis();
        app.onMain(() -> {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_MOVE, 10 + dx, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_UP, 10 + dx, 100, 0));
        });
    }

    @Test
    public void theScreenTurningOnShowsThePageAudioWhoseButtonsReachThePage() {
        startFromPage();
        Activity lock = screenOn();
        assertTrue(lock instanceof LockActivity);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("春晓", "小明")));
        // Next, then the audio toggle, whose first tap reports pause; the page records both in
        // that order.
        app.click(R.id.nextmageView);
        app.click(R.id.chk_audio_toggle);
        assertEquals(java.util.Arrays.asList(
                        new java.util.AbstractMap.SimpleEntry<>("lockScreen", Collections.singletonMap("action", "next")),
                        new java.util.AbstractMap.SimpleEntry<>("lockScreen", Collections.singletonMap("action", "pause"))),
                page.globalEvents.stream().filter(event -> event.getKey().equals("lockScreen"))
                        .collect(java.util.stream.Collectors.toList()));
        // A short slide springs back; one over half the width leaves the lock screen.
        View root = lock.findViewById(R.id.lock_root);
        // On a 400 px wide root a quarter is 100 px, so the lock stays; 0.75 gives 300 px, which
        // finishes it.
        slide(root, root.getWidth() / 4f);
        assertFalse(lock.isFinishing());
        slide(root, root.getWidth() * 0.75f);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void thePageUpdatesReachTheOpenLockScreenAndTheNextOne() {
        startFromPage();
        screenOn();
        call("updateAudioName", "静夜思");
        call("updateAudio", "小红");
        // Idling the main looper lets the posted text changes land before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("静夜思", "小红")));
        // Finishing and turning the screen on again checks that the updated name also reaches a
        // fresh LockActivity.
        app.onMain(() -> app.current().finish());
        app.settle();
        screenOn();
        assertTrue(app.texts().contains("静夜思"));
    }

    @Test
    public void onceThePageStopsTheServiceTheScreenTurningOnShowsNoLockScreen() {
        ServiceController<PlayService> service = startFromPage();
        // Robolectric records stopService but does not carry it out, so the test destroys the
        // controller itself.
        call("stopService");
        assertEquals(PlayService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        app.onMain(service::destroy);
        assertFalse(screenOn() instanceof LockActivity);
    }
}
