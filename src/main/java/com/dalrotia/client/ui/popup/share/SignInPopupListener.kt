package com.dalrotia.client.ui.popup.share

/**
 * Told the sign-in picture chosen in the upload popup: its file path, or "" when none was chosen.
 */
interface SignInPopupListener {
    fun onConfirm(filePath: String)
}
