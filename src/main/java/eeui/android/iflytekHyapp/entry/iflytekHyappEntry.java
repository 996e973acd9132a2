/*
 * Runs when the engine has loaded: it registers native modules and components with Weex under the
 * string names that page scripts use. It then registers classes that handle calls from H5 pages
 * through WebCallBean. All Weex registrations share one try block. A WXException from any of them
 * skips the rest of that block, prints the trace, and still lets the WebCallBean registrations
 * run. Several names differ from their classes, for example "EncryptAudioModule" resolves to
 * NewEncryptAudioModule and "IFNotiModule" to MonitorModule, so scripts must use the string, not
 * the class name.
 */
package eeui.android.iflytekHyapp.entry;

import android.content.Context;

import app.jaltero.framework.extend.annotation.ModuleEntry;
import app.jaltero.framework.extend.bean.WebCallBean;

import com.taobao.weex.WXGlobalEventModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import com.iflytek.preeducation.component.GeeTestPreModule;
import com.iflytek.preeducation.component.NewEncryptionImageView;

import eeui.android.iflytekHyapp.component.picker.PickContainer;
import eeui.android.iflytekHyapp.component.qrcode.QrCodeView;
import eeui.android.iflytekHyapp.component.webview.EncryptPreModule;
import eeui.android.iflytekHyapp.component.webview.ExoplayerWebModule;
import eeui.android.iflytekHyapp.component.webview.IflytekWebView;
import eeui.android.iflytekHyapp.component.webview.LocalEncryAudioModule;
import eeui.android.iflytekHyapp.module.audio.AudioModule;
import eeui.android.iflytekHyapp.module.audio.player.LocalAudioPlayerModule;
import eeui.android.iflytekHyapp.module.base.BaseModule;
import eeui.android.iflytekHyapp.module.camera.CameraModule;
import eeui.android.iflytekHyapp.module.device.DeviceModule;
import eeui.android.iflytekHyapp.module.file.FileModule;
import eeui.android.iflytekHyapp.module.iflytekHyappAppModule;
import eeui.android.iflytekHyapp.module.iflytekHyappWebModule;
import eeui.android.iflytekHyapp.module.image.ImageModule;
import eeui.android.iflytekHyapp.module.monitor.MonitorModule;
import eeui.android.iflytekHyapp.module.nativewebsocket.NativeWebSocketModule;
import eeui.android.iflytekHyapp.module.network.NetworkReachabilityModule;
import eeui.android.iflytekHyapp.module.pen.PenModule;
import eeui.android.iflytekHyapp.module.permission.NotificationModule;
import eeui.android.iflytekHyapp.module.permission.PermissionModule;
import eeui.android.iflytekHyapp.module.remoteaudio.NewEncryptAudioModule;
import eeui.android.iflytekHyapp.module.remoteaudio.RemotePlayerModule;
import eeui.android.iflytekHyapp.module.sharedb.ShareDBModule;
import eeui.android.iflytekHyapp.module.sharpreference.LocalStoreModule;
import eeui.android.iflytekHyapp.module.sqllite.WeexSqliteModule;
import eeui.android.iflytekHyapp.module.update.VersionUpdateModule;
import eeui.android.iflytekHyapp.module.utils.PayUtilsModule;
import eeui.android.iflytekHyapp.module.web.WebAudioModule;
import eeui.android.iflytekHyapp.module.web.WebBroadcastModule;
import eeui.android.iflytekHyapp.module.web.WebCameraModule;
import eeui.android.iflytekHyapp.module.web.WebFileModule;
import eeui.android.iflytekHyapp.module.web.WebHttpRequestModule;
import eeui.android.iflytekHyapp.module.web.WebImageModule;
import eeui.android.iflytekHyapp.module.web.WebLocalStoreModule;
import eeui.android.iflytekHyapp.module.web.WebNetworkReachabilityModule;
import eeui.android.iflytekHyapp.module.web.WebSqliteModule;
import eeui.android.iflytekHyapp.module.web.WebStatusBarModule;
import eeui.android.iflytekHyapp.module.web.WebVideoModule;
import eeui.android.iflytekHyapp.module.web.WebXmlModule;
import eeui.android.iflytekHyapp.module.xml.XmlParseModule;

@ModuleEntry
public class iflytekHyappEntry {

    /**
     * 引擎加载完成，初始化基本组件
     *
     * @param context 安卓context
     */
    public void init(Context context) {
        // Only WXException is caught. Any other exception thrown by a registration leaves init
        // before the WebCallBean calls.
        try {
            ///////////////////////////////////////////// 封装好的 module //////////////////////////
            WXSDKEngine.registerModule("iflytekHyapp", iflytekHyappAppModule.class);
            WXSDKEngine.registerModule("ShareDB", ShareDBModule.class);
            WXSDKEngine.registerModule("LocalStoreModule", LocalStoreModule.class);
            WXSDKEngine.registerModule("AudioModule", AudioModule.class);
            // NewEncryptAudioModule is also exposed directly to scripts under this name. That is
            // separate from the per-path players LocalEncryAudioModule creates itself.
            WXSDKEngine.registerModule("EncryptAudioModule", NewEncryptAudioModule.class);
            WXSDKEngine.registerModule("NetworkReachabilityModule", NetworkReachabilityModule.class);
            WXSDKEngine.registerModule("ImageModule", ImageModule.class);
            WXSDKEngine.registerModule("PayUtilsModule", PayUtilsModule.class);
            WXSDKEngine.registerModule("RemotePlayerModule", RemotePlayerModule.class);
            // Scripts reach LocalAudioPlayerModule as "LocalAudio", not by its class name.
            WXSDKEngine.registerModule("LocalAudio", LocalAudioPlayerModule.class);
            WXSDKEngine.registerModule("VersionUpdateModule", VersionUpdateModule.class);

            ///////////////////////////////////////////// 脚手架 module ////////////////////////////
            WXSDKEngine.registerModule("sqlite", WeexSqliteModule.class);
            WXSDKEngine.registerModule("FileModule", FileModule.class);
            WXSDKEngine.registerModule("NativeWebSocket", NativeWebSocketModule.class);
            // "globalEvent" is backed by Weex's own WXGlobalEventModule rather than a class from
            // this program.
            WXSDKEngine.registerModule("globalEvent", WXGlobalEventModule.class);
            WXSDKEngine.registerModule("GeeTestModule", GeeTestPreModule.class);
            WXSDKEngine.registerModule("CameraModule", CameraModule.class);
            WXSDKEngine.registerModule("DeviceModule", DeviceModule.class);
            // Scripts calling "IFNotiModule" reach MonitorModule; renaming either the string or
            // the class is done here.
            WXSDKEngine.registerModule("IFNotiModule", MonitorModule.class);
            WXSDKEngine.registerModule("PermissionModule", PermissionModule.class);
            WXSDKEngine.registerModule("NotificationModule", NotificationModule.class);
            WXSDKEngine.registerModule("BaseModule", BaseModule.class);
            WXSDKEngine.registerModule("PenModule", PenModule.class);

            // The blank line does not end the try block; this registration is still skipped if an
            // earlier one throws.
            WXSDKEngine.registerModule("XmlParseModule", XmlParseModule.class);
            ///////////////////////////////////////////// 封装好的组件 //////////////////////////

            WXSDKEngine.registerComponent("encryptionWebview", IflytekWebView.class);
            // registerComponent binds a template tag name to a view class, so a page writing
            // qrCodeView gets a QrCodeView.
            WXSDKEngine.registerComponent("qrCodeView", QrCodeView.class);
            WXSDKEngine.registerComponent("encryptionImage", NewEncryptionImageView.class);
            WXSDKEngine.registerComponent("DatePickContainer", PickContainer.class);

            ///////////////////////////////////////////// 特殊增强module /////////////////////////
            // 增强版WebView调用native module
            WXSDKEngine.registerModule("EncryptPreModule", EncryptPreModule.class);
            // LocalEncryAudioModule keeps its players in a static map, so every instance Weex
            // creates for this name shares the same players.
            WXSDKEngine.registerModule("LocalEncryAudioModule", LocalEncryAudioModule.class);
            WXSDKEngine.registerModule("ExoplayerWebModule", ExoplayerWebModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
        //注册H5被注册方法回调实例
        WebCallBean.addClassData("iflytekHyapp", iflytekHyappWebModule.class);
        // Classes are registered in array order; adding a web module means adding its class to
        // this array.
        for (Class<?> webModule : new Class<?>[]{WebAudioModule.class, WebBroadcastModule.class, WebCameraModule.class,
                WebFileModule.class, WebHttpRequestModule.class, WebImageModule.class, WebLocalStoreModule.class,
                WebNetworkReachabilityModule.class, WebSqliteModule.class, WebStatusBarModule.class,
                WebVideoModule.class, WebXmlModule.class}) {
            // The key is the class's simple name, for example WebAudioModule.class becomes
            // "WebAudioModule", so renaming one of these classes changes the name H5 pages must
            // call.
            WebCallBean.addClassData(webModule.getSimpleName(), webModule);
        }
    }

}
