/*
 * Lets an object supply a string fingerprint of its content.
 */
package com.iflytek.preeducation.adapter

interface ContentComparable {
    fun contentFingerPrinter(): String
}
