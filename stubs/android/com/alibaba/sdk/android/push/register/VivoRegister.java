// Stand-in for the Alibaba cloud push SDK's vivo channel (com.alibaba.sdk.android.push): no
// registry reachable here serves it. Registration does nothing and reports false (not registered).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static boolean registerAsync(Context context) {
        return false;
    }
}
