package com.brineno.guanhuaiclient.entity

/**
 * A page of messages as the server sends it: {"code":0,"msg":..,"total":n,"rows":[..]}.
 */
data class MessageListEntity(
    val code: Int = 0,
    val msg: String? = null,
    val total: Int = 0,
    val rows: ArrayList<MessageInfoEntity>? = null
)
