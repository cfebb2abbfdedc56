/*
 * Shows a centred popup that renders an HTML description string in a WebView, styled with local
 * font files, and has a close button. onCreate applies the base WebView settings and installs a
 * client that sends link taps to a routed activity and adds image click handling after each page
 * load. It then passes the text to showArticleDetails. That call has to come after
 * initWebViewSettings, because it overrides the viewport setting made there.
 */
package com.dalrotia.client.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.dalrotia.client.R
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ui.modules_news.MJavascriptInterface
import com.dalrotia.client.util.HtmlUtil

@SuppressLint("ViewConstructor")
class DescPopup(
    context: Context,
    private val desc: String,
    val listener: OnConfirmListener
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val wvContent = findViewById<WebView>(R.id.wv_content)
        initWebViewSettings(wvContent)
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(wvContent: WebView, url: String?) {
                super.onPageFinished(wvContent, url)
                // Runs once the HTML has loaded, so HtmlUtil works on the rendered images. Page
                // scripts reach the app through the "imagelistener" interface added in
                // showArticleDetails.
                HtmlUtil().addImageClickListener(wvContent)
            }

            // Returning true for every URL stops the WebView from navigating by itself. Non-null
            // links open in the routed activity with sharing turned off, and null ones are
            // dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (url != null) {
                    ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                        .withString("needShare", "false").withString("linkUrl", url)
                        .navigation()
                }
                return true
            }
        }
        showArticleDetails(wvContent, desc)

        findViewById<View>(R.id.close).clickNoRepeat {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_desc

    /**
     * 展示文章正文
     * @param articleDetails 文章正文
     */
    private fun showArticleDetails(wvContent: WebView, articleDetails: String?) {
        // Null or empty text loads nothing, so the WebView stays blank.
        if (articleDetails == null || articleDetails == "") {
            return
        }
        val webSettings: WebSettings = wvContent.getSettings()
        webSettings.setJavaScriptEnabled(true)//是否启用js, 如果需要与JS互动，必须启用
        webSettings.setAllowFileAccess(false)

        wvContent.addJavascriptInterface(
            MJavascriptInterface(
                (wvContent.getContext())
            ), "imagelistener"
        )
        // Overrides the true value set in initWebViewSettings, because this runs later in
        // onCreate.
        webSettings.setUseWideViewPort(false) //设置自适应分辨率

        // font source type check
        var fontUrl = "";
        var strFontName = ""
        if ("font/SourceHanSerifCN-Medium.otf" != "") {
            fontUrl = "font/SourceHanSerifCN-Medium.otf";
            strFontName = "SourceHanSerifCN-Medium";
        }
        if (fontUrl != "") {
            val htmlUtil = HtmlUtil()
            // The context is cast to Activity, so the popup must be built with an Activity context
            // or this cast throws.
            htmlUtil.setWebChromeClient(wvContent.context as Activity?,wvContent)

            val htmlText = htmlUtil.getLocalFontInHTML(
                htmlUtil.getNewData(articleDetails),
                strFontName, fontUrl,//使用本地字体设置，标题

                "SourceHanSansCN-Regular", "font/SourceHanSansCN-Regular.otf"
            )
            // The asset base URL lets relative paths in the generated HTML, such as
            // font/SourceHanSerifCN-Medium.otf, resolve to files in the app's assets.
            wvContent.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/html", "UTF-8", null)
        }
    }

    /**
     * 初始化WebView的基本设置
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebViewSettings(wvContent: WebView) {
        wvContent.settings.javaScriptEnabled = true //启用JavaScript
        wvContent.settings.domStorageEnabled = true //开启DOM存储功能
        wvContent.settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        wvContent.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //将图片调整到适合webView的大小
        wvContent.settings.useWideViewPort = true //缩放至屏幕的大小
        wvContent.settings.setSupportZoom(true) //支持缩放
        wvContent.settings.setLoadWithOverviewMode(true)//缩放至屏幕的大小
    }
}
