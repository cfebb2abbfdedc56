/*
 * Binds each TvAndRadioEntity row by loading the image at its liveUrl into the row's channelImage
 * with GlideEngine. No other field of the item is shown.
 */
package com.dalrotia.client.ui.module_main.media_convergence.pages

import com.brineno.guanhuaiclient.entity.TvAndRadioEntity
import com.dalrotia.client.databinding.ItemOneNewsTvChannelBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

class OneNewsChannelAdapter :
    BindingQuickAdapter<TvAndRadioEntity, ItemOneNewsTvChannelBinding>() {
    override fun convert(
        holder: BindingHolder<ItemOneNewsTvChannelBinding>,
        item: TvAndRadioEntity
    ) {
        GlideEngine.getInstance().loadPhoto(context,item.liveUrl,holder.binding.channelImage)
    }

}
