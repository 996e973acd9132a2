/*
 * Extension helpers for toasts, file URLs, image loading and the status bar margin. getFullUrl
 * picks the host from env(); in prod it adds a time and MD5 secret query through urlEncrypt, and
 * ImageView.load passes the result to Glide.
 */
package com.iflytek.preeducation.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.iflytek.mobilex.utils.MD5Util
import com.iflytek.predu.core.ext.print
import kotlin.math.roundToInt

fun String.toast(ctx:Context, length:Int = Toast.LENGTH_SHORT){
    Toast.makeText(ctx,this,length).show()
}

fun String.urlEncrypt():String{
    // The string must contain download.example; otherwise parts[1] throws.
    val parts = this.split("download.example")
    val path = parts[1]
    // Unix seconds in hex: 1700000000 seconds gives "6553f100".
    val time = java.lang.Long.toHexString(System.currentTimeMillis()/1000)
    val secret = MD5Util.encode(("YOUR_URL_SECRET$path$time"))
    return "$this?time=$time&secret=$secret"
}

fun String.getFullUrl():String{
    return if (env() == "prod"){
        ("https://download.example/qm-gclp-service${this}").urlEncrypt()
    }else {
        // The setting preeducation.fileBaseUrl points the files at another host, e.g. this machine.
        System.getProperty("preeducation.fileBaseUrl", "http://api.example/qm-qqzw-svc") + this
    }
}

fun ImageView.load(path:String?){
    if (path == null)return
    val fullUrl = path.getFullUrl()
    try {
        Glide.with(this).load(fullUrl).into(this)
    } catch (e: Exception) {
        print(e)
    }
}

fun ImageView.loadAssets(path:String){
    val assetUrl = "file:///android_asset/$path"
    try {
        Glide.with(this).load(assetUrl).into(this)
    } catch (e:Exception){
        e.printStackTrace()
    }

}


/**
 * Returns the status bar height only when it is taller than 24dp, otherwise 0: at density 3 the
 * limit is 72px, so 96px is returned and 63px gives 0.
 */
fun Resources.getSafeMargin(): Int {
    var result = 0
    val resourceId = this.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = this.getDimensionPixelSize(resourceId)
    }
    val margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        24f,
        this.displayMetrics
    ).roundToInt()

    return if (result > margin) result else 0
}
