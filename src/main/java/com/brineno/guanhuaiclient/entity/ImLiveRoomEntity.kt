package com.brineno.guanhuaiclient.entity

/** A message of a live's chat room: who sent it and its text. */
data class ImLiveRoomEntity(
    val nickName: String? = null,
    val content: String? = null
)
