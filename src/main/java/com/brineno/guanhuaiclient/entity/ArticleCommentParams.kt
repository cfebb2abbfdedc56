package com.brineno.guanhuaiclient.entity

/**
 * A new comment on a content item.
 */
data class ArticleCommentParams(
    val cmsContId: String? = null,
    val dataObjId: String? = null,
    val title: String? = null,
    val content: String? = null
)
