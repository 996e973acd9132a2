/*
 * Follows a startRecognition call to OffLineRecognitionModule from a Weex page and from an H5
 * page. The module first opens HydraProxyActivity to ask for microphone and storage permissions,
 * and the test answers that prompt by calling onRequestPermissionsResult itself. Answers to the
 * page arrive at the shared JSCallback, which records every invoke in answers, whichever kind it
 * is. Tests check the activity that is current after settling, the proxy's extras, and the code
 * and msg in each answer map.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.view.ExtendWebView;

import com.iflytek.preeducation.AppRunner;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Offline speech recognition as a Weex page and an H5 page call it. The engine's stand-in
 * refuses its authorization, as a licence check does here, so no recognition and no score follow.
 */
@RunWith(RobolectricTestRunner.class)
public class OffLineRecognitionTest {
    /**
     * The order matters: assertArrayEquals compares it item by item with the proxy's extra, and
     * the grant arrays below follow it.
     */
    private static final String[] ASKED = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private AppRunner app;
    private final List<Object> answers = new ArrayList<>();
    /**
     * Both invoke kinds add to the same list, so tests count answers without caring which kind the
     * module used.
     */
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    @After
    public void close() {
        // Every test calls home first, so app is set.
        app.close();
    }

    private PageActivity home() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        app = AppRunner.launch();
        return (PageActivity) app.settle();
    }

    private Activity startFromWeex(PageActivity page) {
        // The arguments are a pcm path, a text with alternatives split by |, and the callback that
        // collects answers.
        app.onMain(() -> WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "OffLineRecognitionModule",
                "startRecognition", "/sdcard/read.pcm", "你好|您好", callback));
        // Returns the proxy while permissions are pending, and the page once they are granted.
        return app.settle();
    }

    /** The proxy asks for what the module named, under its request code. */
    private static void assertAsked(Activity proxy) {
        assertTrue(proxy instanceof HydraProxyActivity);
        // The default of 0 makes a missing request code fail the check.
        assertEquals(9530, proxy.getIntent().getIntExtra("extra_request_code", 0));
        assertArrayEquals(ASKED, proxy.getIntent().getStringArrayExtra("extra_permissions"));
    }

    @Test
    public void aWeexPageAsksForStorageThenReachesTheEngineWhichRefusesToStart() {
        PageActivity page = home();
        Activity proxy = startFromWeex(page);
        assertAsked(proxy);
        // The grant is stored in the shadow application too, so the second start finds the
        // permissions held and opens no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        app.onMain(() -> proxy.onRequestPermissionsResult(9530, ASKED, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
        assertEquals(page, app.settle());
        // Two answers come back with the same code 10002: one after the grant and one from this
        // call.
        assertEquals(page, startFromWeex(page));
        assertEquals(2, answers.size());
        assertEquals("10002", ((Map<?, ?>) answers.get(0)).get("code"));
        assertEquals("10002", ((Map<?, ?>) answers.get(1)).get("code"));
    }

    @Test
    public void aRefusedMicrophoneAnswersThePage() {
        PageActivity page = home();
        Activity proxy = startFromWeex(page);
        // All three are denied, so the page gets a single answer with code 10001 and the 权限未开启
        // message.
        app.onMain(() -> proxy.onRequestPermissionsResult(9530, ASKED, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        assertEquals(page, app.settle());
        assertEquals("10001", ((Map<?, ?>) answers.get(0)).get("code"));
        assertEquals("权限未开启", ((Map<?, ?>) answers.get(0)).get("msg"));
    }

    @Test
    public void aSecondRequestWhileThePromptIsOpenStartsNoSecondPrompt() {
        PageActivity page = home();
        Activity proxy = startFromWeex(page);
        // Called while the proxy is current; settle still returns that proxy, so no second one was
        // opened.
        app.onMain(() -> WXSDKEngine.callModuleMethod(((PageActivity) page).mWXSDKInstance, "OffLineRecognitionModule",
                "startRecognition", "/sdcard/other.pcm", "春天", callback));
        assertEquals(proxy, app.settle());
    }

    @Test
    public void anH5PageAsksForStorageThroughTheSameName() {
        PageActivity page = home();
        ExtendWebView[] web = new ExtendWebView[1];
        // The web view is built and attached on the main thread. call takes the module, the method
        // and a JSON array whose last item names the callback as cb.
        app.onMain(() -> {
            web[0] = new ExtendWebView(page);
            page.addContentView(web[0], new ViewGroup.LayoutParams(100, 100));
            web[0].call("OffLineRecognitionModule", "startRecognition", "[\"/sdcard/read.pcm\",\"你好\",{\"__callback\":\"cb\"}]");
        });
        // The H5 path opens the same proxy with the same request code and permissions as the Weex
        // path.
        assertAsked(app.settle());
    }
}
