/*
 * Checks the confirm dialog the game raises before it leaves for another app. The game calls
 * jumpToOthers by reflection, tap clicks a button of the dialog on screen, and the started intents
 * are read from the game activity's shadow. A second jump while a dialog is open adds no dialog.
 * Cancel closes the dialog and starts nothing. Confirm starts a store page view for an app that is
 * not installed.
 */
package com.iflytek.preeducation.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.library_common.R;
import com.iflytek.preeducation.AppRunner;

import org.cocos2dx.lib.Cocos2dxReflectionHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's confirm dialog, as the game opens it to leave for another app. Runs
 * in the build of the game kind.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppDialogTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    private static void jumpTo(AppRunner app, String packageName) throws Exception {
        // After the call, settle lets the dialog appear.
        Cocos2dxReflectionHelper.callStaticMethod("com/iflytek/preeducation/cocos/CocoJumpToUpdateModule", "jumpToOthers", packageName);
        app.settle();
    }

    private static void tap(AppRunner app, int id) {
        // The button is looked up in the dialog now shown; with no dialog open, this lookup
        // throws.
        View button = app.dialog().findViewById(id);
        app.onMain(button::performClick);
    }

    @Test
    public void theGameAsksOnceAtATimeBeforeOpeningAnotherAppOrItsStorePage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        CocosTestActivity game = (CocosTestActivity) app.settle();
        // Clearing the earlier starts means the later peeks see only what the dialog starts.
        shadowOf(game).clearNextStartedActivities();
        jumpTo(app, "com.iflytek.preeducation.read");
        assertTrue(app.texts().contains("确认打开\"讯飞熊小球阅读\"吗?"));
        jumpTo(app, "com.iflytek.other");
        // While the first dialog is open, a jump to another app shows none of the text being
        // checked, so only one dialog is up; the message prints all the texts when the check
        // fails.
        assertFalse(app.texts().toString(), app.texts().toString().contains("国学"));

        tap(app, R.id.btnCancel);
        app.settle();
        assertNull(app.dialog());
        // Cancel closes the dialog and starts no activity.
        assertNull(shadowOf(game).peekNextStartedActivity());

        jumpTo(app, "com.iflytek.preeducation.read");
        // The dialog keeps its layout's width: the message on one line, the confirm button wide enough to tap.
        assertEquals(1, ((android.widget.TextView) app.dialog().findViewById(R.id.tvMsg)).getLineCount());
        assertTrue(app.dialog().findViewById(R.id.btnConfirm).getWidth() > 0);
        tap(app, R.id.btnConfirm);
        Intent store = shadowOf(game).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The app is not installed, so confirming opens its store page, an address ending in its
        // package name.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.iflytek.preeducation.read", store.getDataString());
    }
}
