/*
 * Posts a body with headers to a URL through the loader's _postURL on an AsyncTask worker thread,
 * then in onPostExecute passes the bytes, request id and response code to asyncLoadingFinished.
 */
package com.app.bridge;

import android.os.AsyncTask;

import com.app.logging.Logger;

import java.util.Map;

class PostUrlTask extends AsyncTask<String, Void, byte[]> {
    /**
     * headers, body and requestId must be set before execute, since doInBackground reads them on
     * the worker thread.
     */
    public Map<String, String> headers;
    public byte[] body;
    public int requestId;
    final ZURLLoader loader;
    /**
     * Out-parameter for _postURL's response code, read in deliverResult.
     */
    private int[] responseCode = new int[1];

    PostUrlTask(ZURLLoader urlLoader) {
        this.loader = urlLoader;
    }

    protected void deliverResult(byte[] result) {
        this.loader.asyncLoadingFinished(result, this.requestId, this.responseCode[0]);
    }

    protected byte[] post(String... urls) {
        Logger.info("ZURLLoader", "postURLTask::doInBackground");
        String url = urls[0];
        return this.loader._postURL(url, this.headers, this.body, this.responseCode);
    }

    protected byte[] doInBackground(String... params) {
        return this.post(params);
    }

    protected void onPostExecute(byte[] result) {
        this.deliverResult(result);
    }
}
