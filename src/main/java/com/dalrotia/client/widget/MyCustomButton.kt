package com.dalrotia.client.widget

import android.content.Context
import android.util.AttributeSet

/** The app's text button. */
open class MyCustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs)
