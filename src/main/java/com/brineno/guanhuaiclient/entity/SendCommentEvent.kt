/*
 * Carries a comment's non-null text and ids plus a CommentSuccessHandler callback; it is not a
 * data class.
 */
package com.brineno.guanhuaiclient.entity

import com.dalrotia.client.ui.module_video.CommentSuccessHandler

class SendCommentEvent(
    val content: String,
    val contId: String,
    val dataObjId: String,
    val title: String,
    val onSuccess: CommentSuccessHandler
)
