/*
 * Checks the home screen's top bar across its five theme styles. Each bar is built after a theme
 * is saved, and the test then reads its views' visibility, search icon side and colours. Clicks
 * are checked against the routes that ShadowLogisticsCenter records. Login state comes from
 * LoginUtils: an existing bar picks it up through loginSuccess and logout, and a new bar reads it
 * when built.
 */
package com.dalrotia.client.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.brineno.guanhuaiclient.entity.UserEntity
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

class HomeTopLayoutTest : AppTest() {
    /**
     * Built once per test instance, on first use; every bar in the test is created inside this
     * running activity.
     */
    private val host: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * The theme must be saved before the constructor runs, because the bar reads it while being
     * built; the default theme carries only the style.
     */
    private fun top(style: Int, theme: AppThemeEntity = AppThemeEntity(topStyleType = style)): HomeTopLayout {
        AppInfoUtils.saveAppTheme(theme)
        return HomeTopLayout(host, Robolectric.buildAttributeSet().build())
    }

    /**
     * These lookups give null on layouts that lack the view, e.g. style 2 has no login view.
     */
    private val HomeTopLayout.login get() = findViewById<View>(R.id.tv_login)
    private val HomeTopLayout.avatar get() = findViewById<View>(R.id.iv_avatar)

    @Test
    fun styleOneShowsLoginOrAvatarEvenWithoutAPictureAndOpensTheirRoutes() {
        val bar = top(1)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(bar.login.visibility, bar.avatar.visibility))
        bar.login.performClick()
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_LOGIN/CodeLoginActivity"))
        bar.findViewById<View>(R.id.tv_search).performClick()
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_MAIN/NewSearchActivity"))

        // The bar already exists, so the saved user shows only after loginSuccess is called.
        LoginUtils.saveUserInfo(UserEntity(userId = "1", uploadFile = server.fileUrl("launch_ad.png")))
        bar.loginSuccess()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(bar.login.visibility, bar.avatar.visibility))
        bar.avatar.performClick()
        assertNotNull(ShadowLogisticsCenter.last("/MODULE_MAIN/MyActivity"))
        bar.logout()
        assertEquals(View.VISIBLE, bar.login.visibility)

        // A user with no picture still counts as logged in, so a bar built now starts with the
        // avatar shown and the login hidden.
        LoginUtils.saveUserInfo(UserEntity(userId = "2"))
        val loggedIn = top(1)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(loggedIn.login.visibility, loggedIn.avatar.visibility))
    }

    @Test
    fun eachStyleHasItsLayoutAndSearchIconSide() {
        for (style in 1..5) {
            val search = top(style).findViewById<TextView>(R.id.tv_search)
            val drawables = search.compoundDrawablesRelative
            // Relative drawables come as start, top, end, bottom. Styles 2 and 4 put the search
            // icon at index 2 (end); style 3, for example, expects index 0 set and index 2 empty.
            val atEnd = style == 2 || style == 4
            assertEquals("style $style", atEnd, drawables[2] != null)
            assertEquals("style $style", !atEnd, drawables[0] != null)
        }
        assertNull(top(2).findViewById<View>(R.id.tv_login))
        assertNotNull(top(3).findViewById<ImageView>(R.id.iv_logo_icon))
    }

    @Test
    fun searchBoxTakesTheThemesColoursAndTheBarHidesAndShows() {
        // Both searchBoxFontColor and topFirstSelectedColor are set here, and the search text
        // takes the font colour.
        val bar = top(3, AppThemeEntity(topStyleType = 3, searchBoxFontColor = "#112233", topFirstSelectedColor = "#445566",
            searchBoxColor = "#FF0000", searchBoxOpacity = 50))
        val search = bar.findViewById<TextView>(R.id.tv_search)
        assertEquals(Color.parseColor("#112233"), search.currentTextColor)
        // Opacity 50 on the red box colour gives alpha 127, half of 255 rounded down.
        assertEquals(Color.argb(127, 255, 0, 0), (search.background as GradientDrawable).color!!.defaultColor)
        bar.hiddenTopView()
        assertEquals(View.GONE, bar.root!!.visibility)
        bar.showTopView()
        assertEquals(View.VISIBLE, bar.root!!.visibility)

        // Without searchBoxFontColor, the search text falls back to topFirstSelectedColor.
        val second = top(4, AppThemeEntity(topStyleType = 4, topFirstSelectedColor = "#445566"))
        assertEquals(Color.parseColor("#445566"), second.findViewById<TextView>(R.id.tv_search).currentTextColor)
    }

    @Test
    fun withoutThemeTheBarStaysEmpty() {
        // No theme is saved before this bar is built, so it inflates nothing; the calls below pass
        // only by not throwing on the empty bar.
        val bar = HomeTopLayout(host, Robolectric.buildAttributeSet().build())
        assertEquals(0, bar.childCount)
        bar.hiddenTopView()
        bar.update()
    }
}
