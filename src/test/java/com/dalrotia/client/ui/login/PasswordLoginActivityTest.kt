/*
 * Exercises both password login screens against the test server. A correct mobile and password log
 * the user in and close the screen, and a wrong password leaves it open with the server's message.
 * The login button follows input validity and the agreement box, and social login saves only a
 * user the server binds to the given id. Each activity is kept in opened so the @After step
 * destroys it.
 */
package com.dalrotia.client.ui.login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.brineno.guanhuaiclient.entity.LoginParams
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.dalrotia.client.util.LoginUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class PasswordLoginActivityTest : AppTest() {
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * setup() runs the activity up to resumed, so its views exist before the test fills them.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { opened.add(it) }.get()

    @After
    fun close() {
        opened.forEach { it.destroy() }
    }

    private fun Activity.fill(mobile: String, password: String, agree: Boolean) {
        findViewById<EditText>(R.id.et_mobile).setText(mobile)
        findViewById<EditText>(R.id.et_password).setText(password)
        findViewById<CheckBox>(R.id.cb_agree).isChecked = agree
    }

    private fun Activity.loginButton() = findViewById<TextView>(R.id.tv_login)

    /**
     * Reads the server's account with this mobile straight from its data; first() throws when
     * there is none.
     */
    private fun account(mobile: String) = server.db.getAsJsonArray("accounts").map { it.asJsonObject }
        .first { it.get("mobile").asString == mobile }

    @Test
    fun registeredAccountLogsInWithEncryptedCredentialsAndCloses() {
        val screen = open(PasswordLoginActivity::class.java)
        // The later assertions expect this mobile and password to be a server account with user id
        // 1001.
        screen.fill("13800000001", "pass1234", agree = true)
        assertTrue(screen.loginButton().isClickable)
        screen.loginButton().performClick()

        waitUntil { screen.isFinishing }
        assertEquals("1001", LoginUtils.getUserId())
        assertEquals(account("13800000001").get("token").asString, LoginUtils.getToken())
        assertFalse(LoginUtils.isLoginExpired())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val screen = open(OneNewsPasswordLoginActivity::class.java)
        screen.fill("13800000001", "wrong-password", agree = true)
        screen.loginButton().performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(screen.isFinishing)
        assertFalse(LoginUtils.isLogin())
    }

    @Test
    fun loginButtonNeedsAValidNumberAPasswordAndTheAgreement() {
        for (type in listOf(PasswordLoginActivity::class.java, OneNewsPasswordLoginActivity::class.java)) {
            val screen = open(type)
            screen.fill("13800000001", "pass1234", agree = false)
            // The screen's class name is the assertion message, so a failure shows which screen
            // broke.
            assertFalse(type.simpleName, screen.loginButton().isClickable)
            screen.fill("13800000001", "pass1234", agree = true)
            assertTrue(type.simpleName, screen.loginButton().isClickable)
            // Ten digits, one short of a mobile number, so the button must be disabled.
            screen.fill("1380000000", "pass1234", agree = true)
            assertFalse(type.simpleName, screen.loginButton().isClickable)
            screen.fill("13800000001", "", agree = true)
            assertFalse(type.simpleName, screen.loginButton().isClickable)

            // A tap with the agreement unchecked shows the agreement toast; passTime(500) then
            // runs any timers the tap scheduled before the test checks that nobody is logged in.
            screen.fill("13800000001", "pass1234", agree = false)
            screen.loginButton().performClick()
            assertEquals("请勾选已阅读并同意《用户注册协议》以及《隐私政策》", ShadowToast.getTextOfLatestToast())
            passTime(500)
            assertFalse(LoginUtils.isLogin())
        }
    }

    @Test
    fun socialLoginSavesOnlyAUserBoundToTheId() {
        val screen = open(PasswordLoginActivity::class.java)
        screen.mPresenter!!.socialLogin(LoginParams(name = "wx-openid-unbound"))
        // An unbound id should save nothing and gives no event to wait on, so the test runs the
        // looper for 500 ms before checking.
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
        assertFalse(LoginUtils.isLogin())
        assertFalse(screen.isFinishing)

        screen.mPresenter!!.socialLogin(LoginParams(name = "wx-openid-1001"))
        waitUntil { screen.isFinishing }
        assertEquals("1001", LoginUtils.getUserId())
        assertEquals(account("13800000001").get("token").asString, LoginUtils.getToken())
    }
}
