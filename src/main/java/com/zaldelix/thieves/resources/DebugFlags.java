/*
 * Holds one compile-time debug switch, set to false.
 */
package com.zaldelix.thieves.resources;

public final class DebugFlags {

	public static final boolean ENABLED = false;

}
