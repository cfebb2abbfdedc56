// Stand-in for the iPlayer library (com.android.iplayer): no registry reachable here serves it.
// A view that keeps the data source and the playing state the screen sets, and reports each
// state change to its listener; it decodes and shows no video.
// startPlay/prepareAsync/rePlay (and play when not paused): STATE_PREPARE then STATE_START, or
// STATE_ERROR without a data source. play after onPause and onResume: STATE_START. onPause:
// STATE_PAUSE. onStop: STATE_STOP. onReset: STATE_RESET (the data source is kept). onDestroy:
// STATE_DESTROY, after which the listener is dropped.
package com.android.iplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.iplayer.listener.OnPlayerEventListener;
import com.android.iplayer.model.PlayerState;

public class VideoPlayer extends FrameLayout {
    private String dataSource;
    private PlayerState playerState = PlayerState.STATE_RESET;
    private OnPlayerEventListener listener;
    private boolean fullScreen;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url) {
        this.dataSource = url;
    }

    public String getDataSource() {
        return dataSource;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void prepareAsync() {
        begin();
    }

    public void startPlay() {
        begin();
    }

    public void rePlay() {
        begin();
    }

    /** Resumes a paused player, starts one that is not playing, leaves a playing one alone. */
    public void play() {
        if (playerState == PlayerState.STATE_PAUSE) {
            setState(PlayerState.STATE_START, "");
        } else if (playerState != PlayerState.STATE_START) {
            begin();
        }
    }

    public void onPause() {
        if (playerState == PlayerState.STATE_START || playerState == PlayerState.STATE_PREPARE) {
            setState(PlayerState.STATE_PAUSE, "");
        }
    }

    public void onResume() {
        if (playerState == PlayerState.STATE_PAUSE) {
            setState(PlayerState.STATE_START, "");
        }
    }

    public void onStop() {
        if (playerState != PlayerState.STATE_RESET && playerState != PlayerState.STATE_DESTROY) {
            setState(PlayerState.STATE_STOP, "");
        }
    }

    public void onReset() {
        fullScreen = false;
        setState(PlayerState.STATE_RESET, "");
    }

    public void onDestroy() {
        fullScreen = false;
        setState(PlayerState.STATE_DESTROY, "");
        listener = null;
    }

    /** Only marks the player as full screen; the view itself is not moved or resized. */
    public void startFullScreen() {
        fullScreen = true;
    }

    private void begin() {
        if (dataSource == null || dataSource.isEmpty()) {
            setState(PlayerState.STATE_ERROR, "no data source");
            return;
        }
        setState(PlayerState.STATE_PREPARE, "");
        setState(PlayerState.STATE_START, "");
    }

    private void setState(PlayerState state, String message) {
        if (playerState == state) {
            return;
        }
        playerState = state;
        if (listener != null) {
            listener.onPlayerState(state, message);
        }
    }
}
