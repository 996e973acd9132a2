// Stands in for a listener of Aliyun's player UI kit, which no registry serves: a horizontal swipe.
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnGestureListener {
    void gestureCall(int direct);
}
