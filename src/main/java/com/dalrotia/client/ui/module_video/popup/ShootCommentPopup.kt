/*
 * onCreate wires the input and the send button, then showComments draws the list into ll_comments.
 * The given hint is used unless reply is set, in which case the hint names the user being
 * answered. A delete tap calls onDelete first, then removes the comment from the comments list it
 * was handed and redraws. The caller's list therefore shrinks too.
 */
package com.dalrotia.client.ui.module_video.popup

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.ShootCommentEntity
import com.dalrotia.client.R
import com.dalrotia.client.util.LoginUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * The comments of a photographer's video from the bottom of the screen: the list given, a new
 * comment handed to onSend(content, pId of reply) and "删除" on the user's own comments handed to
 * onDelete. Sending closes the popup.
 */
class ShootCommentPopup(
    private val activity: Activity,
    private val hint: String,
    private val reply: ShootCommentEntity?,
    private val comments: ArrayList<ShootCommentEntity>,
    private val onSend: (String, String?) -> Unit,
    private val onDelete: (ShootCommentEntity) -> Unit
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.popup_comment_list

    override fun onCreate() {
        val input = findViewById<EditText>(R.id.et_input)
        if (hint.isNotEmpty()) input.hint = hint
        reply?.let { input.hint = "回复 ${it.nickName ?: ""}" }
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            val text = input.text.toString().trim()
            // Blank or whitespace-only input is ignored, and the popup stays open.
            if (text.isNotEmpty()) {
                // The reply's id, as text, is passed as the parent id; it is null for a top-level
                // comment.
                onSend(text, reply?.id?.toString())
                dismiss()
            }
        }
        showComments()
    }

    private fun showComments() {
        findViewById<TextView>(R.id.tv_comment_title).text = "评论(${comments.size})"
        val list = findViewById<LinearLayout>(R.id.ll_comments)
        list.removeAllViews()
        // Iterates a copy because a delete tap changes comments, and each redraw rebuilds every
        // row.
        for (comment in comments.toList()) {
            list.addView(TextView(context).apply { text = "${comment.nickName ?: ""}: ${comment.content ?: ""}" })
            // A comment with a null userId never gets a delete mark, whatever getUserId returns.
            if (comment.userId != null && comment.userId == LoginUtils.getUserId()) {
                list.addView(TextView(context).apply {
                    text = "删除"
                    setOnClickListener {
                        onDelete(comment)
                        comments.remove(comment)
                        showComments()
                    }
                })
            }
        }
    }
}
