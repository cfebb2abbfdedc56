package com.dalrotia.client.ui.module_main.popup

import android.content.Context
import com.dalrotia.client.R

/**
 * Warns that logging off deletes the account; Confirm closes the popup and runs onConfirm, Cancel
 * only closes it.
 */
class LogoffPopup(context: Context, onConfirm: () -> Unit) : NormalConfirmPopup(
    context,
    context.getString(R.string.logoff_title),
    context.getString(R.string.logoff_warning),
    context.getString(R.string.cancel_text),
    context.getString(R.string.confirm_text),
    object : PopConfirmListener {
        override fun onConfirm() = onConfirm.invoke()

        override fun onCancel() {}
    }
)
