package com.dalrotia.client.ext

import android.os.SystemClock
import android.view.View

/** A click listener that ignores taps coming within interval ms of the last one it took. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action(it)
        }
    }
}
