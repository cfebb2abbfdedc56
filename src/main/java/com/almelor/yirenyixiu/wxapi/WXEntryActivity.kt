/*
 * Receives results that WeChat delivers back to this app. onCreate hands the launching intent to
 * the SDK, whose handleIntent calls onResp or onReq here. A login response with errCode 0 is
 * published over EventBus as a TencentLoginEvent holding the authorization code, and each handled
 * response closes the activity.
 */
package com.almelor.yirenyixiu.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        mWxApi.handleIntent(intent, this)
    }

    override fun onResp(req: BaseResp) {
        if (req is SendAuth.Resp) {
            if (req.errCode == 0) {
                EventBus.getDefault()
                    .post(TencentLoginEvent(true, req.code, "3"))
            }
        } else if (req is SendMessageToWX.Resp) {
        }
        // finish() runs after both branches, so login failures and share responses also close this
        // screen.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

}
