// Stands in for DKPlayer's choice of decoder (the player library is not served).
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
