package com.brineno.guanhuaiclient.entity

/** A text message sent to a live's chat room. */
data class ImTextLiveEntity(
    val liveId: String? = null,
    val content: String? = null
)
