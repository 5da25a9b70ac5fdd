/*
 * Builds a new PostUrlTask per run, copies the headers, body and request id onto it, then executes
 * it with the URL, so the result comes back through the loader tagged with that id.
 */
package com.app.bridge;

import java.util.Map;

class PostUrlRunnable implements Runnable {
    final Map headers;
    final int requestId;
    final String url;
    final ZURLLoader loader;
    final byte[] body;

    PostUrlRunnable(ZURLLoader urlLoader, Map requestHeaders, byte[] requestBody, int id, String address) {
        loader = urlLoader;
        headers = requestHeaders;
        body = requestBody;
        requestId = id;
        url = address;
    }

    public void run() {
        PostUrlTask task = new PostUrlTask(loader);
        task.headers = headers;
        task.body = body;
        task.requestId = requestId;
        task.execute(url);
    }
}
