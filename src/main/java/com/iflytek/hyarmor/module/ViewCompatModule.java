/*
 * Lets Weex page scripts change native views named by ref. Each method looks up the view with
 * WXModuleUtils.findViewByRef, using this instance's id, and returns without effect when no view
 * is found; getViewLocation instead answers with an empty map. The two background methods load the
 * image asynchronously with Glide and report 1 or 0 to the script callback. The other methods set
 * a shadow, visibility or elevation, raise the view within its parent, or read its position and
 * size.
 */
package com.iflytek.hyarmor.module;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.jaltero.framework.extend.module.eeuiBase;
import app.jaltero.framework.extend.module.eeuiPage;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iflytek.hyarmor.patch9.NinePatchChunk;
import com.iflytek.hyarmor.utils.ShadowDrawable;
import com.iflytek.hyarmor.utils.WXModuleUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class ViewCompatModule extends WXModule {

    @JSMethod
    public void setBoxShadow(String ref, JSONObject params) {
        View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        if(v == null) return;
        String shape = params.getString("shape");
        String bgColor = params.getString("bgColor");
        // fastjson's getIntValue returns 0 for a missing key, so an absent shapeRadius,
        // shadowWidth or offset becomes 0.
        int shapeRadius = params.getIntValue("shapeRadius");
        // Only "round" selects the round shape; any other value, or no shape at all, gives a
        // rectangle.
        int shadowShape = "round".equals(shape) ? ShadowDrawable.SHAPE_ROUND : ShadowDrawable.SHAPE_RECTANGLE;
        String shadowColor = params.getString("shadowColor");
        int shadowWidth = params.getIntValue("shadowWidth");
        int offsetX = params.getIntValue("offsetX");
        int offsetY = params.getIntValue("offsetY");
        // Color.parseColor throws for a missing or unrecognized string, so bgColor and shadowColor
        // must both be present, for example "#RRGGBB" or "#AARRGGBB".
        ShadowDrawable.setShadowDrawable(
                v,
                shadowShape,
                Color.parseColor(bgColor),
                shapeRadius,
                Color.parseColor(shadowColor),
                shadowWidth, offsetX, offsetY);
    }


    @JSMethod
    public void setBackground9Patch(String ref, String url, final JSCallback callback) {
        final View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        if(v == null) return;
        url = eeuiBase.config.verifyFile(eeuiPage.rewriteUrl(v, url));
        // Loaded as a Bitmap because create9PatchDrawable takes a Bitmap rather than a decoded
        // Drawable.
        Glide.with(mWXSDKInstance.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(mWXSDKInstance.getContext(), resource, null);
                        ViewCompat.setBackground(v, drawable);
                        // The script side tells the outcomes apart by the argument: 1 after the
                        // background is set, 0 when loading fails. callback must not be null.
                        callback.invoke(1);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.invoke(0);
                    }
                });
    }

    @JSMethod
    public void setBackground(String ref, String url, final JSCallback callback) {
        final View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        if(v == null) return;
        url = eeuiBase.config.verifyFile(eeuiPage.rewriteUrl(v, url));
        Glide.with(mWXSDKInstance.getContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The loaded Drawable is used as it is, with no nine-patch stretching,
                        // unlike setBackground9Patch.
                        v.setBackground(resource);
                        callback.invoke(1);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.invoke(0);
                    }
                });
    }

    @JSMethod
    public void setVisibility(String ref, int visibility) {
        View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        if(v == null) return;
        // 0 maps to GONE, 1 to VISIBLE and 2 to INVISIBLE. Any other number falls back to VISIBLE,
        // so 5 shows the view.
        if(visibility == 0) {
            v.setVisibility(View.GONE);
        } else if(visibility == 1) {
            v.setVisibility(View.VISIBLE);
        } else if(visibility == 2) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    @JSMethod
    public void setElevation(String ref, int elevation) {
        View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        if(v == null) return;
        // View.setElevation takes pixels, so the integer is used as a pixel value with no density
        // scaling.
        v.setElevation(elevation);
    }

    @JSMethod
    public void bringToFront(String ref) {
        View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        if(v == null) return;
        // Raises the view only among its siblings in the same parent.
        v.bringToFront();
    }

    @JSMethod
    public void getViewLocation(String ref, JSCallback callback) {
        Map<String, Object> result = new HashMap<>();
        View v = WXModuleUtils.findViewByRef(mWXSDKInstance.getInstanceId(), ref);
        // The callback is still invoked, with an empty map, so the script always gets a reply.
        if(v == null) {
            callback.invoke(result);
            return;
        }
        int[] screen = new int[2];
        int[] window = new int[2];
        // Window coordinates are relative to the view's window and screen coordinates to the whole
        // screen, while top, left, right and bottom are relative to the parent.
        v.getLocationInWindow(window);
        v.getLocationOnScreen(screen);
        int top = v.getTop();
        int left = v.getLeft();
        int bottom = v.getBottom();
        int right = v.getRight();

        result.put("screenX", screen[0]);
        result.put("screenY", screen[1]);

        result.put("windowX", window[0]);
        result.put("windowY", window[1]);

        result.put("top", top);
        result.put("left", left);
        result.put("right", right);
        result.put("bottom", bottom);

        // Width and height come from the last measure pass, not from right minus left. For a view
        // laid out from left 10 to right 110, they usually agree at 100.
        result.put("width", v.getMeasuredWidth());
        result.put("height", v.getMeasuredHeight());
        callback.invoke(result);
    }


}
