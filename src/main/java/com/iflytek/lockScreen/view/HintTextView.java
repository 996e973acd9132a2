/*
 * Text view with a shimmer effect. Once the width is known, a gray-white-gray gradient is set as
 * the shader of the view's own text paint. Each draw shifts the gradient to the right and
 * schedules another draw 100 ms later, so a bright band sweeps across the text in a loop.
 */
package com.iflytek.lockScreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HintTextView extends AppCompatTextView {
    private Paint paint = getPaint();
    private LinearGradient gradient;
    private Matrix matrix;
    private int mWidth = 0;
    private int deltaX;


    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintTextView(Context context) {
        super(context, null);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Builds the gradient only on the first size change; later resizes keep using the first
        // measured width.
        if (mWidth == 0) {
            mWidth = getMeasuredWidth();
            gradient = new LinearGradient(0, 0, mWidth, 0,
                    new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                    new float[]{0.3f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            matrix = new Matrix();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null != matrix) {
            // Moves one eighth of the width per frame. For width 400, deltaX rises in steps of 50
            // up to 800; the next step, 850, exceeds 800 and resets it to -400, so one sweep takes
            // about 2.5 s.
            deltaX += mWidth / 8;
            if (deltaX > 2 * mWidth) {
                deltaX = -mWidth;
            }
        }

        matrix.setTranslate(deltaX, 0);
        gradient.setLocalMatrix(matrix);
        // Scheduling the next redraw from inside onDraw keeps the animation running for as long as
        // the view keeps drawing.
        postInvalidateDelayed(100);
    }
}
