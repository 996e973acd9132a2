package com.iflytek.hyarmor.patch9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a stretchable drawable from a nine-patch image. A compiled image carries its chunk; a raw
 * .9.png marks the stretchable areas with black pixels on its top and left edges and the content
 * area on its bottom and right edges, and those one-pixel edges are cut off.
 */
public class NinePatchChunk {
    private static final int NO_COLOR = 0x00000001;

    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk != null) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), srcName);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        List<Integer> xDivs = marks(bitmap, true, 0, width);
        List<Integer> yDivs = marks(bitmap, false, 0, height);
        List<Integer> xPadding = marks(bitmap, true, height - 1, width);
        List<Integer> yPadding = marks(bitmap, false, width - 1, height);
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, width - 2, height - 2);
        Rect padding = new Rect(
                xPadding.isEmpty() ? 0 : xPadding.get(0),
                yPadding.isEmpty() ? 0 : yPadding.get(0),
                xPadding.isEmpty() ? 0 : width - 2 - xPadding.get(xPadding.size() - 1),
                yPadding.isEmpty() ? 0 : height - 2 - yPadding.get(yPadding.size() - 1));
        return new NinePatchDrawable(context.getResources(), content, chunk(xDivs, yDivs, padding), padding, srcName);
    }

    /** Where the black runs on one edge start and end, in the image without its border. */
    private static List<Integer> marks(Bitmap bitmap, boolean horizontal, int line, int length) {
        List<Integer> divs = new ArrayList<>();
        boolean inside = false;
        for (int i = 1; i < length - 1; i++) {
            int pixel = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            boolean black = Color.alpha(pixel) == 255 && (pixel & 0xFFFFFF) == 0;
            if (black != inside) {
                divs.add(i - 1);
                inside = black;
            }
        }
        if (inside) {
            divs.add(length - 2);
        }
        return divs;
    }

    /** The chunk that the framework reads: counts, offsets, padding, the divs and the region colours. */
    private static byte[] chunk(List<Integer> xDivs, List<Integer> yDivs, Rect padding) {
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer buffer = ByteBuffer.allocate(32 + (xDivs.size() + yDivs.size() + colors) * 4).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1).put((byte) xDivs.size()).put((byte) yDivs.size()).put((byte) colors);
        buffer.putInt(0).putInt(0);
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
