/*
 * Draws the shape twice: first with a transparent paint that carries a shadow layer, so only the
 * blurred shadow shows, then with the background colour on top. setShadowDrawable installs the
 * drawable as a view's background. onBoundsChange shrinks the bounds into the rectangle that both
 * draws use, which leaves room for the shadow.
 */
package com.iflytek.hyarmor.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * A view's background with a shadow: a rounded rectangle or a circle of the background colour,
 * drawn inside the view with a blurred shadow of the shadow colour around it.
 */
public class ShadowDrawable extends Drawable {
    /**
     * Any shape value other than SHAPE_ROUND draws a rounded rectangle.
     */
    public static final int SHAPE_ROUND = 1;
    public static final int SHAPE_RECTANGLE = 2;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shape;
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private RectF rect;

    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shape = shape;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(android.graphics.Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /** Sets the shadowed background on the view; the view's layer draws in software for the blur. */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        // Switches the whole view to a software layer so that the paint's shadow layer is
        // rendered; everything else the view draws goes through that layer too.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets by shadowRadius on each side and moves the shape against the offset so the
        // shifted shadow still fits. For example, bounds 0,0,100,100 with radius 10 and offsets
        // 4,6 give 6,4,86,84, and the shadow, shifted by 4,6, covers 10,10,90,90 before its blur
        // reaches the edges.
        rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Falls back to the current bounds when draw runs before any bounds change.
        if (rect == null) {
            onBoundsChange(getBounds());
        }
        if (shape == SHAPE_ROUND) {
            // The circle's diameter is the rectangle's shorter side and it is centred there;
            // shapeRadius is not used for this shape.
            float radius = Math.min(rect.width(), rect.height()) / 2;
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, shadowPaint);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, bgPaint);
        } else {
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    /**
     * The filter reaches only the background; the shadow keeps its colour.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
