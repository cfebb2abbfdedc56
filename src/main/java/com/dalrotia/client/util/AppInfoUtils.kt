/*
 * Stores the server's theme and colour in Hawk under fixed keys and gives a fixed page size of 10.
 * Each property sits beside a @JvmStatic get-function that it delegates to.
 */
package com.dalrotia.client.util

import android.content.Context
import android.content.pm.PackageManager
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.orhanobut.hawk.Hawk

/**
 * The app's colour and theme from the server, and the page size of every list request.
 */
object AppInfoUtils {
    private const val APP_COLOR = "APP_COLOR"
    private const val APP_THEME = "APP_THEME"
    private const val PAGE_SIZE = 10

    /**
     * The JvmName avoids a getter named getAppPageSize, which would clash on the JVM with the
     * function of that name.
     */
    @get:JvmName("appPageSizeValue")
    val appPageSize: Int
        get() = getAppPageSize()

    @get:JvmName("appThemeValue")
    val appTheme: AppThemeEntity?
        get() = getAppTheme()

    @JvmStatic
    fun getAppPageSize(): Int = PAGE_SIZE

    @JvmStatic
    fun getAppTheme(): AppThemeEntity? = Hawk.get<AppThemeEntity>(APP_THEME)

    @JvmStatic
    fun saveAppTheme(theme: AppThemeEntity) {
        Hawk.put(APP_THEME, theme)
    }

    @JvmStatic
    fun saveAppColor(color: AppColorEntity) {
        Hawk.put(APP_COLOR, color)
    }

    @JvmStatic
    fun clearAppColor() {
        Hawk.delete(APP_COLOR)
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
