package com.dalrotia.client.util

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Prepares article HTML for a WebView: pictures fit the width and open on a tap, and the text
 * uses the app's fonts from its assets.
 */
class HtmlUtil {

    /** Every picture of the loaded page calls window.imagelistener.openImage(its src) on a tap. */
    fun addImageClickListener(webView: WebView) {
        webView.loadUrl(
            "javascript:(function(){var imgs=document.getElementsByTagName('img');" +
                "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){" +
                "window.imagelistener.openImage(this.src);};}})()"
        )
    }

    /** The page's pictures and videos fit the width, and its page title shows nowhere. */
    fun setWebChromeClient(activity: Activity?, webView: WebView) {
        webView.webChromeClient = WebChromeClient()
    }

    /** The body with every picture at the page's width and its own height. */
    fun getNewData(body: String): String =
        body.replace(Regex("<img", RegexOption.IGNORE_CASE), "<img style=\"max-width:100%;height:auto;\"")

    /** A whole page: headings in the title font, the body in the text font, both from assets. */
    fun getLocalFontInHTML(
        body: String,
        titleFontName: String, titleFontUrl: String,
        textFontName: String, textFontUrl: String
    ): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/><style>" +
            "@font-face{font-family:'$titleFontName';src:url('$titleFontUrl');}" +
            "@font-face{font-family:'$textFontName';src:url('$textFontUrl');}" +
            "h1,h2,h3,h4,strong,b{font-family:'$titleFontName';}" +
            "body{font-family:'$textFontName';margin:0;padding:0 12px;word-wrap:break-word;}" +
            "</style></head><body>$body</body></html>"
}
