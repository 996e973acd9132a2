/*
 * Keeps user session data and app settings in one private SharedPreferences file and exposes each
 * value as a property of a singleton that implements PreferenceStorage. Each property delegates to
 * a typed preference delegate. That delegate gets the shared Lazy handle, a key, and a default
 * that is returned when the key is absent. The file is opened and the change listener registered
 * only on the first access to any property, not when the object loads. No values are cached in
 * this object.
 */
package com.iflytek.library_common.storage

import android.content.Context
import android.content.SharedPreferences
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_common.app.DEFAULT_GOOD_SCORE
import com.iflytek.library_common.app.DEFAULT_STANDARD_SCORE
import kotlin.Lazy

/**
 * [SharedPreferences]appSP工具类
 */
object SharedPreferenceStorage : PreferenceStorage {
    /**
     * This is the name of the backing file. Every property below reads and writes this one file,
     * so changing the name leaves values saved earlier behind in the old file.
     */
    private const val PREFS_NAME = "clst"

    /**
     * These key strings are the names stored on disk. Editing one makes existing installs fall
     * back to that property's default, because the old entry is no longer looked up.
     */
    private const val PREFS_TOKEN = "prefs_token"
    private const val PREFS_USER_NICKNAME = "prefs_user_nickname"
    private const val PREFS_USER_AVATAR = "prefs_user_avatar"
    private const val PREFS_ARENA_LEVEL = "prefs_arena_level"
    private const val PREFS_USER_CODE = "prefs_user_code"
    private const val PREFS_LANGUAGE = "prefs_language"
    private const val PREFS_GOOD_SCORE = "prefs_good_score"
    private const val PREFS_STANDARD_SCORE = "prefs_standard_score"
    private const val PREFS_CONFIG_FILE_VERSION = "prefs_config_file_version" //当前配置文件版本
    private const val PREFS_FCM_TOKEN = "prefs_fcm_token"
    private const val PREFS_MSC_APPID = "prefs_msc_appid" //ise的service服务
    private const val PREFS_PERMISSION_GRANTED = "prefs_permission_granted" //是否已经授予权限
    private const val PREFS_CLOSE_LIVE_TIPS_DIALOG = "prefs_close_live_tips_dialog" //是否关闭arena的tipsDialog
    private const val PREFS_LOGIN_STATUS = "prefs_login_status"
    private const val PREFS_POORLY_WORDS = "prefs_poorly_words" //需要重点关注的单词列表
    private const val PREFS_CASE_FILTERING_WORDS = "prefs_case_filtering_words" //需要过滤的单词列表
    private val PREFS_PK_WRITE_LEVEL = "prefs_pk_write_level" //自己写作等级
    private val PREFS_CEFR_UPGRADE_SCORE = "prefs_cefr_upgrade_score" //中动态阈值
    private val PREFS_CEFR_DOWNGRADE_SCORE = "prefs_cefr_downgrade_score" //中动态阈值
    private val PREFS_CEFRJ_MODULE_AUTH = "prefs_cefrj_module_auth"
    private val PREFS_EVALUATE_ENGINE_TYPE = "prefs_evaluate_engine_type"
    private val PREFS_EVALUATE_ENGINE_WSS_URL = "prefs_evaluate_engine_wss_url"
    private val PREFS_LAST_VOLUME = "prefs_last_volume"
    private val PREFS_LAST_ACCOUNT = "prefs_last_account"

    /**
     * All delegates share this one Lazy, so they all work on the same SharedPreferences instance.
     * It is created on the first property access, so BaseApplication.appContext must already be
     * available by then, not merely when this object is created.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        // MODE_PRIVATE limits access to the file to this app.
        val prefs = BaseApplication.appContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Registration sits inside the lazy initializer, so it runs once, when the file is first
        // resolved.
        prefs.registerOnSharedPreferenceChangeListener(changeListener)
        prefs
    }

    /**
     * The lambda ignores both the preferences object and the changed key. The lazy initializer
     * above reads this field only after the object's own initialization has finished, so the field
     * is assigned by then even though it is declared later. Building prefs eagerly would read it
     * before assignment.
     */
    internal val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> }

    /**
     * token
     */
    override var sessionToken: String? by StringPreference(prefs, PREFS_TOKEN, "")

    /**
     * 用户昵称
     */
    override var userNickname: String? by StringPreference(prefs, PREFS_USER_NICKNAME, "")

    /**
     * 用户头像
     */
    override var userAvatarUrl: String? by StringPreference(prefs, PREFS_USER_AVATAR, "")

    /**
     * 用户竞技级别
     */
    override var userArenaLevel: Int by IntegerPreference(prefs, PREFS_ARENA_LEVEL, 0)

    /**
     * 用户PK写作级别
     */
    override var userPkWriteLevel: Int by IntegerPreference(prefs, PREFS_PK_WRITE_LEVEL, 0)

    /**
     * 用户code（用户唯一标识）
     */
    override var userCode: Int by IntegerPreference(prefs, PREFS_USER_CODE, 0)

    /**
     * 当前语言Key，用于切换语言（默认简体中文）
     */
    override var language by StringPreference(prefs, PREFS_LANGUAGE, "cn")

    /**
     * 良好得分
     */
    override var goodScore by IntegerPreference(prefs, PREFS_GOOD_SCORE, DEFAULT_GOOD_SCORE)

    /**
     * 一般单词得分
     */
    override var standardScore by IntegerPreference(prefs, PREFS_STANDARD_SCORE, DEFAULT_STANDARD_SCORE)


    /**
     * 当前配置文件版本
     */
    override var configFileVersion by IntegerPreference(prefs, PREFS_CONFIG_FILE_VERSION, 0)

    /**
     * 当前fcmtoken
     */
    override var fcmToken by StringPreference(prefs, PREFS_FCM_TOKEN, "")

    /**
     * mscAppId
     */
    override var mscAppId by StringPreference(prefs, PREFS_MSC_APPID, "=YOUR_APP_ID,server_url=http://speech-eval.example/msp.do,default_ip=203.0.113.10")

    /**
     * 是否已经授予权限
     */
    override var permissionGranted: Boolean? by BooleanPreference(prefs, PREFS_PERMISSION_GRANTED, false)

    /**
     * 是否关闭arena的tipsDialog
     */
    override var liveTipsDialogClose: Boolean? by BooleanPreference(prefs, PREFS_CLOSE_LIVE_TIPS_DIALOG, false)

    /**
     * 登录状态
     */
    override var loginStatus: Boolean? by BooleanPreference(prefs, PREFS_LOGIN_STATUS, false)

    /**
     * 需要重点关注的单词列表
     */
    override var poorlyWordsList: Array<String>? by ObjectPreference(prefs, PREFS_POORLY_WORDS, "", Array<String>::class.java)

    /**
     * 需要过滤的单词列表
     */
    override var caseFilteringWordsList: Array<String>? by ObjectPreference(prefs, PREFS_CASE_FILTERING_WORDS, "", Array<String>::class.java)

    /**
     * 用户CEFR等级升级的分数阈值
     */
    override var cefrUpgradeScore: Int by IntegerPreference(prefs, PREFS_CEFR_UPGRADE_SCORE, 80)

    /**
     * 用户CEFR等级降级的分数阈值
     */
    override var cefrDowngradeScore: Int by IntegerPreference(prefs, PREFS_CEFR_DOWNGRADE_SCORE, 60)

    /**
     * CEFR模块权限
     */
    override var cefrModuleAuth: Int by IntegerPreference(prefs, PREFS_CEFRJ_MODULE_AUTH, 0)

    /**
     * 评测引擎类型
     */
    override var evaluateEngineType: Int by IntegerPreference(prefs, PREFS_EVALUATE_ENGINE_TYPE, 1)

    /**
     * 评测引擎wss地址
     */
    override var evaluateEngineWssUrl: String? by StringPreference(prefs, PREFS_EVALUATE_ENGINE_WSS_URL, "wss://eval.example")

    /**
     * 最后一次的音量设置
     */
    override var lastVolume: Int by IntegerPreference(prefs, PREFS_LAST_VOLUME, 1)

    /**
     * 最后一次登录的账号
     */
    override var lastAccount: String? by StringPreference(prefs, PREFS_LAST_ACCOUNT, "")

}
