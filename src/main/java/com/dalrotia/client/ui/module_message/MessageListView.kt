/*
 * Results that MessageListPresenter delivers once its list, read, delete and read-all requests
 * succeed.
 */
package com.dalrotia.client.ui.module_message

import com.brineno.guanhuaiclient.entity.MessageInfoEntity
import com.dalrotia.client.net.IView

interface MessageListView : IView {
    fun getMessageListSuccess(data: ArrayList<MessageInfoEntity>, isLoadMore: Boolean)

    fun getSystemMessageByIdSuccess(data: MessageInfoEntity)

    /**
     * The presenter only calls this with isSuccess true.
     */
    fun delSystemMessageByIdSuccess(infoId: Int, isSuccess: Boolean)

    fun oneClickReadAllSuccess(data: String)
}
