package com.dalrotia.client.ext

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dalrotia.client.util.LoginUtils

/**
 * This route when a user is logged in; the login screen otherwise.
 */
fun Postcard.withLogin(): Postcard =
    if (LoginUtils.isLogin()) this else ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity")
