// Stand-in for the iPlayer library's video cache (com.android.iplayer): no registry reachable
// here serves it. There is no local cache: preloading does nothing and a video plays from its
// own address.
package com.android.iplayer.video.cache;

public final class VideoCache {
    private static final VideoCache INSTANCE = new VideoCache();

    private VideoCache() {
    }

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    public void startPreloadTask(String url, int position, int preloadLength) {
    }

    public String getPlayPreloadUrl(String url) {
        return url;
    }
}
