/*
 * Each button of OnShareClickListener maps to one action built from shareUrl and title; WeChat
 * also gets posterInfo as the description. setShareInfo replaces the link data for later taps.
 * WeChat and QQ sharing first check that the app is present and show a toast instead when it is
 * not.
 */
package com.dalrotia.client.ui.popup.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.dalrotia.client.R
import com.dalrotia.client.util.AppSDKInit
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares a link: as a web page to WeChat (friend or moments), as text to QQ, or to the clipboard.
 */
class DefaultOnShareClickListener(
    private val context: Context,
    private var shareUrl: String,
    private var title: String,
    private var imgUrl: String,
    private val posterInfo: String = "",
    private val contId: String? = null,
    private val dataObjId: String? = null,
) : OnShareClickListener {

    /**
     * Replaces the values the share methods read, so the same listener keeps working after the
     * content changes.
     */
    fun setShareInfo(url: String, title: String, imgUrl: String) {
        this.shareUrl = url
        this.title = title
        this.imgUrl = imgUrl
    }

    override fun share2WxFriend() {
        share2Wx(SendMessageToWX.Req.WXSceneSession)
    }

    override fun share2TimeLine() {
        share2Wx(SendMessageToWX.Req.WXSceneTimeline)
    }

    private fun share2Wx(scene: Int) {
        // A new WeChat API handle is created on each share, using the app's WeChat id.
        val api = WXAPIFactory.createWXAPI(context, AppSDKInit.WX_APP_ID, true)
        if (!api.isWXAppInstalled) {
            toast(R.string.share_no_wechat)
            return
        }
        val message = WXMediaMessage(WXWebpageObject(shareUrl)).also {
            it.title = title
            it.description = posterInfo
        }
        api.sendReq(SendMessageToWX.Req().also {
            // The current time keeps each transaction tag distinct between shares.
            it.transaction = "webpage" + System.currentTimeMillis()
            it.message = message
            it.scene = scene
        })
    }

    override fun share2QqFriend() {
        // The intent targets the QQ package directly, with title and link as one line of plain
        // text. The new-task flag allows starting it from a context that is not an activity.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mobileqq")
            .putExtra(Intent.EXTRA_TEXT, "$title $shareUrl").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // No matching activity means QQ is not installed, so a toast replaces the launch.
        if (intent.resolveActivity(context.packageManager) == null) {
            toast(R.string.share_no_qq)
            return
        }
        context.startActivity(intent)
    }

    override fun copyLink() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The title becomes the clip's label, and the link is the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(title, shareUrl))
        toast(R.string.share_copied)
    }

    override fun report() {
        // Reporting only shows a toast.
        toast(R.string.share_reported)
    }

    private fun toast(text: Int) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
