// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push): no registry reachable
// here serves it. A PopupNotifyClickListener that also implements this is told when an intent
// carries no notification click (onNotPushData) or carries one it cannot read (onParseFailed).
package com.alibaba.sdk.android.push.popup;

import android.content.Intent;

public interface OnPushParseFailedListener {
    void onNotPushData(Intent intent);

    void onParseFailed(Intent intent);
}
