/*
 * Serializable list item with nullable ids, model type, title, link and image URLs.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

data class ArticleItem(
    val id: Int? = null,
    val contId: Int? = null,
    val dataObjId: Int? = null,
    val modelType: Int? = null,
    val title: String? = null,
    val extLink: String? = null,
    val modelImg: String? = null,
    val coverImgUrl: String? = null
) : Serializable
