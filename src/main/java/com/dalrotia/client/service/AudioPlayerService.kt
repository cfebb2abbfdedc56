/*
 * Keeps at most one MediaPlayer at a time in player, created per play request and dropped by
 * release. Start intents feed play, while the pause and close messages arrive over the default
 * EventBus, which the service joins in onCreate and leaves in onDestroy.
 */
package com.dalrotia.client.service

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.IBinder
import android.util.Log
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays a stream as background audio. Action ACTION_PLAY with extras url and name starts it;
 * PauseOrStartAudio pauses or resumes it; CloseAudio stops it and the service.
 */
class AudioPlayerService : Service() {
    private var player: MediaPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("url")
        // A start intent without the play action, or with an empty url, leaves any current
        // playback untouched.
        if (intent?.action == ACTION_PLAY && !url.isNullOrEmpty()) {
            play(url)
        }
        return START_NOT_STICKY
    }

    private fun play(url: String) {
        // Releasing first means a second play request replaces the current stream instead of
        // playing over it.
        release()
        try {
            player = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                setDataSource(url)
                // prepareAsync returns at once; playback starts only when preparation finishes,
                // through this listener.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            Log.w("AudioPlayerService", "cannot play $url", e)
            // A failed setup is released, so player stays null and later pause messages do
            // nothing.
            release()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: PauseOrStartAudio) {
        player?.let { if (it.isPlaying) it.pause() else it.start() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: CloseAudio) {
        release()
        stopSelf()
    }

    private fun release() {
        player?.release()
        player = null
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        release()
        super.onDestroy()
    }

    companion object {
        const val ACTION_PLAY = "ACTION_PLAY"
    }
}
