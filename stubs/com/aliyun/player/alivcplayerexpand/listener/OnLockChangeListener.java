// Stands in for a listener of Aliyun's player UI kit, which no registry serves: the screen lock and
// the controls' visibility.
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnLockChangeListener {
    void lochChange(boolean isLocked, boolean isShowing);
}
