/*
 * Builds a centred two-button popup from the popup_normal_confirm layout and fills its title,
 * content and button texts from the constructor. LogoutPopup and LogoffPopup subclass it, passing
 * string resources and a listener that only acts on confirm.
 */
package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A question with two buttons; an empty title is hidden. Either button closes the popup, then
 * tells listener which one was chosen.
 */
open class NormalConfirmPopup(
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
        findViewById<TextView>(R.id.tv_title).apply {
            text = title
            // An empty title hides the title view with GONE, so it takes no space, rather than
            // showing a blank line.
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                // dismiss runs before the listener, so the popup is already closing when onCancel
                // or onConfirm acts.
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
