package com.dalrotia.client.ui.module_video

import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

/** The item's comment count: shown, and kept for the comment list popup. */
class CommentLoadCallback(
    private val binding: OneNewsItemShootDetailsBinding,
    private val commentCount: Ref.IntRef
) : (Int) -> Unit {

    override fun invoke(count: Int) {
        binding.tvComment.text = count.toString()
        commentCount.element = count
    }
}
