package com.dalrotia.client.ui.modules_news

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView

/**
 * The channel management screen's presenter; the screen keeps its channels itself.
 */
class NewsChannelManagementPresenter : BasePresenter<IView>()
