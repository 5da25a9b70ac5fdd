/*
 * Launches ZActivities.VIDEO_ACTIVITY with the movie path and mute flag as extras, and with no
 * transition animation.
 */
package com.app.bridge;

import android.content.Intent;

class StartVideoRunnable implements Runnable {
    final boolean mute;
    final String path;
    final ZVideoPlayer player;

    StartVideoRunnable(ZVideoPlayer videoPlayer, String moviePath, boolean muted) {
        player = videoPlayer;
        path = moviePath;
        mute = muted;
    }

    public void run() {
        Intent intent = new Intent();
        intent.setClass(player.context, ZActivities.VIDEO_ACTIVITY);
        intent.putExtra("moviePath", path);
        intent.putExtra("mute", mute);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // startActivityForResult with request code 0, so any result arrives back at
        // player.context.
        player.context.startActivityForResult(intent, 0);
    }
}
