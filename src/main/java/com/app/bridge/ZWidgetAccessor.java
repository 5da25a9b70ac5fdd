package com.app.bridge;

/**
 * Holds the intent interpreter that ZView hands it.
 */
public class ZWidgetAccessor {
    IntentInterpreter interpreter;

    public void setIntentInterpreter(IntentInterpreter intentInterpreter) {
        interpreter = intentInterpreter;
    }
}
