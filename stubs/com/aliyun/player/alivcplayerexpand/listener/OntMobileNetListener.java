// Stands in for a listener of Aliyun's player UI kit, which no registry serves: playing on a
// mobile network.
package com.aliyun.player.alivcplayerexpand.listener;

public interface OntMobileNetListener {
    void toMobilePlay(String method);
}
