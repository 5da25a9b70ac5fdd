package com.zaldelix.thieves;

import com.app.bridge.ZRenderer;

/**
 * The game's renderer; everything it does is in ZRenderer.
 */
public class ThievesRenderer extends ZRenderer {
}
