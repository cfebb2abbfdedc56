/*
 * Drives one cold start of the app for a person to watch. It builds the launcher activity from a
 * launcher intent and taps the consent popup's confirm button. It then runs the main looper until
 * a launch ad is stored, and advances the looper's clock a second at a time until the app asks
 * ARouter for a route. The visible texts are printed after each step, and every requested route at
 * the end.
 */
package com.dalrotia.client

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.ui.splash.SplashActivity
import com.dalrotia.client.util.LoginUtils
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start command (README): launches the launcher activity under Robolectric against the
 * stand-in server and prints what the screen shows. Not part of the test run.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        println("stand-in API server: ${server.baseUrl()}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        show("first start", splash.window.decorView)
        splash.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        println("> tapped the consent popup's confirm button")
        waitUntil { LoginUtils.getLaunchAd() != null }
        println("colour, theme and launch ad fetched and stored: ${LoginUtils.getLaunchAd()}")
        show("after agreeing", splash.window.decorView)
        // AppTest's @Before cleared ShadowLogisticsCenter.asked, so any entry here came from this
        // start.
        while (ShadowLogisticsCenter.asked.isEmpty()) {
            passTime(1000)
            show("a second later", splash.window.decorView)
        }
        ShadowLogisticsCenter.asked.forEach { println("route asked for: ${it.path} ${it.extras}") }
    }

    private fun show(moment: String, root: View) {
        val texts = ArrayList<String>()
        // Depth-first walk that skips an invisible view together with its whole subtree. A text
        // view with empty text adds nothing, and a leaf that is not a text view appears as its
        // bracketed class name, e.g. [ImageView].
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
            else if (view !is ViewGroup && view !is TextView) texts.add("[" + view.javaClass.simpleName + "]")
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        println("--- screen, $moment:")
        texts.forEach { println("    $it") }
    }
}
