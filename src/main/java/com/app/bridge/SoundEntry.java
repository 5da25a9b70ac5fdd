/*
 * Holds one sound's id, flags and path for a ZSoundPlayer; soundId is the value that playback and
 * StreamPool.findBySoundId match on.
 */
package com.app.bridge;

class SoundEntry {
    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    public static final int KIND_THIRD = 2;
    public String path;
    public int soundId;
    public int flags;
    final ZSoundPlayer player;

    public SoundEntry(ZSoundPlayer soundPlayer, int id, int soundFlags, String soundPath) {
        player = soundPlayer;
        soundId = id;
        flags = soundFlags;
        path = soundPath;
    }
}
