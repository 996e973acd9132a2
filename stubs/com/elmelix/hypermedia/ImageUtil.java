// Stands in for the DreamBook reading engine's image helper (the engine is not served): a drawable
// resource read as a bitmap, and a bitmap as a drawable.
package com.elmelix.hypermedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtil {
    public static Bitmap readBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(null, bitmap);
    }
}
