/*
 * Callbacks of the sign-in screen: the month's records, adding a record, the picture upload's
 * answer, and looking up the activity user.
 */
package com.dalrotia.client.ui.module_learn

import com.brineno.guanhuaiclient.entity.ActivityUserEntity
import com.brineno.guanhuaiclient.entity.SignInEntity
import com.dalrotia.client.net.IView

interface LearnSignInView : IView {
    fun selectMonthRecordSuccess(data: SignInEntity)

    fun addMonthRecordSuccess()

    fun addMonthRecordError(msg: String)

    fun obsUploadFile(data: String)

    fun findActivityUserByUserIdSuccess(data: ActivityUserEntity)

    fun findActivityUserByUserIdError()
}
