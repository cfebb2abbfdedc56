package com.dalrotia.client.ext

import android.view.View

/** VISIBLE when show, GONE otherwise. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
