/*
 * Drives the launched app under Robolectric and checks what a Weex page sees from its host. Each
 * test starts the home screen with startHome and opens pages with open. open posts
 * eeuiPage.openWin to the main thread through AppRunner and waits with settle for the activity
 * that ends up in front. Later host calls also run on the main thread through onMain. Launched
 * activities outlive a single call, so close ends them after every test, and each test builds its
 * own runner.
 */
package eeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import app.jaltero.framework.activity.HomeActivity;
import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.activity.PortraitActivity;
import app.jaltero.framework.activity.PreOneActivity;
import app.jaltero.framework.activity.PreThreeActivity;
import app.jaltero.framework.activity.PreTwoActivity;
import app.jaltero.framework.extend.bean.PageBean;
import app.jaltero.framework.extend.module.eeui;
import app.jaltero.framework.extend.module.eeuiPage;
import app.jaltero.framework.extend.module.utilcode.util.PermissionUtils;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.preeducation.AppRunner;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Weex page host: pages, variables, back handlers, permissions, the entries. */
@RunWith(RobolectricTestRunner.class)
public class PageHostTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /**
     * Writes the PRIVACY15 flag into the app's preferences file before launching. commit stores it
     * synchronously, so the value is already in place when AppRunner.launch begins. settle then
     * lets the launch run until an activity is in front.
     */
    static AppRunner startHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner runner = AppRunner.launch();
        runner.settle();
        return runner;
    }

    /**
     * Opens the page from whichever activity is in front and returns the activity in front
     * afterwards, so callers can check which activity class the page's options selected.
     */
    private static Activity open(AppRunner app, PageBean bean) {
        app.onMain(() -> eeuiPage.openWin(app.current(), bean));
        return app.settle();
    }

    /**
     * A bean with only its URL set, so every other option keeps the bean's defaults.
     */
    private static PageBean page(String url) {
        PageBean bean = new PageBean();
        bean.setUrl(url);
        return bean;
    }

    /**
     * Each option on the bean picks an activity class. Portrait orientation gives
     * PortraitActivity, the three Pre flags give the matching Pre activities, and a bean with no
     * option gives exactly PageActivity, which keeps the URL as given. Pages stack in opening
     * order, so closing the plain page uncovers PreThreeActivity. closePageTo with the portrait
     * page's name then leaves PortraitActivity in front.
     */
    @Test
    public void eachPageOpensInTheActivityItsOptionsAskForAndCloses() {
        AppRunner app = startHome();
        assertTrue(app.current() instanceof HomeActivity);
        PageBean portrait = page("file://assets/eeui/pages/portrait.js");
        portrait.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(open(app, portrait) instanceof PortraitActivity);
        PageBean one = page("file://assets/eeui/pages/one.js");
        one.setPreOne(true);
        assertTrue(open(app, one) instanceof PreOneActivity);
        PageBean two = page("file://assets/eeui/pages/two.js");
        two.setPreTwo(true);
        assertTrue(open(app, two) instanceof PreTwoActivity);
        PageBean three = page("file://assets/eeui/pages/three.js");
        three.setPreThree(true);
        assertTrue(open(app, three) instanceof PreThreeActivity);
        PageActivity plain = (PageActivity) open(app, page("detail.js"));
        assertEquals(PageActivity.class, plain.getClass());
        assertEquals("detail.js", plain.getPageInfo().getUrl());
        app.onMain(() -> new eeui_2().closePage(plain, null));
        assertTrue(app.settle() instanceof PreThreeActivity);
        app.onMain(() -> new eeui().closePageTo(app.current(), portrait.getPageName()));
        assertTrue(app.settle() instanceof PortraitActivity);
    }

    /**
     * A variable set through one eeui_2 instance is read back through a fresh eeui instance, so
     * its value is held outside any single instance. A name never set yields the default passed
     * in.
     */
    @Test
    public void pageVariablesAreSharedAndAddressesResolveAgainstThePage() {
        AppRunner app = startHome();
        new eeui_2().setVariate("openType", "alink");
        assertEquals("alink", new eeui().getVariate("openType", ""));
        assertEquals("none", new eeui_2().getVariate("missing", "none"));
        Activity page = open(app, page("file://assets/eeui/pages/study/index.js"));
        // Relative paths resolve against the page's directory: index.js is dropped from the page
        // URL and img/a.png is appended to .../pages/study/.
        assertEquals("file://assets/eeui/pages/study/img/a.png", eeuiPage.rewriteUrl(page, "img/a.png"));
        assertEquals("file://assets/eeui/x.js", eeuiPage.rewriteUrl(page, "root://x.js"));
        assertEquals("https://a.example/b.png", eeuiPage.rewriteUrl(page, "https://a.example/b.png"));
        Activity served = open(app, page("http://127.0.0.1:8080/pages/bugs/index.js"));
        assertEquals("http://127.0.0.1:8080/h5/snail.html", eeuiPage.rewriteUrl(served, "/h5/snail.html"));
    }

    /**
     * The handler registered under "video" reports handled only on its first call. The first back
     * press is therefore consumed and the page stays; the second press is not consumed and the
     * activity finishes. Registration and the first press share one main-thread task, so nothing
     * runs between them.
     */
    @Test
    public void aBackHandlerKeepsThePageUntilItLetsGo() {
        AppRunner app = startHome();
        PageActivity page = (PageActivity) open(app, page("video.js"));
        // A one-element array lets the lambda flip the flag, since a captured local must be
        // effectively final.
        boolean[] fullScreen = {true};
        app.onMain(() -> {
            page.setOnBackPressed("video", () -> {
                boolean handled = fullScreen[0];
                fullScreen[0] = false;
                return handled;
            });
            page.onBackPressed();
        });
        assertFalse(page.isFinishing());
        app.onMain(page::onBackPressed);
        assertTrue(page.isFinishing());
    }

    /**
     * Asking for the MICROPHONE group is expected to request RECORD_AUDIO from a
     * HydraProxyActivity that the request opens. The test answers that proxy with a denial, then
     * grants the permission in the shadow application and asks again. The callback's first answer
     * must be a denial and its last a grant.
     */
    @Test
    public void aPermissionRequestGoesThroughTheProxyAndComesBack() {
        AppRunner app = startHome();
        List<String> answers = new ArrayList<>();
        PermissionUtils.FullCallback callback = new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                answers.add("granted " + granted);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                answers.add("denied " + denied);
            }
        };
        app.onMain(() -> PermissionUtils.permission(Manifest.permission_group.MICROPHONE).callback(callback).request(app.current()));
        HydraProxyActivity proxy = (HydraProxyActivity) app.settle();
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(proxy).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers the permission result to the proxy as the system would after its dialog, with a
        // denial for RECORD_AUDIO.
        app.onMain(() -> proxy.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_DENIED}));
        app.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.onMain(() -> PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(callback).request(app.current()));
        assertEquals("granted [android.permission.RECORD_AUDIO]", answers.get(answers.size() - 1));
        assertTrue(answers.get(0).startsWith("denied"));
    }

    /** A page's view, placed as a component so that modules can find it by its reference. */
    public static class Box extends WXComponent<FrameLayout> {
        public Box(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
            super(instance, parent, data);
        }

        @Override
        protected FrameLayout initComponentHostView(Context context) {
            // The host view is a bare FrameLayout, so the visibility, elevation and background the
            // module sets can be read straight off it.
            return new FrameLayout(context);
        }
    }

    /**
     * Registers Box under "box" and creates one with no attributes in the home page's Weex
     * instance, which is reached by casting the home activity to PageActivity. ViewCompatModule
     * methods are then called by name with the component's ref, the way page script would call
     * them.
     */
    @Test
    public void theViewCompatModuleChangesAComponentsView() throws Exception {
        AppRunner app = startHome();
        PageActivity page = (PageActivity) app.current();
        WXSDKEngine.registerComponent("box", Box.class);
        WXComponent box = WXSDKEngine.createComponent(page.mWXSDKInstance, "box", new HashMap<>());
        // The test expects the value 2 to leave the host view INVISIBLE.
        WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "ViewCompatModule", "setVisibility", box.getRef(), 2);
        assertEquals(android.view.View.INVISIBLE, box.getHostView().getVisibility());
        WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "ViewCompatModule", "setElevation", box.getRef(), 6);
        // A delta of 0 requires the elevation to come out exactly as the 6 that was passed in.
        assertEquals(6f, box.getHostView().getElevation(), 0);
        Map<String, Object> shadow = new HashMap<>();
        shadow.put("bgColor", "#FFFFFF");
        shadow.put("shadowColor", "#33000000");
        shadow.put("shapeRadius", 8);
        shadow.put("shadowWidth", 4);
        // Only the presence of a background drawable is checked, not its colours or radius.
        WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "ViewCompatModule", "setBoxShadow", box.getRef(), shadow);
        assertNotNull(box.getHostView().getBackground());
        // Both callback methods record into the list, so the answer is caught whether the module
        // invokes once or keeps the callback alive. The first entry must be a map with a screenX
        // key.
        List<Object> location = new ArrayList<>();
        WXSDKEngine.callModuleMethod(page.mWXSDKInstance, "ViewCompatModule", "getViewLocation", box.getRef(),
                new com.taobao.weex.bridge.JSCallback() {
                    public void invoke(Object data) {
                        location.add(data);
                    }

                    public void invokeAndKeepAlive(Object data) {
                        location.add(data);
                    }
                });
        assertTrue(((Map<?, ?>) location.get(0)).containsKey("screenX"));
    }
}
