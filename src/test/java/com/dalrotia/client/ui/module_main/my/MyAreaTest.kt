/*
 * Holds the setup and helpers shared by the My-area tests. Before each test it deep-copies four
 * collections from server.db and points ARouter's static context at the current application. After
 * the test it writes the copies back. Its helpers look up an account, log in with that account's
 * real token, read the latest toast's text even from custom-view toasts, and register a provider
 * that serves one chosen file as the newest photo.
 */
package com.dalrotia.client.ui.module_main.my

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The "my" screens against the stand-in server, whose "my" data each test gets back as seeded.
 */
abstract class MyAreaTest : AppTest() {
    /**
     * Only these collections are saved and restored. A change to any other collection stays for
     * later tests.
     */
    private val collections = listOf("accounts", "appVersions", "feedbacks", "wxAuthCodes")
    private lateinit var seeded: JsonObject

    @Before
    fun keepMyData() {
        seeded = JsonObject()
        // Each named collection must exist in server.db, since a missing one would fail at
        // deepCopy. The deep copy keeps edits made during the test out of the saved version.
        collections.forEach { seeded.add(it, server.db.get(it).deepCopy()) }
    }

    /** ARouter keeps the context of the first test's application; it must start this one's screens. */
    @Before
    fun pointARouterAtThisApp() {
        // The field is static, so set takes null as its target.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    @After
    fun restoreMyData() {
        // JsonObject.add replaces a member of the same name, so each collection goes back to the
        // copy taken before the test.
        collections.forEach { server.db.add(it, seeded.get(it)) }
    }

    /**
     * Returns null when no account has that userId, for example after log-off has deleted it.
     */
    fun account(userId: String = "1001"): JsonObject? =
        server.db.getAsJsonArray("accounts").map { it.asJsonObject }.firstOrNull { it["userId"].asString == userId }

    /** Logs in as the server's account, as the login screen stores it. */
    fun login(userId: String = "1001", sname: String? = account(userId)!!["sname"].asString) {
        // Uses the server's own token for the account, so requests pass its check. sname defaults
        // to the server's value, but a test can pass another. An unknown userId throws at the !!.
        LoginUtils.saveUserInfo(UserEntity(userId = userId, sname = sname, token = account(userId)!!["token"].asString))
    }

    fun toast(): String? {
        // Idles the main looper first, so toasts posted from callbacks have been shown.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // Returns null when no toast has been shown. When the toast's text is null or empty, it
        // falls back to the message TextView of a toast built from a custom view.
        return ShadowToast.getTextOfLatestToast().takeUnless { it.isNullOrEmpty() }
            ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    fun View.click() = performClick()

    /** Makes a picture with these bytes the device's newest, which the album picker takes. */
    fun newestPhoto(bytes: ByteArray): File {
        val file = File.createTempFile("photo", ".png").apply { writeBytes(bytes) }
        // The path lives in the companion, so every provider instance serves the most recently
        // written file.
        NewestPhoto.path = file.path
        // Registers the provider under the authority media.
        Robolectric.buildContentProvider(NewestPhoto::class.java).create("media")
        return file
    }

    class NewestPhoto : ContentProvider() {
        companion object {
            var path = ""
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf<Any>(1L, File(path).name, path)) }

        /**
         * Only query is used. Writes are ignored and report nothing changed.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
