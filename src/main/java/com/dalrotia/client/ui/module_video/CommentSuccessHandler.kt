package com.dalrotia.client.ui.module_video

import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding

/**
 * Runs once a comment sent from an item's input has been accepted: clears the input and says so.
 */
class CommentSuccessHandler(
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsVideoListActivity
) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread {
            binding.etComment.text = ""
            activity.toastMessage("评论成功")
        }
    }
}
