/*
 * Builds its control view in code and adds it straight to the WindowManager, so it shows above
 * other apps. Its buttons only post events on the default EventBus, and AudioPlayerService acts on
 * them. This service also reacts to CloseAudio by stopping itself, after which onDestroy takes the
 * view off the screen.
 */
package com.dalrotia.client.service

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.brineno.guanhuaiclient.entity.CloseAudio
import com.brineno.guanhuaiclient.entity.PauseOrStartAudio
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A small window over other apps (needs the overlay permission) controlling the background audio:
 * the stream's name (extra name), pause/resume (PauseOrStartAudio) and close (CloseAudio).
 * CloseAudio from anywhere removes it.
 */
class FloatingWindowService : Service() {
    private var window: LinearLayout? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The null check keeps repeated start intents from adding a second window; without the
        // overlay permission nothing is shown.
        if (window == null && Settings.canDrawOverlays(this)) {
            show(intent?.getStringExtra("name") ?: "")
        }
        return START_NOT_STICKY
    }

    private fun show(name: String) {
        val padding = SizeUtils.dp2px(10f)
        val view = LinearLayout(this).apply {
            setBackgroundColor(Color.parseColor("#CC000000"))
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
        }
        // maxEms 8 on a single line keeps a long name from widening the window.
        view.addView(TextView(this).apply { text = name; setTextColor(Color.WHITE); maxEms = 8; isSingleLine = true })
        view.addView(TextView(this).apply {
            text = "播放/暂停"; setTextColor(Color.WHITE); setPadding(padding, 0, padding, 0)
            setOnClickListener { EventBus.getDefault().post(PauseOrStartAudio()) }
        })
        view.addView(TextView(this).apply {
            text = "关闭"; setTextColor(Color.WHITE)
            setOnClickListener { EventBus.getDefault().post(CloseAudio()) }
        })
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8.0 on; older releases take
        // TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE keeps key input going to the app beneath, while touches on the window
        // still reach its buttons.
        val params = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            // With bottom gravity, y moves the window up from the bottom edge, here by 100dp.
            y = SizeUtils.dp2px(100f)
        }
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(view, params)
        // Kept so that onDestroy can remove exactly this view.
        window = view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: CloseAudio) {
        stopSelf()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removing the view here is what takes the window off the screen when the service stops.
        window?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        window = null
        super.onDestroy()
    }
}
