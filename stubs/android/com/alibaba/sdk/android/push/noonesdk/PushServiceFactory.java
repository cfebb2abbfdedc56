// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push): no registry reachable
// here serves it, and its push service cannot be reached from here. init() does nothing; the
// control service reports the connection as down (error code "-1").
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.PushControlService;

public final class PushServiceFactory {
    private static final PushControlService CONTROL_SERVICE = listener -> {
        if (listener != null) {
            listener.onDisconnect("-1", "cloud push service is not available in this build");
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static PushControlService getPushControlService() {
        return CONTROL_SERVICE;
    }
}
