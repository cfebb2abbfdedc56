package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of share targets under a content item.
 */
class ShareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
