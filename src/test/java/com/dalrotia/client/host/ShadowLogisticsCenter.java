package com.dalrotia.client.host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's view of ARouter: records every postcard the app asks ARouter for (path and extras),
 * found or lost, then lets ARouter go on as usual.
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {
    public static final List<Postcard> asked = new ArrayList<>();
    /** How deep in completion the thread holding the lock is. */
    private static int depth;

    /**
     * Records the postcard once: when a route's group is not loaded yet, ARouter loads it and calls
     * completion again for the same postcard, which is not another request.
     */
    @Implementation
    public static synchronized void completion(Postcard postcard) {
        if (depth == 0) {
            asked.add(postcard);
        }
        depth++;
        try {
            reflector(LogisticsCenterReflector.class).completion(postcard);
        } finally {
            depth--;
        }
    }

    /** The last postcard asked for with this path, or null. */
    public static Postcard last(String path) {
        for (int i = asked.size() - 1; i >= 0; i--) {
            if (path.equals(asked.get(i).getPath())) {
                return asked.get(i);
            }
        }
        return null;
    }

    @ForType(LogisticsCenter.class)
    interface LogisticsCenterReflector {
        @Static
        @Direct
        void completion(Postcard postcard);
    }
}
