package com.iflytek.preeducation.cocos;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.iflytek.preeducation.AppRunner;

import org.cocos2dx.lib.Cocos2dxReflectionHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game asks whether WeChat is there before it offers a share (in the game kind). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartAppTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    @Test
    public void theGameHearsThatWeChatIsMissing() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        assertEquals(CocosTestActivity.class, app.settle().getClass());
        assertEquals(false, Cocos2dxReflectionHelper.callStaticMethod(
                "com/iflytek/preeducation/cocos/CocoThirdPartAppModule", "isInstallWeixin"));
    }
}
