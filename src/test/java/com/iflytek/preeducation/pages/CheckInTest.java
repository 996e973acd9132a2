/*
 * Drives the study calendar end to end under Robolectric against a local backend. Each test goes
 * through home(), which writes the privacy flag, a child's token, a nickname and the visitor flag
 * to preferences, then launches the app through AppRunner. From there a test either routes to the
 * calendar or embeds it as a Weex component. It then clicks views by id and polls the visible
 * texts with app.await until a deadline, asserting on dialogs, toasts, the current activity and
 * the backend account's check-ins and points. Backend.start runs once for the class, so account
 * state carries from test to test.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.jaltero.framework.activity.PageActivity;

import backend.Backend;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.pages.checkin.CheckInActivity;
import com.iflytek.preeducation.pages.checkin.CheckInShareActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.ui.component.WXComponent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;

/** The study calendar and its check-in, reached from the home page as the program routes, or in a Weex page. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }

    /**
     * Set by home() on every launch; calendar() and the tests reach the running app only through
     * it, so home must run before any app call.
     */
    private AppRunner app;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class; the accounts it holds keep check-ins and points between tests,
        // which is why tests that need an empty check-in list clear it first.
        Backend.start();
    }

    /** The program started for the child of that account (a visitor's when asked), on its home page. */
    private Activity home(Backend.Account child, boolean visitor) {
        Context context = RuntimeEnvironment.getApplication();
        // Written with commit rather than apply so the flag is stored synchronously before the
        // launch reads preferences.
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        WeexSharePreferenHelper store = new WeexSharePreferenHelper(context);
        // The token picks the backend account the app acts for; the nickname is what the
        // calendar's greeting later shows.
        store.put("token", child.token);
        store.put("nickName", "小明");
        // Stored as the string true or false; the visitor test relies on it to get the login
        // prompt.
        store.put("isVisitorMode", String.valueOf(visitor));
        app = AppRunner.launch();
        return app.settle();
    }

    /** The program started for the child of that account (a visitor's when asked), on the study calendar. */
    private CheckInActivity calendar(Backend.Account child, boolean visitor) {
        home(child, visitor);
        // Routing runs on the main thread from whichever activity is current, using the program's
        // own route string.
        app.onMain(() -> ContextExt.route(app.current(), "native/parentCenter/studyCalendar"));
        // The cast throws ClassCastException if the route lands on another activity, so a wrong
        // route fails at once.
        return (CheckInActivity) app.settle();
    }

    @Test
    public void aChildWhoLearntTodayChecksInThroughTheShareAndEarnsPoints() throws Exception {
        Backend.Account child = Backend.accounts.get(0);
        // With no earlier check-ins, today's is the first, so the share page counts day 1.
        child.checkIns.clear();
        int points = child.points;
        CheckInActivity page = calendar(child, false);
        // Waits up to 5000 ms for 咏鹅 from the backend's data, showing that the calendar has
        // loaded.
        app.await(() -> app.texts().contains("咏鹅"), 5000);
        assertTrue(app.texts().contains("小明，今天学习了"));
        // getMonthValue is not zero-padded, so a March header reads the year followed by .3.
        assertTrue(app.texts().contains(LocalDate.now().getYear() + "." + LocalDate.now().getMonthValue()));
        app.click(R.id.goCheckIn);
        app.await(() -> app.current() instanceof CheckInShareActivity, 5000);
        assertTrue(app.texts().contains("坚持学习第1天"));
        // A fresh share manager and an installed WeChat are both set up before btnShare is tapped.
        QQAndWechatTest.freshManager();
        QQAndWechatTest.installWechat();
        app.click(R.id.btnShare);
        assertTrue(app.texts().contains("确认打开微信吗？"));
        app.click(R.id.btnConfirm);
        // The page waits for WeChat's answer, which comes through the app's WeChat entry.
        assertTrue(app.current() instanceof CheckInShareActivity);
        // A default SendMessageToWX.Resp is delivered as WeChat's reply; only after it does the
        // check-in reach the backend.
        QQAndWechatTest.wechatAnswers(app, new SendMessageToWX.Resp());
        // Waits for two things: a return to the same calendar instance and the backend holding
        // today's ISO date string in checkIns.
        app.await(() -> app.current() == page && child.checkIns.contains(LocalDate.now().toString()), 5000);
        // A check-in adds five points, so an account that started at 100 must end at 105.
        assertEquals(points + 5, child.points);
        // Visibility is polled because the calendar refreshes only after the share page returns.
        app.await(() -> page.findViewById(R.id.tvChecked).getVisibility() == View.VISIBLE, 5000);
        assertTrue(app.texts().contains("今日已打卡"));
        assertTrue(!app.texts().contains("去打卡"));
    }

    @Test
    public void aWeexPageEmbedsTheCalendarAndIsToldToOpenItsShare() throws Exception {
        Backend.accounts.get(0).checkIns.clear();
        PageActivity home = (PageActivity) home(Backend.accounts.get(0), false);
        // Builds the calendar on the home page's Weex instance, with ShowShareView as the last
        // argument. That is the name later asserted as the fired event.
        WXComponent<?> calendar = WXSDKEngine.createComponent(home.mWXSDKInstance, "StudyCalendarView", new HashMap<>(), "ShowShareView");
        app.await(() -> app.texts().contains("咏鹅"), 5000);
        app.click(R.id.goCheckIn);
        // The tap is reported as a component event instead of opening a share page; each
        // firedEvents entry is an array whose first item is the event name.
        app.await(() -> !calendar.firedEvents.isEmpty(), 5000);
        assertEquals("ShowShareView", calendar.firedEvents.get(0)[0]);
        // Home is still current, so no share activity was started.
        assertEquals(home, app.settle());
    }

    @Test
    public void aChildWhoHasNotLearntTodayIsOfferedTheTrialCourseOnceAndCannotCheckIn() throws Exception {
        // Account 1 has not learnt today. Its state is not reset, so the second launch below sees
        // what the first stored.
        calendar(Backend.accounts.get(1), false);
        app.await(() -> app.dialog() != null, 5000);
        assertTrue(app.texts().contains("领取体验课，解锁识字课程学习权限"));
        app.click(R.id.btnCancel);
        app.await(() -> app.texts().contains("今天还没学习哦~"), 5000);
        app.click(R.id.goCheckIn);
        assertEquals("宝贝今天还没有完成学习计划哦，快去学习吧~", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof CheckInActivity);
        // A second launch in the same test checks that the trial offer comes once: no dialog
        // appears even after the not-learnt text shows.
        calendar(Backend.accounts.get(1), false);
        app.await(() -> app.texts().contains("今天还没学习哦~"), 5000);
        assertEquals(null, app.dialog());
    }

    @Test
    public void aVisitorIsAskedToLogInAndAgreeingOpensTheLoginPage() throws Exception {
        calendar(Backend.accounts.get(0), true);
        app.click(R.id.goCheckIn);
        assertTrue(app.texts().contains("为了更好的保存您的使用数据，请登录后使用"));
        // click returns the activity it leads to, here the login Weex page, identified by its
        // asset URL.
        Activity login = app.click(R.id.btnConfirm);
        assertEquals("file://assets/eeui/pages/loginFlow/LoginPage/LoginPage.js", ((PageActivity) login).getPageInfo().getUrl());
    }
}
