/*
 * Shows an update prompt in the same popup_normal_confirm layout that NormalConfirmPopup uses,
 * with fixed text resources. Tapping Update queues one download through the system DownloadManager
 * and keeps its id in downloadId. stopDownLoad removes that download and clears the id.
 */
package com.dalrotia.client.ui.module_main.popup

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.dalrotia.client.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Offers a new version. Update hands downloadUrl to the system's download manager, which shows
 * the progress and the finished file in its notification. A forced update has no Later button.
 */
class ShowUpdatePopup(
    context: Context,
    private val force: Boolean,
    private val downloadUrl: String
) : CenterPopupView(context) {
    /**
     * -1 means no download has been queued; any other value is the id that enqueue returned.
     */
    private var downloadId = -1L

    override fun getImplLayoutId(): Int = R.layout.popup_normal_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).setText(R.string.update_title)
        findViewById<TextView>(R.id.tv_content).setText(R.string.update_content)
        findViewById<TextView>(R.id.tv_cancel).apply {
            setText(R.string.update_later)
            visibility = if (force) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            setText(R.string.update_now)
            setOnClickListener {
                // Queues at most once: after the first tap the id is set and the button is
                // disabled, so further taps do nothing.
                if (downloadId == -1L) {
                    // The request saves to update.apk in the app's external files Downloads
                    // folder, and its notification stays shown after the download completes.
                    val request = DownloadManager.Request(Uri.parse(downloadUrl))
                        .setTitle(context.getString(R.string.app_name))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk")
                    downloadId = downloadManager().enqueue(request)
                    setText(R.string.update_downloading)
                    isEnabled = false
                }
            }
        }
    }

    /** Cancels the download under way, if any. */
    fun stopDownLoad() {
        if (downloadId != -1L) {
            downloadManager().remove(downloadId)
            downloadId = -1L
        }
    }

    private fun downloadManager() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
