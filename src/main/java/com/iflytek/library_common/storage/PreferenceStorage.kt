/*
 * Declares the stored app settings and user state as read-write properties that an implementing
 * class keeps. Each access reads or writes one stored value, and no call order is required.
 */
package com.iflytek.library_common.storage

/**
 * The app's stored settings and user state; SharedPreferenceStorage keeps them in
 * SharedPreferences.
 */
interface PreferenceStorage {
    /**
     * Properties typed with ? can read back null, so callers must handle a missing token, name,
     * flag or word list. The Int properties always give a number.
     */
    var sessionToken: String?
    var userNickname: String?
    var userAvatarUrl: String?
    var userArenaLevel: Int
    var userPkWriteLevel: Int
    var userCode: Int
    var language: String?
    var goodScore: Int
    var standardScore: Int
    var configFileVersion: Int
    var fcmToken: String?
    var mscAppId: String?
    var permissionGranted: Boolean?
    var liveTipsDialogClose: Boolean?
    var loginStatus: Boolean?
    var poorlyWordsList: Array<String>?
    var caseFilteringWordsList: Array<String>?
    var cefrUpgradeScore: Int
    var cefrDowngradeScore: Int
    var cefrModuleAuth: Int
    var evaluateEngineType: Int
    var evaluateEngineWssUrl: String?
    var lastVolume: Int
    var lastAccount: String?
}
