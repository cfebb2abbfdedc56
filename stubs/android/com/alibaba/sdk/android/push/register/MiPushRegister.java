// Stand-in for the Alibaba cloud push SDK's Xiaomi channel (com.alibaba.sdk.android.push): no
// registry reachable here serves it. Registration does nothing and reports false (not registered).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
