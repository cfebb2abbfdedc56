// Stand-in for the Alibaba cloud push SDK's OPPO channel (com.alibaba.sdk.android.push): no
// registry reachable here serves it. Registration does nothing and reports false (not registered).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static boolean registerAsync(Context context, String appKey, String appSecret) {
        return false;
    }
}
