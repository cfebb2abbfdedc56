/*
 * Drives both registration screens against the test server, reading the SMS code for a number from
 * the server's smsCodes object. The tests cover a full registration with its 60 s get-code
 * countdown and the variant that opens password login once registered. They also cover get-code
 * for a bad number and for a refused send, and a register refused for a missing agreement or a
 * wrong code.
 */
package com.dalrotia.client.ui.login

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.dalrotia.client.AppTest
import com.dalrotia.client.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class RegisterActivityTest : AppTest() {
    private val opened = ArrayList<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { opened.add(it) }.get()

    @After
    fun close() {
        opened.forEach { it.destroy() }
    }

    /**
     * The server's codes keyed by mobile, each an object with code and sentAt; tests add and
     * remove entries here to steer the server.
     */
    private fun codes() = server.db.getAsJsonObject("smsCodes")

    /**
     * Reads under the lock on server.db, which loggedInOnServer also takes; null when the number
     * has no code.
     */
    private fun codeFor(mobile: String): String? =
        synchronized(server.db) { codes().getAsJsonObject(mobile)?.get("code")?.asString }

    private fun account(mobile: String) = server.db.getAsJsonArray("accounts").map { it.asJsonObject }
        .firstOrNull { it.get("mobile").asString == mobile }

    @Test
    fun registersWithTheSmsCodeSentAndCountsDown60Seconds() {
        val screen = open(RegisterActivity::class.java)
        val mobile = "13900000002"
        screen.binding.etMobile.setText(mobile)
        screen.binding.tvGetCode.performClick()
        // The label turns to 获取验证码(n) once the send succeeds; passTime(60_000) then runs the
        // countdown to its end, restoring the plain label and clickability.
        waitUntil { screen.binding.tvGetCode.text.startsWith("获取验证码(") }
        assertFalse(screen.binding.tvGetCode.isClickable)
        passTime(60_000)
        assertEquals("获取验证码", screen.binding.tvGetCode.text.toString())
        assertTrue(screen.binding.tvGetCode.isClickable)

        screen.binding.etCode.setText(codeFor(mobile))
        screen.binding.etPassword.setText("secret12")
        screen.binding.cbAgree.isChecked = true
        assertTrue(screen.binding.tvLogin.isClickable)
        screen.binding.tvLogin.performClick()
        waitUntil { screen.isFinishing }
        // Registration went through only if the server's account for this mobile now holds the
        // typed password.
        assertEquals("secret12", account(mobile)!!.get("password").asString)
    }

    @Test
    fun variantRegistersWithTheEncryptedNumberThenOpensPasswordLogin() {
        val screen = open(OneNewsRegisterActivity::class.java)
        val mobile = "13900000003"
        screen.binding.etMobile.setText(mobile)
        screen.binding.tvGetCode.performClick()
        waitUntil { screen.binding.tvGetCode.text.startsWith("获取验证码(") }
        screen.binding.etCode.setText(codeFor(mobile))
        screen.binding.etPassword.setText("secret34")
        screen.binding.cbAgree.isChecked = true
        screen.binding.tvLogin.performClick()

        waitUntil { screen.isFinishing }
        assertEquals("secret34", account(mobile)!!.get("password").asString)
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        // The activity started after registering must be the password login screen.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PasswordLoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun getCodeRefusesAnInvalidNumberAndAFailedSendLeavesTheButtonUsable() {
        val screens = listOf(open(RegisterActivity::class.java) to "13900000004",
            open(OneNewsRegisterActivity::class.java) to "13900000005")
        for ((screen, mobile) in screens) {
            val getCode = screen.findViewById<TextView>(R.id.tv_get_code)
            val etMobile = screen.findViewById<EditText>(R.id.et_mobile)
            // Seven digits are refused before any request, so the toast is checked at once without
            // waiting.
            etMobile.setText("1390000")
            getCode.performClick()
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

            // The server refuses a second code within 60 s.
            codes().add(mobile, JsonObject().apply {
                // A sentAt of now puts the number inside that window, so the next send is refused,
                // and the button must still be clickable afterwards.
                addProperty("code", "111111")
                addProperty("sentAt", System.currentTimeMillis())
            })
            etMobile.setText(mobile)
            getCode.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送，请稍后再试" }
            assertTrue(screen.javaClass.simpleName, getCode.isClickable)

            // Removing the entry lets the same button send again; a new code appearing shows that
            // this send went through.
            codes().remove(mobile)
            getCode.performClick()
            waitUntil { codeFor(mobile) != null }
        }
    }

    @Test
    fun registerIsRefusedWithoutTheAgreementOrWithAWrongCode() {
        val screen = open(RegisterActivity::class.java)
        val mobile = "13900000006"
        screen.binding.etMobile.setText(mobile)
        screen.binding.tvGetCode.performClick()
        waitUntil { codeFor(mobile) != null }
        screen.binding.etPassword.setText("secret56")
        assertFalse(screen.binding.tvLogin.isClickable)
        // Picks a six-digit code that differs from the one sent, whatever that is.
        val wrong = if (codeFor(mobile) == "000000") "000001" else "000000"
        screen.binding.etCode.setText(wrong)
        // Checking then unchecking shows the button follows the box both ways.
        screen.binding.cbAgree.isChecked = true
        screen.binding.cbAgree.isChecked = false
        assertFalse(screen.binding.tvLogin.isClickable)
        screen.binding.tvLogin.performClick()
        assertEquals("请勾选已阅读并同意《用户注册协议》以及《隐私政策》", ShadowToast.getTextOfLatestToast())

        screen.binding.cbAgree.isChecked = true
        assertTrue(screen.binding.tvLogin.isClickable)
        screen.binding.tvLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code creates no account and leaves the sent code on the server.
        assertNull(account(mobile))
        assertNotNull(codeFor(mobile))
        assertFalse(screen.isFinishing)
    }
}
