package com.dalrotia.client.ui.module_main.popup

/** The two answers of a confirm popup. */
interface PopConfirmListener {
    fun onConfirm()
    fun onCancel()
}
