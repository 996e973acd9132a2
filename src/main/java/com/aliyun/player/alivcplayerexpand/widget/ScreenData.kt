/*
 * Holds one shared Bitmap in a process-wide singleton, and setData replaces it.
 */
package com.aliyun.player.alivcplayerexpand.widget

import android.graphics.Bitmap

object ScreenData {
    var imageData: Bitmap? = null

    fun setData(bitmap: Bitmap){
        imageData = bitmap
    }

}
