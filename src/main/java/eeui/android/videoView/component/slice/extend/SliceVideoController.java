/*
 * Drives the slice video's controls through a GestureDetector that receives every touch on the
 * controller. A confirmed single tap toggles the controls' visibility. A double tap, when enabled,
 * first tells the IToggleListener whether the video was playing and then toggles play through the
 * ControlWrapper. reStartPlay replays with the reset flag set.
 */
package eeui.android.videoView.component.slice.extend;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.controller.GestureVideoController;

import eeui.android.videoView.component.slice.inter.IToggleListener;

/**
 * The slice video's controller: a tap shows or hides the controls, a double tap (when allowed)
 * plays or pauses, and a restart plays from the beginning.
 */
public class SliceVideoController extends GestureVideoController {
    private IToggleListener mToggleListener;
    private boolean canDoubleTap = true;
    private final GestureDetector detector;

    public SliceVideoController(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture and report
                // taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only after the double-tap window has passed, so a
                // double tap does not also toggle the controls.
                if (isShowing()) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returning false leaves the double tap unhandled when it is disabled or no player
                // is attached, and playback is not touched.
                if (!canDoubleTap || getControlWrapper() == null) {
                    return false;
                }
                if (mToggleListener != null) {
                    // The state is read before togglePlay, so true means this tap is pausing the
                    // video.
                    mToggleListener.toggerPlay(getControlWrapper().isPlaying());
                }
                getControlWrapper().togglePlay();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes only to the detector; the superclass's onTouchEvent is not called.
        return detector.onTouchEvent(event);
    }

    public void setmToggleListener(IToggleListener toggleListener) {
        mToggleListener = toggleListener;
    }

    @Override
    public void setCanDoubleTap(boolean canDoubleTap) {
        this.canDoubleTap = canDoubleTap;
    }

    public void reStartPlay() {
        if (getControlWrapper() != null) {
            // Does nothing before a player is attached.
            getControlWrapper().replay(true);
        }
    }
}
