package com.dalrotia.client.ui.popup.page

import com.android.iplayer.model.PlayerState

/**
 * What a screen hears from its video player; every member may be left out.
 */
interface PlayerListener {
    fun onPlayerState(state: PlayerState, message: String) {}

    fun onVideoSizeChanged(width: Int, height: Int) {}

    fun onProgressChanged(duration: Long, position: Long, bufferProgress: Int, totalProgress: Int) {}
}
