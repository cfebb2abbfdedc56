/*
 * A bottom popup with album, camera and cancel choices, each of which dismisses it first. The
 * album choice hands count and callback to EasyPhotos. The camera choice registers a one-use
 * launcher on the hosting activity, saves the preview bitmap as a JPEG in the cache dir and posts
 * TakePhotoEvent with that file.
 */
package com.dalrotia.client.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.brineno.guanhuaiclient.entity.TakePhotoEvent
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.lxj.xpopup.core.BottomPopupView
import com.dalrotia.client.R
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * Asks where a picture comes from: the album (up to count pictures, handed to callback) or the
 * camera (the photo, saved to a file, posted as TakePhotoEvent).
 */
@SuppressLint("ViewConstructor")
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
        findViewById<View>(R.id.tv_camera).setOnClickListener {
            dismiss()
            takePhoto()
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    private fun takePhoto() {
        // The result registry needs a ComponentActivity, so with any other context the camera
        // choice does nothing.
        val activity = context as? ComponentActivity ?: return
        var launcher: androidx.activity.result.ActivityResultLauncher<Void?>? = null
        // Using activityResultRegistry directly allows registering after the activity has started.
        // identityHashCode keeps the key per popup, and the callback unregisters the launcher
        // itself.
        launcher = activity.activityResultRegistry.register(
            "take_photo_" + System.identityHashCode(this), ActivityResultContracts.TakePicturePreview()
        ) { bitmap: Bitmap? ->
            launcher?.unregister()
            // A null bitmap means nothing was captured, so no file is written and no event is
            // posted.
            if (bitmap != null) {
                val file = File(activity.cacheDir, "photo_" + System.currentTimeMillis() + ".jpg")
                // use closes the stream even if compress throws; 90 is the JPEG quality.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                EventBus.getDefault().post(TakePhotoEvent(file))
            }
        }
        launcher.launch(null)
    }
}
