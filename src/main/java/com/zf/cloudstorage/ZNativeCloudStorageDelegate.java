package com.zf.cloudstorage;

/**
 * Handed to FileCloudStorage; it holds nothing.
 */
public class ZNativeCloudStorageDelegate {
}
