package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The top bar of the news page, laid out by its layout. */
class NewsTopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
