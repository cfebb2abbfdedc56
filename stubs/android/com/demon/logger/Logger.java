// Stand-in for com.demon.logger: no registry reachable here serves it. Logs to android.util.Log.
package com.demon.logger;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
