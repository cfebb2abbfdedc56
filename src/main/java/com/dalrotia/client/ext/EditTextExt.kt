package com.dalrotia.client.ext

import android.widget.EditText

/** The field's text without leading and trailing blanks. */
fun EditText.textStringTrim(): String = text.toString().trim()
