package com.dalrotia.client.util

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts the third-party SDKs, which may run only once the user has agreed to the privacy terms.
 */
class AppSDKInit {
    fun startInit(app: Application) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app)
        }
        WXAPIFactory.createWXAPI(app, WX_APP_ID, true).registerApp(WX_APP_ID)
    }

    companion object {
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
