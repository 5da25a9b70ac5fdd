/*
 * Plays short effects through a SoundPool and music through a single MusicPlayer. Sounds are
 * registered by id in load and then played, stopped or changed in volume by that id. Flags 0 and 2
 * mark pooled effects, whose playing streams are tracked in the stream pool, while flag 1 marks
 * music, opened from its asset only when played. Two flags, one for manual suspension and one for
 * a phone call, work together: playback pauses when the first of them is set and resumes only when
 * both are clear.
 */
package com.app.bridge;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.app.logging.Logger;
import com.app.logging.ThreadPools;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;

public class ZSoundPlayer {
	private static final String TAG = "ZSoundPlayer";
	SoundPool soundPool;
	/**
	 * At most 18 streams play at once in the pool.
	 */
	private static final int STREAMS = 18;
	private MusicPlayer musicPlayer = null;

	private ThreadPoolExecutor exe = ThreadPools.create(STREAMS, 1);

	private Map<Integer, SoundEntry> sounds;

	StreamPool streamManager;

	/**
	 * Both flags are written only inside synchronized methods, while play reads suspendedByCall
	 * without the lock.
	 */
	volatile boolean manualSuspended = false;

	volatile boolean suspendedByCall = false;

	private AssetManager assets;

	@SuppressWarnings("deprecation")
	public ZSoundPlayer(final AssetManager assets) {
		this.soundPool = new SoundPool(STREAMS, AudioManager.STREAM_MUSIC, 0);
		this.sounds = new TreeMap<Integer, SoundEntry>();
		this.streamManager = new StreamPool();
		this.assets = assets;
	}

	private void internalResume() {
		for (final int id : this.streamManager.getActiveIds()) {
			// Any exception from the music player is swallowed; the effect streams have already
			// been resumed by then.
			soundPool.resume(id);
		}
		try {
			if (musicPlayer != null) {
				musicPlayer.play();
			}
		} catch (Exception e) {
		}
	}

	private void internalSuspend() {
		for (final int id : this.streamManager.getActiveIds()) {
			soundPool.pause(id);
		}
		try {
			if (musicPlayer != null) {
				musicPlayer.pause();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * For example, suspend, then callStarted, then callFinished, then resume pauses once in
	 * suspend and resumes once in resume; the two call steps only change suspendedByCall.
	 */
	public synchronized void callFinished() {
		Logger.info(TAG, "callFinished");
		if (!this.manualSuspended) {
			if (this.suspendedByCall) {
				this.internalResume();
			}
		}
		this.suspendedByCall = false;
	}

	public synchronized void callStarted() {
		Logger.info(TAG, "callStarted");
		if (!this.manualSuspended) {
			if (!this.suspendedByCall) {
				this.internalSuspend();
			}
		}
		this.suspendedByCall = true;
	}

	public float getMusicVolume() {
		// Reads the static MusicPlayer volume, so it answers even when no music is playing.
		return MusicPlayer.getVolume();
	}

	public void load(final int id, final int flags, final String path) {
		// A duplicate id is ignored. If opening or loading fails, no entry is added. The descriptor
		// is closed either way, as the pool keeps its own copy.
		if (!this.sounds.containsKey(id)) {
			AssetFileDescriptor afd = null;
			switch (flags) {
			case 0:
			case 2:
				try {
					afd = this.assets.openFd(path);
					this.sounds.put(id, new SoundEntry(this, this.soundPool.load(afd, 0), flags, path));
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (afd != null) {
						try {
							afd.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
				}
				break;
			case 1:
				// Music is streamed by the music player when played, so nothing is loaded here.
				this.sounds.put(id, new SoundEntry(this, 0, flags, path));
				break;
			default:
				break;
			}
		}
	}

	public void play(final int id, final int loops, final float volume) {
		// While a call holds the suspension, play does nothing; manual suspension alone does not
		// block it.
		if (!this.suspendedByCall) {
			final SoundEntry entry = this.sounds.get(id);
			if (entry != null) {
				switch (entry.flags) {
				case 0:
				case 2:
					this.exe.execute(new PlaySoundRunnable(this, entry, volume, loops));
					break;
				case 1:
					try {
						// Only one music player exists. A play while music is playing is ignored,
						// even for another id, until stopMusic clears the player.
						if (this.musicPlayer == null) {
							this.musicPlayer = new MusicPlayer(entry.path, this.assets.openFd(entry.path));
							// loops below 1, such as 0 or -1, become Integer.MAX_VALUE.
							this.musicPlayer.setLoops(loops < 1 ? Integer.MAX_VALUE : loops);
							this.musicPlayer.play();
						}
					} catch (Exception e) {
						// A player that failed to start is released, so a later play makes a new one.
						Logger.error(TAG, "cannot play music " + entry.path, e);
						if (this.musicPlayer != null) {
							this.musicPlayer.release();
							this.musicPlayer = null;
						}
					}
					break;
				default:
					break;
				}
			}
		}
	}

	public synchronized void resume() {
		Logger.info(TAG, "resume");
		if (this.manualSuspended) {
			if (!this.suspendedByCall) {
				this.internalResume();
			}
		}
		this.manualSuspended = false;
	}

	public void setMusicVolume(final float volume) {
		if (this.musicPlayer != null) {
			this.musicPlayer.setVolume(volume);
		}
	}

	public void setVolume(final int id, final float volume) {
		final SoundEntry entry = this.sounds.get(id);
		if (entry != null) {
			switch (entry.flags) {
			case 0:
			case 2:
				// Every tracked stream of this sound gets the same left and right volume.
				final List<StreamSlot> active = this.streamManager.findBySoundId(entry.soundId);
				Collections.sort(active, new StreamIdComparator(this));
				for (final StreamSlot ss : active) {
					this.soundPool.setVolume(ss.streamId, volume, volume);
				}
				break;
			case 1:
				this.setMusicVolume(volume);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * remaining is how many streams of this sound to stop, taken in StreamIdComparator order.
	 * 0 stops none. A negative value never reaches 0, so every stream is stopped.
	 */
	public void stop(final int id, int remaining) {
		final SoundEntry entry = this.sounds.get(id);
		if (entry != null) {
			switch (entry.flags) {
			case 0:
			case 2:
				final List<StreamSlot> active = this.streamManager.findBySoundId(entry.soundId);
				Collections.sort(active, new StreamIdComparator(this));
				for (final StreamSlot ss : active) {
					if (remaining == 0) {
						break;
					}
					remaining--;
					this.soundPool.stop(ss.streamId);
					ss.reset();
				}
				break;
			case 1:
				this.stopMusic();
				break;
			default:
				break;
			}
		}
	}

	public void stopAllEffects() {
		// Each active stream is stopped and its slot reset, so the pool no longer counts it.
		for (final StreamSlot ss : this.streamManager.getActive()) {
			this.soundPool.stop(ss.streamId);
			ss.reset();
		}
	}

	public void stopAllSounds() {
		this.stopMusic();
		this.stopAllEffects();
	}

	public void stopMusic() {
		// Releasing and clearing the player lets the next play of a music id build a new one.
		if (this.musicPlayer != null) {
			this.musicPlayer.stop();
			this.musicPlayer.release();
			this.musicPlayer = null;
		}
	}

	public synchronized void suspend() {
		Logger.info(TAG, "suspend");
		if (!this.manualSuspended) {
			if (!this.suspendedByCall) {
				this.internalSuspend();
			}
		}
		this.manualSuspended = true;
	}
}
