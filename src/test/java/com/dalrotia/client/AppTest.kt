package com.dalrotia.client

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.host.ShadowLogisticsCenter
import com.dalrotia.stub.StubServer
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The app under Robolectric against the stand-in API server, which every test class shares.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** Accounts loggedInOnServer added, which numbers their mobiles. */
        private var accountsAdded = 0

        val server: StubServer by lazy {
            StubServer(0).also {
                System.setProperty("dalrotia.apiUrl", it.baseUrl())
                System.setProperty("dalrotia.rsaPublicKey", it.rsaPublicKey())
            }
        }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server
        }
    }

    /** The screens this test opened, whose requests end with it. */
    private val screens = ArrayList<BaseActivity<*, *>>()
    private val track = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) {
            if (activity is BaseActivity<*, *>) screens.add(activity)
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** A request still under way when a test ends must not answer into the next test. */
    @After
    fun endRequests() {
        screens.forEach { it.mPresenter?.detachView() }
        waitForRequests()
    }

    @Before
    fun forgetRoutes() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(track)
        ShadowLogisticsCenter.asked.clear()
        // ARouter keeps the application of the first test it was started in; each test has its own.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
            "mContext", RuntimeEnvironment.getApplication())
    }

    /**
     * Makes the user logged in on the server the way a login leaves it: the server's account with
     * this user id holds this token. A user the server has no account for gets one (with a mobile
     * number of its own, as registering gives).
     */
    fun loggedInOnServer(userId: String, token: String) {
        synchronized(server.db) {
            val accounts = server.db.getAsJsonArray("accounts")
            val account = accounts.map { it.asJsonObject }.firstOrNull { it["userId"]?.asString == userId }
                ?: JsonObject().apply {
                    val mobile = "1370000%04d".format(++accountsAdded)
                    addProperty("userId", userId)
                    addProperty("name", mobile)
                    addProperty("sname", "用户$userId")
                    addProperty("mobile", mobile)
                    addProperty("password", "pass-$userId")
                    addProperty("integral", 0)
                }.also { accounts.add(it) }
            account.addProperty("token", token)
        }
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

    /** Runs the main looper until no request is under way and every answer has been handled. */
    fun waitForRequests() {
        waitUntil { PhoneApplication.getHttpClient().dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper's clock run on, firing timers. */
    fun passTime(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
