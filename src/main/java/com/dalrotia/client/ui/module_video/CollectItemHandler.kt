package com.dalrotia.client.ui.module_video

import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

/**
 * After the login check of the collect count: when logged in, collects (or takes back) this list
 * item itself.
 */
class CollectItemHandler(
    private val activity: OneNewsVideoListActivity,
    private val item: BaseWidgetData,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsBinding
) : (Boolean) -> Unit {

    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            activity.mPresenter?.collect(
                "${item.id}",
                "${item.dataObjId}",
                CollectResultHandler(activity, isCollect, binding)
            )
        }
    }
}
