package com.zf.cloudstorage;

import com.app.bridge.ZView;
import com.app.logging.Logger;

/**
 * Save manager registered as "saveManager". It holds nothing to write, so flush only logs.
 */
public class FileCloudStorage implements CloudStorageApi {
	private static final String TAG = "FileCloudStorage";
	protected final ZView view;
	protected final ZNativeCloudStorageDelegate delegate;

	public FileCloudStorage(ZView view, ZNativeCloudStorageDelegate delegate) {
		this.view = view;
		this.delegate = delegate;
	}

	@Override
	public void flush() {
		Logger.info(TAG, "flush");
	}
}
