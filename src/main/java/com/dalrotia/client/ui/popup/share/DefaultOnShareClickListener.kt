package com.dalrotia.client.ui.popup.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shares a link: to WeChat and QQ through the system share sheet aimed at their apps, to the
 * clipboard, or to the report screen. setShareInfo changes what is shared.
 */
class DefaultOnShareClickListener(
    private val context: Context,
    private var shareUrl: String,
    private var title: String,
    private var imgUrl: String,
    private val posterInfo: String = "",
    private val contId: String? = null,
    private val dataObjId: String? = null
) : OnShareClickListener {

    fun setShareInfo(url: String, title: String, imgUrl: String) {
        this.shareUrl = url
        this.title = title
        this.imgUrl = imgUrl
    }

    override fun share2WxFriend() = sendTo("com.tencent.mm")

    override fun share2TimeLine() = sendTo("com.tencent.mm")

    override fun share2QqFriend() = sendTo("com.tencent.mobileqq")

    override fun copyLink() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(title, shareUrl))
        Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show()
    }

    override fun report() {
        ARouter.getInstance().build("/MODULE_MAIN/ReportActivity")
            .withString("contId", contId).withString("dataObjId", dataObjId).navigation(context)
    }

    private fun sendTo(app: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app)
            .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, "$title $shareUrl")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show()
        }
    }
}
