/*
 * Bottom share sheet in which each button calls one OnShareClickListener action and then dismisses
 * the sheet. By default the listener is a DefaultOnShareClickListener built from the same URL,
 * title, image, poster info and ids. onCreate also builds a separate HbSharePop from that data,
 * which the poster button shows. The report entry follows isReport, so setReport only takes effect
 * if it is called before onCreate runs.
 */
package com.dalrotia.client.ui.popup.share

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dalrotia.client.R

class CommonSharePop(
    context: Context,
    private val shareUrl: String,
    val shareTitle: String,
    private val imgUrl: String,
    private val posterInfo: String,
    var contId: String? = null,
    var dataObjId: String? = null,
    val listener: OnShareClickListener = DefaultOnShareClickListener(
        context,
        shareUrl,
        shareTitle,
        imgUrl,
        posterInfo,
        contId,
        dataObjId,
    ),
) : BottomPopupView(context) {

    private var hbSharePopup: HbSharePop? = null

    override fun getMaxHeight(): Int {
        // Keeps 30dp of the screen free above the sheet. For example, a 2000px screen at 3x
        // density gives 2000 - 90 = 1910px.
        return ScreenUtils.getScreenHeight() - SizeUtils.dp2px(30f)
    }

    override fun onCreate() {
        super.onCreate()

        // The cast is needed because asCustom returns the base popup type. The poster popup is
        // built ahead of time so the tap only has to show it.
        hbSharePopup = XPopup.Builder(context).asCustom(
            HbSharePop(
                context,
                shareUrl,
                shareTitle,
                imgUrl,
                posterInfo
            )
        ) as HbSharePop

        findViewById<TextView>(R.id.tv_hb).setOnClickListener {
            hbSharePopup?.show()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_wx_hy).setOnClickListener {
            listener.share2WxFriend()
            dismiss()
        }
        findViewById<View>(R.id.tv_wx_pyq).setOnClickListener {
            listener.share2TimeLine()
            dismiss()
        }
        findViewById<View>(R.id.tv_qq_hy).setOnClickListener {
            listener.share2QqFriend()
            dismiss()
        }
        findViewById<View>(R.id.tv_copy_link).setOnClickListener {
            listener.copyLink()
            dismiss()
        }
        // When hidden, the report view keeps its click listener but cannot be tapped.
        if (isReport) {
            findViewById<View>(R.id.tv_report).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tv_report).visibility = View.GONE
        }
        findViewById<View>(R.id.tv_report).setOnClickListener {
            listener.report()
            dismiss()
        }
    }

    /**
     * Defaults to true, so the report entry is shown unless setReport(false) is called first.
     */
    private var isReport = true

    fun setReport(isReport: Boolean) {
        this.isReport = isReport
    }

    override fun getImplLayoutId(): Int = R.layout.popup_share_poster
}
