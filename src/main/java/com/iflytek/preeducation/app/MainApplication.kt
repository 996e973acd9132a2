package com.iflytek.preeducation.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.jaltero.framework.extend.bean.WebCallBean
import app.jaltero.framework.ui.eeui
import com.iflytek.component.HwAccountModule
import com.iflytek.component.HwInit
import com.iflytek.component.HwPayModule
import com.iflytek.component.HwUpdataModule
import com.iflytek.library_ai.AiPrepare
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_base.timer.TimerSchedule
import com.iflytek.library_common.db.DataBaseHelper
import com.iflytek.logcatView.Logcat
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.ext.putIfAbsent
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.BuildConfig
import com.iflytek.preeducation.ad.OAIDProvider
import com.iflytek.preeducation.base.SimpleActivityLifecycleCallbacks
import com.iflytek.preeducation.base.TokenBean
import com.iflytek.preeducation.component.*
import com.iflytek.preeducation.component.IFThirdQQModule
import com.iflytek.preeducation.component.StudyCalendarView
import com.iflytek.preeducation.logic.ChildManager
import com.iflytek.preeducation.manager.InitManager
import com.iflytek.preeducation.wx.WXChannelModule
import com.taobao.weex.WXSDKEngine
import com.iflytek.preeducation.util.env
import com.tencent.mmkv.MMKV
import eeui.android.videoView.component.multi.MultiVideoView
import eeui.android.videoView.component.slice.SliceVideoView

/**
 * The app's start. Work that needs no consent runs here; work that must wait for the user's
 * consent is registered with InitManager, which WelcomeActivity runs once the user has agreed.
 */
class MainApplication : BaseApplication() {

    companion object {
        /** When the process started the app, in epoch milliseconds; launch time is measured from it. */
        var LAUNCH_TIME = 0L
            private set

        /**
         * Called by WelcomeActivity on each launch the user has agreed to, before init runs: starts
         * the device identifier SDK that the ad conversion reports read.
         */
        @JvmStatic
        fun onPrivacyAgreed(context: Context) {
            try {
                OAIDProvider.init(context.applicationContext, "${context.packageName}.cert.pem")
            } catch (e: Throwable) {
                // No identifier service on this device: reports go without an OAID.
                "OAID init failed: $e".print()
            }
        }
    }

    override fun onCreate() {
        LAUNCH_TIME = System.currentTimeMillis()
        super.onCreate()
        Logcat.init(this, BuildConfig.DEBUG)
        MMKV.initialize(this)
        HttpApiManager.commonParams = { it.putIfAbsent("token", TokenBean.token) }
        HttpApiManager.refreshTokenParams = { it.put("refreshToken", TokenBean.refreshToken) }
        HttpApiManager.init(
            HttpApiManager.Config(
                env = env(),
                appId = BuildConfig.GATEWAY_APP_ID,
                appSecret = BuildConfig.GATEWAY_APP_SECRET,
                groupId = BuildConfig.GATEWAY_GROUP_ID,
                state = BuildConfig.GATEWAY_STAGE
            ),
            System.getProperty("preeducation.apiBaseUrl", BuildConfig.API_BASE_URL)
        )
        DataBaseHelper.init(this)
        CrashProof.attach()
        ProcessLifecycleOwner.get().lifecycle.run {
            addObserver(TimerSchedule)
            addObserver(AppLife)
            addObserver(AppLifecycleFixModule.instance)
        }
        registerReceiver(ChildManager.TimeChangedReceiver, IntentFilter(Intent.ACTION_TIME_CHANGED).apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
        InitManager.registerInitTask("eeui", InitManager.InitTask {
            eeui.init(this)
            // The app's own Weex modules, which no entry registers: each under its class's name.
            WXSDKEngine.registerModule("WXChannelModule", WXChannelModule::class.java)
            WXSDKEngine.registerModule("IFThirdQQModule", IFThirdQQModule::class.java)
            WXSDKEngine.registerComponent("StudyCalendarView", StudyCalendarView::class.java)
            WXSDKEngine.registerModule("HwAccountModule", HwAccountModule::class.java)
            WXSDKEngine.registerModule("HwPayModule", HwPayModule::class.java)
            WXSDKEngine.registerModule("HwUpdataModule", HwUpdataModule::class.java)
            for (module in listOf(AppLifecycleFixModule::class.java, AudioModule2::class.java, ByteDanceModule::class.java,
                DeviceInfoModule::class.java, HttpExtModule::class.java, HttpRequestModule::class.java, JPushModule::class.java, JumpToUpdateModule::class.java,
                LessonCacheModule::class.java, LogModule::class.java, MMKVModule::class.java, MiniProgramModule::class.java,
                NativePageModule::class.java, NavigationModule::class.java, NetListenerModule::class.java, NewAudioPlayerModule::class.java,
                ScreenChipModule::class.java, SpeechModule::class.java, TimerModule::class.java, UiUtilsModule::class.java, UpdateModule::class.java)) {
                WXSDKEngine.registerModule(module.simpleName, module)
            }
            for (component in listOf(LottieView::class.java, PagingView::class.java, SpreadFlowersLottieView::class.java,
                SpreadFlowersNoBearLottieView::class.java, PreRecyclerTemplateList::class.java, CustomWXInput::class.java,
                TestContainer::class.java, MultiVideoView::class.java, SliceVideoView::class.java, AliVideoView::class.java)) {
                WXSDKEngine.registerComponent(component.simpleName, component)
            }
            // The app's H5 modules; the eeui entry holds the names WebHttpRequestModule and
            // LocalEncryAudioModule already (the latter's Weex module, which the H5 bridge reaches, plays and stops).
            for (webModule in listOf(ByteDanceWebModule::class.java, ImageModule::class.java, H5ImageModule::class.java,
                MiniProgramWebModule::class.java, ScreenChipWebModule::class.java,
                SpeechWebModule::class.java, VibrateModule::class.java, WebHttpExtModule::class.java)) {
                WebCallBean.addClassData(webModule.simpleName, webModule)
            }
            WebCallBean.addClassData("HttpRequestModule", WebHttpRequestModule::class.java)
            HwInit.init()
        })
        // Each page that pays or signs in with a HUAWEI ID gets the Huawei observers once it is created.
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) = HwInit.register(activity)
        })
        // The AI SDK: the EduAI platform's addresses, when this run gives them
        // (preeducation.aiHttpUrl "http://host:port/", preeducation.aiGrpcAddress "host:port").
        System.getProperty("preeducation.aiHttpUrl")?.let {
            AiPrepare.authPath = "${it}auth"
            AiPrepare.httpPath = it
        }
        System.getProperty("preeducation.aiGrpcAddress")?.let {
            AiPrepare.grpcPath = it.substringBeforeLast(':')
            AiPrepare.grpcPort = it.substringAfterLast(':').toInt()
        }
    }
}
