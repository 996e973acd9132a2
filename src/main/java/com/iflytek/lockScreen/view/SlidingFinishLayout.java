/*
 * Slides its content right with the finger and finishes when a drag passes half the width.
 * onInterceptTouchEvent takes the gesture from the children once a rightward move exceeds the
 * touch slop, and onTouchEvent then scrolls and decides on release.
 */
package com.iflytek.lockScreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The lock screen's root: its content follows a finger sliding right, and a slide over half its
 * width tells the listener to finish; a shorter one springs back.
 */
public class SlidingFinishLayout extends RelativeLayout {
    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private OnSlidingFinishListener listener;
    /**
     * X position of the last ACTION_DOWN. It is set in both handlers because a down may reach
     * either one.
     */
    private float downX;

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Only a rightward move beyond the slop is taken. With a slop of 24 px, a move to downX+30
        // is intercepted, while leftward or small moves stay with the children.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && ev.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped at 0, so a leftward drag never scrolls the content left.
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative scroll X moves the content right by dx.
                scrollTo((int) -dx, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a width of 1080, a release at dx 600 finishes and one at 500 springs back.
                // Cancel counts as a release, and with no listener the content always springs
                // back.
                if (dx > getWidth() / 2f && listener != null) {
                    listener.onSlidingFinish();
                } else {
                    scrollTo(0, 0);
                }
                break;
        }
        // Consuming every event keeps the moves and the release coming after the down.
        return true;
    }
}
