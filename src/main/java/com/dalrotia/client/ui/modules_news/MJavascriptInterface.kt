package com.dalrotia.client.ui.modules_news

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.dalrotia.client.R

/**
 * What a page's scripts reach as window.imagelistener: a tapped picture opens in the image viewer.
 */
class MJavascriptInterface(private val context: Context) {

    @JavascriptInterface
    fun openImage(img: String?) {
        if (img.isNullOrEmpty()) return
        // Scripts call in on the WebView's own thread; popups belong on the main one.
        Handler(Looper.getMainLooper()).post {
            XPopup.Builder(context)
                .asImageViewer(null, img, SmartGlideImageLoader(R.drawable.rc_picture_image_placeholder))
                .show()
        }
    }
}
