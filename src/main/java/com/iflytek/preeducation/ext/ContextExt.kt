/*
 * Routes app URLs by prefix and holds small device and app helpers; JvmName exposes these
 * functions to Java as ContextExt. route sends "native" URLs to routeNative, which dials a phone
 * number or starts an activity chosen by the URL path, "weex" URLs to the settable routeCallback,
 * and "cocos" URLs to CocoMsgBridge. Other helpers read the channel, screen size class, app label,
 * manifest metadata and a stored visitor flag.
 */
@file:JvmName("ContextExt")

package com.iflytek.preeducation.ext

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.iflytek.preeducation.pages.challenge.ChallengeActivity
import com.iflytek.preeducation.pages.checkin.CheckInActivity
import com.iflytek.preeducation.pages.reading.ReadingMapActivity
import com.iflytek.preeducation.pages.study.StudyActivity
import com.iflytek.preeducation.util.PublishChannel
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

/**
 * Exact string comparison, so case or spacing differences count as a different channel.
 */
fun Context.isTargetChannel(channel: String) =
    PublishChannel.getChannel(this) == channel

/**
 * Shared global hook; while it is null, weex URLs are dropped without notice.
 */
var routeCallback: ((String) -> Unit)? = null

fun Context.routeNative(url: String) {

    if (url.startsWith("native/tel")) {
        // Traces: "native/tel?number=123&x=1" gives "123"; "native/tel/123" gives "123"; bare
        // "native/tel" reaches the Uri branch, where the path is empty and the host "tel" is
        // excluded, so the number is null.
        val num = url.removePrefix("native/")
            .run {
                when {
                    this.contains("?number=") -> {
                        this.substringAfter("?number=")
                            .substringBefore("&")
                    }
                    this.contains("/") && !this.contains("?") -> {
                        this.substringAfter("/")
                    }
                    else -> {
                        val uri = Uri.parse(this.toAppUrl())
                        uri.getQueryParameter("number")
                            ?: uri.path?.removePrefix("/")?.takeIf { it != "tel" && it.isNotBlank() }
                            ?: uri.host?.takeIf { it != "tel" && it.isNotBlank() }
                    }
                }
            }
        // With no usable number the call falls through to the path matching below, where a tel URL
        // matches no case and nothing happens.
        if (!num.isNullOrBlank()) {
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$num")
                startActivity(this)
            }
            return
        }
    }

    when (Uri.parse(url.toAppUrl()).path) {
        "/policePage" -> {
            // The target is named by string; if no such activity is declared, startActivity throws
            // ActivityNotFoundException.
            startActivity(Intent().apply { setClassName(packageName, "com.iflytek.preeducation.PolicyActivity") })
        }
        "/extendPage/poetryPage" -> {
            Intent(this, StudyActivity::class.java)
                .apply {
                    putExtra("title", "诗词诵读")
                }
                .also { startActivity(it) }
        }
        "/extendPage/traditionalPage" -> {
            Intent(this, StudyActivity::class.java)
                .apply {
                    putExtra("title", "国学经典")
                }
                .also { startActivity(it) }
        }
        "/challengePage/idiomPage" -> {
            Intent(this, ChallengeActivity::class.java)
                .apply { putExtra("page", "idiom") }
                .also { startActivity(it) }
        }
        "/challengePage/poetryPage" -> {
            Intent(this, ChallengeActivity::class.java)
                .apply { putExtra("page", "poem") }
                .also { startActivity(it) }
        }
        "/parentCenter/studyCalendar" -> {
            startActivity(Intent(this, CheckInActivity::class.java))
        }
        "/challengePage" -> {
            startActivity(Intent(this, ChallengeActivity::class.java))
        }
        "/storyHomePage" -> {
            startActivity(Intent(this, ReadingMapActivity::class.java))
        }
        "/shopHomePage" -> {
            // Started by class name string, like the policy page, with the same failure if it is
            // absent.
            startActivity(Intent().apply { setClassName(packageName, "com.iflytek.preeducation.pages.mall.MallActivity") })
        }
        "/storyHomePage/storyLinkPage" -> {
            // 暂不处理
        }
    }
}

fun routeWeex(url: String) {
    routeCallback?.invoke(url)
}

fun routeCocos(url: String) {
    "url:${url.removePrefix("cocos")}".print()
    CocoMsgBridge.sendMsgToCoco("pushUrl", url)
}

fun Context.route(url: String) {
    // Prefixes are tested in order with startsWith, so "nativeX" or "weexPage" also match their
    // branch.
    when {
        url.startsWith("native") -> {
            routeNative(url)
        }
        url.startsWith("weex") -> {
            routeWeex(url)
        }
        url.startsWith("cocos") -> {
            routeCocos(url)
        }
        else -> {
            "无效Url:$url".print()
        }
    }
}

private fun String.toAppUrl() = "app://$this"

/**
 * 判断设备是否是平板
 */
fun Context.isTabletDevice() =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/**
 * 跳转到时间设置
 */
fun Context.goSettingTime() {
    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
}

/**
 * 获取APP名字
 */
fun Context.getAppName(): String {
    val packageManager = this.packageManager
    // Stays null when the package lookup fails, and the function then returns an empty string.
    var applicationInfo: ApplicationInfo? = null

    try {
        applicationInfo = packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return applicationInfo?.loadLabel(packageManager)?.toString() ?: ""
}

fun Context.getKind(): String? {
    return try {
        val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // Null when the manifest has no metadata, lacks the key, or any exception is thrown.
        applicationInfo.metaData?.getString("APP_KIND")
    } catch (e: Exception) {
        null
    }
}

/**
 * 游客模式
 */
fun Context.isVisitorMode() = WeexSharePreferenHelper(this)
    .getSharedPreference("isVisitorMode", "false") == "true"
