package com.app.bridge;

class PlaySoundRunnable implements Runnable {
    final SoundEntry sound;
    final ZSoundPlayer player;
    final float volume;
    final int loops;

    PlaySoundRunnable(ZSoundPlayer soundPlayer, SoundEntry entry, float soundVolume, int loopCount) {
        player = soundPlayer;
        sound = entry;
        volume = soundVolume;
        loops = loopCount;
    }

    public void run() {
        int streamId = player.soundPool.play(sound.soundId, volume, volume, 0, loops, 1.0F);
        // play returns 0 on failure, so only a started stream takes a slot.
        // The pool's threads take slots one at a time, so two streams never share a free slot.
        if(streamId != 0) synchronized(player.streamManager) {
            StreamSlot slot = player.streamManager.acquire();
            slot.streamId = streamId;
            slot.soundId = sound.soundId;
            // A loop count above zero, or -1 for endless, marks the stream as looping.
            slot.looping = loops > 0 || loops == -1;
        }

    }
}
