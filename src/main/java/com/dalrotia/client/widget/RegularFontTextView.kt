package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet

/** The app's text view in the regular weight. */
open class RegularFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs)
