package com.dalrotia.client.other

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads pictures into image views with Glide. The source is anything Glide loads: a URL, a Uri,
 * a file or a drawable resource id. Read both as GlideEngine.instance and GlideEngine.getInstance().
 */
class GlideEngine private constructor() {

    fun loadPhoto(context: Context, url: Any?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** The picture cropped to the view, with corners rounded by 8dp. */
    fun loadRoundedPhoto(context: Context, url: Any?, imageView: ImageView) {
        loadRoundedPhoto(context, url, imageView, SizeUtils.dp2px(8f))
    }

    /** The picture cropped to the view, with corners rounded by radius pixels. */
    fun loadRoundedPhoto(context: Context, url: Any?, imageView: ImageView, radius: Int) {
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    /** Like loadRoundedPhoto, the old picture kept on show until the new one is ready. */
    fun loadRoundedPhotoWithOutPlaceHolder(context: Context, url: Any?, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(imageView.drawable)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f))).into(imageView)
    }

    companion object {
        private val engine = GlideEngine()

        @get:JvmName("instanceValue")
        val instance: GlideEngine
            get() = engine

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }
}
