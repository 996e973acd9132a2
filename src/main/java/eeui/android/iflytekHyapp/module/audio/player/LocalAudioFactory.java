/*
 * Creates the players of local audio. Callers get the ILocalAudioPlayer interface, not the
 * concrete class behind it.
 */
package eeui.android.iflytekHyapp.module.audio.player;

import android.content.Context;

import eeui.android.iflytekHyapp.module.audio.player.impl.ExoPlayerImpl;

/**
 * Makes the players of local audio.
 */
public class LocalAudioFactory {

    public static ILocalAudioPlayer createLocalAudioPlayer(Context context) {
        // Each call returns a new player.
        return new ExoPlayerImpl(context);
    }
}
