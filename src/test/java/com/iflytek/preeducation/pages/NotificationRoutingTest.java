/*
 * Checks both ways a notification tap reaches its page. One is NotificationHandlerActivity
 * launched with the route in its data extra. With a token in the stored userInfo it lands on the
 * policy page; without one the handler finishes by itself. The other is NotificationRouterService,
 * which is started directly with JSON data. The activities it starts are read back from the shadow
 * application's queue.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import app.jaltero.framework.activity.HomeActivity;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.pages.route.NotificationHandlerActivity;
import com.iflytek.preeducation.service.NotificationRouterService;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped notification, delivered as the system delivers it, routes to its page. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRoutingTest {
    /**
     * Compared by class name; it is where the native/policePage route leads in these tests.
     */
    private static final String POLICY = "com.iflytek.preeducation.PolicyActivity";
    private final Application context = RuntimeEnvironment.getApplication();
    private AppRunner app;

    @After
    public void close() {
        // The router service tests never launch the app, so app stays null there.
        if (app != null) {
            app.close();
        }
    }

    private Activity tap(String userInfo, String page) {
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        // userInfo is JSON; the two handler tests differ only in whether it carries a token.
        new WeexSharePreferenHelper(context).put("userInfo", userInfo);
        // Starts straight in the handler with the route under data, the way a tapped notification
        // arrives.
        app = AppRunner.launch(new Intent(context, NotificationHandlerActivity.class).putExtra("data", page));
        return app.settle();
    }

    @Test
    public void aSignedInChildIsTakenToTheNotifiedPage() {
        assertEquals(POLICY, tap("{\"token\":\"t1\"}", "native/policePage").getClass().getName());
    }

    @Test
    public void withoutASignInTheHandlerRoutesNowhereAndClosesAfterASecond() throws InterruptedException {
        Activity handler = tap("{}", "native/policePage");
        assertTrue(handler instanceof NotificationHandlerActivity);
        // Polls for up to 3000 ms for a finish expected after about a second.
        app.await(handler::isFinishing, 3000);
    }

    /**
     * The router service opens the home page, then the page that the data names, if it can read
     * one; it then stops, not to be restarted.
     */
    private Intent[] route(String data) {
        Intent tapped = new Intent(context, NotificationRouterService.class).putExtra("data", data);
        // The service has to be built and started on the main looper, hence runOnMainSync.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            NotificationRouterService service = Robolectric.buildService(NotificationRouterService.class, tapped).create().get();
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(tapped, 0, 1));
            assertTrue(shadowOf(service).isStoppedBySelf());
        });
        // getNextStartedActivity pops the latest start first. With two starts it gives the page
        // and then home; with one it gives home and then null, so the pair is reordered to put
        // home first.
        Intent last = shadowOf(context).getNextStartedActivity();
        Intent before = shadowOf(context).getNextStartedActivity();
        return before == null ? new Intent[]{last, null} : new Intent[]{before, last};
    }

    @Test
    public void theRouterServiceOpensHomeThenThePage() {
        Intent[] started = route("{\"page\":\"native/policePage\"}");
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(POLICY, started[1].getComponent().getClassName());
    }

    @Test
    public void dataWithoutAPageOpensOnlyHome() {
        // One input is JSON without a page key and one is not JSON; both must still open home.
        // Each round drains the queue, so the second round sees only its own starts.
        for (String data : new String[]{"{\"url\":\"native/policePage\"}", "not json"}) {
            Intent[] started = route(data);
            assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
            assertNull(started[1]);
        }
    }
}
