package com.iflytek.predu.core.ext

import java.net.URLEncoder

/**
 * The string URL-encoded as UTF-8 form data, e.g. "a b&c" gives "a+b%26c".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")
