/*
 * Holds a live's details; chatStatus, giftStatus, likeStatus and countdown are non-null Ints
 * defaulting to 0, the rest nullable. Only shareUrl is a var, so it alone can be set after
 * construction, while wxShareUrl stays fixed.
 */
package com.brineno.guanhuaiclient.entity

data class LiveDetailEntity(
    val id: String? = null,
    val dataObjId: Int? = null,
    val title: String? = null,
    val bookStatus: Int? = null,
    var shareUrl: String? = null,
    val pastTime: String? = null,
    val wxShareUrl: String? = null,
    val summary: String? = null,
    val speaks: String? = null,
    val chatStatus: Int = 0,
    val giftStatus: Int = 0,
    val likeStatus: Int = 0,
    val isGraphic: Int? = null,
    val status: Int? = null,
    val countdown: Int = 0,
    val pullStreamUrl: String? = null,
    val pushStreamUrl: String? = null,
    val coverImgUrl: String? = null,
    val advStatus: Int? = null,
    val advUrl: String? = null,
    val extLink: Int? = null,
    val objType: Int? = null,
    val objId: Int? = null,
    val extUrl: String? = null
)
