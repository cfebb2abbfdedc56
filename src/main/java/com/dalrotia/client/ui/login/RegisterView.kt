/*
 * Callbacks the presenter uses to report SMS-code and registration results back to the screen.
 */
package com.dalrotia.client.ui.login

import com.dalrotia.client.net.IView

interface RegisterView : IView {
    fun loginFaild(msg: String)
    fun getCodeError()
    fun getCodeSuccess()
    fun loginSuccess()
    fun tencentLoginSuccess(bindPhone:Boolean=false)
}
