package com.dalrotia.client.ui.module_video

import com.dalrotia.client.net.IView

/** The short-video screens, as their presenters see them. */
interface OneNewsVideoListView : IView
