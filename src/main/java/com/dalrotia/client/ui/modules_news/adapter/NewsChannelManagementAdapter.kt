package com.dalrotia.client.ui.modules_news.adapter

import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrotia.client.R

/**
 * Channels as chips; in edit mode a channel shows its delete mark, whose tap is the child click.
 */
class NewsChannelManagementAdapter :
    BaseQuickAdapter<PlateChannelEntity, BaseViewHolder>(R.layout.item_channel_management) {

    init {
        addChildClickViewIds(R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: PlateChannelEntity) {
        holder.setText(R.id.tv_channel_name, item.channelName)
        holder.setGone(R.id.tv_delete, !item.editMode)
    }
}
