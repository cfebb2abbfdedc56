package com.dalrotia.client.ui

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.brineno.guanhuaiclient.entity.ImageRatioEntity

/**
 * Sizes of menu icons and cards from the section's settings: the screen width shared by the
 * columns, less the spaces between icons. Size "1" is small, "3" large, anything else medium.
 * Connected menus ("connect") sit 15dp in from each side and keep no space between icons.
 */
object FunctionMenuStyle {
    private const val ROUND_ICON_DP = 48f

    /** Round icons have one size. */
    @JvmStatic
    fun getRoundIconWidthAndHeight(): Int = SizeUtils.dp2px(ROUND_ICON_DP)

    /** The space on each side of a round icon so that cols icons fill the row. */
    @JvmStatic
    fun getRoundIconSpaceSize(cols: Int, connect: Boolean): Int {
        val cell = rowWidth(connect) / maxOf(cols, 1)
        return maxOf((cell - getRoundIconWidthAndHeight()) / 2, 0)
    }

    /** A rectangular menu icon, 4:3, in a row of cols icons (or of itemCount icons in one row). */
    @JvmStatic
    @JvmOverloads
    fun getIconWidthAndHeight(size: String?, cols: Int, sideslip: Boolean = false, connect: Boolean = false): ImageRatioEntity {
        val width = iconWidth(size, cols, getIconSpaceSize(connect), connect)
        return ImageRatioEntity(width, width * 3 / 4)
    }

    @JvmStatic
    fun getIconSpaceSize(connect: Boolean): Int = if (connect) 0 else SizeUtils.dp2px(5f)

    /** A card icon in a row of eachRow cards; card size "2" is 16:9, any other 1:1. */
    @JvmStatic
    fun getCardIconWidthAndHeight(sectionCardSize: String?, eachRow: Int, sideslip: Boolean, connect: Boolean): ImageRatioEntity {
        val width = iconWidth(null, eachRow, getCardIconSpaceSize(connect), connect)
        return if (sectionCardSize == "2") ImageRatioEntity(width, width * 9 / 16) else ImageRatioEntity(width, width)
    }

    @JvmStatic
    fun getCardIconSpaceSize(connect: Boolean): Int = if (connect) 0 else SizeUtils.dp2px(4f)

    private fun rowWidth(connect: Boolean): Int =
        ScreenUtils.getAppScreenWidth() - if (connect) SizeUtils.dp2px(30f) else 0

    private fun iconWidth(size: String?, cols: Int, space: Int, connect: Boolean): Int {
        val cell = rowWidth(connect) / maxOf(cols, 1) - 2 * space
        val scale = when (size) {
            "1" -> 0.6f
            "3" -> 1f
            else -> 0.8f
        }
        return maxOf((cell * scale).toInt(), 1)
    }
}
