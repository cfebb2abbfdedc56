package com.brineno.guanhuaiclient.entity

/**
 * The whole answer of getContentDetailsForMove: its code and message, and the item in "data".
 */
data class ArticleAndAdDetailEntity(
    val code: Int = 0,
    val msg: String? = null,
    val data: ArticleDetailEntity? = null
)
