/*
 * Orders StreamSlot objects by streamId, lowest first, returning -1, 0 or 1 from the sign of their
 * difference.
 */
package com.app.bridge;

import java.util.Comparator;

class StreamIdComparator implements Comparator {
    public int compareStreams(StreamSlot first, StreamSlot second) {
        return Integer.signum(first.streamId - second.streamId);
    }

    final ZSoundPlayer player;

    StreamIdComparator(ZSoundPlayer soundPlayer) {
        player = soundPlayer;
    }

    public int compare(Object first, Object second) {
        return this.compareStreams((StreamSlot)first, (StreamSlot)second);
    }
}
