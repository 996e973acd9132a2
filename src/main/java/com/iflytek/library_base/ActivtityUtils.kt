/*
 * Shared list of Activity instances that BaseApplication's lifecycle callbacks add to and remove
 * from.
 */
package com.iflytek.library_base

import android.app.Activity

object ActivtityUtils {
    var listOfActivity = mutableListOf<Activity>()

}
