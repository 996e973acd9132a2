// Stands in for the DreamBook reading engine's image view (the engine is not served).
package com.elmelix.hypermedia.core;

import android.app.Activity;
import android.widget.ImageView;

public class MImageView extends ImageView {
    public MImageView(Activity activity) {
        super(activity);
    }
}
