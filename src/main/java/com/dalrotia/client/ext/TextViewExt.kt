package com.dalrotia.client.ext

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dalrotia.client.util.AppInfoUtils

/** The section's "more" link shows only when the section has more ("Y"). */
fun TextView.showMore(isMore: String?) {
    visibility = if (isMore == "Y") View.VISIBLE else View.GONE
}

@JvmName("showMoreOf")
fun showMore(textView: TextView, isMore: String?) = textView.showMore(isMore)

/** Shows text with every occurrence of keyword (ignoring case) in the theme colour. */
fun TextView.showHighLight(keyword: String?, text: String) {
    if (keyword.isNullOrEmpty()) {
        this.text = text
        return
    }
    val color = AppInfoUtils.getAppTheme()?.themeColor?.let {
        try { Color.parseColor(it) } catch (e: IllegalArgumentException) { null }
    } ?: Color.RED
    val spannable = SpannableString(text)
    var from = text.indexOf(keyword, 0, true)
    while (from >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), from, from + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        from = text.indexOf(keyword, from + keyword.length, true)
    }
    this.text = spannable
}
