package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.isa.SpeechEvaluationTest;
import com.iflytek.preeducation.pages.challenge.ChallengeActivity;
import com.iflytek.preeducation.pages.challenge.home.ChallengeHomeFragment;
import com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragment;
import com.iflytek.preeducation.pages.challenge.poem.PoemChallengeFragment;
import com.iflytek.preeducation.pages.challenge.result.ChallengeResultFragment;
import com.iflytek.preeducation.view.WordView;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The challenge: its home, the poem challenge's question and exit dialog, the idiom challenge and its result. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    /** The time an answer takes to its result: the click, the answer's beep, then the idiom read from the backend. */
    private static final long RESULT = 20000;
    private AppRunner app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
        eduai.platform.EduAIPlatform.start();
    }

    @After
    public void close() {
        app.close();
    }

    /** The home page, signed in as the backend's child, routes to the given challenge page. */
    private void open(String url) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        new WeexSharePreferenHelper(context).put("token", Backend.accounts.get(0).token);
        app = AppRunner.launch();
        app.settle();
        app.onMain(() -> ContextExt.route(app.current(), url));
        assertTrue(app.settle() instanceof ChallengeActivity);
    }

    /** The challenge page that shows. */
    private Fragment page() {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("nav_host");
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void awaitPage(Class<? extends Fragment> type, long millis) throws InterruptedException {
        app.await(() -> type.isInstance(page()), millis);
    }

    private String result() {
        return page().requireArguments().getString("data");
    }

    /** The idiom question that shows, once both its options can be tapped. */
    private Object awaitIdiom() throws InterruptedException {
        app.await(() -> page() instanceof IdiomChallengeFragment && app.current().findViewById(R.id.w1).getTag() != null
                && app.current().findViewById(R.id.w1).isEnabled() && app.current().findViewById(R.id.w2).isEnabled(), 10000);
        return app.current().findViewById(R.id.w1).getTag();
    }

    /** Taps the option that answers the idiom shown, or the other one. */
    private void answerIdiom(boolean right) {
        String answer = ((com.iflytek.preeducation.pages.challenge.idiom.QuestionContent) app.current().findViewById(R.id.w1).getTag()).getAnswer();
        WordView w1 = app.current().findViewById(R.id.w1);
        boolean first = String.valueOf(w1.getData().getWord()).equals(answer) == right;
        app.click(first ? R.id.w1 : R.id.w2);
    }

    /**
     * From the home page's route: the challenge home marks both challenges new; the poem challenge,
     * with the microphone allowed, asks for the tail of a poem from the backend; back asks whether
     * to leave, and leaving goes home, where the poem challenge is no longer new.
     */
    @Test
    public void theChildOpensThePoemChallengeFromTheChallengeHomeAndLeavesIt() throws Exception {
        // The microphone, allowed, hears the child read.
        new SpeechEvaluationTest().microphone();
        open("native/challengePage");
        awaitPage(ChallengeHomeFragment.class, 5000);
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.poemNew).getVisibility());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.idiomNew).getVisibility());

        app.click(R.id.poemView);
        awaitPage(PoemChallengeFragment.class, 5000);
        app.await(() -> app.texts().containsAll(Arrays.asList("床", "前", "明", "月", "光"))
                || app.texts().containsAll(Arrays.asList("白", "日", "依", "山", "尽")), 10000);
        // The page's prompt and the poem's first line heard, the child is asked to say the next.
        app.await(() -> app.current().findViewById(R.id.recordView).getAnimation() != null, 10000);

        app.click(R.id.backView);
        app.await(() -> app.dialog() != null && app.dialog().findViewById(R.id.ivExit) != null, 5000);
        app.click(R.id.ivExit);
        awaitPage(ChallengeHomeFragment.class, 10000);
        assertEquals(View.GONE, app.current().findViewById(R.id.poemNew).getVisibility());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.idiomNew).getVisibility());
    }

    /** The idiom challenge, opened by its own route: a right answer brings the next idiom. */
    @Test
    public void aRightIdiomAnswerBringsTheNextIdiom() throws Exception {
        open("native/challengePage/idiomPage");
        Object question = awaitIdiom();
        answerIdiom(true);
        app.await(() -> app.current().findViewById(R.id.w1).getTag() != question, 10000);
        awaitIdiom();
    }

    /** From the challenge home, whose tap already played the click: three right answers end on the success page. */
    @Test
    public void threeRightIdiomAnswersFromTheChallengeHomeEndOnTheSuccessPage() throws Exception {
        open("native/challengePage");
        awaitPage(ChallengeHomeFragment.class, 5000);
        app.click(R.id.idiomView);
        for (int i = 0; i < 3; i++) {
            Object question = awaitIdiom();
            answerIdiom(true);
            app.await(() -> !(page() instanceof IdiomChallengeFragment) || app.current().findViewById(R.id.w1).getTag() != question, RESULT);
        }
        awaitPage(ChallengeResultFragment.class, RESULT);
        assertEquals("IDIOM_SUCCESS", result());
    }

    /** A wrong idiom answer ends the challenge on the idiom's fail page. */
    @Test
    public void aWrongIdiomAnswerEndsTheChallenge() throws Exception {
        open("native/challengePage/idiomPage");
        awaitIdiom();
        answerIdiom(false);
        awaitPage(ChallengeResultFragment.class, RESULT);
        assertEquals("IDIOM_FAIL", result());
    }
}
