/*
 * Checks the agreement pages and the privacy lists that open them. The backend must answer each
 * PrivacyInfo address with status 200 and an HTML page titled with its name. The compliance
 * activity opened from the home page must start on the third-party list and move to the collection
 * list when that radio button is tapped. The SDK list must open on the tab its "index" extra
 * names, load each tab's own address, and finish from its back button. Each test starts from
 * startHome and is closed after it.
 */
package com.iflytek.preeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iflytek.preeducation.net_temp.PrivacyInfo;
import com.iflytek.preeducation.util.PrivacyComplianceUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The agreement pages and the privacy lists that the pages open: each agreement address,
 * the two compliance lists and the SDK list's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /**
     * The PRIVACY15 flag is committed synchronously before launch, so the launcher already finds
     * it stored. settle then returns the top activity once no further start or finish is pending.
     */
    private static AppRunner startHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE)
                .edit().putBoolean("PRIVACY15", true).commit();
        AppRunner app = AppRunner.launch();
        app.settle();
        return app;
    }

    @BeforeClass
    public static void backend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void eachAgreementAddressAnswersItsPage() throws Exception {
        startHome();
        // Map.of throws IllegalArgumentException on duplicate keys, so two getters returning the
        // same address would fail here.
        Map<String, String> pages = Map.of(PrivacyInfo.getPolicyUrl(), "隐私政策", PrivacyInfo.getProtocolUrl(), "用户服务协议",
                PrivacyInfo.getChildUrl(), "儿童隐私保护政策", PrivacyInfo.getDevicePermissions(), "设备权限说明",
                PrivacyInfo.getInformationGathering(), "个人信息收集清单", PrivacyInfo.getThirdPart(), "第三方信息共享清单",
                PrivacyInfo.getOpenSourceUrl(), "开源软件声明", PrivacyInfo.getPrivacySimpleUrl(), "隐私政策摘要");
        for (Map.Entry<String, String> page : pages.entrySet()) {
            HttpURLConnection connection = (HttpURLConnection) new URL(page.getKey()).openConnection();
            // The URL is the failure message, so a failing page names itself.
            assertEquals(page.getKey(), 200, connection.getResponseCode());
            String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The name must appear exactly between title tags; a failure prints the whole page.
            assertTrue(html, html.contains("<title>" + page.getValue() + "</title>"));
        }
    }

    @Test
    public void theComplianceListsOpenOnTheAskedListAndSwitch() {
        AppRunner app = startHome();
        // Started on the main thread. settle then sees the started intent, builds the activity,
        // and returns it as the top.
        app.onMain(() -> PrivacyComplianceUtil.startThirdPartySharingActivity(app.current()));
        PrivacyComplianceActivity page = (PrivacyComplianceActivity) app.settle();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("第三方信息共享清单", ((TextView) page.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(PrivacyInfo.getThirdPart(), shadowOf(web).getLastLoadedUrl());
        // With no dialog shown, click finds the radio button in the activity and settles
        // afterwards.
        app.click(R.id.rb_personal_info_collection);
        assertEquals("个人信息收集清单", ((TextView) page.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(PrivacyInfo.getInformationGathering(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theSdkListShowsTheTabItIsOpenedOnAndEachTabItsPage() {
        AppRunner app = startHome();
        // Index 2 should select the third_part tab. The addresses come from the test itself, so
        // each loaded URL can be compared directly.
        app.onMain(() -> app.current().startActivity(new Intent(app.current(), SDKListActivity.class)
                .putExtra("index", 2)
                .putExtra("devicePermissions", "https://h5.example/permissions.html")
                .putExtra("informationGathering", "https://h5.example/gathering.html")
                .putExtra("thirdPart", "https://h5.example/sdk.html")));
        SDKListActivity page = (SDKListActivity) app.settle();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(R.id.third_part, ((RadioGroup) page.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals("https://h5.example/sdk.html", shadowOf(web).getLastLoadedUrl());
        app.click(R.id.device_permissions);
        assertEquals("https://h5.example/permissions.html", shadowOf(web).getLastLoadedUrl());
        // The back button finishes the page. settle pops it because it is the finishing top, but
        // isFinishing stays true.
        app.click(R.id.back_image_view);
        assertTrue(page.isFinishing());
    }
}
