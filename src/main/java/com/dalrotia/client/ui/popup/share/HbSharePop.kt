package com.dalrotia.client.ui.popup.share

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine
import com.lxj.xpopup.core.CenterPopupView

/** The share poster: the picture, the title, the time and source line and the link. */
class HbSharePop(
    context: Context,
    private val shareUrl: String,
    private val title: String,
    private val imgUrl: String,
    private val posterInfo: String
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_hb_share

    override fun onCreate() {
        GlideEngine.getInstance().loadPhoto(context, imgUrl, findViewById<ImageView>(R.id.iv_poster))
        findViewById<TextView>(R.id.tv_poster_title).text = title
        findViewById<TextView>(R.id.tv_poster_info).text = posterInfo
        findViewById<TextView>(R.id.tv_poster_url).text = shareUrl
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
