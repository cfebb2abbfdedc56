package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Warns that logging off deletes the account; Confirm closes the popup and runs onConfirm, Cancel
 * only closes it.
 */
class LogoffPopup(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_normal_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).setText(R.string.logoff_title)
        findViewById<TextView>(R.id.tv_content).setText(R.string.logoff_warning)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
