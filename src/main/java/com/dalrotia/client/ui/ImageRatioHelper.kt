package com.dalrotia.client.ui

import com.brineno.guanhuaiclient.entity.ImageRatioEntity

/**
 * Image sizes by a layout's picture type (frontType): "1" square, "3" 16:9, "4" 3:4, "5" 2:1,
 * any other 4:3.
 */
object ImageRatioHelper {

    /** The size of a picture of this type that is height pixels high. */
    @JvmStatic
    fun getImageRatioSizeByHeight(type: String, height: Int): ImageRatioEntity {
        val (w, h) = when (type) {
            "1" -> 1 to 1
            "3" -> 16 to 9
            "4" -> 3 to 4
            "5" -> 2 to 1
            else -> 4 to 3
        }
        return ImageRatioEntity(height * w / h, height)
    }
}
