/*
 * The view SplashPresenter is typed with; it adds nothing to IView.
 */
package com.dalrotia.client.ui.splash

import com.dalrotia.client.net.IView

interface SplashView : IView
