package com.app.bridge;

import android.support.v4.app.FragmentActivity;

/**
 * Starts the video activity for the game; its result comes back to this activity.
 */
public class ZVideoPlayer {
    final FragmentActivity context;

    public ZVideoPlayer(FragmentActivity activity) {
        context = activity;
    }

    public void playVideo(String moviePath, boolean mute) {
        context.runOnUiThread(new StartVideoRunnable(this, moviePath, mute));
    }
}
