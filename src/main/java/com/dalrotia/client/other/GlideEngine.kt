package com.dalrotia.client.other

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the app's pictures with Glide.
 */
class GlideEngine private constructor() {

    /** Loads url (a web address or a local file path) into imageView. */
    fun loadPhoto(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        private val engine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }
}
