package eeui.android.videoView.component.slice.inter;

/**
 * Told when the user plays or pauses the video: userPaused is whether it was playing, so the tap
 * paused it.
 */
public interface IToggleListener {
    void toggerPlay(boolean userPaused);
}
