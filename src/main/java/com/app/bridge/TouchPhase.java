/*
 * Touch phases that TouchEventQueue uses to check the order of queued events.
 */
package com.app.bridge;

enum TouchPhase {
    DOWN, MOVE, UP, CANCEL;
}
