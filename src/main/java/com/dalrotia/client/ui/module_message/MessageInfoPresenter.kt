package com.dalrotia.client.ui.module_message

import com.dalrotia.client.base.BasePresenter

/**
 * The detail screen shows the message it is given and asks the server nothing.
 */
class MessageInfoPresenter : BasePresenter<MessageInfoView>()
