package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/**
 * A comment on a photographer's video: pId is the comment it answers, if any.
 */
data class ShootCommentEntity(
    val id: Int? = null,
    val idVideo: Int? = null,
    val pId: String? = null,
    val content: String? = null,
    val userId: String? = null,
    val nickName: String? = null
) : Serializable
