/*
 * Holds one content item's details, every field nullable and null by default; domains lists
 * DomainsEntity position and name pairs, and content and coverImgUrl are plain strings.
 */
package com.brineno.guanhuaiclient.entity

data class ArticleDetailEntity(
    val id: String? = null,
    val dataObjId: Int? = null,
    val title: String? = null,
    val contentAttr: String? = null,
    val origin: String? = null,
    val collectNum: Int? = null,
    val commentSwitch: Int? = null,
    val likeNum: Int? = null,
    val coverImgUrl: String? = null,
    val displayTimeForString: String? = null,
    val viewNum: Int? = null,
    val editor: String? = null,
    val domains: List<DomainsEntity>? = null,
    val videoSummary: String? = null,
    val shareOfficialImage: String? = null,
    val wxShareUrl: String? = null,
    val content: String? = null
)
