/*
 * Holds an integer width and height, each zero unless given.
 */
package com.brineno.guanhuaiclient.entity

data class ImageRatioEntity(
    val width: Int = 0,
    val height: Int = 0
)
