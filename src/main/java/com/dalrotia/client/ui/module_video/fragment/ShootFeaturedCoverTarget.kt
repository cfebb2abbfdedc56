package com.dalrotia.client.ui.module_video.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalrotia.client.databinding.ItemShootFeaturedBinding

/** A featured tile's cover: shown at the tile's width, as tall as the picture's proportions ask. */
class ShootFeaturedCoverTarget(
    private val adapter: ShootFeaturedAdapter,
    private val binding: ItemShootFeaturedBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = binding.ivCover.width
        if (width > 0 && resource.width > 0) {
            binding.ivCover.layoutParams = binding.ivCover.layoutParams.apply {
                height = width * resource.height / resource.width
            }
        }
        binding.ivCover.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        binding.ivCover.setImageDrawable(placeholder)
    }
}

/** A featured tile without a cover of its own: the default picture at the tile's own size. */
class ShootFeaturedCoverPlaceholderTarget(
    private val adapter: ShootFeaturedAdapter,
    private val binding: ItemShootFeaturedBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.ivCover.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        binding.ivCover.setImageDrawable(placeholder)
    }
}
