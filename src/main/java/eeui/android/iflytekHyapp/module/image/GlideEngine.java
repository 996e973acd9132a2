/*
 * Loads the image picker's pictures with Glide as centre-cropped thumbnails. The two setters
 * change state that every later loadImage call uses, so they must be called before the loads they
 * should affect.
 */
package eeui.android.iflytekHyapp.module.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads the picker's pictures with Glide, as thumbnails: scaled by the size multiplier and, when
 * given, to the override size.
 */
public class GlideEngine implements ImageEngine {
    /**
     * A factor of 1 loads at the view's full size; for example, 0.5 loads at half of it.
     */
    private float sizeMultiplier = 1f;
    /**
     * The override width and height stay 0, and are not used, until glideOverride sets them.
     */
    private int overrideWidth;
    private int overrideHeight;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    public void sizeMultiplier(float multiplier) {
        sizeMultiplier = multiplier;
    }

    public void glideOverride(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().sizeMultiplier(sizeMultiplier).centerCrop();
        // The override size is applied only when both sides are positive. For example, (200, 0)
        // leaves the size to Glide and the multiplier.
        if (overrideWidth > 0 && overrideHeight > 0) {
            options = options.override(overrideWidth, overrideHeight);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
