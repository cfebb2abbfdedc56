/*
 * Relays WeChat login results into the app: a successful authorization code from the SDK goes out
 * as a TencentLoginEvent on the default EventBus, then the activity closes.
 */
package com.calnolor.feixi.wxapi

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
        //必须把appid替换成自己的
        val WechatAppID = "YOUR_WECHAT_APP_ID"

        //这里拿到了程序的api接口
        val wxApi = WXAPIFactory.createWXAPI(this, WechatAppID, true)

        // The SDK reads the result carried in this intent and calls back onReq or onResp on this
        // activity.
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(req: BaseResp) {
        if (req is SendAuth.Resp){
            // Any other error code, such as a cancelled login, posts no event, so subscribers hear
            // nothing on failure.
            if (req.errCode == BaseResp.ErrCode.ERR_OK){
                //拿到code通过EventBus发出登录事件
                EventBus.getDefault().post(TencentLoginEvent(true, req.code, "3"))
            }
        }
        if (req is SendMessageToWX.Resp) {
        }
        finish()
    }
}
