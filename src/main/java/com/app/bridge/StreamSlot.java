/*
 * One stream slot; reset marks it free by setting both ids to Integer.MIN_VALUE, which StreamPool
 * treats as empty, and clears looping.
 */
package com.app.bridge;

public class StreamSlot {
    public int streamId;
    public int soundId;
    public boolean looping;
    final StreamPool pool;

    public StreamSlot(StreamPool streamPool) {
        pool = streamPool;
        this.reset();
    }

    public void reset() {
        streamId = Integer.MIN_VALUE;
        soundId = Integer.MIN_VALUE;
        looping = false;
    }
}
