/*
 * Handles the WeChat SDK callback intent; when it carries a successful authorization response, it
 * posts that response's code in a TencentLoginEvent on the default EventBus, then closes itself.
 */
package uni.UNI0C74011.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brineno.guanhuaiclient.entity.TencentLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // The SDK reads the launch intent and calls onReq or onResp on this handler.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(req: BaseResp) {
        // Only a SendAuth.Resp with errCode 0 produces an event; failed, cancelled or other
        // response types post nothing.
        if (req is SendAuth.Resp && req.errCode == 0) {
            EventBus.getDefault().post(TencentLoginEvent(true, req.code, "3"))
        }
        // Reached for every response, so the activity closes whether or not an event was posted.
        finish()
    }
}
