// Stands in for the factory of Aliyun's video player SDK, which no registry serves: it makes the
// plain stand-in player.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
