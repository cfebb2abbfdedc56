package com.dalrotia.client.other

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils
import com.dalrotia.client.R

/**
 * Loads the app's pictures into image views with Glide. Reached as GlideEngine.instance or
 * GlideEngine.getInstance().
 */
class GlideEngine private constructor() {

    fun loadPhoto(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.drawable.img_default_long).into(imageView)
    }

    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).placeholder(R.drawable.img_default_long).into(imageView)
    }

    /** Rounded corners of 8dp. */
    fun loadRoundedPhoto(context: Context, url: String, imageView: ImageView) {
        loadRoundedPhoto(context, url, imageView, 8)
    }

    /** Rounded corners of radius dp. */
    fun loadRoundedPhoto(context: Context, url: String, imageView: ImageView, radius: Int) {
        Glide.with(context).load(url).placeholder(R.drawable.img_default_long)
            .transform(CenterCrop(), RoundedCorners(maxOf(SizeUtils.dp2px(radius.toFloat()), 1)))
            .into(imageView)
    }

    companion object {
        private val engine = GlideEngine()

        @get:JvmName("instanceValue")
        @JvmStatic
        val instance: GlideEngine
            get() = engine

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }
}
