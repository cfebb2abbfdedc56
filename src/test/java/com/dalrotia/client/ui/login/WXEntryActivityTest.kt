/*
 * Finds every activity in the manifest whose name ends in .wxapi.WXEntryActivity. Each is started
 * with a built SendAuth response, and the test checks that it closes and posts a TencentLoginEvent
 * on EventBus only for a successful login. The test object subscribes to EventBus before each test
 * and unsubscribes after, gathering posted events in events.
 */
package com.dalrotia.client.ui.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.dalrotia.client.AppTest
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The WeChat entry screens, each started with the intent the WeChat app sends back. */
class WXEntryActivityTest : AppTest() {
    private val events = ArrayList<TencentLoginEvent>()

    @Subscribe
    fun onEvent(event: TencentLoginEvent) {
        events.add(event)
    }

    @Before
    fun listen() {
        EventBus.getDefault().register(this)
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(this)
    }

    /** A SendAuth response as the WeChat app delivers it, checksum included. */
    private fun fromWeChat(errCode: Int, code: String?): Intent {
        val resp = SendAuth.Resp().apply {
            this.errCode = errCode
            this.code = code
            state = "login"
        }
        // toBundle writes the response's own fields. The keys added after it are the message
        // fields that come with a response from the WeChat app, and the checksum takes the same
        // content, SDK version and package as those fields, so all of them must change together.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=app"
        val sdkVersion = 0x27000D41
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        extras.putInt("_wxapi_command_type", resp.type)
        extras.putString("_mmessage_content", content)
        extras.putInt("_mmessage_sdkVersion", sdkVersion)
        extras.putString("_mmessage_appPackage", "com.tencent.mm")
        extras.putByteArray("_mmessage_checksum",
            com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
        return Intent().putExtras(extras)
    }

    @Test
    fun everyEntryScreenPostsTheCodeOfASuccessfulLoginAndAlwaysCloses() {
        val app = RuntimeEnvironment.getApplication()
        val screens = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.filter { it.endsWith(".wxapi.WXEntryActivity") }
        // Pins the number of entry screens, so adding one to the manifest or dropping one fails
        // here.
        assertEquals(34, screens.size)
        for (name in screens) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            events.clear()
            val success = Robolectric.buildActivity(type, fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code")).setup()
            assertTrue(name, success.get().isFinishing)
            // events was cleared just before, so exactly one event means this screen posted once.
            assertEquals(name, 1, events.size)
            assertEquals(listOf(true, "wx-code", "3"), events[0].let { listOf(it.success, it.code, it.type) })

            val cancelled = Robolectric.buildActivity(type, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup()
            assertTrue(name, cancelled.get().isFinishing)
            // Still one: a cancelled response closes the screen but adds no event.
            assertEquals(name, 1, events.size)
            // Both controllers are destroyed before the next screen is tried.
            success.destroy()
            cancelled.destroy()
        }
    }
}
