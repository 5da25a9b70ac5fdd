/*
 * Runs the activity's URL loader against a local HTTP server that echoes each request as method,
 * body and headers A and B. Each test marks the game log, issues requests, then idles the main
 * looper until the expected nativeAsyncLoadFinished line arrives. The last test checks
 * PlatformTrustManager with and without a platform trust algorithm.
 */
package com.app.bridge;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.zaldelix.thieves.ThievesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;

/** The "URLLoader" against a server of the test's own that answers "method body header-a header-b". */
@RunWith(RobolectricTestRunner.class)
public class ZURLLoaderTest {
    private HttpServer server;
    private ZURLLoader loader;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads the real one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            Headers h = x.getRequestHeaders();
            // A missing header or empty body still joins in, so a bare GET yields "GET  null
            // null", with two spaces around the empty body.
            byte[] out = (x.getRequestMethod() + " " + new String(x.getRequestBody().readAllBytes()) + " "
                    + h.getFirst("A") + " " + h.getFirst("B")).getBytes();
            // Only the path /gone answers 404; any other path answers 200.
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/gone") ? 404 : 200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        server.start();
        ThievesActivity activity = Robolectric.buildActivity(ThievesActivity.class).setup().get();
        // Taking the loader the activity registered means requests use the same callbacks the game
        // gets.
        loader = (ZURLLoader) activity.glView.jniManager.get(ZView.URL_LOADER_KEY);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Lets the main looper deliver the tasks' results until the game gets the line. */
    private static void expect(int mark, String line) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, idling the main looper so
        // results posted from background tasks are delivered.
        for (int i = 0; i < 100 && !GameLog.since(mark).contains(line); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(GameLog.since(mark).toString(), GameLog.since(mark).contains(line));
    }

    @Test
    public void loadsUrlForTheGame() throws Exception {
        int mark = GameLog.mark();
        loader.loadURL(url("/a"), 7);
        // The line holds the echoed text, request id 7 and status 200.
        expect(mark, "nativeAsyncLoadFinished(GET  null null, 7, 200)");
    }

    @Test
    public void postsBodyWithEachHeader() throws Exception {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("A", "1");
        headers.put("B", "2");
        int mark = GameLog.mark();
        loader.postURL(url("/p"), headers, "ping".getBytes(), 8);
        expect(mark, "nativeAsyncLoadFinished(POST ping 1 2, 8, 200)");
    }

    @Test
    public void errorAnswersHandBackTheirCode() throws Exception {
        // Binding then closing a socket gives a port nothing listens on, so request 10 is refused
        // and reported as null with status -1.
        ServerSocket closed = new ServerSocket(0, 0, server.getAddress().getAddress());
        closed.close();
        int mark = GameLog.mark();
        loader.loadURL(url("/gone"), 9);
        loader.loadURL("http://127.0.0.1:" + closed.getLocalPort() + "/", 10);
        expect(mark, "nativeAsyncLoadFinished(GET  null null, 9, 404)");
        expect(mark, "nativeAsyncLoadFinished(null, 10, -1)");
    }

    @Test
    public void trustManagerDelegatesToThePlatformElseRefusesAll() throws Exception {
        // The empty temp file is deleted so keytool creates the keystore itself.
        File file = File.createTempFile("self", ".p12");
        file.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC",
                "-dname", "CN=self", "-storepass", "secret", "-keystore", file.getPath()).start().waitFor();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(file), "secret".toCharArray());
        file.delete();
        // keytool uses the alias mykey when none is given.
        X509Certificate[] self = {(X509Certificate) store.getCertificate("mykey")};
        PlatformTrustManager platform = new PlatformTrustManager(loader);
        X509Certificate[] trusted = {platform.getAcceptedIssuers()[0]};
        platform.checkServerTrusted(trusted, "RSA");
        String key = "ssl.TrustManagerFactory.algorithm";
        String algorithm = Security.getProperty(key);
        // A nonexistent algorithm leaves the second manager without platform trust; finally
        // restores the property for later tests.
        Security.setProperty(key, "none");
        PlatformTrustManager none;
        try {
            none = new PlatformTrustManager(loader);
        } finally {
            Security.setProperty(key, algorithm);
        }
        // Round 0 expects the platform manager to refuse the self-signed chain, round 1 expects
        // the other to refuse even a platform root; fail() throws AssertionError, which the catch
        // lets through.
        for (int i = 0; i < 2; i++) {
            try {
                (i == 0 ? platform : none).checkServerTrusted(i == 0 ? self : trusted, "RSA");
                fail();
            } catch (CertificateException expected) {
            }
        }
    }
}
