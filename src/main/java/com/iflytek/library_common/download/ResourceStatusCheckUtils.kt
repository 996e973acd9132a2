package com.iflytek.library_common.download

/** 基础资源 */
const val RES_MARK_COMMON = 1
/** 基础学习资源 */
const val RES_MARK_STUDY = 2
/**
 * Declared as Long (100L), unlike the Int resource marks above.
 */
const val MAX_RESOURCE_SIZE = 100L
