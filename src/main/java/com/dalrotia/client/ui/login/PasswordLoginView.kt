/*
 * Callbacks the login presenter uses to report results to this screen.
 */
package com.dalrotia.client.ui.login

import com.dalrotia.client.net.IView

interface PasswordLoginView : IView {
    fun loginFaild(msg: String)
    fun loginSuccess()
    fun getCodeSuccess()
    fun tencentLoginSuccess(bindPhone: Boolean = false)
}
