package com.dalrotia.client.ui.modules_news

import com.dalrotia.client.net.IView

/**
 * The news details screen, as CommonNewsDetailsPresenter sees it.
 */
interface CommonNewsDetailsView : IView
