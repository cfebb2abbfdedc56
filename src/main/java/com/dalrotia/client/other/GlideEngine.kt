package com.dalrotia.client.other

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the app's pictures with Glide.
 */
class GlideEngine private constructor() {

    fun loadPhoto(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance = GlideEngine()

        @JvmStatic
        fun getInstance(): GlideEngine = instance
    }
}
