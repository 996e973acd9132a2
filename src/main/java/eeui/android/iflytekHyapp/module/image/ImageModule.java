/*
 * Lets Weex JavaScript pick images from the gallery or the system camera, crop them with the
 * system crop activity, choose several at once through PictureSelector, and preview a list of
 * images. Each single-image entry point first stores crop size, aspect, mode flags and usually a
 * callback in fields, then requests permissions and starts an activity with a request code.
 * onActivityResult branches on that code: a gallery pick may chain into clipPhoto, a camera shot
 * always does, and a crop result is read back from a fixed temp file. Every outcome is reported
 * through a global event and the stored callback. The fields must be set before the activity
 * returns, because the result handler reads them then.
 */
package eeui.android.iflytekHyapp.module.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.jaltero.framework.extend.base.WXModuleBase;
import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiParse;
import app.jaltero.framework.extend.provider.PictureFileProvider;
import app.jaltero.framework.message.MessageCreater;

import com.iflytek.logcatView.LogUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import eeui.android.iflytekHyapp.R;
import eeui.android.iflytekHyapp.module.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One module instance holds the state of a single pick, so a second call made before the first
 * result arrives overwrites the crop size, mode and callback used for both.
 */
public class ImageModule extends WXModuleBase {

    final private static String TAG = "ImageModule";

    /**
     * Placed in the content JSON of a global event when the picked or cropped image cannot be read
     * or an exception occurs.
     */
    public static String STATUS_CODE_ERROR_READ = "2002";

    /**
     * Placed in the content JSON of a global event when a result comes back cancelled or
     * incomplete.
     */
    public static String STATUS_CODE_ERROR_DEFAULT = "2001";

    private final int cameraPermisson = 0x61;

    /**
     * Request code of the gallery pick; also the success status of global events and of the
     * multi-select result.
     */
    private final int IMAGE = 10001;

    /**
     * Request code of the crop activity; also the status of every imageCallback message, success
     * or failure, and of failure global events.
     */
    private final int CUT_OK = 10002;

    /**
     * Request code of the camera capture; it never appears as a status, because a capture always
     * goes on to a crop.
     */
    private final int CAPTURE = 10003;

    /**
     * Set only by getImageByCrop, getImageFromCamera and clipPhoto(String, ...); uploadImage and
     * getImage leave it unchanged, so a callback stored earlier also receives their results.
     * Results use invokeAndKeepAlive, so the same callback can fire on later picks.
     */
    JSCallback imageCallback;

    private final int writeCode = 0x66;

    /**
     * 0 after uploadImage and 1 after the other pickers; it decides whether a gallery pick may be
     * cropped and which global event name iFireGlobalEventCallback uses.
     */
    private int currentGetType = 0;

    public ImageModule() {

    }

    /**
     * Gallery pick without cropping. The result goes to the "uploadImageRefreash" event and to any
     * callback stored earlier; a denied permission is only logged.
     */
    @JSMethod
    public void uploadImage() {
        currentGetType = 0;
        isCapture = false;
        // The lambda runs once the storage permission group is decided; only a grant opens the
        // gallery.
        requestPermission((granted, permissions, rationale, isAlwaysRevoked) -> {
            if (granted) {
                goToSystemImageActivity();
            } else {
                LogUtils.d(TAG, "uploadImage$onDenied");
            }
        }, "android.permission-group.STORAGE");
    }

    /**
     * Default crop output of 150 by 150 at a 1:1 aspect; clipPhoto(Uri) reads these four fields,
     * and they keep the values from the last call that set them.
     */
    private int outPutX = 150;
    private int outPutY = 150;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean isCapture = false;
    /**
     * Starts true, so getImage and getImageByCrop crop gallery picks unless getImage(false) was
     * called last.
     */
    private boolean isCrop = true;

    /**
     * Stores the callback and crop parameters before asking for permission, since clipPhoto and
     * onActivityResult read them later, after the gallery returns.
     */
    @JSMethod
    public void getImageByCrop(int outputX, int outputY, int aspectx, int aspecty, JSCallback jsCallback) {
        imageCallback = jsCallback;
        outPutX = outputX;
        outPutY = outputY;
        aspectX = aspectx;
        aspectY = aspecty;
        currentGetType = 1;
        isCapture = false;
        isCrop = true;
        requestPermission((granted, permissions, rationale, isAlwaysRevoked) -> {
            if (granted) {
                goToSystemImageActivity();
            } else {
                // On denial only the callback hears about it, with CUT_OK status and the same text
                // as message and content; no global event is fired.
                String error = "\u6ca1\u6709\u5b58\u50a8\u6743\u9650";
                if (jsCallback != null) {
                    jsCallback.invoke(MessageCreater.createInvokeMessage(CUT_OK + "", error, error));
                }
            }
        }, "android.permission-group.STORAGE");
    }

    /**
     * Does not set the callback or the crop size, so a crop started from here uses the values of
     * an earlier call or the 150 by 150 defaults.
     */
    @JSMethod
    public void getImage(boolean crop) {
        currentGetType = 1;
        isCapture = false;
        isCrop = crop;
        requestPermission((granted, permissions, rationale, isAlwaysRevoked) -> {
            if (granted) {
                goToSystemImageActivity();
            } else {
                LogUtils.d(TAG, "uploadImage$onDenied");
            }
        }, "android.permission-group.STORAGE");
    }

    /**
     * Needs both the storage and camera permission groups. The shot goes to a crop whatever isCrop
     * holds, because the CAPTURE branch always calls clipPhoto.
     */
    @JSMethod
    public void getImageFromCamera(int outputX, int outputY, int aspectx, int aspecty, JSCallback jsCallback) {
        imageCallback = jsCallback;
        outPutX = outputX;
        outPutY = outputY;
        aspectX = aspectx;
        aspectY = aspecty;
        currentGetType = 1;
        isCapture = true;
        requestPermission((granted, permissions, rationale, isAlwaysRevoked) -> {
            if (granted) {
                goToSystemCameraActivity();
            } else {
                String error = "\u6ca1\u6709\u6743\u9650";
                if (jsCallback != null) {
                    jsCallback.invoke(MessageCreater.createInvokeMessage(CUT_OK + "", error, error));
                }
            }
        }, "android.permission-group.STORAGE", "android.permission-group.CAMERA");
    }

    /**
     * Target file of the camera shot (camera.jpg). Set before the camera starts and read again in
     * onActivityResult to build the crop URI.
     */
    private File tempFile;

    /**
     * Open system camera, and get result.
     */
    private void goToSystemCameraActivity() {
        try {
            tempFile = new File(getTempCameraPath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 调用系统相机
                Uri photoUri = PictureFileProvider.getUriForFile(
                        mWXSDKInstance.getContext(),
                        mWXSDKInstance.getContext().getPackageName() + FILE_PROVIDER_NAME_SUFFIX, tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, CAPTURE);
        } catch (Exception e) {
            // Failures such as a context that is not an Activity are only printed; neither the
            // callback nor an event fires, so JavaScript gets no reply.
            e.printStackTrace();
        }
    }

    /**
     * Open system image gallery, and get some images.
     */
    private void goToSystemImageActivity() {
        try {
            // The chosen image comes back as a content URI in the result intent's data.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            JSONObject imageInfo = new JSONObject();

            // Results for request codes this module did not start return at once, with no event or
            // callback.
            if (requestCode != IMAGE && requestCode != CUT_OK && requestCode != CAPTURE) {
                return;
            }

            // Cropping after a gallery pick happens only when currentGetType is 1 and isCrop is
            // true. isCrop keeps the value from the last getImage or getImageByCrop call and
            // starts as true, so uploadImage (type 0) never crops.
            if (requestCode == IMAGE && resultCode == Activity.RESULT_OK && data != null) {
                // If clipPhoto throws, the exception is printed and execution falls through to
                // read the picked image directly, so the caller still gets the uncropped path.
                if (currentGetType == 1) {
                    try {
                        if (isCrop) {
                            clipPhoto(data.getData());
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // get selected images from MediaStore.
                Uri selectedIamge = data.getData();
                // Resolves the content URI to a file path through the DATA column, keeping only
                // JPEG and PNG rows.
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor cursor = mWXSDKInstance.getContext().getContentResolver().query(selectedIamge,
                        filePathColumns, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
                String imagePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // The global event and the callback are handled separately. The event uses status
                // IMAGE with the path on success and CUT_OK with code 2002 on failure, while the
                // callback always uses CUT_OK.
                if (null == imagePath) {
                    iFireGlobalEventCallback(CUT_OK + "", "图片读取错误", MessageCreater.createNormalJson(STATUS_CODE_ERROR_READ));
                } else {
                    iFireGlobalEventCallback(IMAGE + "", "调用成功", MessageCreater.createNormalJson(imagePath));
                }
                if (null == imagePath) {
                    if (imageCallback != null) {
                        imageCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(CUT_OK + "", "图片读取错误", ""));
                    }
                } else {
                    if (imageCallback != null) {
                        // The Base64 of the whole file is built only when a callback exists. The
                        // callback content is JSON such as {"imgPath":"…/a.jpg","base64":"…"}.
                        String base64 = imageToBase64(imagePath);
                        imageInfo.put("imgPath", imagePath);
                        imageInfo.put("base64", base64);
                        imageCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(CUT_OK + "", "调用成功", imageInfo.toString()));
                    }
                }
            } else if (requestCode == CUT_OK && resultCode == Activity.RESULT_OK) {
                // The crop activity wrote to the EXTRA_OUTPUT path that clipPhoto set, so the
                // result intent is ignored and the fixed temp path is read instead.
                String imagePath = getTempPicPath();

                File cropFile = new File(imagePath);
                // Whether the file exists decides success; clipPhoto deletes any earlier
                // tempCrop.jpg before it starts, so an old crop is not mistaken for a new one.
                if (!cropFile.exists()) {
                    iFireGlobalEventCallback(CUT_OK + "", "图片读取错误", MessageCreater.createNormalJson(STATUS_CODE_ERROR_READ));
                } else {
                    iFireGlobalEventCallback(IMAGE + "", "调用成功", MessageCreater.createNormalJson(imagePath));
                }
                if (!cropFile.exists()) {
                    if (imageCallback != null) {
                        imageCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(CUT_OK + "", "图片读取错误", ""));
                    }
                } else {
                    if (imageCallback != null) {
                        String base64 = imageToBase64(imagePath);
                        imageInfo.put("imgPath", imagePath);
                        imageInfo.put("base64", base64);
                        imageCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(CUT_OK + "", "调用成功", imageInfo.toString()));
                    }
                }
            } else if (requestCode == CAPTURE && resultCode == Activity.RESULT_OK) {
                // Rebuilds the URI of tempFile with the same provider authority used when the
                // camera started; the crop that follows comes back under CUT_OK, so a camera flow
                // ends in the crop branch above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoUri = FileProvider.getUriForFile(
                            mWXSDKInstance.getContext(),
                            mWXSDKInstance.getContext().getPackageName() + FILE_PROVIDER_NAME_SUFFIX, tempFile);
                    clipPhoto(photoUri);
                } else {
                    clipPhoto(Uri.fromFile(tempFile));
                }
            } else {
                // cancel all
                iFireGlobalEventCallback(CUT_OK + "", "没有设置默认头像", MessageCreater.createNormalJson(STATUS_CODE_ERROR_DEFAULT));
                // Reached on RESULT_CANCELED, or a gallery result with no data; the event carries
                // code 2001 and the callback gets CUT_OK with an empty content.
                if (imageCallback != null) {
                    imageCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(CUT_OK + "", "没有设置默认头像", ""));
                }
            }
        } catch (Exception e) {
            // Any exception in the branches above gives both the callback and the global event the
            // read-error reply, with code 2002 in the event.
            e.printStackTrace();
            if (imageCallback != null) {
                imageCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage(CUT_OK + "", "图片读取错误", ""));
            }
            iFireGlobalEventCallback(CUT_OK + "", "图片读取错误", MessageCreater.createNormalJson(STATUS_CODE_ERROR_READ));
        }
    }

    /**
     * Start the system crop activity for the given image.
     *
     * @param uri image to crop
     */
    public void clipPhoto(Uri uri) {
        // Uses the system crop action with the current aspect and output fields. The read and
        // write grants let the crop activity open content URIs that come from the file provider.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//设置权限

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // outputX,outputY 是剪切的图片的宽高
        intent.putExtra("outputX", outPutX);
        intent.putExtra("outputY", outPutY);
        // Must be the same path getTempPicPath gives onActivityResult, since that is where the
        // cropped JPEG is looked for.
        String outputPath = getTempPicPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + outputPath));//保存路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        try {
            File file = new File(outputPath);
            // Removes the previous crop so that, for example, a cancelled crop cannot leave an old
            // tempCrop.jpg behind that looks like a success.
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, CUT_OK);
    }

    /**
     * save cropped bitmap to sd card.
     *
     * @param picdata crop result intent
     * @return path of the saved image
     */
    private String setPicToSdCard(Intent picdata) throws Exception {
        // Writes the "data" Bitmap extra of a crop result as a JPEG at quality 100 to
        // tempCrop.jpg. It returns the path even when the intent has no extras and nothing was
        // written.
        String tmpCroppedImagePath = FileUtils.getFilePath(mWXSDKInstance.getContext(), "tempCrop.jpg");
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            //decode bitmap from intent data and save to sd card.
            Bitmap photo = extras.getParcelable("data");
            photo.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(tmpCroppedImagePath));
        }
        return tmpCroppedImagePath;
    }

    /**
     * get temperory image path from sd card
     *
     * @return string
     */
    private String getTempPicPath() {
        // One fixed name, so each crop overwrites the previous result.
        return FileUtils.getFilePath(mWXSDKInstance.getContext(), "tempCrop.jpg");
    }

    /**
     * get temperory camera image path from sd card
     *
     * @return string
     */
    private String getTempCameraPath() {
        // One fixed name, so each camera shot overwrites the previous one.
        return FileUtils.getFilePath(mWXSDKInstance.getContext(), "camera.jpg");
    }

    /**
     * @param imagePath path of the image file
     * @return Base64 content of the file, or null
     */
    public static String imageToBase64(String imagePath) {

        // A null or empty path gives null, and so does any read failure, after the exception is
        // printed.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // 读取原图片信息

        FileInputStream fis = null;
        String encodedImage = null;
        try {
            fis = new FileInputStream(imagePath);

            // Reads the file in a single call into a buffer sized by available().
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);

            // Base64.DEFAULT wraps output lines at 76 characters, so the returned string contains
            // newlines.
            encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encodedImage;
    }

    /**
     * @param eventStatus status code
     * @param message     message text
     * @param content     content json
     */
    private void iFireGlobalEventCallback(String eventStatus, String message, String content) {
        // Without a Weex instance the event is dropped. Type 1 sends "headerRefreash" and type 0
        // sends "uploadImageRefreash", with the status, message and content wrapped by
        // MessageCreater.
        if (mWXSDKInstance != null) {
            if (currentGetType == 1) {
                mWXSDKInstance.fireGlobalEventCallback("headerRefreash",
                        MessageCreater.createInvokeMessage(eventStatus, message, content));
            } else {
                mWXSDKInstance.fireGlobalEventCallback("uploadImageRefreash",
                        MessageCreater.createInvokeMessage(eventStatus, message, content));
            }
        }
    }

    /**
     * Multi-select through PictureSelector, configured from the options JSON, where every key has
     * a default. It leaves the single-image fields alone; only the style fields are rebuilt.
     */
    @JSMethod
    public void getMultipleImageFromCrop(int max, JSCallback jsCallback, String options) {
        com.alibaba.fastjson.JSONObject data = eeuiJson.parseObject(options);
        getWeChatStyle(mWXSDKInstance.getContext());
        List<LocalMedia> selectList = new ArrayList<>();
        PictureSelectionModel selectionModel;
        // "camera" opens the camera and any other value opens the gallery; both read the media
        // type from the key "gallery", which defaults to images.
        String type = eeuiJson.getString(data, "type", "gallery");
        if (type.equals("camera")) {
            selectionModel = PictureSelector.create((Activity) mWXSDKInstance.getContext()).openCamera(eeuiJson.getInt(data, "gallery", PictureMimeType.ofImage()));
        } else {
            selectionModel = PictureSelector.create((Activity) mWXSDKInstance.getContext()).openGallery(eeuiJson.getInt(data, "gallery", PictureMimeType.ofImage()));
        }
        selectionModel.isAndroidQTransform(false);
        // Thumbnails load at a 0.5 size multiplier and a 180 by 180 override unless the options
        // say otherwise.
        GlideEngine engine = GlideEngine.createGlideEngine();
        engine.sizeMultiplier(eeuiJson.getFloat(data, "multiplier", 0.5f));
        engine.glideOverride(eeuiJson.getInt(data, "overrideWidth", 180), eeuiJson.getInt(data, "overrideHeight", 180));
        // Notable defaults: up to max items, mode 2, 4 per row, no crop or compression, quality
        // 90, and crop width and height 0. Any nonzero "orientation" becomes 1 and zero stays 0.
        selectionModel.loadImageEngine(engine)
                .isWeChatStyle(true)
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)
                .maxSelectNum(max)// 最大图片选择数量
                .minSelectNum(eeuiJson.getInt(data, "minNum", 0))// 最小选择数量
                .imageSpanCount(eeuiJson.getInt(data, "spanCount", 4))// 每行显示个数
                .selectionMode(eeuiJson.getInt(data, "mode", 2))// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(eeuiJson.getBoolean(data, "previewImage", true))// 是否可预览图片 true or false
                .previewVideo(eeuiJson.getBoolean(data, "previewVideo", false))
                .enablePreviewAudio(eeuiJson.getBoolean(data, "previewAudio", false)) // 是否可播放音频
                .isCamera(eeuiJson.getBoolean(data, "camera", false))// 是否显示拍照按钮 true or false
                .imageFormat(eeuiJson.getString(data, "format", ".jpg"))// 拍照保存图片格式后缀
                .isZoomAnim(eeuiJson.getBoolean(data, "zoomAnim", true))// 图片列表点击 缩放效果
                .enableCrop(eeuiJson.getBoolean(data, "crop", false))// 是否裁剪 true or false
                .compress(eeuiJson.getBoolean(data, "compress", false))// 是否压缩 true or false
                .withAspectRatio(eeuiJson.getInt(data, "ratioX", 1), eeuiJson.getInt(data, "ratioY", 1))// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(eeuiJson.getBoolean(data, "cropControls", false))// 是否隐藏uCrop工具栏 true or false
                .isGif(eeuiJson.getBoolean(data, "gif", false))// 是否显示gif图片
                .freeStyleCropEnabled(eeuiJson.getBoolean(data, "freeCrop", false))// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(eeuiJson.getBoolean(data, "circle", false))// 是否圆形裁剪 true or false
                .showCropFrame(eeuiJson.getBoolean(data, "cropFrame", true))// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(eeuiJson.getBoolean(data, "cropGrid", true))// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(eeuiJson.getBoolean(data, "clickSound", false))// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(eeuiJson.getBoolean(data, "eggs", false))// 预览图片
                .cutOutQuality(eeuiJson.getInt(data, "quality", 90))// 裁剪压缩质量 int
                .minimumCompressSize(eeuiJson.getInt(data, "compressSize", 100))// 小于多少kb的图片不压缩
                .synOrAsy(eeuiJson.getBoolean(data, "sync", true))//同步true或异步false 压缩
                .cropImageWideHigh(eeuiJson.getInt(data, "cropWidth", 0), eeuiJson.getInt(data, "cropHeight", 0))// 裁剪宽高 int
                .rotateEnabled(eeuiJson.getBoolean(data, "rotate", true)) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(eeuiJson.getBoolean(data, "scale", true))// 裁剪是否可放大缩小图片 true or false
                .videoQuality(eeuiJson.getInt(data, "videoQuality", 0))
                .videoMaxSecond(eeuiJson.getInt(data, "videoMaxSecond", 15))
                .videoMinSecond(eeuiJson.getInt(data, "videoMinSecond", 10))
                .recordVideoSecond(eeuiJson.getInt(data, "recordVideoSecond", 60))
                .setRequestedOrientation(eeuiJson.getInt(data, "orientation", 0) != 0 ? 1 : 0)//设置相册内部显示的方向 int
                .forResult(result -> {
                    // Each selected item becomes one path string chosen by getPath, in selection
                    // order.
                    com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();
                    for (LocalMedia localMedia : result) {
                        String path = getPath(localMedia);
                        array.add(path);
                    }
                    com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
                    // For two images the reply looks like
                    // {"statusCode":"10001","message":…,"content":["a.jpg","b.jpg"]}.
                    obj.put("statusCode", IMAGE + "");
                    obj.put("message", "调用成功");
                    obj.put("content", array);

                    // Always sent as "headerRefreash", whatever currentGetType holds, and the
                    // callback is invoked once without keep-alive.
                    mWXSDKInstance.fireGlobalEventCallback("headerRefreash", obj);
                    jsCallback.invoke(obj);
                });
    }

    /**
     * Chooses the first non-empty path in this order: on Android Q and later the Q transform path,
     * before Q the compressed path; then the crop path; then the real path.
     */
    private String getPath(LocalMedia localMedia) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = localMedia.getAndroidQToPath();
            Log.d(TAG, "getPath: getAndroidQToPath = " + path);
        } else {
            path = localMedia.getCompressPath();
            Log.d(TAG, "getPath: getCompressPath = " + path);
        }

        if (TextUtils.isEmpty(path)) {
            path = localMedia.getCutPath();
            Log.d(TAG, "getPath: getCutPath = " + path);
        }
        if (TextUtils.isEmpty(path)) {
            path = localMedia.getRealPath();
            Log.d(TAG, "getPath: getRealPath = " + path);
        }
        return eeuiParse.parseStr(path);
    }

    /**
     * Rebuilt by getWeChatStyle every time a selector opens, so a change made to one, as
     * picturePreview does, lasts only until the next rebuild.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;

    /**
     * Fills a dark album theme; the crop style reuses the same dark grey for its bars and the
     * status bar font flag (false) set here.
     */
    private void getWeChatStyle(Context context) {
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
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        // 相册右侧按钮特殊颜色设置 0/9 、0/9 、预览
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        // 相册右侧按钮特殊颜色设置 完成
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 选择图片样式0/9
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 标题条背景色
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);
        //根据NumComplete 数量设置数字背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        // 设置 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 未选中预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        // 设置 完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 未选中 完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_53575e);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_half_grey);
        //外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;

        // 原图选择按钮样式及字体颜色
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#ffffff");
        //外部预览图片时是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //相册导航条背景色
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
     * JavaScript entry point; it uses the Weex instance's context, which must be an Activity.
     */
    @JSMethod
    public void picturePreview(int position, String images, JSCallback jsCallback) {
        picturePreview(mWXSDKInstance.getContext(), position, images, jsCallback);
    }

    public void picturePreview(Context context, int position, String images, JSCallback jsCallback) {
        // images may be a JSON array of path strings or of objects with a "path"; when parsing
        // gives an empty array, the raw string is used as a single path.
        com.alibaba.fastjson.JSONArray array = eeuiJson.parseArray(images);
        if (array.size() == 0) {
            com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
            data.put("path", images);
            array.add(data);
        }
        List<LocalMedia> imagesList = new ArrayList<>();
        for (Object o : array) {
            LocalMedia data = new LocalMedia();
            if (o instanceof String) {
                String path = eeuiParse.parseStr(o);
                data.setPath(path);
                imagesList.add(data);
            } else {
                com.alibaba.fastjson.JSONObject item = eeuiJson.parseObject(o);
                // Object entries without a path are skipped, while string entries are added as
                // they are.
                if (!TextUtils.isEmpty(item.getString("path"))) {
                    data.setPath(item.getString("path"));
                    imagesList.add(data);
                }
            }
        }
        // With nothing to show it returns silently, and the callback is not invoked.
        if (imagesList.size() == 0) {
            return;
        }
        getWeChatStyle(context);
        // The callback serves only to set this flag from whether one was given; it is never
        // invoked here.
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = jsCallback != null;
        // Opens the full-screen preview at index position of imagesList.
        PictureSelector.create((Activity) context)
                .themeStyle(R.style.picture_default_style)// 相册的主题
                .setPictureStyle(mPictureParameterStyle) // 动态自定义相册主题
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, imagesList);
    }

    /**
     * @param image   路径
     * @param outputX 裁剪后宽
     * @param outputY 裁剪后高
     * @param ratioX  宽的比例
     * @param ratioY  高的比例
     */
    @JSMethod
    public void clipPhoto(String image, int outputX, int outputY, int ratioX, int ratioY, JSCallback jsCallback) {
        imageCallback = jsCallback;
        outPutX = outputX;
        outPutY = outputY;
        aspectX = ratioX;
        aspectY = ratioY;
        File file = new File(image);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoUri = FileProvider.getUriForFile(
                    mWXSDKInstance.getContext(),
                    mWXSDKInstance.getContext().getPackageName() + FILE_PROVIDER_NAME_SUFFIX, file);
            clipPhoto(photoUri);
        } else {
            clipPhoto(Uri.fromFile(file));
        }
    }

    private static final int CAMERA_STORE_PERMS_REQUEST_CODE = 0xC9;
    /**
     * Added to the package name to form the file provider authority, which must match a provider
     * declared in the app manifest.
     */
    private static final String FILE_PROVIDER_NAME_SUFFIX = ".fileProvider";
}
