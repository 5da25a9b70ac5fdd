/*
 * Shows a movie on a SurfaceView. onCreate only makes the surface full screen and registers for
 * its callbacks, surfaceCreated builds and starts a new MediaPlayer, and surfaceDestroyed releases
 * it. Completion, playback errors and a movie that fails to open all go through finishWith, which
 * sets the result before finishing.
 */
package com.app.bridge;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.app.logging.Logger;

import java.io.IOException;

/**
 * Plays the asset movie named by the "moviePath" extra full screen, silent when "mute" is set.
 * Finishes with RESULT_OK when the movie ends and RESULT_CANCELED when it cannot play.
 */
public class ZVideoActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "ZVideoActivity";
    private MediaPlayer player;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SurfaceView surface = new SurfaceView(this);
        setContentView(surface);
        // Playback cannot start here, because setDisplay needs a live surface; the player is only
        // created once surfaceCreated runs.
        surface.getHolder().addCallback(this);
    }

    /**
     * Playback starts from the beginning each time the surface is created.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            AssetFileDescriptor afd = getAssets().openFd(getIntent().getStringExtra("moviePath"));
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // MediaPlayer keeps its own hold on the data once setDataSource returns, so the asset
            // descriptor can be closed at once.
            afd.close();
            player.setDisplay(holder);
            // mute defaults to false when the extra is absent; a volume of 0 on both channels
            // silences the movie without stopping it.
            if (getIntent().getBooleanExtra("mute", false)) {
                player.setVolume(0, 0);
            }
            // prepare blocks until the movie can play. An IOException here, or from openFd when
            // the path names no asset, ends the activity with RESULT_CANCELED.
            player.prepare();
            player.start();
        } catch (IOException e) {
            Logger.error(TAG, "cannot play the movie", e);
            finishWith(RESULT_CANCELED);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        player.release();
    }

    public void onCompletion(MediaPlayer mp) {
        finishWith(RESULT_OK);
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.error(TAG, "playback error " + what + ", " + extra);
        finishWith(RESULT_CANCELED);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and report RESULT_OK.
        return true;
    }

    private void finishWith(int result) {
        setResult(result);
        finish();
    }
}
