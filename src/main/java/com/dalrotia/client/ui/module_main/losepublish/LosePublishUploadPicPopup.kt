/*
 * Lets the user pick an album image or take a photo, uploads it through
 * LosePublishDetailPresenter, shows the result, and hands its URL to the listener on confirm. Both
 * sources (the SelectCallback of SelectImageCameraPopup and a TakePhotoEvent received over
 * EventBus) lead into uploadFile. A successful upload stores the URL in mFileUrl, which the
 * confirm button and the image viewer then read. onCreate must run before uploadFile, because it
 * creates progressDialog.
 */
package com.dalrotia.client.ui.module_main.losepublish

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.TakePhotoEvent
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.dalrotia.client.R
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.SelectImageCameraPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LosePublishUploadPicPopup(context: Context, private val listener: UploadSuccessListener?) :
    CenterPopupView(context) {
    private val mPresenter = LosePublishDetailPresenter()
    /**
     * Assigned in onCreate, so calling uploadFile before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Stays null until an upload succeeds, and each later success replaces it.
     */
    private var mFileUrl: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_lose_publish_upload_pic
    }


    override fun onCreate() {
        super.onCreate()
        progressDialog = ProgressDialog(context)
        progressDialog.setMessage("上传材料")
        // Lets onMessage receive TakePhotoEvent posts while the popup is open; the matching
        // unregister is in onDismiss.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // With no successful upload, the listener gets an empty string rather than null.
            listener?.onSuccess(mFileUrl ?: "")
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_pic).setOnClickListener {
            // The viewer is handed mFileUrl, which is still null if nothing has been uploaded yet.
            XPopup.Builder(context).asImageViewer(
                it as ImageView, mFileUrl,
                SmartGlideImageLoader(
                    R.drawable.rc_picture_image_placeholder
                )
            ).show()
        }
        findViewById<View>(R.id.iv_upload).setOnClickListener {
            XPopup.Builder(context)
                .asCustom(
                    SelectImageCameraPopup(
                        context,
                        object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                // Only the first photo is used, and a null or empty result does
                                // nothing.
                                if (!photos.isNullOrEmpty()) {
                                    val path = photos[0].path
                                    val name = photos[0].name
                                    uploadFile(path, name)
                                }
                            }

                            override fun onCancel() {
                            }
                        },
                        1
                    )
                )
                .show()
        }
    }

    /** The popup stops taking camera captures once it is closed. */
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    fun uploadFile(filePath: String, name: String) {
        progressDialog.show()
        // The success callback receives the uploaded file's URL. On failure only the progress
        // dialog closes, so the previous URL and image stay in place.
        mPresenter.uploadMaterial(
            "1", filePath, name, {
                mFileUrl = it
                GlideEngine.getInstance().loadPhoto(context, it, findViewById<ImageView>(R.id.iv_pic))
                progressDialog.dismiss()
            },
            {
                progressDialog.dismiss()
            })
    }

    /**
     * Camera results arrive here and go through the same upload path as album picks.
     */
    @Subscribe
    fun onMessage(event: TakePhotoEvent) {
        val path = event.file.path
        val name = event.file.name
        uploadFile(path, name)
    }

    interface UploadSuccessListener {
        fun onSuccess(fileUrl: String)
    }
}
