package com.dalrotia.client.net

import com.dalrotia.client.AppTest
import com.dalrotia.client.base.BasePresenter
import org.junit.Assert.assertNotNull
import org.junit.Test

class ApiServiceTest : AppTest() {
    /** Retrofit makes each request when it is asked for, before anything is sent. */
    @Test
    fun theLetterAndPushSwitchRequestsCanBeMade() {
        val api = BasePresenter<IView>().apiService
        assertNotNull(api.imReadMessage("u1"))
        assertNotNull(api.imSendMessage("1", "你好", "501", "502"))
        assertNotNull(api.imUnReadMessageCount())
        assertNotNull(api.updatePushSwitch("on"))
    }
}
