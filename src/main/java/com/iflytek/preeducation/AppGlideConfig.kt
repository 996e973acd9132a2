/*
 * Sets app-wide Glide defaults in code and stops Glide from reading modules registered in
 * AndroidManifest.xml.
 */
package com.iflytek.preeducation

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 *      app Glide加载图片配置文件，配置 GlideModule
 */
@GlideModule
class AppGlideConfig : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)  //优先使用RGB_565解码，减少内存占用
            .disallowHardwareConfig()    //关闭硬件位图
            .dontAnimate()               //关闭动画
        // Each load starts from these defaults, so a 1000x1000 image takes about 2 MB at 2 bytes
        // per pixel instead of 4 MB as ARGB_8888.
        builder.setDefaultRequestOptions(requestOptions)
    }

    //设为false则不解析AndroidManifest.xml中注册的GlideModule
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
