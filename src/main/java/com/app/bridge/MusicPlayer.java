package com.app.bridge;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Streamed music over a MediaPlayer, played loops times; Integer.MAX_VALUE loops without end.
 */
public class MusicPlayer implements MediaPlayer.OnCompletionListener {
	/**
	 * The music volume last set, which new players start with.
	 */
	private static float volume = 1f;

	final String path;
	private final MediaPlayer player = new MediaPlayer();
	private int loops = 1;

	/**
	 * The player is prepared here; the descriptor is closed once the player has it.
	 */
	public MusicPlayer(String path, AssetFileDescriptor afd) throws IOException {
		this.path = path;
		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
		player.setOnCompletionListener(this);
		player.prepare();
		player.setVolume(volume, volume);
	}

	public void setLoops(int loops) {
		this.loops = loops;
		player.setLooping(loops == Integer.MAX_VALUE);
	}

	/**
	 * Starts the next play while plays remain.
	 */
	public void onCompletion(MediaPlayer mp) {
		loops--;
		if (loops > 0) {
			mp.start();
		}
	}

	public void play() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

	public void stop() {
		player.stop();
	}

	public void release() {
		player.release();
	}

	public void setVolume(float volume) {
		MusicPlayer.volume = volume;
		player.setVolume(volume, volume);
	}

	public static float getVolume() {
		return volume;
	}
}
