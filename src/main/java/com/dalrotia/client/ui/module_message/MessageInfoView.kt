/*
 * The message detail screen's view, which adds nothing to IView.
 */
package com.dalrotia.client.ui.module_message

import com.dalrotia.client.net.IView

interface MessageInfoView : IView
