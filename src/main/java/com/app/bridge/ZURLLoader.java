/*
 * Wraps HttpURLConnection for the game's requests. loadURL and postURL only queue a runnable on
 * the UI thread, while the blocking _loadURL and _postURL do the network work and return the body,
 * writing the status into the first slot of a one-element int array. Both go through open, which
 * sets up HTTPS, and read, which picks the stream by status. asyncLoadingFinished then queues the
 * outcome on the view's event queue.
 */
package com.app.bridge;

import android.support.v4.app.FragmentActivity;

import com.app.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * HTTP GET and POST for the game. Each load runs in an AsyncTask started on the UI thread, and the
 * result goes back to the game on the GL thread. A response code of -1 means the request failed.
 */
public class ZURLLoader {
    private static final String TAG = "ZURLLoader";
    final FragmentActivity activity;
    final ZView view;

    public ZURLLoader(FragmentActivity activity, ZView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadURL(String url, int requestId) {
        activity.runOnUiThread(new LoadUrlRunnable(this, requestId, url));
    }

    public void postURL(String url, Map headers, byte[] body, int requestId) {
        activity.runOnUiThread(new PostUrlRunnable(this, headers, body, requestId, url));
    }

    /**
     * code is an out-parameter with at least one slot. On an IOException from open or read, the
     * body is null and code[0] is -1, so a caller can tell this failure apart from an HTTP error
     * such as 404, which still returns its body.
     */
    byte[] _loadURL(String url, int[] code) {
        try {
            return read(open(url), code);
        } catch (IOException e) {
            Logger.error(TAG, "GET " + url + " failed", e);
            code[0] = -1;
            return null;
        }
    }

    /**
     * Headers and setDoOutput must come before getOutputStream, because opening the body stream
     * connects, and request properties can no longer be changed after that. The whole body is
     * written and closed before read asks for the response code.
     */
    byte[] _postURL(String url, Map<String, String> headers, byte[] body, int[] code) {
        try {
            HttpURLConnection connection = open(url);
            connection.setRequestMethod("POST");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            return read(connection, code);
        } catch (IOException e) {
            Logger.error(TAG, "POST " + url + " failed", e);
            code[0] = -1;
            return null;
        }
    }

    /**
     * HTTPS connections check the server's certificates through PlatformTrustManager.
     */
    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // A fresh SSLContext is built for every connection; the null key managers and null
                // random source leave those parts to the platform defaults.
                context.init(null, new TrustManager[]{new PlatformTrustManager(this)}, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
            } catch (GeneralSecurityException e) {
                // Wrapping keeps a single IOException path, so a TLS setup failure also ends with
                // a null body and code -1 in the callers.
                throw new IOException(e);
            }
        }
        return connection;
    }

    /**
     * Writes the response code and returns the body; an error response gives its error body, or
     * no bytes when it has none.
     */
    private static byte[] read(HttpURLConnection connection, int[] code) throws IOException {
        code[0] = connection.getResponseCode();
        // For example, 200 or 304 reads getInputStream, while 404 or 500 reads getErrorStream,
        // which is null when the server sent no error body; getInputStream would throw for codes
        // of 400 and above.
        InputStream in = code[0] < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            // The body is copied in 8 KB chunks until read returns -1, so a missing error stream
            // gives an empty array rather than null.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
        }
        return bytes.toByteArray();
    }

    /**
     * data is null and code is -1 when _loadURL or _postURL failed; id lets the game match the
     * result to the request that produced it.
     */
    void asyncLoadingFinished(byte[] data, int id, int code) {
        view.queueEvent(new AsyncLoadFinishedRunnable(this, data, id, code));
    }

    native void nativeAsyncLoadFinished(byte[] data, int requestId, int responseCode);
}
