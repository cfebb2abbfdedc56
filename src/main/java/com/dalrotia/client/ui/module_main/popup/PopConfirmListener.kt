package com.dalrotia.client.ui.module_main.popup

/**
 * The answer given in a NormalConfirmPopup.
 */
interface PopConfirmListener {
    fun onConfirm()

    fun onCancel()
}
