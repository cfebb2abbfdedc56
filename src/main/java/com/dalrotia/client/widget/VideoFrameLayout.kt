package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of a video cover, clipped to corners of setRadius dp. */
class VideoFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setRadius(radius: Int) {
        clipToRounded(this, radius)
    }
}
