// Stands in for the DreamBook reading engine's video view of a book (the engine is not served).
package com.elmelix.hypermedia.core;

import android.app.Activity;

public class MVideoView extends CVideoView {
    public MVideoView(Activity activity, MTopLayout layout) {
        super(activity);
    }
}
