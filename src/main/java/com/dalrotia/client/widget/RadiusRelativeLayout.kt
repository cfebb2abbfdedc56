package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The RelativeLayout that holds a banner's picture and title. */
class RadiusRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
