/*
 * Receives WeChat SDK replies: onCreate hands the intent that started it to handleIntent, which
 * calls onResp here. A successful SendAuth reply is posted on the default EventBus as a
 * TencentLoginEvent holding its code, and the activity closes after every reply.
 */
package com.almelor.jinrishouchun.wxapi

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
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(req: BaseResp) {
        if (req is SendAuth.Resp) {
            req.run {
                // Zero is the SDK's success code; any other errCode posts no event.
                if (errCode == 0) {
                    EventBus.getDefault().post(TencentLoginEvent(true, code, "3"))
                }
            }
        } else if (req is SendMessageToWX.Resp) {

        }
        // Closes after each reply type, whether an event was posted or not.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api.handleIntent(intent, this)
    }
}
