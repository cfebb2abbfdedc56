package com.dalrotia.client.ui.module_main.my

import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.net.IView

interface MyView : IView {
    fun getUserIntegralSuccess(data: UserEntity)

    /** data is the URL of the uploaded file. */
    fun obsUploadFile(data: String)

    fun updateUserInfoSuccess()
}
