// Stand-in for the Alibaba cloud push SDK's Huawei channel (com.alibaba.sdk.android.push): no
// registry reachable here serves it. Registration does nothing and reports false (not registered).
package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static boolean register(Context context) {
        return false;
    }
}
