/*
 * Drives the account, payment and update Weex modules through WXSDKEngine, using the home page's
 * own Weex instance, and reads each answer through a JSCallback that records the "content" value
 * of the callback map. Each test first marks privacy consent as given, so the launch settles on
 * the home page. It then calls module methods on the main thread and asserts on the latest
 * recorded answer. When a call opens another activity for a result, answer completes it: it checks
 * the request code and feeds a chosen result back into the page.
 */
package com.iflytek.hmscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleRegistry;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeuiPage;

import com.iflytek.preeducation.AppRunner;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Huawei account, pay and update through the Weex modules that the program registers, on the HMS
 * stand-in: sign-in gives the stand-in's account, billing answers unpaid, the store has
 * nothing newer.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiModulesTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /** A page script's callback: the content of each answer. */
    private static final class Answers implements JSCallback {
        /**
         * Answers are kept in arrival order. One Answers may serve several calls, so each
         * assertion reads the newest.
         */
        final List<Object> contents = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            // The cast requires every module answer to be a Map; any other answer fails here with
            // ClassCastException.
            contents.add(((Map<?, ?>) data).get("content"));
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Kept-alive answers are recorded the same way, so a test does not depend on which of
            // the two calls the module makes.
            invoke(data);
        }

        Object last() {
            // Throws IndexOutOfBoundsException when nothing has answered yet, so a missing answer
            // fails the test instead of being compared as null.
            return contents.get(contents.size() - 1);
        }
    }

    private static AppRunner startHome() {
        // Setting PRIVACY15 before launch makes the program start past its consent step to the
        // home page. commit writes synchronously, so the launch sees the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        app.settle();
        return app;
    }

    private static void call(AppRunner app, PageActivity page, String module, String method, Object... args) {
        // The call goes through the page's own SDK instance and runs on the main thread, so any
        // activity the module starts is recorded against this page.
        app.onMain(() -> WXSDKEngine.callModuleMethod(page.mWXSDKInstance, module, method, args));
    }

    /** The page that the call opened answers, as that page's app would. */
    private static void answer(AppRunner app, PageActivity page, int requestCode, int resultCode, Intent data) {
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        // A different request code means the module opened something other than the expected page.
        assertEquals(requestCode, opened.requestCode);
        app.onMain(() -> shadowOf(page).receiveResult(opened.intent, resultCode, data));
    }

    private static int observers(AppRunner app, String url) {
        PageBean bean = new PageBean();
        bean.setUrl(url);
        // Each call opens a fresh page over the current one and returns that page's own observer
        // count.
        app.onMain(() -> eeuiPage.openWin(app.current(), bean));
        PageActivity page = (PageActivity) app.settle();
        int[] count = new int[1];
        // The count is read on the main thread and handed out through a one-slot array, because
        // the lambda cannot assign a local. The lifecycle is cast to LifecycleRegistry because
        // getObserverCount exists only there.
        app.onMain(() -> count[0] = ((LifecycleRegistry) page.getLifecycle()).getObserverCount());
        return count[0];
    }

    @Test
    public void aHuaweiIdSignsInSilentlyAndTheLoginPageObservesTheAccount() {
        AppRunner app = startHome();
        PageActivity page = (PageActivity) app.current();
        Answers answers = new Answers();
        call(app, page, "HwAccountModule", "silentSignInByHwId", answers);
        // Silent sign-in answers with the account JSON straight away; the next assertion shows
        // that no activity was started for a result.
        assertTrue((String) answers.last(), ((String) answers.last()).contains("\"unionId\":\"hw-union-local\""));
        assertEquals(null, shadowOf(page).getNextStartedActivityForResult());
        call(app, page, "HwAccountModule", "cancelAuthorization", answers);
        assertEquals("true", answers.last());
        call(app, page, "HwAccountModule", "signOutHwAccount", answers);
        assertEquals("true", answers.last());

        // Two pages opened the same way are compared, so the login page must carry exactly one
        // lifecycle observer more than the detail.js page.
        assertEquals(observers(app, "detail.js") + 1, observers(app, "file://assets/eeui/pages/LoginPage.js"));
    }

    @Test
    public void billingAnswersUnpaidUnlessThePaymentPageSaysPaid() {
        AppRunner app = startHome();
        PageActivity page = (PageActivity) app.current();
        Answers env = new Answers();
        call(app, page, "HwPayModule", "isEnvReady", env);
        assertEquals("isReady", env.last());

        Answers paid = new Answers();
        Answers failed = new Answers();
        // Arguments in order: the order JSON, the product id, 0, the success callback and the
        // failure callback.
        call(app, page, "HwPayModule", "createPurchaseIntent", "{\"bizUserId\":\"1001\"}", "vip_month", 0, paid, failed);
        // RESULT_OK with no extras sends "60000" to the failure callback and nothing to the
        // success callback.
        answer(app, page, 66666, Activity.RESULT_OK, new Intent());
        assertEquals("60000", failed.last());
        assertTrue(paid.contents.isEmpty());

        // The one exception: this test's own payment page answers that the order was paid.
        call(app, page, "HwPayModule", "createPurchaseIntent", "{\"bizUserId\":\"1001\"}", "vip_month", 0, paid, failed);
        // With returnCode 0 and the purchase data, signature and algorithm extras, the success
        // callback receives a receipt naming payResult, the order id and the algorithm.
        answer(app, page, 66666, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0)
                .putExtra("inAppPurchaseData", "{\"orderId\":\"o-1\"}").putExtra("inAppDataSignature", "c2ln")
                .putExtra("signatureAlgorithm", "SHA256WithRSA"));
        String receipt = (String) paid.last();
        assertTrue(receipt, receipt.contains("payResult") && receipt.contains("o-1") && receipt.contains("SHA256WithRSA"));

        Answers owned = new Answers();
        call(app, page, "HwPayModule", "obtainOwnedPurchases", 0, owned);
        // The owned-purchases list comes back empty, and consuming a token answers "false".
        assertTrue((String) owned.last(), ((String) owned.last()).contains("\"inAppPurchaseDataList\":[]"));
        call(app, page, "HwPayModule", "consumeOwnedPurchaseReq", "token-1", owned);
        assertEquals("false", owned.last());
    }

    @Test
    public void onlyAHuaweiDeviceAsksTheStoreWhichHasNothingNewer() {
        AppRunner app = startHome();
        PageActivity page = (PageActivity) app.current();
        Answers answers = new Answers();
        call(app, page, "HwUpdataModule", "checkUpdate", false, answers);
        call(app, page, "HwUpdataModule", "isHuaWei", answers);
        // On the default brand, checkUpdate sends no answer at all: the only recorded content is
        // the "false" from isHuaWei.
        assertEquals(List.of("false"), answers.contents);
        // The brand set through ShadowBuild is what Build reports for the rest of this test.
        ShadowBuild.setBrand("HUAWEI");
        call(app, page, "HwUpdataModule", "checkUpdate", true, answers);
        // On a HUAWEI brand, checkUpdate answers "3".
        assertEquals("3", answers.last());
        call(app, page, "HwUpdataModule", "isHuaWei", answers);
        assertEquals("true", answers.last());
    }
}
