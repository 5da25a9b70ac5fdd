/*
 * Buffers touch events for a consumer, with every method synchronized on the queue. addEvent drops
 * phases that would break a gesture and merges consecutive moves. drain hands over and clears the
 * batch, saving the last phase in lastPhase so checks on the next batch continue the same gesture.
 */
package com.app.bridge;

import java.util.LinkedList;
import java.util.List;

class TouchEventQueue {
  /**
   * Starts at UP, so only a DOWN can be accepted first.
   */
  TouchPhase lastPhase = TouchPhase.UP;
  LinkedList<TouchEvent> events = new LinkedList<TouchEvent>();
  public TouchEventQueue() { }
  public synchronized List<TouchEvent> drain() {
    // The shallow clone outlives the clear; with the list then empty, later MOVE merges never
    // touch events already handed out.
    LinkedList clonedEvents = (LinkedList) this.events.clone();
    // Call only when hasEvents is true: getLast throws NoSuchElementException on an empty list.
    this.lastPhase = this.events.getLast().phase;
    this.events.clear();
    return clonedEvents;
  }

  // Only queues transitions that form a valid DOWN -> MOVE* -> UP/CANCEL sequence; consecutive moves are merged
  public synchronized void addEvent(TouchPhase phase, float x, float y) {

    boolean containsEvent;
    TouchPhase lastEventPhase;
    if (this.events.isEmpty()) {
      lastEventPhase = this.lastPhase;
      containsEvent = false;
    } else {
      lastEventPhase = this.events.getLast().phase;
      containsEvent = true;
    }

    switch (phase) {
      case DOWN:
        // Example: DOWN, MOVE, MOVE, UP queues DOWN, one MOVE at the second position, then UP; a
        // second DOWN before the UP is dropped.
        if (lastEventPhase != TouchPhase.UP && lastEventPhase != TouchPhase.CANCEL) {
          break;
        }
        this.events.addLast(new TouchEvent(this, phase, x, y));
        break;
      case MOVE:
        // containsEvent stops a merge into a MOVE that was already drained; a new MOVE is appended
        // instead.
        if (lastEventPhase == TouchPhase.MOVE && containsEvent) {
          TouchEvent lastEvent = this.events.getLast();
          lastEvent.setPosition(x, y);
          break;
        }

        if (lastEventPhase == TouchPhase.DOWN || lastEventPhase == TouchPhase.MOVE) {
          this.events.addLast(new TouchEvent(this, phase, x, y));
          break;
        }
        break;
      case UP:
        if (lastEventPhase != TouchPhase.DOWN && lastEventPhase != TouchPhase.MOVE) {
          break;
        }
        this.events.addLast(new TouchEvent(this, phase, x, y));
        break;
      case CANCEL:
        if (lastEventPhase == TouchPhase.DOWN || lastEventPhase == TouchPhase.MOVE) {
          this.events.addLast(new TouchEvent(this, phase, x, y));
          break;
        }
        break;
    }
  }

  public synchronized boolean hasEvents() {
    return !this.events.isEmpty();
  }

  public synchronized void cancel() {
    // Goes through addEvent, so CANCEL is queued only after a DOWN or MOVE; otherwise nothing
    // changes.
    addEvent(TouchPhase.CANCEL, -1000000.0F, -1000000.0F);
  }

  /**
   * Debug text: the last drained phase, a colon, then each queued phase followed by "->", e.g.
   * "UP:DOWN->MOVE->".
   */
  public synchronized String toString() {
    String str = lastPhase.toString() + ":";

    for (TouchEvent event : this.events) {
      str = str + event.phase.toString() + "->";
    }
    return str;
  }
}
