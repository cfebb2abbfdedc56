/*
 * Applies the server's like state to one video row on the UI thread. It writes the shared Ref
 * cells that other handlers read, then redraws the like icon and count.
 */
package com.dalrotia.client.ui.module_video

import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

/**
 * Applies the like state the server holds to an item: the shared cells, the icon (the pair
 * likesApproveSwitch selects) and the count ("99+" above 100).
 */
class IsLikeResultHandler(
    private val activity: OneNewsVideoListActivity,
    private val isSelfLike: Ref.BooleanRef,
    private val isLike: Ref.BooleanRef,
    private val likesApproveSwitch: Ref.IntRef,
    private val binding: OneNewsItemShootDetailsBinding,
    private val curLikeNum: Ref.IntRef
) : (Boolean) -> Unit {

    override fun invoke(liked: Boolean) {
        activity.runOnUiThread {
            isLike.element = liked
            isSelfLike.element = liked
            binding.ivLike.setImageResource(
                if (likesApproveSwitch.element == 2) {
                    if (liked) R.drawable.ic_like_input_red2 else R.drawable.ic_like_input_white2
                } else {
                    if (liked) R.drawable.ic_like_input_red else R.drawable.ic_like_input
                }
            )
            // curLikeNum is only read here. Example: 100 shows "100" and 101 shows "99+"; the
            // comment bar and the row's label get the same text.
            val count = if (curLikeNum.element <= 100) curLikeNum.element.toString() else "99+"
            binding.commentLayout.setLikeCommentCount(count, "-1")
            binding.tvLike.text = count
        }
    }
}
