/*
 * Exercises the sound player on a launched game: effects run in slots of the player's stream pool,
 * filled by the sound pool's threads, while music runs in MediaPlayer instances collected by a
 * shadow create listener. Every source reports 100 ms, which the timed checks rely on. A phone
 * call and a manual suspend both silence music, and it plays again only once both have ended.
 */
package com.app.bridge;

import static android.telephony.TelephonyManager.CALL_STATE_IDLE;
import static android.telephony.TelephonyManager.CALL_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.CALL_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The "soundPlayer" plays effects (id 1) and music (id 2) from the test's own beep.wav asset. */
@RunWith(RobolectricTestRunner.class)
public class ZSoundPlayerTest {
    /**
     * Every MediaPlayer created during the test, in creation order, so music.get(1) is the second
     * one made.
     */
    private final List<MediaPlayer> music = new ArrayList<>();
    private Activity activity;
    private ZSoundPlayer player;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> music.add(mp));
        activity = Robolectric.buildActivity(ThievesActivity.class).setup().get();
        player = (ZSoundPlayer) ((ThievesActivity) activity).glView.jniManager.get(ZView.SOUND_PLAYER_KEY);
        // The second argument picks the kind: 0 loads id 1 as an effect, 1 loads id 2 as music.
        player.load(1, 0, "beep.wav");
        player.load(2, 1, "beep.wav");
    }

    /** Waits for the pool's threads to take n stream slots (the shadow's stream ids are all 1). */
    private int streams(int n) throws InterruptedException {
        // Polls up to 50 times at 20 ms, about one second, and returns the count reached even if
        // it never equals n.
        for (int i = 0; i < 50 && player.streamManager.getActive().size() != n; i++) {
            Thread.sleep(20);
        }
        return player.streamManager.getActive().size();
    }

    @Test
    public void playsEffectsAndMusic() throws Exception {
        player.load(2, 0, "beep.wav");
        player.load(3, 0, "missing.wav");
        player.load(3, 1, "beep.wav");
        // One play at a time: the shadow's record of plays is not thread-safe.
        player.play(1, 2, 0.5f);
        assertEquals(1, streams(1));
        player.play(1, -1, 1f);
        assertEquals(2, streams(2));
        player.play(1, 0, 1f);
        assertEquals(3, streams(3));
        List<Playback> played = ReflectionHelpers.getField(shadowOf(player.soundPool), "playedSounds");
        // The recorded playback shows the 0.5 volume on both channels and the loop count 2.
        assertTrue(played.toString(), played.contains(new Playback(0, 0.5f, 0.5f, 0, 2, 1f)));
        // Both the loop-twice play and the loop-forever (-1) play hold looping slots; the
        // play-once slot does not.
        assertEquals(2, player.streamManager.getActive().stream().filter(s -> s.looping).count());
        player.stop(1, 2);
        assertEquals(1, streams(1));
        player.stop(1, -1);
        assertEquals(0, streams(0));

        player.play(2, 0, 1f);
        player.play(3, 0, 1f);
        // Playing 2 then 3 creates only one MediaPlayer, and it is left playing and looping.
        assertEquals(1, music.size());
        assertTrue(music.get(0).isPlaying() && music.get(0).isLooping());
        player.setVolume(2, 0.25f);
        assertEquals(0.25f, shadowOf(music.get(0)).getLeftVolume(), 0);
        player.setMusicVolume(0.5f);
        assertEquals(0.5f, player.getMusicVolume(), 0);
        player.stop(2, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.get(0)).getState());

        player.play(3, 2, 1f);
        MediaPlayer twice = music.get(1);
        // The second player starts at the 0.5 music volume set above.
        assertEquals(0.5f, shadowOf(twice).getLeftVolume(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Still playing after 100 ms of main-looper time and stopped after 200 ms.
        assertTrue(twice.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(twice.isPlaying());

        player.play(1, 0, 1f);
        assertEquals(1, streams(1));
        player.play(1, 0, 1f);
        assertEquals(2, streams(2));
        player.stopAllEffects();
        assertEquals(0, streams(0));
        player.play(1, 0, 1f);
        assertEquals(1, streams(1));
        // stopAllSounds empties the effect slots and also releases the music player.
        player.stopAllSounds();
        assertEquals(0, streams(0));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(twice).getState());
    }

    @Test
    public void fullPoolReusesOldestNonLoopingSlotElseOldest() {
        StreamPool pool = new StreamPool();
        for (int i = 0; i < 18; i++) {
            StreamSlot slot = pool.acquire();
            slot.streamId = 30 - i;
            slot.looping = i != 5 && i != 9;
        }
        // Eighteen acquisitions give ids 30 down to 13, with only the 6th and 10th (ids 25 and 21)
        // not looping; the next acquire returns the slot with id 21, and once every active slot
        // loops it returns the one with id 13.
        assertEquals(21, pool.acquire().streamId);
        pool.getActive().forEach(s -> s.looping = true);
        assertEquals(13, pool.acquire().streamId);
    }

    @Test
    public void callAndManualSuspendOverlap() throws Exception {
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        player.play(2, 0, 1f);
        MediaPlayer tune = music.get(0);
        player.suspend();
        // Manual suspend pauses the music, but effects still take slots.
        assertFalse(tune.isPlaying());
        player.play(1, 0, 1f);
        assertEquals(1, streams(1));
        phone.setCallState(CALL_STATE_RINGING);
        player.resume();
        // resume ends only the manual suspend; the ringing call still holds the music, and effects
        // played during the call take no slot.
        assertFalse(tune.isPlaying());
        player.stopAllEffects();
        player.play(1, 0, 1f);
        Thread.sleep(200);
        assertEquals(0, streams(0));
        phone.setCallState(CALL_STATE_IDLE);
        assertTrue(tune.isPlaying());

        phone.setCallState(CALL_STATE_OFFHOOK);
        player.suspend();
        phone.setCallState(CALL_STATE_IDLE);
        // The reverse order: the call ends first, but music waits for the manual resume.
        assertFalse(tune.isPlaying());
        player.resume();
        assertTrue(tune.isPlaying());
    }
}
