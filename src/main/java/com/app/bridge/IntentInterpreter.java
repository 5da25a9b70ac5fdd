package com.app.bridge;

/**
 * Type of the interpreter handed to the widget accessor by ZView.setIntentInterpreter.
 */
public interface IntentInterpreter {
}
