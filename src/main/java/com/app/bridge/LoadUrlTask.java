/*
 * Fetches a URL through the loader's _loadURL on an AsyncTask worker thread, then, back on the
 * main thread in onPostExecute, passes the bytes, request id and response code to
 * asyncLoadingFinished.
 */
package com.app.bridge;

import android.os.AsyncTask;

class LoadUrlTask extends AsyncTask<String, Void, byte[]> {
    public int requestId;
    final ZURLLoader loader;
    /**
     * One-element array so _loadURL can write the response code out while returning the bytes;
     * deliverResult reads it afterwards.
     */
    private int[] responseCode = new int[1];

    LoadUrlTask(ZURLLoader urlLoader) {
        this.loader = urlLoader;
    }

    protected void deliverResult(byte[] result) {
        this.loader.asyncLoadingFinished(result, this.requestId, this.responseCode[0]);
    }

    protected byte[] fetch(String... urls) {
        String url = urls[0];
        return this.loader._loadURL(url, this.responseCode);
    }

    protected byte[] doInBackground(String... params) {
        return this.fetch(params);
    }

    protected void onPostExecute(byte[] result) {
        this.deliverResult(result);
    }
}
