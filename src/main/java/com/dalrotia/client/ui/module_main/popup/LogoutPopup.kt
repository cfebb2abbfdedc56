package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks whether to log out; Confirm closes the popup and runs onConfirm, Cancel only closes it.
 */
class LogoutPopup(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_normal_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).setText(R.string.logout_title)
        findViewById<TextView>(R.id.tv_content).setText(R.string.logout_question)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
