/*
 * Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer is not served): keeps the player
 * that plays now, so that only one plays and the screen can release it.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();

    private NiceVideoPlayer currentNiceVideoPlayer;

    public static NiceVideoPlayerManager instance() {
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentNiceVideoPlayer != player) {
            releaseNiceVideoPlayer();
            currentNiceVideoPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (currentNiceVideoPlayer != null) {
            currentNiceVideoPlayer.release();
            currentNiceVideoPlayer = null;
        }
    }

    public boolean onBackPressd() {
        return false;
    }
}
