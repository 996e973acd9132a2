// Stands in for the DreamBook reading engine's layout helper, which the engine puts in android.os
// (the engine is not served): sizes a view, and places a popup by a point of the content, kept
// on the screen.
package android.os;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

public class ViewLayout {
    /** A size or position of -1234 keeps the view's own. */
    public static final int KEEP = -1234;

    public static void setLayoutParam(Activity activity, View view, int width, int height, int x, int y) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != KEEP) {
            params.width = width;
        }
        if (height != KEEP) {
            params.height = height;
        }
        if (params instanceof AbsoluteLayout.LayoutParams) {
            if (x != KEEP) {
                ((AbsoluteLayout.LayoutParams) params).x = x;
            }
            if (y != KEEP) {
                ((AbsoluteLayout.LayoutParams) params).y = y;
            }
        }
        view.setLayoutParams(params);
    }

    /**
     * Places a popup of the given size above the content point (x, y), or below it where there is
     * no room above, inside the display; the content is centred in the display.
     */
    @SuppressWarnings("deprecation")
    public static ViewGroup.LayoutParams getLayoutParam(Activity activity, View view, int width, int height, int x, int y,
                                                        boolean centred, int glWidth, int glHeight, boolean keepOnScreen,
                                                        double displayWidth, double displayHeight, double contentWidth,
                                                        double contentHeight, boolean dialog) {
        int left = (int) ((displayWidth - contentWidth) / 2) + x - (centred ? width / 2 : 0);
        int top = (int) ((displayHeight - contentHeight) / 2) + y - height;
        if (top < 0) {
            top += height;
        }
        if (keepOnScreen) {
            left = (int) Math.max(0, Math.min(left, displayWidth - width));
            top = (int) Math.max(0, Math.min(top, displayHeight - height));
        }
        return new AbsoluteLayout.LayoutParams(width, height, left, top);
    }
}
