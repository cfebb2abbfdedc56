/*
 * Applies the outcome of a like toggle on the UI thread. It shows a toast, updates the shared like
 * state and count, picks the like icon, and writes the count to both the comment layout and the
 * text view.
 */
package com.dalrotia.client.ui.module_video

import com.dalrotia.client.R
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

class LikeToggleUi(
    private val activity: OneNewsVideoListActivity,
    private val isLike: Ref.BooleanRef,
    private val curLikeNum: Ref.IntRef,
    private val isSelfLike: Ref.BooleanRef,
    private val selfLikeNum: Ref.IntRef,
    private val likesApproveSwitch: Ref.IntRef,
    private val binding: OneNewsItemShootDetailsBinding
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        activity.runOnUiThread {
            activity.toastMessage(if (result) "点赞成功" else "取消点赞")
            isLike.element = result
            // The count comes from selfLikeNum and isSelfLike, not from the previous curLikeNum.
            // For example, selfLikeNum 5 with isSelfLike false gives 6 on like and 5 on unlike;
            // with isSelfLike true it gives 5 and 4.
            curLikeNum.element = if (result) {
                if (isSelfLike.element) selfLikeNum.element else selfLikeNum.element + 1
            } else {
                if (isSelfLike.element) selfLikeNum.element - 1 else selfLikeNum.element
            }

            // A switch value of 2 selects the second icon set; any other value uses the default
            // pair.
            if (likesApproveSwitch.element == 2) {
                if (!isLike.element) {
                    binding.ivLike.setImageResource(R.drawable.ic_like_input_white2)
                } else {
                    binding.ivLike.setImageResource(R.drawable.ic_like_input_red2)
                }
            } else {
                if (!isLike.element) {
                    binding.ivLike.setImageResource(R.drawable.ic_like_input)
                } else {
                    binding.ivLike.setImageResource(R.drawable.ic_like_input_red)
                }
            }

            // Counts up to 100 are shown as digits and larger ones as "99+".
            if (curLikeNum.element <= 100) {
                binding.commentLayout.setLikeCommentCount(curLikeNum.element.toString(), "-1")
                binding.tvLike.text = curLikeNum.element.toString()
            } else {
                binding.commentLayout.setLikeCommentCount("99+", "-1")
                binding.tvLike.text = "99+"
            }
        }
    }
}
