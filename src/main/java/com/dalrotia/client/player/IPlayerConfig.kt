package com.dalrotia.client.player

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.Glide
import com.dalrotia.client.ui.popup.page.PlayerListener

/**
 * Sets a video player up for a screen: its cover, shown until playback starts, and the listener
 * its state changes go to.
 */
object IPlayerConfig {

    /** A recorded video (preview, ended live, replay). */
    fun initDefaultConfigVideo(player: VideoPlayer, coverUrl: String, listener: PlayerListener? = null) {
        setUp(player, coverUrl, listener)
    }

    /** A live stream. */
    fun initOneNewsLiveConfig(player: VideoPlayer, coverUrl: String, listener: PlayerListener? = null) {
        setUp(player, coverUrl, listener)
    }

    /** A short video: no cover; its state changes go to the listener. */
    fun initOneNewsShootConfig(player: VideoPlayer, listener: PlayerListener) {
        player.setOnPlayerEventListener { state, message -> listener.onPlayerState(state, message) }
    }

    private fun setUp(player: VideoPlayer, coverUrl: String, listener: PlayerListener?) {
        val cover = player.findViewWithTag<ImageView>(COVER) ?: ImageView(player.context).also {
            it.tag = COVER
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            player.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (coverUrl.isNotEmpty()) {
            Glide.with(player.context).load(coverUrl).into(cover)
        }
        player.setOnPlayerEventListener { state, message ->
            cover.visibility = if (state == PlayerState.STATE_START) ImageView.GONE else ImageView.VISIBLE
            listener?.onPlayerState(state, message)
        }
    }

    private const val COVER = "player_cover"
}
