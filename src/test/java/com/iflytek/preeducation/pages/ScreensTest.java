/*
 * Layout tests on an 800 by 450 dp landscape screen at mdpi with native graphics. Each test drives
 * a page through StudyPagesTest's helpers and checks that the named views show whole and that
 * their text fits. shows looks each id up in the open dialog first and in the activity otherwise,
 * then runs whole on the main thread. whole compares a view's visible rectangle with its size, and
 * its text layout with the space inside its padding. The backend and device set-up come from
 * StudyPagesTest, and the running activities end after each test.
 */
package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragmentDirections;
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The pages' layouts on the start command's landscape screen: each view that a page fills or
 * taps shows whole, its text within its bounds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land-mdpi")
public class ScreensTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Uses StudyPagesTest's class set-up instead of one of its own.
        StudyPagesTest.backend();
    }

    @Before
    public void device() {
        // A throwaway StudyPagesTest instance runs that class's per-test device set-up.
        new StudyPagesTest().device();
    }

    @After
    public void close() {
        AppRunner.closeRunning();
    }

    /** Each view of these ids, in the dialog on screen or else the activity, shows whole. */
    public static void shows(AppRunner app, int... ids) {
        app.onMain(() -> {
            Dialog dialog = app.dialog();
            for (int id : ids) {
                // The dialog is searched first. An id it lacks is looked up in the current
                // activity.
                whole(dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : app.current().findViewById(id));
            }
        });
    }

    /**
     * The view shows, not cut by its window or its parents, and its text lies within it. A view
     * moved by a part of a pixel shows on one pixel more.
     */
    private static void whole(View view) {
        String name = view.getResources().getResourceEntryName(view.getId());
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when nothing shows, and a visible rectangle smaller than
        // the view means a parent or the window cuts it. Comparing with >= lets a rectangle one
        // pixel larger, from a fractional offset, pass.
        assertTrue(name + " is hidden or cut", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown) && shown.width() >= view.getWidth() && shown.height() >= view.getHeight());
        // Text is checked only when the view has a layout; getLayout is null until the text is
        // laid out.
        if (view instanceof TextView && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            for (int line = 0; line < layout.getLineCount(); line++) {
                // Each line must fit the width inside the padding. For example, a 100 px view with
                // 8 px padding on each side allows lines up to 84 px.
                assertTrue(name + "'s text is cut", layout.getLineWidth(line) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
            }
            // The whole layout height must fit in the same way, so lines that run past the bottom
            // fail.
            assertTrue(name + "'s text is cut", layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
        }
    }

    @Test
    public void theStudyResultAndItsPosterShowEachPart() throws Exception {
        AppRunner app = StudyPagesTest.recited(Backend.accounts.get(0));
        shows(app, R.id.backView, R.id.bambooView, R.id.threeStarView, R.id.lessonCover, R.id.challengeAgain, R.id.completeView,
                R.id.shareView, R.id.titlePhoneticView, R.id.phoneticView, R.id.playView);
        app.click(R.id.shareView);
        shows(app, R.id.coverView, R.id.titleView, R.id.authorView, R.id.threeStarView, R.id.qrCodeView, R.id.firstShareView,
                R.id.wechatView, R.id.circleView, R.id.saveImgView, R.id.closeView);
        // The result page frees its share button 800 ms after the tap, and needs its view then.
        long until = System.currentTimeMillis() + 1000;
        // await polls until the clock passes that moment, and gives up after three seconds.
        app.await(() -> System.currentTimeMillis() > until, 3000);
    }

    @Test
    public void theConsentUnlockAndSignInDialogsShowTheirWholeText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With the flag false, the first launch shows the consent dialog, whose title, scroll and
        // buttons are checked.
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", false).commit();
        AppRunner first = AppRunner.launch();
        first.settle();
        shows(first, R.id.tv_title, R.id.scroll, R.id.btn_cancel, R.id.btn_confirm);

        // A fresh study session opens the poetry page. Tapping 登鹳雀楼 there opens the unlock dialog.
        AppRunner app = StudyPagesTest.study("native/extendPage/poetryPage");
        app.await(() -> StudyPagesTest.lessons(app).contains("登鹳雀楼"), 10000);
        StudyPagesTest.tapLesson(app, "登鹳雀楼");
        shows(app, R.id.title, R.id.subTitle, R.id.confirmButton, R.id.closeButton);
        app.click(R.id.closeButton);
        // Setting visitor mode on the running app makes the next lesson tap show the sign-in
        // dialog.
        new WeexSharePreferenHelper(app.current()).put("isVisitorMode", "true");
        StudyPagesTest.tapLesson(app, "静夜思");
        shows(app, R.id.tvMsg, R.id.btnCancel, R.id.btnConfirm);
    }

    @Test
    public void theIdiomQuestionAndTheChallengesSuccessShow() throws Exception {
        AppRunner app = StudyPagesTest.study("native/challengePage/idiomPage");
        // The first word's tag is set once the question is loaded, so the wait ends on the tag
        // rather than on the view alone.
        app.await(() -> app.current().findViewById(R.id.w1) != null && app.current().findViewById(R.id.w1).getTag() != null, 10000);
        shows(app, R.id.backView, R.id.sentenceView, R.id.w1, R.id.w2);
        // The page's own way to its success, as once each idiom is answered.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("nav_host");
        // The nav host is found by its tag. The controller of its primary fragment takes the
        // action, with IDIOM_SUCCESS as its argument.
        app.onMain(() -> NavHostFragment.findNavController(host.getChildFragmentManager().getPrimaryNavigationFragment())
                .navigate(IdiomChallengeFragmentDirections.Companion.actionIdiomFragmentToChallengeResultFragment("IDIOM_SUCCESS")));
        app.settle();
        shows(app, R.id.ivResult, R.id.ivAgain, R.id.ivFinish);
    }

    /** From the idiom question, the back arrow asks whether to leave: 继续 keeps the question, 退出 leaves the challenge. */
    @Test
    public void theIdiomChallengesExitDialogShowsBothChoicesWithTheirWords() throws Exception {
        AppRunner app = StudyPagesTest.study("native/challengePage/idiomPage");
        app.await(() -> app.current().findViewById(R.id.w1) != null && app.current().findViewById(R.id.w1).getTag() != null, 10000);
        Activity challenge = app.current();
        // The tag stands for the question on screen. Finding the same object after 继续 shows the
        // question was kept rather than reloaded.
        Object question = challenge.findViewById(R.id.w1).getTag();
        app.click(R.id.backView);
        shows(app, R.id.ivContinue, R.id.ivExit);
        wordOn(app, R.id.ivContinue, "继续");
        wordOn(app, R.id.ivExit, "退出");
        app.click(R.id.ivContinue);
        // The dialog must be gone before the question is compared.
        app.await(() -> app.dialog() == null, 5000);
        assertSame(question, challenge.findViewById(R.id.w1).getTag());
        app.click(R.id.backView);
        app.click(R.id.ivExit);
        app.await(challenge::isFinishing, 5000);
    }

    /** The dialog's view of that id shows the word within its bounds. */
    private static void wordOn(AppRunner app, int id, String word) {
        app.onMain(() -> {
            View button = app.dialog().findViewById(id);
            ArrayList<View> words = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the word, ignoring case,
            // across the dialog's whole view tree. Exactly one view must match.
            button.getRootView().findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
            Rect bounds = new Rect();
            Rect shown = new Rect();
            button.getGlobalVisibleRect(bounds);
            // The word's visible rectangle must lie inside the button's, so the word sits on its
            // button.
            assertTrue(word, words.size() == 1 && words.get(0).isShown() && words.get(0).getGlobalVisibleRect(shown) && bounds.contains(shown));
        });
    }

    @Test
    public void theReadingMapShowsEachSeriesName() throws Exception {
        // Visitor mode is stored as false before the page opens, so the map opens signed in.
        new WeexSharePreferenHelper(RuntimeEnvironment.getApplication()).put("isVisitorMode", "false");
        AppRunner app = StudyPagesTest.study("native/storyHomePage");
        app.await(() -> app.texts().contains("春节"), 10000);
        shows(app, R.id.backView);
        app.onMain(() -> {
            RecyclerView series = app.current().findViewById(R.id.rlvSeries);
            for (int i = 0; i < series.getChildCount(); i++) {
                // Each row's title goes through the same checks as the views passed to shows. Only
                // laid-out rows are children.
                whole(series.getChildAt(i).findViewById(R.id.titleView));
            }
        });
    }
}
