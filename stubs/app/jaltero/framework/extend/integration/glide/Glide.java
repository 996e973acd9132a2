// Stands in for the copy of Glide that the eeui framework embeds under its own package (the
// framework is not served): it hands on to Glide itself.
package app.jaltero.framework.extend.integration.glide;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class Glide {

    public static RequestManager with(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }
}
