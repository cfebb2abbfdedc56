/*
 * Serializable channel entry; inBucket and editMode are mutable flags, both false by default.
 */
package com.brineno.guanhuaiclient.entity

import java.io.Serializable

data class PlateChannelEntity(
    val channelId: String? = null,
    val channelName: String? = null,
    var inBucket: Boolean = false,
    var editMode: Boolean = false
) : Serializable
