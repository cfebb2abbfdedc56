/*
 * Binds each ShootEntity of a topic to a row showing only the cover, and makes the row open the
 * featured-details screen. The topic entity given to the constructor supplies the list and topic
 * id sent on click. The fragment supplies pageNum and the context used for image loading.
 */
package com.dalrotia.client.ui.module_video.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.databinding.ItemShootTopicItemBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class ShootTopicItemAdapter(
    private val entity: ShootEntity,
    private val fragment: ShootTopicFragment
) : BindingQuickAdapter<ShootEntity, ItemShootTopicItemBinding?>() {
    override fun convert(holder: BindingHolder<ItemShootTopicItemBinding?>, item: ShootEntity) {
        // The list handed to the details screen is the topic's videoList, the list position
        // indexes.
        holder.itemView.setOnClickListener { view: View? ->
            ARouter.getInstance().build("/MODULE_VIDEO/OneNewsShootFeaturedDetailsActivity")
                .withSerializable("shootEntity", item)
                .withSerializable("shootEntityList", entity.videoList)
                .withInt("position", holder.adapterPosition)
                .withString("topicId", entity.idTopic.toString())
                .withInt("pageNum", fragment.pageNum)
                .navigation()
        }
        val binding = holder.getBinding<ItemShootTopicItemBinding>()
        // Only the cover is bound here, with no name, title or avatar. Unlike
        // ShootFeaturedAdapter, this adapter sends no pageType on click.
        GlideEngine.getInstance().loadPhoto(fragment.requireContext(), item.coverPath, binding.ivCover)
    }
}
