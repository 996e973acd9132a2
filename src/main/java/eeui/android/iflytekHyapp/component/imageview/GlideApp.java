package eeui.android.iflytekHyapp.component.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * What Glide's annotation processor generates in an Android build for this package's image
 * loading: the app's Glide, by context.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
