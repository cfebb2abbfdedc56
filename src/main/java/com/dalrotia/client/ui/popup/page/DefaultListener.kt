package com.dalrotia.client.ui.popup.page

/** What a two-button popup reports: cancel, or confirm with the text entered. */
interface DefaultListener {
    fun clickCancel()
    fun clickConfirm(text: String)
}
