/*
 * Holds a single nullable live stream URL string.
 */
package com.brineno.guanhuaiclient.entity

data class TvAndRadioEntity(
    val liveUrl: String? = null
)
