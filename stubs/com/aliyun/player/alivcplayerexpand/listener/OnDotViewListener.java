// Stands in for a listener of Aliyun's player UI kit, which no registry serves: a cut point reached.
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnDotViewListener {
    void onDotview(int index, int position);
}
