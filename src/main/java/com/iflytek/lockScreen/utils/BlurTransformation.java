/*
 * Picasso transformation that crops a loaded image and blurs it with RenderScript's intrinsic
 * blur. One RenderScript context is created in the constructor and reused by every transform call.
 * Each call replaces the source bitmap and recycles it.
 */
package com.iflytek.lockScreen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {

    private static final String TAG = "BlurTransformation";

    RenderScript rs;

    public BlurTransformation(Context context) {
        rs = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Log.d(TAG, "transform： " + "原图片尺寸：" + source.getWidth() + " , " + source.getHeight());

        // Keeps the region from one third of the width and height out to the far edges; for a
        // 300x600 source this gives x=100, y=200, width 200 and height 400, ending at 300 and 600.
        Bitmap blurredBitmap = Bitmap.createBitmap(source, source.getWidth() / 3, source.getHeight() / 3, source.getWidth() / 3 * 2, source.getHeight() / 3 * 2);

        // Allocate memory for Renderscript to work with
        blurredBitmap = blurredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // The output allocation has the same type as the input, so the blurred result has exactly
        // the size of the cropped bitmap it is copied back into.
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur scriptIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsic.setInput(input);
        //25f是最大模糊度
        scriptIntrinsic.setRadius(25f);
        scriptIntrinsic.forEach(output);
        //Copy script result into bitmap
        output.copyTo(blurredBitmap);
        // Picasso requires the source to be recycled whenever a different bitmap is returned.
        source.recycle();
        return blurredBitmap;
    }

    @Override
    public String key() {
        // Picasso folds this key into its cache key, so every instance counts as the same
        // transformation.
        return "blur";
    }
}
