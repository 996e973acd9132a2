/*
 * Opens an image picker or the camera from a web view call, configured by a JSON string, and
 * returns the chosen files' paths to a JavaScript callback. getMultipleImageFromCrop first
 * rebuilds the two style fields through getWeChatStyle. It then sets every picker option from a
 * key in the parsed JSON, or from a fixed default, and starts the picker. When the picker returns,
 * getPath reduces each LocalMedia to a single path, and the list goes back in a JSON object with a
 * fixed status code.
 */
package com.iflytek.preeducation.component

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.core.content.ContextCompat

import app.jaltero.framework.extend.module.eeuiJson
import app.jaltero.framework.extend.module.eeuiParse
import app.jaltero.framework.extend.view.ExtendWebView
import app.jaltero.framework.extend.view.webviewBridge.JsCallback
import app.jaltero.framework.ui.eeui_2

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.iflytek.preeducation.R
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.taobao.weex.annotation.JSMethod

import eeui.android.iflytekHyapp.module.image.GlideEngine

/**
 * Holds one JavaScript-callable method plus the picker styling it builds. The style fields live on
 * the instance and are overwritten at the start of every getMultipleImageFromCrop call.
 */
class H5ImageModule {

    /**
     * Built by getWeChatStyle and passed to setPictureStyle. It stays null until getWeChatStyle
     * has assigned it.
     */
    private var mPictureParameterStyle: PictureParameterStyle? = null
    /**
     * Crop screen style, built at the end of getWeChatStyle from the picker style. If
     * getWeChatStyle throws before reaching that point, it keeps its earlier value.
     */
    private var mCropParameterStyle: PictureCropParameterStyle? = null


    /**
     * 微信风格相册界面的样式
     */
    private fun getWeChatStyle(context: Context) {
        // 相册启动微信风格样式
        mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle?.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle?.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle?.isOpenCheckNumStyle =  true
        // 状态栏背景色
        mPictureParameterStyle?.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 标题栏背景色
        mPictureParameterStyle?.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 图片列表背景色
        mPictureParameterStyle?.pictureContainerBackgroundColor = Color.parseColor("#000000")
        // 相册标题右侧箭头icon
        mPictureParameterStyle?.pictureTitleUpResId = R.drawable.picture_icon_wechat_up
        // Pairs with the up icon above, so the title arrow has one drawable for each state.
        mPictureParameterStyle?.pictureTitleDownResId = R.drawable.picture_icon_wechat_down
        // 相册文件夹列表选中圆点样式
        mPictureParameterStyle?.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
        // 相册返回箭头
        mPictureParameterStyle?.pictureLeftBackIcon = R.drawable.picture_icon_close
        // 标题栏字体颜色
        mPictureParameterStyle?.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white)
        // 取消按钮字体颜色
        mPictureParameterStyle?.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e)
        // 相册右侧按钮字体默认颜色
        mPictureParameterStyle?.pictureRightDefaultTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e)
        // 相册右侧按钮字体可完成色值
        mPictureParameterStyle?.pictureRightSelectedTextColor = ContextCompat.getColor(context, R.color.picture_color_white)
        // 完成按钮未完成/可完成背景样式
        mPictureParameterStyle?.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg
        // Complete background, the counterpart of the uncomplete background set just before it.
        mPictureParameterStyle?.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg

        // Checkbox drawable for picked items, shown together with isOpenCheckNumStyle = true set
        // above.
        mPictureParameterStyle?.pictureCheckedStyle = R.drawable.picture_wechat_num_selector
        // 相册标题背景样式 ，使用微信

        mPictureParameterStyle?.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg
        // Drawables used by the WeChat-style layout, which getMultipleImageFromCrop turns on with
        // isWeChatStyle(true).
        mPictureParameterStyle?.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb
        mPictureParameterStyle?.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back
        // 相册列表底部背景色
        mPictureParameterStyle?.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey)
        // 已选数量圆点背景样式
        mPictureParameterStyle?.pictureCheckNumBgStyle = R.drawable.picture_num_oval

        // Preview text colours: white for picturePreviewTextColor and the 9b resource for
        // pictureUnPreviewTextColor.
        mPictureParameterStyle?.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white)
        mPictureParameterStyle?.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b)
        // 完成按钮可完成字体色值
        mPictureParameterStyle?.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white)
        // 完成按钮未完成字体色值
        mPictureParameterStyle?.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e)
        // 预览界面底部背景色
        mPictureParameterStyle?.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_half_grey)
        // 外部预览删除按钮样式
        mPictureParameterStyle?.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true);才有效
        mPictureParameterStyle?.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        // Original-image label is white. The comment above says the checkbox style only takes
        // effect with isOriginalImageControl(true), which the builder chain here never calls.
        mPictureParameterStyle?.pictureOriginalFontColor = Color.parseColor("#ffffff")
        mPictureParameterStyle?.pictureExternalPreviewGonePreviewDelete = true
        // Uses the same #393a3e as the status and title bars, so all the bars of the picker share
        // one colour.
        mPictureParameterStyle?.pictureNavBarColor = Color.parseColor("#393a3e")

        // 裁剪主题
        mCropParameterStyle = PictureCropParameterStyle(
                Color.parseColor("#393a3e"),
                Color.parseColor("#393a3e"),
                Color.parseColor("#393a3e"),
                Color.parseColor("#FFFFFF"),
                mPictureParameterStyle!!.isChangeStatusBarFontColor)

    }

    /**
     * 从相册或相机选择图片，可裁剪
     * [params] JSON 配置
     */
    @JSMethod
    fun getMultipleImageFromCrop(extendWebView: ExtendWebView, num: Int, callback: JsCallback, params: String?) {
        // Parsing runs outside the try below, so only exceptions from getWeChatStyle are caught
        // there.
        val selectMap: JSONObject = eeuiJson.parseObject(params)
        try {
            // Called on every invocation, so the style fields always come from the current web
            // view context.
            getWeChatStyle(extendWebView.context)
        } catch (e: Exception) {
            // The failure is only printed. The picker still opens and receives whatever the style
            // fields hold at that point.
            e.printStackTrace()
        }

        // 拍照
        var selectionModel: PictureSelectionModel
        // Only the exact string "camera" opens the camera. A missing key or any other value falls
        // back to "gallery". Both branches read the media type from the "gallery" key, with
        // PictureMimeType.ofImage() as the default.
        if (eeuiJson.getString(selectMap, "type", "gallery") == "camera") {
            // The web view context is cast to Activity, so this call needs a view hosted directly
            // in an Activity context. Any other context throws a ClassCastException here.
            selectionModel = PictureSelector.create(extendWebView.context as Activity)
                .openCamera(
                    eeuiJson.getInt(
                        selectMap,
                        "gallery",
                        PictureMimeType.ofImage()
                    )
                )
        } else {
            selectionModel = PictureSelector.create(extendWebView.context as Activity)
                .openGallery(
                    eeuiJson.getInt(
                        selectMap,
                        "gallery",
                        PictureMimeType.ofImage()
                    )
                )
        }

        // 禁止全局拷贝
        selectionModel.isAndroidQTransform(false)

        // 自定义图片引擎
        val glideEngine: GlideEngine =
            GlideEngine.createGlideEngine()
        // The engine's settings come from "multiplier" (default 0.5) and from "overrideWidth" and
        // "overrideHeight" below (default 180 each).
        glideEngine.sizeMultiplier(
            eeuiJson.getFloat(
                selectMap,
                "multiplier",
                0.5f
            )
        )
        glideEngine.glideOverride(
            eeuiJson.getInt(
                selectMap,
                "overrideWidth",
                180
            ), eeuiJson.getInt(selectMap, "overrideHeight", 180)
        )

        // Each option reads one JSON key with a default. A few keys do not match their methods by
        // name. "cropControls" feeds hideBottomControls, so true hides the crop controls. "sync"
        // true goes to synOrAsy. The num argument becomes maxSelectNum. selectionMedia always
        // receives an empty list, so nothing is preselected. Orientation is reduced to 0 or 1:
        // "orientation" 0 or missing gives 0, and any other value, for example 2 or -1, gives 1.
        selectionModel
            .loadImageEngine(glideEngine)
            .isWeChatStyle(true)
            .setPictureStyle(mPictureParameterStyle)
            .setPictureCropStyle(mCropParameterStyle)
            .maxSelectNum(num)
            .minSelectNum(
                eeuiJson.getInt(
                    selectMap,
                    "minNum",
                    0
                )
            )  // 最小选择数量
            .imageSpanCount(
                eeuiJson.getInt(
                    selectMap,
                    "spanCount",
                    4
                )
            ) //每行显示个数int
            .selectionMode(
                eeuiJson.getInt(
                    selectMap,
                    "mode",
                    2
                )
            )  //单选/多选 [PictureConfig.SINGLE PictureConfig.MULTIPLE]
            .previewImage(
                eeuiJson.getBoolean(
                    selectMap,
                    "previewImage",
                    true
                )
            ) //是否可预览图片
            .previewVideo(
                eeuiJson.getBoolean(
                    selectMap,
                    "previewVideo",
                    false
                )
            ) //是否可预览视频
            .enablePreviewAudio(
                eeuiJson.getBoolean(
                    selectMap,
                    "previewAudio",
                    false
                )
            ) //是否可播放音频
            .isCamera(
                eeuiJson.getBoolean(
                    selectMap,
                    "camera",
                    false
                )
            ) //是否显示拍照按钮
            .imageFormat(
                eeuiJson.getString(
                    selectMap,
                    "format",
                    ".jpg"
                )
            ) // [PictureMimeType.JPEG]
            .isZoomAnim(
                eeuiJson.getBoolean(
                    selectMap,
                    "zoomAnim",
                    true
                )
            )  //动画效果
            .enableCrop(
                eeuiJson.getBoolean(
                    selectMap,
                    "crop",
                    false
                )
            ) //是否裁剪
            .compress(eeuiJson.getBoolean(selectMap, "compress", false)) //是否压缩
            .withAspectRatio(
                eeuiJson.getInt(
                    selectMap,
                    "ratioX",
                    1
                ), eeuiJson.getInt(selectMap, "ratioY", 1)
            ) //蒙层宽高比
            .hideBottomControls(
                eeuiJson.getBoolean(
                    selectMap,
                    "cropControls",
                    false
                )
            )  //是否隐藏底部控制板
            .isGif(eeuiJson.getBoolean(selectMap, "gif", false)) //是否显示gif
            .freeStyleCropEnabled(
                eeuiJson.getBoolean(
                    selectMap,
                    "freeCrop",
                    false
                )
            )  // 裁剪框是否可拖拽
            .circleDimmedLayer(
                eeuiJson.getBoolean(
                    selectMap,
                    "circle",
                    false
                )
            )  //圆形裁剪
            .showCropFrame(
                eeuiJson.getBoolean(
                    selectMap,
                    "cropFrame",
                    true
                )
            )  //是否显示裁剪框
            .showCropGrid(
                eeuiJson.getBoolean(
                    selectMap,
                    "cropGrid",
                    true
                )
            )  //是否显示裁剪网格
            .openClickSound(
                eeuiJson.getBoolean(
                    selectMap,
                    "clickSound",
                    false
                )
            ) // 是否开启点击音效
            .selectionMedia(ArrayList()) // 是否传入已选择数据
            .previewEggs(
                eeuiJson.getBoolean(
                    selectMap,
                    "eggs",
                    false
                )
            )  //预览时增强左右滑动体验
            .cutOutQuality(
                eeuiJson.getInt(
                    selectMap,
                    "quality",
                    90
                )
            ) //裁剪压缩质量
            .minimumCompressSize(
                eeuiJson.getInt(
                    selectMap,
                    "compressSize",
                    100
                )
            ) //小于xkb大小图片不压缩
            .synOrAsy(
                eeuiJson.getBoolean(
                    selectMap,
                    "sync",
                    true
                )
            )  //同步true || 异步false 压缩 默认同步
            .cropImageWideHigh(
                eeuiJson.getInt(
                    selectMap,
                    "cropWidth",
                    0
                ), eeuiJson.getInt(
                    selectMap,
                    "cropHeight",
                    0
                )
            ) //裁剪宽高，设置如果大于图片本身宽高则无效
            .rotateEnabled(
                eeuiJson.getBoolean(
                    selectMap,
                    "rotate",
                    true
                )
            )  //裁剪是否可旋转图片
            .scaleEnabled(
                eeuiJson.getBoolean(
                    selectMap,
                    "scale",
                    true
                )
            )  //裁剪是否可放大缩小图片
            .videoQuality(
                eeuiJson.getInt(
                    selectMap,
                    "videoQuality",
                    0
                )
            ) //视频录制质量 0 or 1
            .videoMaxSecond(
                eeuiJson.getInt(
                    selectMap,
                    "videoMaxSecond",
                    15
                )
            )
            .videoMinSecond(
                eeuiJson.getInt(
                    selectMap,
                    "videoMinSecond",
                    10
                )
            )
            .recordVideoSecond(
                eeuiJson.getInt(
                    selectMap,
                    "recordVideoSecond",
                    60
                )
            ) //视频秒数录制 默认60s
            .setRequestedOrientation(if (eeuiJson.getInt(selectMap, "orientation", 0) != 0) 1 else 0)
            .forResult { result ->
                val arrContent = JSONArray()
                // Paths are added in the order the picker returns the items, so index i of content
                // matches item i of the result.
                for (item in result) {
                    // One entry is added per item even when getPath finds no usable path, which
                    // keeps the lengths equal.
                    arrContent.add(getPath(item))
                }
                // An empty result still produces this object, with statusCode "10001" and an empty
                // content array.
                val json = JSONObject()
                json["statusCode"] = "10001"
                json["message"] = "调用成功"
                json["content"] = arrContent
                // The reply is handed back to the JavaScript side by wrapping callback in
                // eeui_2.MCallback.
                eeui_2.MCallback(callback).invoke(json)
            }
    }

    /**
     * Picks the first non-empty path, in this order. On Q and above: androidQToPath, then
     * compressPath, then cutPath, then realPath. Below Q: compressPath, then cutPath, then realPath.
     */
    private fun getPath(media: LocalMedia?): String? {
        // Below Q this null is where the search starts. On Q and above it is replaced by
        // androidQToPath straight away.
        var path: String? = null
        // From Q on, compressPath is consulted when androidQToPath is empty, so a compressed and
        // cropped image returns the compressed file rather than cutPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Can be null or empty. TextUtils.isEmpty treats both the same way, so either one
            // moves the search on to the next field.
            path = media?.androidQToPath
            // If compressPath is also empty, path keeps androidQToPath's empty value, and the
            // cutPath check below takes over.
            if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(media?.compressPath)) {
                path = media?.compressPath
            }
        } else {
            // Below Q, androidQToPath is never read, even when it is set.
            if (!TextUtils.isEmpty(media?.compressPath)) {
                path = media?.compressPath
            }
        }
        // Example on Q: androidQToPath "", compressPath null and cutPath "/a/b.jpg" make both
        // earlier checks leave path empty, so cutPath is returned.
        if (TextUtils.isEmpty(path)) {
            path = media?.cutPath
        }
        // realPath is the last source. If it is empty too, path ends up empty or null.
        if (TextUtils.isEmpty(path)) {
            path = media?.realPath
        }
        // A null media makes every safe call above yield null, so null is what gets passed to
        // eeuiParse.parseStr.
        return eeuiParse.parseStr(path)
    }
}
