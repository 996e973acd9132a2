package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import backend.Backend;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.pages.checkin.CheckInActivity;
import com.iflytek.preeducation.pages.checkin.CheckInShareActivity;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The study calendar and its check-in (job B7), reached from the home page as the program routes. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private AppRunner app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The program started for the child of that account, on the study calendar. */
    private CheckInActivity calendar(Backend.Account child) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        WeexSharePreferenHelper store = new WeexSharePreferenHelper(context);
        store.put("token", child.token);
        store.put("nickName", "小明");
        app = AppRunner.launch();
        app.settle();
        app.onMain(() -> ContextExt.route(app.current(), "native/parentCenter/studyCalendar"));
        return (CheckInActivity) app.settle();
    }

    @Test
    public void aChildWhoLearntTodayChecksInThroughTheShareAndEarnsPoints() throws Exception {
        Backend.Account child = Backend.accounts.get(0);
        child.checkIns.clear();
        int points = child.points;
        CheckInActivity page = calendar(child);
        app.await(() -> app.texts().contains("咏鹅"), 5000);
        assertTrue(app.texts().contains("小明，今天学习了"));
        assertTrue(app.texts().contains(LocalDate.now().getYear() + "." + LocalDate.now().getMonthValue()));
        app.click(R.id.goCheckIn);
        app.await(() -> app.current() instanceof CheckInShareActivity, 5000);
        assertTrue(app.texts().contains("坚持学习第1天"));
        app.click(R.id.btnShare);
        assertTrue(app.texts().contains("确认打开微信吗？"));
        app.click(R.id.btnConfirm);
        app.await(() -> app.current() == page && child.checkIns.contains(LocalDate.now().toString()), 5000);
        assertEquals(points + 5, child.points);
        app.await(() -> page.findViewById(R.id.tvChecked).getVisibility() == View.VISIBLE, 5000);
        assertTrue(app.texts().contains("今日已打卡"));
        assertTrue(!app.texts().contains("去打卡"));
    }
}
