package com.dalrotia.client.widget

import android.content.Context
import android.view.View
import com.dalrotia.client.R
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet for picking up to count pictures from the album; the picked photos go to callback.
 */
class SelectImageCameraPopup(
    context: Context,
    private val callback: SelectCallback,
    private val count: Int
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_select_image_camera

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_album).setOnClickListener {
            dismiss()
            EasyPhotos.createAlbum(context).setCount(count).start(callback)
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
