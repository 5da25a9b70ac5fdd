/*
 * Tracks up to 18 playing sound streams in fixed slots built up front; a slot is free while its
 * streamId is Integer.MIN_VALUE. acquire hands out a slot for a new stream, and the three queries
 * list the occupied slots or their ids, skipping free ones.
 */
package com.app.bridge;

import java.util.ArrayList;
import java.util.List;

class StreamPool {
    private StreamSlot[] streams = new StreamSlot[18];

    public StreamPool() {
        for(int index = 0; index < streams.length; ++index) {
            this.streams[index] = new StreamSlot(this);
        }

    }

    // Returns a free slot, else the oldest non-looping one, else the oldest overall
    public StreamSlot acquire() {
        StreamSlot oldestNonLooping = null;
        // oldest starts at slot 0 and ends holding the lowest streamId seen; a lower id counts as
        // older.
        StreamSlot oldest = this.streams[0];

        for(StreamSlot slot : this.streams) {
            // A free slot is returned at once, even if occupied slots were scanned before it.
            if(slot.streamId == Integer.MIN_VALUE) {
                return slot;
            }

            // Looping slots are never chosen here, so one is given up only when every slot holds a
            // looping stream.
            if(!slot.looping && (oldestNonLooping == null || oldestNonLooping.streamId > slot.streamId)) {
                oldestNonLooping = slot;
            }

            // Example over looping slots with ids 9, 4, 7: oldest goes 9, then 4 since 9 > 4, then
            // stays 4 since 4 <= 7.
            if(oldest.streamId <= slot.streamId) {
                slot = oldest;
            }

            oldest = slot;
        }

        // The returned slot keeps its old fields; the caller overwrites them.
        return oldestNonLooping != null ? oldestNonLooping : oldest;
    }

    public List<StreamSlot> findBySoundId(int soundId) {
        ArrayList<StreamSlot> result = new ArrayList<StreamSlot>();

        for(StreamSlot slot : streams) {
            if(slot.streamId != Integer.MIN_VALUE && slot.soundId == soundId) {
                result.add(slot);
            }
        }

        return result;
    }

    public List<Integer> getActiveIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();

        for(StreamSlot slot : streams) {
            if(slot.streamId != Integer.MIN_VALUE) {
                result.add(slot.streamId);
            }
        }

        return result;
    }

    public List<StreamSlot> getActive() {
        ArrayList<StreamSlot> result = new ArrayList<StreamSlot>();

        for(StreamSlot slot : streams) {
            if(slot.streamId != Integer.MIN_VALUE) {
                result.add(slot);
            }
        }

        return result;
    }
}
