/*
 * The settings screen's view, adding nothing to IView's members.
 */
package com.dalrotia.client.ui.module_main.my

import com.dalrotia.client.net.IView

interface SettingsView : IView
