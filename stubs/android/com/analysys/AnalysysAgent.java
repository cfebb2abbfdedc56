// Stand-in for the Analysys analytics SDK (com.analysys): no registry reachable here serves it.
// Nothing is sent anywhere: each tracked event is kept, in order, in the list getTrackedEvents()
// returns (the live list, so a test may also clear it).
package com.analysys;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalysysAgent {
    private static final List<TrackedEvent> EVENTS =
            Collections.synchronizedList(new ArrayList<>());

    private AnalysysAgent() {
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        EVENTS.add(new TrackedEvent(eventName,
                properties == null ? new HashMap<>() : new HashMap<>(properties)));
    }

    public static List<TrackedEvent> getTrackedEvents() {
        return EVENTS;
    }

    /** One call to track: the event's name and a copy of its properties. */
    public static final class TrackedEvent {
        public final String eventName;
        public final Map<String, Object> properties;

        TrackedEvent(String eventName, Map<String, Object> properties) {
            this.eventName = eventName;
            this.properties = properties;
        }
    }
}
