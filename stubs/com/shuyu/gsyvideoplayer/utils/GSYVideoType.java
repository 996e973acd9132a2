// Stands in for GSYVideoPlayer's display settings, for every player (the library is not served).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
