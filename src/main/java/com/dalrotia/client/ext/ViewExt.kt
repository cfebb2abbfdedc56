package com.dalrotia.client.ext

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * A click listener that ignores a click coming within interval ms of the last one it took.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

/** Loads the picture at url into this view. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** VISIBLE when show, GONE otherwise. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
