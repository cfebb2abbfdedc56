/*
 * Holds a nullable list of BaseWidgetData rows.
 */
package com.brineno.guanhuaiclient.entity

data class ShortVideoEntity(
    val rows: List<BaseWidgetData>? = null
)
