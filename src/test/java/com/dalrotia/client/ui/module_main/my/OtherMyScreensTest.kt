/*
 * Each test builds one screen with Robolectric and drives it through its views. It checks the
 * outcome through toast(), a route recorded by ShadowLogisticsCenter, or the accounts and
 * feedbacks in server.db, which MyAreaTest restores after each test. The WeChat tests post
 * TencentLoginEvent on EventBus carrying a code, and then read the wxOpenId the server resolved
 * that code to on the account and on the stored user.
 */
package com.dalrotia.client.ui.module_main.my

import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.dalrotia.client.R
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.client.util.LoginUtils
import com.google.gson.JsonNull
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** About us, feedback, the real-name check and editing my info. */
class OtherMyScreensTest : MyAreaTest() {

    @Test
    fun aboutUsShowsTheAppAndOpensItsAgreements() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("Dalrotia", about.binding.tvAppName.text.toString())
        // The name and version shown are the app's own, 5.1.0, the same version the settings
        // screen shows.
        assertEquals("5.1.0", about.binding.tvVersionName.text.toString())
        about.binding.flPrivacyPolicy.click()
        // The privacy policy opens through the OutLinkActivity route with its title and URL as
        // extras.
        val link = ShadowLogisticsCenter.last("/MODULE_MAIN/OutLinkActivity")!!
        assertEquals("隐私政策", link.extras.getString("title"))
        assertEquals("https://h5.example/h5/privacyPolicy/index.html?id=123", link.extras.getString("linkUrl"))
    }

    @Test
    fun feedbackRefusesEmptyTextAndSavesTheRest() {
        val feedback = Robolectric.buildActivity(OneNewsSubjectActivity::class.java).setup().get()
        feedback.binding.send.click()
        // An empty field is refused with its toast at once, with no wait needed.
        assertEquals("内容不能为空", toast())
        feedback.binding.edit.setText("   ")
        feedback.binding.send.click()
        // Three spaces pass that first check but are refused with a different toast after a wait,
        // and the screen stays open.
        waitUntil { toast() == "反馈内容不能为空" }
        assertFalse(feedback.isFinishing)

        feedback.binding.edit.setText("字体太小")
        feedback.binding.send.click()
        // Valid text closes the screen, and the thanks toast follows.
        waitUntil { feedback.isFinishing }
        assertEquals("感谢您的反馈！", toast())
        val saved = server.db.getAsJsonArray("feedbacks").last().asJsonObject
        assertEquals("字体太小", saved["feedbackContent"].asString)
        // The stored feedback carries the typed text and a fixed type.
        assertEquals("意见反馈", saved["feedbackType"].asString)
    }

    @Test
    fun realNameConfirmNeedsNameIdAndTheTickedBox() {
        val check = Robolectric.buildActivity(RealNameAuthenticationActivity::class.java).setup().get()
        val confirm = check.binding.tvConfirm
        // isClickable turns true only when there is a name, an ID and a ticked box. Unticking the
        // box turns it off again.
        assertFalse(confirm.isClickable)
        check.binding.etName.setText("张三")
        check.binding.cbAgree.isChecked = true
        assertFalse("an empty ID", confirm.isClickable)
        check.binding.etId.setText("13800000001")
        assertTrue(confirm.isClickable)
        check.binding.cbAgree.isChecked = false
        assertFalse(confirm.isClickable)
        check.binding.cbAgree.isChecked = true
        // The eleven-digit value passes this screen check, so whether the name and ID match is
        // decided only on confirm, as the next test shows.
        assertTrue("an ID that looks like a mobile number", confirm.isClickable)
    }

    @Test
    fun realNameCheckPassesOnlyAMatchingNameAndId() {
        login()
        val check = Robolectric.buildActivity(RealNameAuthenticationActivity::class.java).setup().get()
        check.binding.etName.setText(" 张三 ")
        // The name is padded with spaces. This ID is refused as not matching the name, and the
        // screen stays open.
        check.binding.etId.setText("110101199003074519")
        check.binding.cbAgree.isChecked = true
        check.binding.tvConfirm.click()
        waitUntil { toast() == "姓名与身份证号不一致" }
        assertFalse(check.isFinishing)

        // Changing only the last character, to a lowercase x, is accepted. The name is then stored
        // trimmed.
        check.binding.etId.setText("11010119900307451x")
        check.binding.tvConfirm.click()
        waitUntil { check.isFinishing }
        assertEquals("张三", account()!!["realName"].asString)
    }

    @Test
    fun editMyInfoSavesTheNicknameAndBindsAndUnbindsWeChat() {
        login()
        // The account starts without WeChat (the seeded 1001 is bound for the login tests).
        account()!!.add("wxOpenId", JsonNull.INSTANCE)
        val edit = Robolectric.buildActivity(EditMyInfoActivity::class.java).setup().get()
        // The nickname is typed with surrounding spaces and reaches the account trimmed.
        edit.binding.etName.setText(" 新昵称 ")
        edit.binding.tvSave.click()
        waitUntil { account()!!["sname"].asString == "新昵称" }

        edit.binding.tvWxBind.click()
        // WeChat's answer comes back through WXEntryActivity as this event.
        EventBus.getDefault().post(TencentLoginEvent(true, "wx-code-2001", "3"))
        // A successful bind switches the button to its unbind text. The open id is then stored
        // both on the account and in the local user.
        waitUntil { edit.binding.tvWxBind.text.toString() == edit.getString(R.string.wx_unbind) }
        assertEquals("wx-open-2001", account()!!["wxOpenId"].asString)
        assertEquals("wx-open-2001", LoginUtils.getUserInfo()!!.wxOpenId)

        // Clicking again unbinds, which leaves JSON null in the account's wxOpenId.
        edit.binding.tvWxBind.click()
        waitUntil { edit.binding.tvWxBind.text.toString() == edit.getString(R.string.wx_bind) }
        assertTrue(account()!!["wxOpenId"].isJsonNull)
    }

    @Test
    fun aWeChatCodeIsGoodOnceOnly() {
        login()
        Robolectric.buildActivity(EditMyInfoActivity::class.java).setup()
        // The first post of this code binds it to the account.
        EventBus.getDefault().post(TencentLoginEvent(true, "wx-code-2001", "3"))
        waitUntil { LoginUtils.getUserInfo()!!.wxOpenId == "wx-open-2001" }
        EventBus.getDefault().post(TencentLoginEvent(true, "wx-code-2001", "3"))
        // Posting the same code a second time is refused with the server's invalid code toast.
        waitUntil { toast() == "invalid code" }
    }

    @Test
    fun editMyInfoSavesTheUploadedAvatarsUrl() {
        login()
        newestPhoto(byteArrayOf(1, 2, 3))
        val edit = Robolectric.buildActivity(EditMyInfoActivity::class.java).setup().get()
        edit.binding.ivAvatar.click()
        edit.findViewById<View>(R.id.tv_album).click()
        waitUntil { !LoginUtils.getUserAvatar().isNullOrEmpty() }
        // Everything up to the last slash must be the server's uploads folder, so the file name
        // the server picks does not matter.
        assertEquals(server.baseUrl() + "uploads/", LoginUtils.getUserAvatar()!!.substringBeforeLast("/") + "/")
        // The same URL is saved on the account as uploadFile.
        assertEquals(LoginUtils.getUserAvatar(), account()!!["uploadFile"].asString)
    }
}
