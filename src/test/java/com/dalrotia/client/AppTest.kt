package com.dalrotia.client

import android.os.Looper
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.stub.StubServer
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app under Robolectric against the stand-in API server, which every test class shares.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StubServer by lazy {
            StubServer(0).also { System.setProperty("dalrotia.apiUrl", it.baseUrl()) }
        }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server
        }
    }

    @Before
    fun forgetRoutes() {
        ShadowLogisticsCenter.asked.clear()
        // ARouter starts a route given no context from the application it was first set up with;
        // each test has an application of its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets the main looper's clock run on, firing timers. */
    fun passTime(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
