/*
 * Holds one message as nullable fields that all default to null, so any subset can be supplied;
 * being Serializable lets instances travel as serialized objects.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/**
 * Equality and copy cover all ten fields, and only state can change after construction.
 */
data class MessageInfoEntity(
    val id: Int? = null,
    val type: Int? = null,
    var state: Int? =null,
    val title: String? = null,
    val content: String? = null,
    val creator: String? = null,
    val contentId: String? = null,
    val senderImageUrl: String? = null,
    val createdTime: String? = null,
    val senderId: Int? = null
) : Serializable
