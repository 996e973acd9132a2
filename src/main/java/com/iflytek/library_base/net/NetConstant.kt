/*
 * Declares an empty singleton object that has no members.
 */
package com.iflytek.library_base.net

object NetConstant
