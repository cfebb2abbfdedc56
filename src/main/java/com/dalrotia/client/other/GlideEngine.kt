package com.dalrotia.client.other

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads the app's pictures into image views with Glide. Reached as GlideEngine.instance and
 * GlideEngine.getInstance().
 */
class GlideEngine private constructor() {

    /** A picture from a URL (or any model Glide takes). */
    fun loadPhoto(context: Context, url: Any?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** A drawable with rounded corners. */
    fun loadRoundedPhoto(context: Context, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).transform(RoundedCorners(ROUND_RADIUS)).into(imageView)
    }

    /** A drawable with rounded corners, the old picture kept until the new one is ready. */
    fun loadRoundedPhotoWithOutPlaceHolder(context: Context, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).placeholder(imageView.drawable)
            .transform(RoundedCorners(ROUND_RADIUS)).into(imageView)
    }

    companion object {
        private const val ROUND_RADIUS = 8

        @get:JvmName("instanceValue")
        val instance: GlideEngine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = instance
    }
}
