package com.dalrotia.client.ui.popup.share

/** What the share sheet's buttons ask for. */
interface OnShareClickListener {
    fun share2WxFriend()
    fun share2TimeLine()
    fun share2QqFriend()
    fun copyLink()
    fun report()
}
