/*
 * Zero-pads numbers to at least two digits, so 7 gives "07".
 */
package com.iflytek.preeducation.pages.checkin

fun form2(num: Int) = "%02d".format(num)
