/*
 * Calls the eeui modules as pages do: Weex modules through WXSDKEngine.callModuleMethod on the
 * home page's WXSDKInstance, and H5 modules through an ExtendWebView added to that activity and
 * called with a class name, a method and a JSON argument list. Weex callbacks collect in an
 * Answers list, while H5 answers are read back from the last URL the web view loaded, where they
 * follow the callback name cb. Each test must call page() or webView() first, since page() sets
 * the AppRunner that call, onMain and await use. Storage, device, files, permissions, XML, SQLite,
 * audio, payment, network and the encryption web view are covered.
 */
package eeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.ViewGroup;

import app.jaltero.framework.activity.PageActivity;
import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.extend.view.ExtendWebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.iflytek.preeducation.AppRunner;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.component.WXComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The eeui modules of iflytekHyappEntry, called as a Weex page or an H5 page would. */
@RunWith(RobolectricTestRunner.class)
public class EeuiModulesTest {
    /** The test's end ends the program's activities, as its process's end would. */
    @After
    public void close() {
        AppRunner.closeRunning();
    }


    /** A page script's callback: what the module hands back, in order. */
    static class Answers implements JSCallback {
        /**
         * Synchronized, since await reads it on the test thread while answers may arrive on
         * others; both invoke methods append, so a kept-alive callback's repeated answers all
         * stay.
         */
        final List<Object> values = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void invoke(Object data) {
            values.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            values.add(data);
        }

        /**
         * The latest answer as a map, the form the modules here answer with; it throws while no
         * answer has come yet, so later answers need await first.
         */
        Map<?, ?> last() {
            return (Map<?, ?>) values.get(values.size() - 1);
        }
    }

    private AppRunner app;

    /**
     * Starts the home page and keeps its runner in app for call, webView and the tests' awaits.
     */
    private WXSDKInstance page() {
        app = PageHostTest.startHome();
        return ((PageActivity) app.current()).mWXSDKInstance;
    }

    /**
     * The callback goes last, after the page's arguments; answers that come after the call returns
     * need await, as the unzip tests do.
     */
    private Answers call(WXSDKInstance page, String module, String method, Object... args) {
        Answers answers = new Answers();
        Object[] withCallback = new Object[args.length + 1];
        System.arraycopy(args, 0, withCallback, 0, args.length);
        withCallback[args.length] = answers;
        app.onMain(() -> WXSDKEngine.callModuleMethod(page, module, method, withCallback));
        return answers;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * A zip of one entry holding the text in UTF-8.
     */
    private static void zip(File zip, String name, String text) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
    }

    @Test
    public void aPageKeepsAValueAndReadsItBack() {
        WXSDKInstance page = page();
        // Code "10001" marks success in these modules; a key never set reads back as "", not null.
        assertEquals("10001", call(page, "LocalStoreModule", "setValue", "grade", "middle").last().get("code"));
        assertEquals("middle", call(page, "LocalStoreModule", "getValue", "grade").last().get("content"));
        assertEquals("", call(page, "LocalStoreModule", "getValue", "never-set").last().get("content"));
    }

    @Test
    public void theDeviceTellsItsSizeClassAndTheIdThePagesKeep() {
        WXSDKInstance page = page();
        // isPad answers a bare boolean as its first value, not a map.
        assertEquals(false, call(page, "DeviceModule", "isPad").values.get(0));
        call(page, "LocalStoreModule", "setValue", "did", "device-42");
        assertEquals("device-42", call(page, "DeviceModule", "getDeviceId").last().get("content"));
    }

    @Test
    public void aLargeScreenIsAPad() {
        // The xlarge qualifier is added before the page starts, so the device reads as a pad.
        RuntimeEnvironment.setQualifiers("+xlarge");
        WXSDKInstance page = page();
        assertEquals(true, call(page, "DeviceModule", "isPad").values.get(0));
    }

    @Test
    public void aZipUnpacksAndIsDeleted() throws Exception {
        WXSDKInstance page = page();
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(context.getFilesDir(), "lesson.zip");
        zip(zip, "lesson/text.txt", "熊小球");
        File out = new File(context.getFilesDir(), "unzipped");
        // unZipFile answers after the call returns, hence the await before reading the code.
        Answers answers = call(page, "FileModule", "unZipFile", zip.getPath(), out.getPath());
        app.await(() -> !answers.values.isEmpty(), 5000);
        assertEquals("10001", answers.last().get("code"));
        assertEquals("熊小球", new String(Files.readAllBytes(new File(out, "lesson/text.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(zip.exists());
    }

    @Test
    public void anUnzipFailsOnABadTargetOrABadFile() throws Exception {
        WXSDKInstance page = page();
        // This refusal is answered before call returns, since last() is read with no await.
        assertEquals("outFilePath 不符合规范！", call(page, "FileModule", "unZipFile", "a.zip", "nowhere").last().get("content"));
        File notZip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.zip");
        Files.write(notZip.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        Answers answers = call(page, "FileModule", "unZipFile", notZip.getPath(), notZip.getParent() + "/out");
        app.await(() -> !answers.values.isEmpty(), 5000);
        // "10002" marks failure, and the file that failed to unpack is left in place.
        assertEquals("10002", answers.last().get("code"));
        assertTrue("a zip that did not unpack is kept", notZip.exists());
    }

    @Test
    public void aBase64PictureIsSavedOnceStorageIsGranted() throws Exception {
        WXSDKInstance page = page();
        // JPEG start and end markers around three bytes; after the data-URL prefix is dropped, the
        // saved file must hold exactly these seven bytes.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        String base64 = "data:image/jpeg;base64," + Base64.encodeToString(picture, Base64.NO_WRAP);
        // Granted before the call, since the picture goes to storage that needs these permissions.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<?, ?> saved = call(page, "FileModule", "base64ToImage", base64).last();
        assertEquals("10001", saved.get("code"));
        assertTrue(java.util.Arrays.equals(picture, Files.readAllBytes(new File((String) saved.get("content")).toPath())));
    }

    @Test
    public void aPageAsksWhetherAPermissionIsGranted() {
        WXSDKInstance page = page();
        // The answer is the string "false" or "true" in content, read before and after the grant.
        assertEquals("false", call(page, "PermissionModule", "hasPermisson", Manifest.permission.CAMERA).last().get("content"));
        grant(Manifest.permission.CAMERA);
        assertEquals("true", call(page, "PermissionModule", "hasPermisson", Manifest.permission.CAMERA).last().get("content"));
    }

    @Test
    public void theDemoModuleTurnsXmlIntoJson() {
        WXSDKInstance page = page();
        Object[] json = new Object[1];
        // xml2json returns its JSON string as the call's result; title comes out as a top-level
        // field.
        app.onMain(() -> json[0] = WXSDKEngine.callModuleMethod(page, "iflytekHyapp", "xml2json",
                "<lesson><title>春晓</title><pages>3</pages></lesson>"));
        assertEquals("春晓", JSON.parseObject((String) json[0]).getString("title"));
        app.onMain(() -> json[0] = WXSDKEngine.callModuleMethod(page, "iflytekHyapp", "xml2json", "<unclosed>"));
        // Malformed XML gives an empty string rather than an error.
        assertEquals("", json[0]);
    }

    @Test
    public void theSqliteModuleRunsStatementsAsTheH5OneDoes() {
        WXSDKInstance page = page();
        Object[] rows = new Object[2];
        app.onMain(() -> {
            // Each sqlite call takes one JSON string naming its dbName; execSQL runs an array of
            // statements and execOneSQL a single one.
            WXSDKEngine.callModuleMethod(page, "sqlite", "createDatabase", "{\"dbName\":\"weex.db\"}");
            WXSDKEngine.callModuleMethod(page, "sqlite", "execSQL", "{\"dbName\":\"weex.db\",\"sql\":["
                    + "\"create table words(id integer, word text)\",\"insert into words values(1, '山')\","
                    + "\"insert into words values(2, '水')\"]}");
            WXSDKEngine.callModuleMethod(page, "sqlite", "execOneSQL", "{\"dbName\":\"weex.db\",\"sql\":\"delete from words where id = 1\"}");
            rows[0] = WXSDKEngine.callModuleMethod(page, "sqlite", "selectSQL", "{\"dbName\":\"weex.db\",\"sql\":\"select word from words\"}");
            rows[1] = WXSDKEngine.callModuleMethod(page, "sqlite", "selectSQL", "{\"dbName\":\"other.db\",\"sql\":\"select word from words\"}");
        });
        // With row 1 deleted, one row is left, each row a map of column to value.
        assertEquals("[{\"word\":\"水\"}]", JSON.toJSONString(rows[0]));
        // selectSQL on a table that exists only in another database answers null.
        assertEquals("another database has no such table", null, rows[1]);
    }

    // The H5 pages' side: ExtendWebView's bridge to the classes that the entry registered.

    private ExtendWebView webView() {
        // A 100 × 100 web view added to the home activity; its calls go to the entry's classes and
        // its loaded URLs are read through its shadow.
        page();
        ExtendWebView[] web = new ExtendWebView[1];
        app.onMain(() -> {
            web[0] = new ExtendWebView(app.current());
            app.current().addContentView(web[0], new ViewGroup.LayoutParams(100, 100));
        });
        return web[0];
    }

    /** Calls a registered class's method with the page's arguments and a callback; its answer as JSON. */
    private Map<?, ?> h5(ExtendWebView web, String name, String method, String... args) {
        // Arguments are raw JSON fragments, so strings must come already quoted; the callback
        // object is appended last, e.g. one argument "\"a\"" sends ["a",{"__callback":"cb"}].
        StringBuilder json = new StringBuilder("[");
        for (String arg : args) {
            json.append(arg).append(',');
        }
        json.append("{\"__callback\":\"cb\"}]");
        return h5Call(web, name, method, json.toString());
    }

    /** Calls with the page's arguments as JSON, a callback "cb" among them; its last answer. */
    private Map<?, ?> h5Call(ExtendWebView web, String name, String method, String argsJson) {
        app.onMain(() -> web.call(name, method, argsJson));
        app.settle();
        // The module answers by loading a URL that passes 'cb' and then the JSON answer, closed by
        // one last character; the text between them is that answer.
        String url = shadowOf(web).getLastLoadedUrl();
        String answer = url.substring(url.indexOf("'cb', ") + 6, url.length() - 1);
        // A blank page is loaded so the next call's answer can't be mistaken for this one.
        app.onMain(() -> web.loadUrl("about:blank"));
        return JSON.parseObject(answer);
    }

    @Test
    public void anH5PageCallsTheDemoModule() {
        ExtendWebView web = webView();
        // simple shows its argument as a toast, while retMsg returns its answer straight from
        // call, with no callback.
        app.onMain(() -> web.call("iflytekHyapp", "simple", "[\"你好\"]"));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals("返回：春天", web.call("iflytekHyapp", "retMsg", "[\"春天\"]"));
    }

    /** The web view stands anywhere, a method may be an instance's, a module may be Weex's. */
    @Test
    public void anH5PageReachesEachModuleInTheFormItIsWrittenIn() throws Exception {
        ExtendWebView web = webView();
        // Registered first, so the message posted next comes back to cb.
        app.onMain(() -> web.call("WebBroadcastModule", "registBroadcast", "[{\"__callback\":\"cb\"}]"));
        assertEquals("早上好", h5(web, "WebBroadcastModule", "postMessage", "\"早上好\"").get("content"));
        // The callback sits in the middle of this argument list, so h5Call is given the whole list
        // as written.
        assertEquals("10001", h5Call(web, "H5ImageModule", "getMultipleImageFromCrop", "[3,{\"__callback\":\"cb\"},\"{}\"]").get("statusCode"));
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lesson.json").getPath();
        Files.write(Paths.get(path), "{}".getBytes(StandardCharsets.UTF_8));
        assertEquals("{}", h5(web, "EncryptPreModule", "loadJsonString", "\"" + path + "\"").get("content"));
        assertEquals("10000", h5Call(web, "ExoplayerWebModule", "playWithUrl", "[\"file://" + path + "\",{\"__callback\":\"cb\"},1,false]").get("code"));
        web.call("ExoplayerWebModule", "releaseAll", "[]");
        // Every data source reports 400 ms, so any file can be played by the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        app.onMain(() -> web.call("LocalEncryAudioModule", "playWithPath", "[\"" + path + "\",{\"__callback\":\"played\"}]"));
        assertEquals("6", h5(web, "LocalEncryAudioModule", "stopPlayWithPath", "\"" + path + "\"").get("content"));
    }

    /** An encrypted sound plays to its end, from an H5 page and from a Weex page. */
    @Test
    public void anEncryptedSoundPlaysToItsEnd() throws Exception {
        ExtendWebView web = webView();
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "poem.mp3").getPath();
        // 64 zero bytes; the 400 ms duration the provider reports lets playback run to its end.
        Files.write(Paths.get(path), new byte[64]);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        app.onMain(() -> web.call("LocalEncryAudioModule", "playWithPath", "[\"" + path + "\",{\"__callback\":\"cb\"}]"));
        // Awaited until the page has been told that playback finished.
        app.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("播放完成"), 5000);
        // The same file through the Weex module, on the page behind the web view.
        Answers answers = call(((PageActivity) app.current()).mWXSDKInstance, "EncryptAudioModule", "playVoice", path);
        app.await(() -> answers.values.toString().contains("播放完成"), 5000);
    }

    /** A Weex module's callback answers the H5 page that called it. */
    @Test
    public void anH5PageHearsAWeexModulesCallback() {
        ExtendWebView web = webView();
        // The Weex module's callback reaches the H5 page through cb.
        assertEquals("isReady", h5(web, "HwPayModule", "isEnvReady").get("content"));
        assertTrue(h5(web, "HwPayModule", "obtainOwnedPurchases", "0").get("content").toString().contains("\"inAppPurchaseDataList\":[]"));
    }

    @Test
    public void anEncryptionWebviewLoadsItsSrcFromThePagesFolder() {
        WXSDKInstance page = page();
        WXComponent<?> view = WXSDKEngine.createComponent(page, "encryptionWebview", Map.of("src", "root://h5/poem.html"));
        assertEquals("file://assets/eeui/h5/poem.html", shadowOf((ExtendWebView) view.getHostView()).getLastLoadedUrl());
        view = WXSDKEngine.createComponent(page, "encryptionWebview", Map.of("src", "/h5/snail.html"));
        assertEquals("file://assets/eeui/h5/snail.html", shadowOf((ExtendWebView) view.getHostView()).getLastLoadedUrl());
    }

    @Test
    public void anH5PageKeepsValues() {
        ExtendWebView web = webView();
        assertEquals("值设置成功", h5(web, "WebLocalStoreModule", "setValue", "\"color\"", "\"blue\"").get("content"));
        assertEquals("blue", h5(web, "WebLocalStoreModule", "getValue", "\"color\"").get("content"));
        // clear removes the value, which then reads as "".
        h5(web, "WebLocalStoreModule", "clear");
        assertEquals("", h5(web, "WebLocalStoreModule", "getValue", "\"color\"").get("content"));
    }

    @Test
    public void anH5PageWritesMeasuresAndRemovesFiles() {
        ExtendWebView web = webView();
        String path = h5(web, "WebFileModule", "createFileforPath", "\"\"", "\"a.txt\"", "\"abc\"", "\"false\"").get("content").toString();
        // "true" appends: abc and de make the 5 bytes measured below.
        h5(web, "WebFileModule", "createFileforPath", "\"\"", "\"a.txt\"", "\"de\"", "\"true\"");
        assertEquals("1", h5(web, "WebFileModule", "fileIsExist", "\"a.txt\"").get("content"));
        assertEquals("5", h5(web, "WebFileModule", "getFileSize", "\"a.txt\"").get("content"));
        // A folder that doesn't exist fails with 10002.
        assertEquals("10002", h5(web, "WebFileModule", "createFileforPath", "\"no-folder\"", "\"b.txt\"", "\"x\"", "\"false\"").get("code"));
        assertEquals("10001", h5(web, "WebFileModule", "removeFile", "\"file://" + path + "\"").get("code"));
        assertEquals("0", h5(web, "WebFileModule", "fileIsExist", "\"a.txt\"").get("content"));
        // A second removal, by bare name after the file is gone, fails.
        assertEquals("10002", h5(web, "WebFileModule", "removeFile", "\"a.txt\"").get("code"));
    }

    @Test
    public void anH5PageUnpacksAZipIntoThePagesFolder() throws Exception {
        ExtendWebView web = webView();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "h5.zip");
        zip(zip, "poem.txt", "静夜思");
        // "false" keeps the zip, and the entries unpack under jscache/poems.
        app.onMain(() -> web.call("WebFileModule", "fileUnZip", "[\"" + zip.getPath() + "\",\"poems\",\"false\",{\"__callback\":\"cb\"}]"));
        // Awaited until the page has been told that the unzip finished.
        app.await(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("解压"), 5000);
        File poem = new File(EeuiPathFileUtils.getFilePath(RuntimeEnvironment.getApplication(), "jscache/", "poems/poem.txt"));
        assertEquals("静夜思", new String(Files.readAllBytes(poem.toPath()), StandardCharsets.UTF_8));
        assertTrue("kept when the page says not to delete it", zip.exists());
    }

    @Test
    public void anH5PageQueriesItsDatabase() {
        ExtendWebView web = webView();
        // These calls return their results directly, so no callback or await is needed.
        web.call("WebSqliteModule", "createDatabase", "[{\"dbName\":\"h5.db\"}]");
        web.call("WebSqliteModule", "execSQL", "[{\"dbName\":\"h5.db\",\"sql\":[\"create table t(n integer)\",\"insert into t values(7)\"]}]");
        JSONArray rows = JSON.parseArray(web.call("WebSqliteModule", "selectSQL", "[{\"dbName\":\"h5.db\",\"sql\":\"select n from t\"}]"));
        assertEquals("7", rows.getJSONObject(0).getString("n"));
        // The second statement fails, so the 8 is undone with it and only the row holding 7 stays.
        web.call("WebSqliteModule", "execSQL", "[{\"dbName\":\"h5.db\",\"sql\":[\"insert into t values(8)\",\"insert into missing values(9)\"]}]");
        rows = JSON.parseArray(web.call("WebSqliteModule", "selectSQL", "[{\"dbName\":\"h5.db\",\"sql\":\"select n from t\"}]"));
        assertEquals("a failing statement undoes its batch", 1, rows.size());
        // A select on a missing table answers null.
        assertEquals(null, web.call("WebSqliteModule", "selectSQL", "[{\"dbName\":\"h5.db\",\"sql\":\"select n from missing\"}]"));
    }

    @Test
    public void anH5PageReadsXmlFromThePagesFolderOnly() throws Exception {
        ExtendWebView web = webView();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A file inside the pages folder, jscache/book, is read by its path relative to that
        // folder.
        File xml = new File(EeuiPathFileUtils.getFilePath(RuntimeEnvironment.getApplication(), "jscache/", "book/page1.xml"));
        xml.getParentFile().mkdirs();
        Files.write(xml.toPath(), "<page>1</page>".getBytes(StandardCharsets.UTF_8));
        assertEquals("<page>1</page>", h5(web, "WebXmlModule", "getXmlString", "\"book/page1.xml\"").get("content"));
        // A path climbing out with .. is refused with 10002, as a missing file is.
        assertEquals("10002", h5(web, "WebXmlModule", "getXmlString", "\"../shared_prefs/a.xml\"").get("code"));
        assertEquals("10002", h5(web, "WebXmlModule", "getXmlString", "\"book/missing.xml\"").get("code"));
    }

    @Test
    public void anH5PageAsksForTheNetwork() {
        ExtendWebView web = webView();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi connected: connected is "true" and the status is "1".
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("true", h5(web, "WebNetworkReachabilityModule", "isNetworkConnected").get("content"));
        assertEquals("1", h5(web, "WebNetworkReachabilityModule", "getNetworkStatus").get("content"));
        // Mobile LTE gives status "2".
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, android.telephony.TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("2", h5(web, "WebNetworkReachabilityModule", "getNetworkStatus").get("content"));
        // With no active network, connected is "false" and the status is "3".
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("false", h5(web, "WebNetworkReachabilityModule", "isNetworkConnected").get("content"));
        assertEquals("3", h5(web, "WebNetworkReachabilityModule", "getNetworkStatus").get("content"));
    }
}
