package com.dalrotia.client.ui.module_video

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * An answer of code 401 (the login expired): shows its message, posts LogoutEvent, opens the
 * login screen and forgets the user. True when it was one.
 */
internal fun loggedOut(answer: String): Boolean {
    val json = try {
        JSONObject(answer)
    } catch (e: Exception) {
        return false
    }
    if (json.optInt("code") != 401) return false
    if (json.has("msg")) ToastUtils.showShort(json.getString("msg"))
    EventBus.getDefault().post(LogoutEvent())
    ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
    LoginUtils.clearUserInfo()
    return true
}
