package com.zaldelix.thieves.resources;

/** Doesn't contain any actual data. */
public final class Anims {
	
}
