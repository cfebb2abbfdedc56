package com.dalrotia.client.player

import com.android.iplayer.widget.VideoPlayer
import com.dalrotia.client.ui.popup.page.PlayerListener

/**
 * Sets up the app's video players.
 */
object IPlayerConfig {
    /** A short-video player: its state changes go to the listener. */
    @JvmStatic
    fun initOneNewsShootConfig(player: VideoPlayer, listener: PlayerListener) {
        player.setOnPlayerEventListener { state, message -> listener.onPlayerState(state, message) }
    }
}
