// Stand-in for the iPlayer library (com.android.iplayer): no registry reachable here serves it.
// Told each time a VideoPlayer's state changes (VideoPlayer.setOnPlayerEventListener).
package com.android.iplayer.listener;

import com.android.iplayer.model.PlayerState;

public interface OnPlayerEventListener {
    void onPlayerState(PlayerState state, String message);
}
