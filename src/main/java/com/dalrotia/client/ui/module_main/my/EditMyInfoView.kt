package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.net.IView

interface EditMyInfoView : IView {
    /** The profile update has ended, well or not. */
    fun dissMissLoad(isFinished: Boolean)

    /** data is the upload's whole answer; its "msg" is the stored file's URL. */
    fun obsUploadFile(data: String)
}
