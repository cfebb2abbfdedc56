package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The comments block under a content item.
 */
class CommonCommentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
