/*
 * Declares an empty singleton object named NativeRouter with no members.
 */
package com.iflytek.preeducation.util

object NativeRouter {

}
