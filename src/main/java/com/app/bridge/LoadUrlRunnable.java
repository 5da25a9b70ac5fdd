/*
 * Starts a fresh LoadUrlTask for one URL, tagged with the request id; a new task is needed each
 * run because an AsyncTask executes only once.
 */
package com.app.bridge;

class LoadUrlRunnable implements Runnable {
    final int requestId;
    final String url;
    final ZURLLoader loader;

    LoadUrlRunnable(ZURLLoader urlLoader, int id, String address) {
        loader = urlLoader;
        requestId = id;
        url = address;
    }

    public void run() {
        LoadUrlTask task = new LoadUrlTask(loader);
        task.requestId = requestId;
        task.execute(url);
    }
}
