/*
 * Robolectric tests that drive the app's QQ module through a Weex page, and that feed WeChat's
 * login answer into the app the way WeChat delivers it. The call helper appends an Answers
 * callback to a module call, runs the call on the main thread and settles, so the answers are in
 * the list when the test reads them. WeChat logins go through WechatManager, with a queue helper
 * that turns its success and failure callbacks into strings; the tests wait up to ten seconds on
 * that queue. Login tests first start the web API stub and clear the manager's static instance,
 * and the close hook ends the running activities after each test.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import app.jaltero.framework.activity.PageActivity;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.qqapi.QQEntryActivity;
import com.iflytek.preeducation.wxapi.WXEntryActivity;
import com.iflytek.sharesdk.wechat.WechatManager;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import wechatapi.WechatWebApi;

/**
 * The QQ share of the Weex pages and QQ's call back into the app; WeChat's answers to the app and
 * its login tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class QQAndWechatTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }

    /**
     * Set only by the tests that launch the app; the token test never launches it and leaves it
     * null.
     */
    private AppRunner app;

    /** A page script's callback: what the module hands back, in order. */
    static class Answers implements JSCallback {
        /**
         * Synchronized so that answers added from any thread do not race with the test's reads;
         * each entry is one answer, in arrival order.
         */
        final List<Map<?, ?>> values = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void invoke(Object data) {
            // Because of the cast, an answer that is not a Map fails here with ClassCastException.
            values.add((Map<?, ?>) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Kept-alive answers go into the same list, so a test cannot tell the two kinds apart.
            invoke(data);
        }
    }

    /**
     * The module's methods take the page callback as their last argument. For qqShare with five
     * arguments, the array has six slots and answers sits at index 5. The call runs on the main
     * thread, and settle lets it finish before the list is returned.
     */
    private Answers call(WXSDKInstance page, String method, Object... args) {
        Answers answers = new Answers();
        Object[] withCallback = new Object[args.length + 1];
        System.arraycopy(args, 0, withCallback, 0, args.length);
        withCallback[args.length] = answers;
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, "IFThirdQQModule", method, withCallback));
        app.settle();
        return answers;
    }

    /**
     * Registering the package with the shadow package manager turns the module's next isInstallQQ
     * answer from "0" to "1", as the test below checks.
     */
    private static void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    @Test
    public void aPageSharesToQQAndHearsQQsAnswerThroughTheAppsCallback() {
        Context context = RuntimeEnvironment.getApplication();
        // The consent flag is written before launch. The consent dialog test in ScreensTest sets
        // it to false and sees that dialog instead.
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        app = AppRunner.launch();
        WXSDKInstance page = ((PageActivity) app.settle()).mWXSDKInstance;
        assertEquals("0", call(page, "isInstallQQ").values.get(0).get("content"));
        Answers refused = call(page, "qqShare", "https://share.example/a", "标题", "描述", "", 0);
        assertEquals("未安装QQ", refused.values.get(0).get("msg"));

        installQQ();
        assertEquals("1", call(page, "isInstallQQ").values.get(0).get("content"));
        Answers shared = call(page, "qqShare", "https://share.example/a", "标题", "描述", "", 0);
        // An empty list after the share means its callback is still waiting for QQ's answer.
        assertTrue(shared.values.isEmpty());
        // QQ answers by opening the app at its scheme, which the manifest gives the callback activity.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("tencentYOUR_QQ_APP_ID://share"));
        ResolveInfo callback = context.getPackageManager().resolveActivity(back, 0);
        assertEquals(QQEntryActivity.class.getName(), callback.activityInfo.name);
        QQEntryActivity[] entry = new QQEntryActivity[1];
        // The one-slot array carries the activity out of the lambda. Building the activity on the
        // main thread with this intent delivers it as QQ's return would.
        app.onMain(() -> entry[0] = Robolectric.buildActivity(QQEntryActivity.class, back).setup().get());
        app.settle();
        assertTrue(entry[0].isFinishing());
        // An intent with no result data is reported to the share's own callback, the one returned
        // by the earlier call, with this code and message.
        assertEquals("10002", shared.values.get(0).get("code"));
        assertEquals("分享取消", shared.values.get(0).get("msg"));
    }

    /** What WeChat's login hands back to the manager's caller: the user's profile, or why it failed. */
    private static BlockingQueue<String> answers(WechatManager manager) {
        // A blocking queue lets the test wait on a callback made from any thread. It is unbounded,
        // so add never refuses. Failures get a "failed " prefix, so a single string shows which
        // way the login went.
        BlockingQueue<String> answer = new LinkedBlockingQueue<>();
        manager.setCallback(new WechatManager.ResultCallback() {
            @Override
            public void success(String result) {
                answer.add(result);
            }

            @Override
            public void failed(String result) {
                answer.add("failed " + result);
            }
        });
        return answer;
    }

    private static String login(String code) throws Exception {
        WechatManager manager = WechatManager.getInstance(RuntimeEnvironment.getApplication());
        BlockingQueue<String> answer = answers(manager);
        manager.checkToken(code);
        // poll gives null if no answer comes within ten seconds, so a silent login reaches the
        // caller as null.
        return answer.poll(10, TimeUnit.SECONDS);
    }

    /** A fresh process: the manager that an earlier test's program made is gone. */
    public static void freshManager() throws Exception {
        // getDeclaredField finds the field by name, and setAccessible lifts the access check. The
        // set uses a null target because the field is static.
        java.lang.reflect.Field manager = WechatManager.class.getDeclaredField("sWechatManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** WeChat, installed: the package that WeChat's SDK looks for. */
    public static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * WeChat's answer, sent as WeChat sends it: the answer's bundle in the extras of an intent to
     * the app's wxapi.WXEntryActivity, with the marks by which the SDK knows a message from WeChat.
     */
    public static void wechatAnswers(AppRunner app, BaseResp answer) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras that ride on the intent.
        answer.toBundle(extras);
        // The content names the app id from resources. The checksum extra is computed from the
        // same content, SDK version and package that the other extras carry.
        String content = "weixin://sendresp?appid=" + context.getString(R.string.wechat_app_id);
        Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        ResolveInfo entry = context.getPackageManager().resolveActivity(intent, 0);
        // WeChat starts this activity from outside the app, so the resolved activity must be
        // exported.
        assertTrue(entry.activityInfo.exported);
        // The entry activity is expected to finish at once after it hands the answer on.
        app.onMain(() -> assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing()));
        app.settle();
    }

    @Test
    public void wechatsLoginAnswerReachesTheTokenExchange() throws Exception {
        // The stub starts first and the manager is fresh, so the token exchange runs against the
        // stub rather than through a manager left by an earlier test.
        WechatWebApi.start();
        freshManager();
        installWechat();
        app = AppRunner.launch();
        app.settle();
        List<BlockingQueue<String>> answer = new ArrayList<>();
        // The list carries the queue out of the main-thread lambda. The manager is made with the
        // current activity, and the login starts there before WeChat's answer is sent.
        app.onMain(() -> {
            WechatManager manager = WechatManager.getInstance(app.current());
            answer.add(answers(manager));
            manager.startLogin();
        });
        SendAuth.Resp login = new SendAuth.Resp();
        // The code travels in the response. The profile that comes back is expected to carry an
        // openid built from it, here o-carol.
        login.code = "carol";
        wechatAnswers(app, login);
        String profile = answer.get(0).poll(10, TimeUnit.SECONDS);
        // The profile string is also the failure message, so a failed login shows what came back
        // instead.
        assertTrue(profile, profile.contains("\"openid\":\"o-carol\""));
    }

    @Test
    public void aWechatLoginKeepsItsTokensAndRefreshesAnExpiredOne() throws Exception {
        WechatWebApi.start();
        freshManager();
        // The first login, with code alice, ends in a profile with openid o-alice. Its tokens are
        // kept in the preferences file read below.
        assertTrue(login("alice").contains("\"openid\":\"o-alice\""));
        // The kept token serves the next login, whatever code comes with it.
        assertTrue(login("bob").contains("\"openid\":\"o-alice\""));
        SharedPreferences tokens = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.file_path_pre_name), Context.MODE_PRIVATE);
        // With an access token the stub will not take, the next login refreshes it with the kept
        // refresh token. Afterwards the file holds at-alice again.
        tokens.edit().putString("accessToken", "at-expired").commit();
        assertTrue(login("bob").contains("\"openid\":\"o-alice\""));
        assertEquals("at-alice", tokens.getString("accessToken", ""));
        // With both tokens spoiled, no refresh can succeed, and the login ends in the failure
        // callback.
        tokens.edit().putString("accessToken", "at-expired").putString("refreshToken", "rt-").commit();
        assertTrue(login("bob").startsWith("failed "));
    }
}
