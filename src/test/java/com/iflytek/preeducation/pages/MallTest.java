package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import backend.Backend;

import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.pages.mall.MallActivity;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mall (job B8) and the parent gate and dialogs that it opens (B9), from the home page's route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MallTest {
    private AppRunner app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        app.close();
    }

    /** The home page, signed in as the backend's child of that index, routes to the shop. */
    private Activity openMall(int child) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        WeexSharePreferenHelper store = new WeexSharePreferenHelper(context);
        store.put("token", Backend.accounts.get(child).token);
        store.put("real_mobile", "13800000000");
        app = AppRunner.launch();
        app.settle();
        app.onMain(() -> ContextExt.route(app.current(), "native/shopHomePage"));
        Activity mall = app.settle();
        app.await(() -> app.texts().contains("全科年卡"), 10000);
        return mall;
    }

    @Test
    public void theMallShowsCombosAndAssets() throws Exception {
        Activity mall = openMall(0);
        assertTrue(mall instanceof MallActivity);
        // The child's asset from the backend, and the combos with their prices in yuan.
        app.await(() -> app.texts().contains("识字永久卡"), 10000);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("全科月卡", "全科永久卡", "198", "39")));
    }
}
