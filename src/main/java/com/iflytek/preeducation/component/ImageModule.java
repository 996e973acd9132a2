/*
 * Lets web pages pick or shoot images through the PictureSelector library and get file paths back
 * through a JS callback. The entry method first asks at runtime for storage read and write
 * permission. On grant, pickImg rebuilds the shared static theme objects, configures the picker
 * from a JSON options string, and opens it on the application's current activity. Each selected
 * item is turned into one path by getPath, and the path list is sent to the callback. A permission
 * denial, and each exception the two catch blocks handle, answer the same callback with statusCode
 * 10002.
 */
package com.iflytek.preeducation.component;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.extend.view.ExtendWebView;
import app.jaltero.framework.extend.view.webviewBridge.JsCallback;
import app.jaltero.framework.ui.eeui;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.library_base.BaseApplication;
import com.iflytek.preeducation.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.yanzhenjie.permission.AndPermission;

import eeui.android.iflytekHyapp.module.image.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class ImageModule extends WXModule {

    /**
     * Reassigned by getWeChatStyle on every pick and read by pickImg right after; if that call
     * throws on the very first pick it is still null when handed to the picker.
     */
    private static PictureParameterStyle mPictureParameterStyle;// 相册主题
    /**
     * Built last in getWeChatStyle, after the album style, and reuses that style's status-bar font
     * flag.
     */
    private static PictureCropParameterStyle mCropParameterStyle;// 裁剪主题

    /**
     * maxSelectNum caps how many items can be chosen and data is the JSON options string read by
     * pickImg. The callback gets a 10002 response on denial, when pickImg throws, or when building
     * the permission request throws here.
     */
    @JSMethod
    public static void getMultipleImageFromCrop(ExtendWebView weex, int maxSelectNum, JsCallback function, String data) {
        Log.i("print#", "getMultipleImageFromCrop");

        try {
            // The request uses the web view's context, while the picker itself opens on
            // BaseApplication's current activity.
            AndPermission.with(weex.getContext())
                    .runtime()
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(permissions -> {
                        // Any exception while configuring or opening the picker is reported to the
                        // page exactly like a permission denial.
                        try {
                            pickImg(maxSelectNum, function, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            JSONObject resultData = new JSONObject();
                            resultData.put("statusCode", 10002);
                            resultData.put("message", "调用成功");
                            resultData.put("content", "无相册访问权限");
                            eeui.MCallback(function).invoke(resultData);
                        }
                    })
                    .onDenied(permissions -> {
                        // Denial of either storage permission lands here, with the same response
                        // as the failure branches.
                        JSONObject resultData = new JSONObject();
                        resultData.put("statusCode", 10002);
                        resultData.put("message", "调用成功");
                        resultData.put("content", "无相册访问权限");
                        eeui.MCallback(function).invoke(resultData);
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when setting up the permission request itself throws, for example when weex
            // is null.
            JSONObject resultData = new JSONObject();
            resultData.put("statusCode", 10002);
            resultData.put("message", "调用成功");
            resultData.put("content", "无相册访问权限");
            eeui.MCallback(function).invoke(resultData);
        }
    }

    /**
     * Reads every setting from options, falling back to the default written beside each lookup
     * when a key is absent. For example, minNum defaults to 0, spanCount to 4, mode to 2 and
     * quality to 90. orientation is an exception to a plain default: any nonzero value locks the
     * picker to portrait, while 0 or a missing key gives landscape.
     */
    private static void pickImg(int maxSelectNum, JsCallback function, String data) {
        JSONObject options = eeuiJson.parseObject(data);

        // A failure while building the theme is only logged, so the picker still opens, using
        // whatever the static style fields held before.
        try {
            getWeChatStyle(BaseApplication.Companion.getMActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passed to selectionMedia while still empty, so the picker starts with nothing
        // pre-selected.
        List<LocalMedia> selectList = new ArrayList<>();

        PictureSelectionModel pictureSelectionModel;
        // type equal to camera opens capture; any other value, or none, opens the gallery. In both
        // cases the media kind comes from the gallery key, defaulting to
        // PictureMimeType.ofImage().
        if (eeuiJson.getString(options, "type", "gallery").equals("camera")) {
            pictureSelectionModel = PictureSelector.create(BaseApplication.Companion.getMActivity())
                    .openCamera(eeuiJson.getInt(options, "gallery", PictureMimeType.ofImage()));
        } else {
            pictureSelectionModel = PictureSelector.create(BaseApplication.Companion.getMActivity())
                    .openGallery(eeuiJson.getInt(options, "gallery", PictureMimeType.ofImage()));
        }

        pictureSelectionModel.isAndroidQTransform(false);

        // The multiplier, overrideWidth and overrideHeight options feed the thumbnail engine,
        // defaulting to 0.5 and 180 by 180.
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        glideEngine.sizeMultiplier(eeuiJson.getFloat(options, "multiplier", 0.5f));
        glideEngine.glideOverride(eeuiJson.getInt(options, "overrideWidth", 180), eeuiJson.getInt(options, "overrideHeight", 180));

        // 选择图片
        pictureSelectionModel
                .loadImageEngine(glideEngine)
                .isWeChatStyle(true)
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(eeuiJson.getInt(options, "minNum", 0))// 最小选择数量
                .imageSpanCount(eeuiJson.getInt(options, "spanCount", 4))// 每行显示个数
                .selectionMode(eeuiJson.getInt(options, "mode", 2))// 多选 or item 单选
                .previewImage(eeuiJson.getBoolean(options, "previewImage", true))// 是否可预览图片
                .previewVideo(eeuiJson.getBoolean(options, "previewVideo", false))// 是否可预览视频
                .enablePreviewAudio(eeuiJson.getBoolean(options, "previewAudio", false))// 是否可播放音频 true or false
                .isCamera(eeuiJson.getBoolean(options, "camera", false))// 是否显示拍照按钮 true or false
                .imageFormat(eeuiJson.getString(options, "format", ".jpg"))// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(eeuiJson.getBoolean(options, "zoomAnim", true))// 图片列表点击 缩放效果 默认true
                .enableCrop(eeuiJson.getBoolean(options, "crop", false))// 是否裁剪
                .compress(eeuiJson.getBoolean(options, "compress", false))// 是否压缩
                .withAspectRatio(eeuiJson.getInt(options, "ratioX", 1), eeuiJson.getInt(options, "ratioY", 1))// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(eeuiJson.getBoolean(options, "cropControls", false))// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(eeuiJson.getBoolean(options, "gif", false))// 是否显示gif图片 true or false
                .freeStyleCropEnabled(eeuiJson.getBoolean(options, "freeCrop", false))// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(eeuiJson.getBoolean(options, "circle", false))// 是否圆形裁剪 true or false
                .showCropFrame(eeuiJson.getBoolean(options, "cropFrame", true))// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(eeuiJson.getBoolean(options, "cropGrid", true))// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(eeuiJson.getBoolean(options, "clickSound", false))// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(eeuiJson.getBoolean(options, "eggs", false))// 预览图片时 是否增强左右滑动图片体验 true or false
                .cutOutQuality(eeuiJson.getInt(options, "quality", 90))// 裁剪输出质量 默认90
                .minimumCompressSize(eeuiJson.getInt(options, "compressSize", 100))// 小于100kb的图片不压缩
                .synOrAsy(eeuiJson.getBoolean(options, "sync", true))// 同步true或异步false 压缩 默认同步
                .cropImageWideHigh(eeuiJson.getInt(options, "cropWidth", 0), eeuiJson.getInt(options, "cropHeight", 0))// 裁剪宽高，设置如果大于图片本身宽高则无效
                .rotateEnabled(eeuiJson.getBoolean(options, "rotate", true))// 裁剪是否可旋转图片
                .scaleEnabled(eeuiJson.getBoolean(options, "scale", true))// 裁剪是否可放大缩小图片
                .videoQuality(eeuiJson.getInt(options, "videoQuality", 0))// 视频录制质量 0 or 1
                .videoMaxSecond(eeuiJson.getInt(options, "videoMaxSecond", 15))// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(eeuiJson.getInt(options, "videoMinSecond", 10))// 显示多少秒以上的视频or音频也可适用
                .recordVideoSecond(eeuiJson.getInt(options, "recordVideoSecond", 60))//视频秒数录制 默认60s int
                .setRequestedOrientation(eeuiJson.getInt(options, "orientation", 0) != 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) //横竖屏
                .forResult(result -> {
                    // 结果回调
                    List<String> list = new ArrayList<>();
                    // One path per returned item, kept in the order the picker returns them.
                    for (LocalMedia media : result) {
                        list.add(getPath(media));
                    }

                    JSONObject resultData = new JSONObject();
                    // statusCode is the string "10001" here, whereas the failure responses put the
                    // integer 10002.
                    resultData.put("statusCode", "10001");
                    resultData.put("message", "调用成功");
                    // content holds the path list here, while the failure responses put a text
                    // message in content.
                    resultData.put("content", list);
                    eeui.MCallback(function).invoke(resultData);
                });
    }

    /**
     * Builds both static style objects from scratch on each call. Colors come from fixed hex
     * strings or from app color resources resolved against mContext, and every icon or background
     * is a drawable resource id. The crop style reuses the dark #393a3e shade for its three bar
     * colors, uses white for its title text, and takes isChangeStatusBarFontColor from the album
     * style, so changing that flag changes both themes. mContext must be non-null, since
     * ContextCompat.getColor needs it to resolve the color resources.
     */
    private static void getWeChatStyle(Context mContext) {
        // 相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = Color.parseColor("#000000");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册右侧按钮取消按钮字色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 相册列表已完成按钮字色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 相册列表未完成按钮字色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册列表标题栏未完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册列表标题栏已完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择器底部样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        // 设置微信样式选择数量样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // preview界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色 需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#ffffff");
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavigationBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");


        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                Color.parseColor("#393a3e"),
                Color.parseColor("#393a3e"),
                Color.parseColor("#393a3e"),
                Color.parseColor("#FFFFFF"),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Returns the first non-empty path from a chain of sources. On Android Q (API 29) or newer it
     * starts with the Q copy path; below Q it starts with the compressed path, and each version
     * never reads the other one. After that it tries the crop output, then the real path. Example:
     * on API 28, an item whose compressed path is empty but which has a crop path returns the crop
     * path. On API 30, an item with only a real path returns that real path.
     */
    private static String getPath(LocalMedia item) {
        String path;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = item.getAndroidQToPath();
        } else {
            path = item.getCompressPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = item.getCutPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = item.getRealPath();
        }

        // The chosen path still goes through eeuiParse.parseStr when all three sources were empty.
        return eeuiParse.parseStr(path);
    }
}
