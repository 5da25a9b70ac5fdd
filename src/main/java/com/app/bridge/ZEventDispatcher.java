package com.app.bridge;

import android.support.v4.app.FragmentActivity;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps the events sent through ZView.sendEvent in arrival order for the game.
 */
public class ZEventDispatcher {
	final FragmentActivity activity;
	final ConcurrentLinkedQueue<Integer> events = new ConcurrentLinkedQueue<Integer>();

	public ZEventDispatcher(FragmentActivity activity) {
		this.activity = activity;
	}

	public void addEvent(int event) {
		events.add(event);
	}
}
