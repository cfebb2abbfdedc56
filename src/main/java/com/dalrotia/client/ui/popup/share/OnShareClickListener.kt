package com.dalrotia.client.ui.popup.share

/**
 * What each button of the share popup does.
 */
interface OnShareClickListener {
    fun share2WxFriend()

    fun share2TimeLine()

    fun share2QqFriend()

    fun copyLink()

    fun report()
}
