/*
 * Turns a WeChat login result into a TencentLoginEvent on the default EventBus. onCreate gives the
 * launching intent to the open SDK, which then calls onResp back on this activity.
 */
package com.calnolor.onenews.wxapi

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
        WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
            .handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }


    override fun onResp(req: BaseResp) {
        // Only a successful SendAuth response posts an event carrying its code; failed or
        // cancelled logins post nothing.
        if (req is SendAuth.Resp && req.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(TencentLoginEvent(true, req.code, "3"))
        } else if (req is SendMessageToWX.Resp) {

        }

        // Runs after every response, so this activity closes whatever the outcome.
        finish()
    }

}
