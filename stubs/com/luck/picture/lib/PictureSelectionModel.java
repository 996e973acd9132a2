// Stands in for PictureSelector's pick options (the library is not served). A plain stand-in:
// the options are taken; no picker screen is here, so a pick ends with nothing picked and a
// preview shows nothing.
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every option is ignored and returns this only for chaining; PictureSelector stores each one
     * in its picker config.
     */
    public PictureSelectionModel isAndroidQTransform(boolean value) { return this; }
    public PictureSelectionModel loadImageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel isWeChatStyle(boolean value) { return this; }
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { return this; }
    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) { return this; }
    public PictureSelectionModel maxSelectNum(int value) { return this; }
    public PictureSelectionModel minSelectNum(int value) { return this; }
    public PictureSelectionModel imageSpanCount(int value) { return this; }
    public PictureSelectionModel selectionMode(int value) { return this; }
    public PictureSelectionModel previewImage(boolean value) { return this; }
    public PictureSelectionModel previewVideo(boolean value) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean value) { return this; }
    public PictureSelectionModel isCamera(boolean value) { return this; }
    public PictureSelectionModel imageFormat(String value) { return this; }
    public PictureSelectionModel isZoomAnim(boolean value) { return this; }
    public PictureSelectionModel enableCrop(boolean value) { return this; }
    public PictureSelectionModel compress(boolean value) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean value) { return this; }
    public PictureSelectionModel isGif(boolean value) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean value) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean value) { return this; }
    public PictureSelectionModel showCropFrame(boolean value) { return this; }
    public PictureSelectionModel showCropGrid(boolean value) { return this; }
    public PictureSelectionModel openClickSound(boolean value) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return this; }
    public PictureSelectionModel previewEggs(boolean value) { return this; }
    public PictureSelectionModel cutOutQuality(int value) { return this; }
    public PictureSelectionModel minimumCompressSize(int value) { return this; }
    public PictureSelectionModel synOrAsy(boolean value) { return this; }
    public PictureSelectionModel cropImageWideHigh(int width, int height) { return this; }
    public PictureSelectionModel rotateEnabled(boolean value) { return this; }
    public PictureSelectionModel scaleEnabled(boolean value) { return this; }
    public PictureSelectionModel videoQuality(int value) { return this; }
    public PictureSelectionModel videoMaxSecond(int value) { return this; }
    public PictureSelectionModel videoMinSecond(int value) { return this; }
    public PictureSelectionModel recordVideoSecond(int value) { return this; }
    public PictureSelectionModel setRequestedOrientation(int value) { return this; }
    public PictureSelectionModel isNotPreviewDownload(boolean value) { return this; }

    /** Ends the pick: nothing is picked here. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // PictureSelector opens its picker screen and answers with what the user chose; this stub
        // opens nothing and posts an empty list to the UI thread straight away.
        activity.runOnUiThread(() -> listener.onResult(new ArrayList<>()));
    }

    /**
     * Empty here, while PictureSelector opens its full-screen preview of the given media at that
     * position.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }
}
