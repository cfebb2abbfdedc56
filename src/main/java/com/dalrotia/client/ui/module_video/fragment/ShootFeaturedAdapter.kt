/*
 * Binds each ShootEntity into a row showing the cover image, author avatar, author name and title,
 * and makes the row open the featured-details screen. The click sends the item together with the
 * fragment's shootList and current pageNum.
 */
package com.dalrotia.client.ui.module_video.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.R
import com.dalrotia.client.databinding.ItemShootFeaturedBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class ShootFeaturedAdapter(private val fragment: ShootFeaturedFragment) :
    BindingQuickAdapter<ShootEntity, ItemShootFeaturedBinding?>() {
    override fun convert(holder: BindingHolder<ItemShootFeaturedBinding?>, item: ShootEntity) {
        // adapterPosition is read when the click happens, not at bind time, so it gives the row's
        // position at that moment. pageType is always 1 for this adapter.
        holder.itemView.setOnClickListener { view ->
            ARouter.getInstance().build("/MODULE_VIDEO/OneNewsShootFeaturedDetailsActivity")
                .withSerializable("shootEntity", item)
                .withSerializable("shootEntityList", fragment.shootList)
                .withInt("position", holder.adapterPosition)
                .withInt("pageNum", fragment.pageNum)
                .withInt("pageType", 1)
                .navigation()
        }
        val binding = holder.getBinding<ItemShootFeaturedBinding>()
        // Both branches load as a bitmap, so the custom targets receive a Bitmap. With no cover
        // path, the default drawable itself is loaded into the placeholder target.
        if (item.coverPath.isNullOrEmpty()) {
            Glide.with(context).asBitmap().placeholder(R.drawable.img_default_long)
                .load(R.drawable.img_default_long)
                .into(
                    ShootFeaturedCoverPlaceholderTarget(
                        this,
                        binding
                    )
                )
        } else {
            Glide.with(context).asBitmap().placeholder(R.drawable.img_default_long)
                .load(item.coverPath)
                .into(ShootFeaturedCoverTarget(this, binding))
        }

        // requireContext throws IllegalStateException if the fragment is not attached when a row
        // is bound.
        GlideEngine.getInstance().loadPhoto(
            fragment.requireContext(),
            item.avatar,
            binding.ivHead
        )
        binding.tvName.text = item.author
        binding.tvTopicContent.setText(item.title)
    }
}
