package com.dalrotia.client.ui.module_live

import com.dalrotia.client.net.IView

/**
 * The live details screen as its presenter sees it.
 */
interface OneNewsLiveDetailsView : IView
