package eeui.android.iflytekHyapp.module.audio.player;

/**
 * Told when a player has played its source to the end.
 */
public interface CompleteListener {
    void onComplete();
}
