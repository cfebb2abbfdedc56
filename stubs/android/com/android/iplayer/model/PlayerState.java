// Stand-in for the iPlayer library (com.android.iplayer): no registry reachable here serves it.
// The states the stand-in VideoPlayer reports. It plays nothing, so it never reaches
// STATE_COMPLETION by itself.
package com.android.iplayer.model;

public enum PlayerState {
    STATE_RESET,
    STATE_PREPARE,
    STATE_START,
    STATE_PAUSE,
    STATE_STOP,
    STATE_COMPLETION,
    STATE_ERROR,
    STATE_DESTROY
}
