package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The banner of ads at the foot of a content item (a RelativeLayout, as a convenient banner is).
 */
class RadiusConvenientBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
