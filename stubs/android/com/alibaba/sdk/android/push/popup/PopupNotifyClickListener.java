// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push): no registry reachable
// here serves it. Told about a push notification the user opened (see PopupNotifyClick).
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
