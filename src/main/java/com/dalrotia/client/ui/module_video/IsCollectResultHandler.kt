package com.dalrotia.client.ui.module_video

import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

/** Applies the collect state the server holds to an item: the shared cell and the icon. */
class IsCollectResultHandler(
    private val activity: OneNewsVideoListActivity,
    private val isCollect: Ref.BooleanRef,
    private val binding: OneNewsItemShootDetailsBinding
) : (Boolean) -> Unit {

    override fun invoke(collected: Boolean) {
        activity.runOnUiThread {
            isCollect.element = collected
            binding.ivCollection.setImageResource(
                if (collected) R.drawable.ic_fav_input_red else R.drawable.ic_fav_input_white
            )
        }
    }
}
