/*
 * Receives the result of the real-name submission: the server's data or an error message.
 */
package com.dalrotia.client.ui.module_learn

import com.dalrotia.client.net.IView

interface LearnRealNameView : IView {
    fun addRealNameSuccess(data: String)

    fun addRealNameError(msg: String)
}
