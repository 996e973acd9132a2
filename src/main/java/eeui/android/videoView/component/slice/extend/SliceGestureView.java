package eeui.android.videoView.component.slice.extend;

import android.content.Context;
import android.view.MotionEvent;

import eeui.android.videoView.component.extend.BaseControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Seeking by a sideways drag over the video, held back at the slice point that the page allows
 * (setCountTangent: the index of the last slice reached; slice points in seconds).
 */
public class SliceGestureView extends BaseControlView {
    private final List<Integer> tangents = new ArrayList<>();
    private int countTangent = -1;
    private float downX;
    private long downPosition;

    public SliceGestureView(Context context) {
        super(context);
    }

    public void setTangent(List<Integer> slices) {
        tangents.clear();
        if (slices != null) {
            tangents.addAll(slices);
        }
    }

    public void setCountTangent(int count) {
        countTangent = count;
    }

    /** The farthest position, in ms, that a drag may reach. */
    long limit(long duration) {
        if (countTangent >= 0 && countTangent < tangents.size()) {
            return Math.min(duration, tangents.get(countTangent) * 1000L);
        }
        return duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controlWrapper == null || getWidth() == 0) {
            return false;
        }
        long duration = controlWrapper.getDuration();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downPosition = controlWrapper.getCurrentPosition();
            return duration > 0;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long target = downPosition + (long) ((event.getX() - downX) / getWidth() * duration);
            controlWrapper.seekTo(Math.max(0, Math.min(target, limit(duration))));
            return true;
        }
        return true;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
