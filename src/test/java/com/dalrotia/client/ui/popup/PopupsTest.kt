/*
 * Robolectric tests for popups shown through XPopup on a bare AppCompatActivity host: the
 * lost-item picture upload popup, the review rejection popup and the WebView description popup.
 * Uploads reach the AppTest server and are seen as new records in its "materials" JSON array.
 * Navigation is seen through ShadowLogisticsCenter. Asynchronous work is awaited with waitUntil
 * and passTime from AppTest, and the closing of the latest ShadowDialog marks the end of an
 * upload.
 */
package com.dalrotia.client.ui.popup

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.TakePhotoEvent
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.ui.module_main.losepublish.LosePublishUploadPicPopup
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.ui.popup.page.ReviewNoPassPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.File

class PopupsTest : AppTest() {
    /**
     * Lazy, so the activity is built only when a test first uses it, inside that test.
     */
    private val host: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * Returns the popup it was given so tests can check isShow afterwards.
     */
    private fun <P : BasePopupView> show(popup: P): P = popup.also { XPopup.Builder(host).asCustom(it).show() }

    /**
     * Searches the host window's whole view tree. An id that is not there gives a null view and
     * fails with a NullPointerException.
     */
    private fun tap(id: Int) = host.window.decorView.findViewById<View>(id).performClick()

    /**
     * The number of records here goes up by one for each upload the server accepts.
     */
    private fun materials() = server.db.getAsJsonArray("materials")

    /** The device's pictures as the album sees them: one picture, the newest. */
    private fun onePictureOnDevice(bytes: ByteArray): File {
        val picture = File(host.cacheDir, "lost.png").apply { writeBytes(bytes) }
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
                MatrixCursor(arrayOf("_id", "_display_name", "_data")).apply { addRow(arrayOf(1L, picture.name, picture.path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        })
        return picture
    }

    @Test
    fun uploadPopupUploadsThePickedPictureShowsItAndHandsItsUrlOn() {
        // 300 bytes make the server record a size of "300", which is checked below.
        val picture = onePictureOnDevice(ByteArray(300) { it.toByte() })
        var handed: String? = null
        show(LosePublishUploadPicPopup(host, object : LosePublishUploadPicPopup.UploadSuccessListener {
            override fun onSuccess(fileUrl: String) { handed = fileUrl }
        }))
        val before = materials().size()
        tap(R.id.iv_upload)
        tap(R.id.tv_album)
        // Passes once exactly one new record exists; the record at index before is then the new
        // one.
        waitUntil { materials().size() == before + 1 }
        val material = materials()[before].asJsonObject
        assertEquals(listOf("1", picture.name, "300"),
            listOf("fileType", "name", "size").map { material[it].asString })
        // Waits for the dialog to close before tapping the thumbnail, so the tap reaches the
        // popup.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }

        val screen = host.findViewById<ViewGroup>(android.R.id.content)
        val layers = screen.childCount
        tap(R.id.iv_pic)
        // The image viewer shows up as exactly one extra child of the content view.
        assertEquals("image viewer shown", layers + 1, screen.childCount)
        tap(R.id.tv_confirm)
        // Confirm hands the uploaded record's url to the listener.
        assertEquals(material["url"].asString, handed)
    }

    @Test
    fun cameraPhotosUploadOnlyWhileThePopupIsOpenAndAFailedUploadKeepsThePicture() {
        var handed: String? = null
        val popup = show(LosePublishUploadPicPopup(host, object : LosePublishUploadPicPopup.UploadSuccessListener {
            override fun onSuccess(fileUrl: String) { handed = fileUrl }
        }))
        val before = materials().size()
        tap(R.id.iv_upload)
        tap(R.id.tv_camera)
        // The camera request is answered as if the camera app returned an 8x8 bitmap in the "data"
        // extra.
        val camera = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        waitUntil { materials().size() == before + 1 && !ShadowDialog.getLatestDialog().isShowing }

        val empty = File(host.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        // An empty file is posted while the popup is still open. A dialog shows and then closes,
        // but confirm below still hands over the first upload's url, so the failed upload does not
        // replace the picture.
        EventBus.getDefault().post(TakePhotoEvent(empty))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        tap(R.id.tv_confirm)
        assertEquals(materials()[before].asJsonObject["url"].asString, handed)
        assertFalse(popup.isShow)

        EventBus.getDefault().post(TakePhotoEvent(File(host.cacheDir, "lost.png").apply { writeBytes(ByteArray(5)) }))
        // Real sleep and scheduled time both pass, so a stray upload would have had time to add a
        // record. The count stays at before + 1 because the closed popup is no longer registered
        // on the bus.
        Thread.sleep(500)
        passTime(500)
        assertEquals(before + 1, materials().size())
        assertFalse(EventBus.getDefault().isRegistered(popup))
    }

    @Test
    fun reviewPopupHandsOnTheReasonOrTheCancel() {
        val said = mutableListOf<String>()
        val listener = object : DefaultListener {
            override fun clickCancel() { said += "cancel" }
            override fun clickConfirm(text: String) { said += "confirm:$text" }
        }
        val popup = show(ReviewNoPassPop(host, listener))
        // The reason typed into the edit field is passed to clickConfirm unchanged.
        host.window.decorView.findViewById<EditText>(R.id.edit).setText("图片不清晰")
        tap(R.id.tv_confirm)
        assertFalse(popup.isShow)
        // A fresh popup is needed because confirm has already closed the first one.
        show(ReviewNoPassPop(host, listener))
        tap(R.id.tv_cancel)
        assertEquals(listOf("confirm:图片不清晰", "cancel"), said)
    }

    @Test
    fun descPopupShowsTheTextInTheAppFontsSendsLinksOutAndCloses() {
        val popup = show(DescPopup(host, "<p>活动说明<img src=\"a.png\"></p>") {})
        val web = host.window.decorView.findViewById<WebView>(R.id.wv_content)
        val page = shadowOf(web).lastLoadDataWithBaseURL
        // The page is loaded against the asset base URL so the relative font path inside it
        // resolves to the app's bundled asset.
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("活动说明") && page.data.contains("font/SourceHanSansCN-Regular.otf")
            && page.data.contains("max-width:100%"))
        // A link followed inside the page opens OutLinkActivity with needShare "false" instead of
        // loading in the WebView.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://news.example/rule")
        val out = ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!.extras
        assertEquals(listOf("false", "https://news.example/rule"), listOf(out.getString("needShare"), out.getString("linkUrl")))
        tap(R.id.close)
        assertFalse(popup.isShow)

        show(DescPopup(host, "") {})
        // With empty content the WebView is never loaded at all.
        assertEquals(null, shadowOf(host.window.decorView.findViewById<WebView>(R.id.wv_content)).lastLoadDataWithBaseURL)
    }
}
