package com.dalrotia.client.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils

/** A LinearLayout whose content is clipped to corners of setRadius dp. */
class RadiusLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setRadius(radius: Int) {
        clipToRounded(this, radius)
    }
}

/** Clips view to corners of radius dp (none for 0). */
internal fun clipToRounded(view: View, radius: Int) {
    val px = SizeUtils.dp2px(radius.toFloat()).toFloat()
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            outline.setRoundRect(0, 0, v.width, v.height, px)
        }
    }
    view.clipToOutline = radius > 0
}
