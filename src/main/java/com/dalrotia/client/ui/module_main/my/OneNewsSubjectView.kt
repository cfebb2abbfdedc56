package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.net.IView

interface OneNewsSubjectView : IView {
    /** The feedback was saved; data is the server's message. */
    fun feedback(data: String)
}
