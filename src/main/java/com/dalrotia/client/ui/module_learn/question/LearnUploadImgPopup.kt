package com.dalrotia.client.ui.module_learn.question

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalrotia.client.R
import com.dalrotia.client.ui.popup.share.SignInPopupListener
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks for the sign-in picture: tapping the picture area picks one from the album and shows it;
 * confirm closes the popup and hands the listener the picture's path ("" when none was picked);
 * cancel only closes it.
 */
class LearnUploadImgPopup(context: Context, private val listener: SignInPopupListener) : CenterPopupView(context) {

    private var filePath = ""

    override fun getImplLayoutId(): Int = R.layout.popup_learn_upload_img

    override fun onCreate() {
        super.onCreate()
        val picture = findViewById<ImageView>(R.id.iv_pic)
        picture.setOnClickListener {
            EasyPhotos.createAlbum(context).setCount(1).start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    val photo = photos?.firstOrNull() ?: return
                    filePath = photo.path
                    Glide.with(context).load(photo.path).into(picture)
                }

                override fun onCancel() {
                }
            })
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            listener.onConfirm(filePath)
        }
    }
}
