package com.brineno.guanhuaiclient.entity

/**
 * A user's comment on a content item.
 */
data class CommentsDetail(
    val id: String? = null,
    val cmsContId: String? = null,
    val content: String? = null,
    val userId: String? = null,
    val sname: String? = null
)
