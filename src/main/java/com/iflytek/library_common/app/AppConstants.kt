/*
 * Shared compile-time constants: service and app names, evaluation SDK IDs, the forced-offline
 * broadcast action and its extra key, minimum recording times, score thresholds and course
 * category keys. DEFAULT_MSC_APPID_STR is built from MSC_APPID by a string template, so changing
 * MSC_APPID changes it too.
 */
package com.iflytek.library_common.app

const val OPT_SERVICE_NAME = "clst-android"
const val OPT_SERVICE_KEY = "YOUR_OPT_SERVICE_KEY"
// ICE评测封装测评SDK APPID
const val MSC_APPID = "YOUR_MSC_APPID"

const val BR_FORCE_QUIT_HINT_TEXT = "br_force_quit_hint_text"
// 强制下线广播Intent
const val BR_INTENT_FORCED_OFFLINE = "com.iflytek.android.clst.forced_offline"

// ICE评测封装测评SDK
const val DEFAULT_MSC_APPID_STR = "=$MSC_APPID,server_url=http://ise-edu.xf-yun.com/msp.do,default_ip=42.62.113.245"

// 服务器地址
const val DEFAULT_WSS_ADDRESS = "wss://www.speech-service.example"

/**
 * Holds the same string as OPT_SERVICE_NAME.
 */
const val APP_NAME = "clst-android"

// 语句评测最少录音时长
const val DEFAULT_MIN_SENTENCE_RECORD_TIME = 2
// 单词评测最少录音时长
const val DEFAULT_MIN_WORD_RECORD_TIME = 1
// 标准分
const val DEFAULT_STANDARD_SCORE = 60
// 良好分
const val DEFAULT_GOOD_SCORE = 80

/*
* ------------------模块课程分类-------------------------
* */
// 音节
const val CATEGORY_READ_SYLLABLE = "read_syllable"
// 单词
const val CATEGORY_READ_WORD = "read_word"
// 句子
const val CATEGORY_READ_SENTENCE = "read_sentence"
// 话题
const val CATEGORY_TOPIC = "topic"
// 课文
const val CATEGORY_READ_CHAPTER = "read_chapter"
// 简单表达
const val CATEGORY_SIMPLE_EXPRESSION = "simple_expression"
