package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A question with a cancel and a confirm button; either closes the popup and tells the listener.
 */
class NormalConfirmPopup(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val listener: PopConfirmListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_normal_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                dismiss()
                listener.onCancel()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                listener.onConfirm()
            }
        }
    }
}
