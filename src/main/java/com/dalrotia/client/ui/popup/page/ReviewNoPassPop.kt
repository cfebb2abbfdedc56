/*
 * Centred popup that collects free text and reports the choice to a DefaultListener. Confirm
 * passes the EditText contents, which may be empty, to clickConfirm, cancel calls clickCancel, and
 * both then dismiss.
 */
package com.dalrotia.client.ui.popup.page

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dalrotia.client.R

class ReviewNoPassPop(
    context: Context,
    val listener: DefaultListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_review_no_pass

    override fun onCreate() {
        super.onCreate()

        val edit = findViewById<EditText>(R.id.edit)

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener.clickCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener.clickConfirm(edit.text.toString())
            dismiss()
        }
    }
}
