// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push): no registry reachable
// here serves it, and its push service cannot be reached from here. The connection never comes
// up: a listener that is set is told once, at once, that the push service is disconnected.
package com.alibaba.sdk.android.push;

public interface PushControlService {

    void setConnectionChangeListener(ConnectionChangeListener listener);

    interface ConnectionChangeListener {
        void onConnect();

        void onDisconnect(String errorCode, String errorMessage);
    }
}
