package com.zf.cloudstorage;

/**
 * The save manager that ZView flushes when the game pauses.
 */
public interface CloudStorageApi {
	void flush();
}
