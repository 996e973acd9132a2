// Stands in for the gesture layer of Aliyun's player UI, which no registry serves: a view over the
// video that reports taps, double taps and vertical or horizontal drags to its listener.
package com.aliyun.player.alivcplayerexpand.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureView extends View {

    public interface GestureListener {
        void onHorizontalDistance(float downX, float nowX);

        void onLeftVerticalDistance(float downY, float nowY);

        void onRightVerticalDistance(float downY, float nowY);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }

    private GestureListener listener;
    private final GestureDetector detector;

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent now, float dx, float dy) {
                if (listener == null || down == null) return false;
                if (Math.abs(now.getX() - down.getX()) > Math.abs(now.getY() - down.getY())) {
                    listener.onHorizontalDistance(down.getX(), now.getX());
                } else if (down.getX() < getWidth() / 2f) {
                    listener.onLeftVerticalDistance(down.getY(), now.getY());
                } else {
                    listener.onRightVerticalDistance(down.getY(), now.getY());
                }
                return true;
            }
        });
    }

    public void setOnGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onGestureEnd();
        }
        return handled || super.onTouchEvent(event);
    }
}
