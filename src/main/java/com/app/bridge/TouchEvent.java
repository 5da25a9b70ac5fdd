/*
 * One queued touch with its phase and position; setPosition lets TouchEventQueue fold a new MOVE
 * into the last queued MOVE.
 */
package com.app.bridge;

class TouchEvent {

  final TouchEventQueue queue;

  public TouchPhase phase;

  public float x;
  public float y;

  TouchEvent(TouchEventQueue queue, TouchPhase touchPhase, float x, float y) {
    this.queue = queue;
    this.phase = touchPhase;
    this.x = x;
    this.y = y;
  }

  void setPosition(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
