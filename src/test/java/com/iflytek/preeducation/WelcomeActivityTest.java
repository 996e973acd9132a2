/*
 * Checks the app's start from launch to the home page: the consent dialog, tourist mode after two
 * refusals, the stored launch ad and the home page's first work. Each test starts the app through
 * AppRunner, lets it settle and then clicks or taps the way a user would. Before a launch, tests
 * seed shared preferences, either the PRIVACY15 consent flag or an ad stored as szLaunchAdv.
 * Afterwards they read back what the app stored. The close step after each test ends the running
 * activities, so every launch starts afresh.
 */
package com.iflytek.preeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.jaltero.framework.activity.HomeActivity;

import com.iflytek.library_common.db.DBUtils;
import com.iflytek.preeducation.ads.LaunchAdActivity;
import com.iflytek.preeducation.lesson.PathUtils;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The start: consent, tourist mode, the launch ad, then the home page. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /**
     * Returns the Robolectric application, whose preferences the tests seed before a launch and
     * read after it.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void consentDialogShowsItsTitleTextsAndThreeLinks() {
        AppRunner app = AppRunner.launch();
        app.settle();
        // The dialog's title and both button labels must all be among the shown texts, in any
        // order.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("个人信息保护指引", "不同意", "同意")));
        TextView content = app.dialog().findViewById(R.id.tv_content1);
        Spanned text = (Spanned) content.getText();
        // Each link in the content is a ClickableSpan; the search covers the whole text, from 0 to
        // its length, and must find exactly three.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        // The first span's start and end cut its linked words out of the text, and these must be
        // the service agreement's title.
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    }

    @Test
    public void agreeOpensTheHomePageAndPreparesTheEmbeddedLessons() throws Exception {
        AppRunner app = AppRunner.launch();
        app.settle();
        // The click returns the activity that comes up after it, here the home page, whose Weex
        // page must be the bundled index.js.
        HomeActivity home = (HomeActivity) app.click(R.id.btn_confirm);
        assertEquals("file://assets/eeui/pages/index.js", home.getPageInfo().getUrl());
        // Agreement is kept as PRIVACY15 = true; the default passed here is false, so a missing
        // key fails the check.
        assertTrue(app().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).getBoolean("PRIVACY15", false));
        // The embedded lessons are prepared after the home page opens, so this polls for up to
        // 10000 ms until a download record under 9999 exists.
        app.await(() -> !DBUtils.queryDownloadResData("9999").isEmpty(), 10000);
        // Once the record exists, the unpacked web folder holds version.txt and the archive next
        // to it is gone.
        assertTrue(new File(PathUtils.getSavePath(2), "web/version.txt").exists());
        assertFalse(new File(PathUtils.getSavePath(2), "web.zip").exists());
    }

    @Test
    public void aLaunchAfterConsentGoesStraightHome() {
        // commit writes the flag at once, so it is already stored when the launch reads it.
        app().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        // With consent stored, no dialog holds the start and settle ends on the home page.
        assertTrue(app.settle() instanceof HomeActivity);
    }

    @Test
    public void refusingTwiceShowsTouristModeAndATapAsksAgain() {
        AppRunner app = AppRunner.launch();
        app.settle();
        // The first refusal opens a second dialog, whose title and buttons are checked next.
        app.click(R.id.btn_cancel);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("科大讯飞个人信息保护政策", "拒绝", "同意个人信息保护政策")));
        // A refusal in the second dialog opens tourist mode.
        TouristActivity tourist = (TouristActivity) app.click(R.id.btn_cancel);
        // The tourist screen's own view is the content frame's first child, and the touches go to
        // it directly.
        View map = ((ViewGroup) tourist.findViewById(android.R.id.content)).getChildAt(0);
        // A down event and an up event at (10, 10), 50 ms apart and sharing one down time, make a
        // single tap.
        long now = SystemClock.uptimeMillis();
        app.onMain(() -> {
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        });
        // The tap leads back to the welcome screen with the consent dialog open again, and consent
        // is still not stored.
        assertTrue(app.settle() instanceof WelcomeActivity);
        assertNotNull(app.dialog());
        assertFalse(app().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).getBoolean("PRIVACY15", false));
    }

    @Test
    public void agreeingInTheSecondDialogOpensTheHomePage() {
        AppRunner app = AppRunner.launch();
        app.settle();
        app.click(R.id.btn_cancel);
        assertTrue(app.click(R.id.btn_confirm) instanceof HomeActivity);
    }

    /** Consent in the second dialog runs what consent in the first runs: here the launch ad shows first. */
    @Test
    public void agreeingInTheSecondDialogShowsTheLaunchAdFirst() {
        // A stored ad with a picture makes consent lead to the ad before the home page.
        new WeexSharePreferenHelper(app()).put("szLaunchAdv", "{\"firstScreenPicture\":\"file:///ad.png\",\"jumpType\":0}");
        AppRunner app = AppRunner.launch();
        app.settle();
        app.click(R.id.btn_cancel);
        assertTrue(app.click(R.id.btn_confirm) instanceof LaunchAdActivity);
    }

    @Test
    public void aLaunchAdCountsDownAndSkippingGoesHome() {
        new WeexSharePreferenHelper(app()).put("szLaunchAdv",
                "{\"firstScreenPicture\":\"file:///ad.png\",\"showDuration\":3,\"jumpType\":0}");
        AppRunner app = AppRunner.launch();
        app.settle();
        LaunchAdActivity ad = (LaunchAdActivity) app.click(R.id.btn_confirm);
        // showDuration 3 shows as the countdown's first text: the 3, a space, then the skip label.
        assertEquals("3 跳过", ((TextView) ad.findViewById(R.id.tvCountdown)).getText().toString());
        // jumpType 0 shows the ad mark; with jumpType 1, as in the next test, it is gone.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tvAdMark).getVisibility());
        assertTrue(app.click(R.id.tvCountdown) instanceof HomeActivity);
        // Skipping stores launchAdvJump as "0"; the default "" would fail this check.
        assertEquals("0", new WeexSharePreferenHelper(app()).getSharedPreference("launchAdvJump", ""));
    }

    @Test
    public void theAdDetailButtonMarksTheJump() {
        new WeexSharePreferenHelper(app()).put("szLaunchAdv", "{\"firstScreenPicture\":\"file:///ad.png\",\"jumpType\":1}");
        AppRunner app = AppRunner.launch();
        app.settle();
        LaunchAdActivity ad = (LaunchAdActivity) app.click(R.id.btn_confirm);
        assertEquals(View.GONE, ad.findViewById(R.id.tvAdMark).getVisibility());
        assertTrue(app.click(R.id.btnDetail) instanceof HomeActivity);
        // The detail button stores launchAdvJump as "1", where skipping stores "0".
        assertEquals("1", new WeexSharePreferenHelper(app()).getSharedPreference("launchAdvJump", ""));
    }

    @Test
    public void anAdWithoutAPictureClosesAtOnceAndAnEmptyOneIsSkipped() {
        new WeexSharePreferenHelper(app()).put("szLaunchAdv", "{\"jumpType\":1}");
        AppRunner app = AppRunner.launch();
        app.settle();
        // An ad without firstScreenPicture closes straight away, so the consent click ends on the
        // home page.
        assertTrue(app.click(R.id.btn_confirm) instanceof HomeActivity);

        // The first part stored consent, so the second launch shows no dialog, and an empty ad is
        // passed over on the way home.
        new WeexSharePreferenHelper(app()).put("szLaunchAdv", "{}");
        AppRunner again = AppRunner.launch();
        assertTrue(again.settle() instanceof HomeActivity);
        assertNull(again.dialog());
    }
}
