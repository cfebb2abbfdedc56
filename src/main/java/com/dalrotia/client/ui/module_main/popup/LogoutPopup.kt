package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import com.dalrotia.client.R

/**
 * Asks whether to log out; Confirm closes the popup and runs onConfirm, Cancel only closes it.
 */
class LogoutPopup(context: Context, onConfirm: () -> Unit) : NormalConfirmPopup(
    context,
    context.getString(R.string.logout_title),
    context.getString(R.string.logout_question),
    context.getString(R.string.cancel_text),
    context.getString(R.string.confirm_text),
    object : PopConfirmListener {
        override fun onConfirm() = onConfirm.invoke()

        override fun onCancel() {}
    }
)
