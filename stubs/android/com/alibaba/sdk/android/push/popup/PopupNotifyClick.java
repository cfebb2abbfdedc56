// Stand-in for the Alibaba cloud push SDK (com.alibaba.sdk.android.push): no registry reachable
// here serves it. Reads a notification click from the intent that opened the activity.
//
// Intent extras (all optional; the intent is a notification click when any of them is present):
//   "title"   String  the notification's title
//   "summary" String  the notification's text
//   "ext"     String  a JSON object whose values are the extra parameters, e.g.
//                     {"id":"12","type":"1","extLink":""}; non-string values are passed as their
//                     string form, JSON null values are left out.
// A click is passed to listener.onSysNoticeOpened(title, summary, extraMap) (extraMap is empty
// without "ext"). An intent with none of the extras goes to onNotPushData(intent), and an "ext"
// that is not a JSON object to onParseFailed(intent), when the listener also implements
// OnPushParseFailedListener.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PopupNotifyClick {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SUMMARY = "summary";
    private static final String EXTRA_EXT = "ext";

    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        if (intent == null || !(intent.hasExtra(EXTRA_TITLE) || intent.hasExtra(EXTRA_SUMMARY)
                || intent.hasExtra(EXTRA_EXT))) {
            if (listener instanceof OnPushParseFailedListener) {
                ((OnPushParseFailedListener) listener).onNotPushData(intent);
            }
            return;
        }
        Map<String, String> extraMap = new HashMap<>();
        String ext = intent.getStringExtra(EXTRA_EXT);
        if (ext != null) {
            try {
                JSONObject json = new JSONObject(ext);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value != JSONObject.NULL) {
                        extraMap.put(key, String.valueOf(value));
                    }
                }
            } catch (JSONException e) {
                if (listener instanceof OnPushParseFailedListener) {
                    ((OnPushParseFailedListener) listener).onParseFailed(intent);
                }
                return;
            }
        }
        listener.onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_SUMMARY), extraMap);
    }
}
