/*
 * Holds one nullable page URL shared process-wide, null until assigned.
 */
package com.iflytek.library_base.info

object PageInfo {
    var pageUrl: String? = null
}
