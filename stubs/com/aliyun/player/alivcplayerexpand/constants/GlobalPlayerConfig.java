// Stands in for the shared settings of Aliyun's player UI kit, which no registry serves: the ones
// that the app's video component sets and reads.
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {
    public static boolean isUserPaused;
    public static boolean fullScreen;
    public static boolean alwaysShow;
    public static int mSeekReserveTime;
    public static boolean showTransition;
}
