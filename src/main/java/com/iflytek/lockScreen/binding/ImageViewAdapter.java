package com.iflytek.lockScreen.binding;

import android.text.TextUtils;
import android.widget.ImageView;

import com.iflytek.lockScreen.utils.BlurTransformation;
import com.squareup.picasso.Picasso;

/**
 * The lock screen's images, loaded from their addresses: the album image, and the same image
 * blurred as the background. With no address a view shows no image.
 */
public class ImageViewAdapter {

    public static void setImage(ImageView view, String url) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).into(view);
    }

    public static void setBlurImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Picasso.get().load((String) null).into(view);
        } else {
            Picasso.get().load(url).transform(new BlurTransformation(view.getContext())).into(view);
        }
    }
}
