package com.brineno.guanhuaiclient.entity

/** A post of a picture-and-text live: its text, its pictures' URLs and when it was posted. */
data class ImageTextLiveEntity(
    val content: String? = null,
    val imgUrls: List<String>? = null,
    val createTime: String? = null
)
