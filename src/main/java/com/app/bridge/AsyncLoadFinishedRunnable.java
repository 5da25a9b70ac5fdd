/*
 * Carries one finished load's bytes, request id and response code, and hands all three to the
 * loader's native callback when run.
 */
package com.app.bridge;

class AsyncLoadFinishedRunnable implements Runnable {
    final byte[] data;
    final int responseCode;
    final int requestId;
    final ZURLLoader loader;

    AsyncLoadFinishedRunnable(ZURLLoader urlLoader, byte[] result, int id, int code) {
        loader = urlLoader;
        data = result;
        requestId = id;
        responseCode = code;
    }

    public void run() {
        loader.nativeAsyncLoadFinished(data, requestId, responseCode);
    }
}
