/*
 * onCreate fills the popup_hb_share views from the constructor values and wires the close text to
 * dismiss the popup.
 */
package com.dalrotia.client.ui.popup.share

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The share poster: the item's picture, title, poster text and link.
 */
class HbSharePop(
    context: Context,
    private val shareUrl: String,
    private val title: String,
    private val imgUrl: String,
    private val posterInfo: String
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_hb_share

    override fun onCreate() {
        super.onCreate()
        // With an empty imgUrl no Glide request is made, and the poster image stays as the layout
        // defines it.
        if (imgUrl.isNotEmpty()) {
            Glide.with(context).load(imgUrl).into(findViewById<ImageView>(R.id.iv_poster))
        }
        findViewById<TextView>(R.id.tv_poster_title).text = title
        findViewById<TextView>(R.id.tv_poster_info).text = posterInfo
        findViewById<TextView>(R.id.tv_poster_link).text = shareUrl
        findViewById<TextView>(R.id.tv_poster_close).setOnClickListener { dismiss() }
    }
}
