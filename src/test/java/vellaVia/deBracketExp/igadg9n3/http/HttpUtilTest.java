/*
 * Tests HttpUtil's asynchronous GET, its file download and HttpDownloader against a JDK HttpServer
 * started fresh for each test on a free loopback port. The server's single handler records each
 * request path in paths. It answers the body "payload" with status 404 for /missing and 200 for
 * every other path, and sets an octet-stream content type on all paths except /untyped.bin. Each
 * test starts the code under test, then blocks on a CountDownLatch until a listener callback
 * fires, and reads the captured value from a one-element array.
 */
package vellaVia.deBracketExp.igadg9n3.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellaVia.deBracketExp.igadg9n3.download.DownloadListener;
import vellaVia.deBracketExp.igadg9n3.download.HttpDownloader;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private HttpServer server;
    private String base;
    /**
     * The server's handler threads write this list while the test thread reads it, hence a
     * copy-on-write list. It starts empty in each test instance, so index 0 is that test's first
     * request.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // getPath excludes any query string, so only the bare path /missing turns into a 404.
            int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
            byte[] answer = "payload".getBytes(StandardCharsets.UTF_8);
            // Leaving Content-Type unset for /untyped.bin exercises a response that carries no
            // content type at all.
            if (!exchange.getRequestURI().getPath().equals("/untyped.bin"))
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            // Passing the exact length, 7 bytes for "payload" in UTF-8, sends a fixed-length body
            // rather than a chunked one.
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            // Closing the exchange ends the response, so the client sees the body complete.
            exchange.close();
        });
        server.start();
        // getAddress after start gives the port actually bound, not the 0 that was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void asyncGetHandsTheBodyOrTheErrorStatusToTheListener() throws Exception {
        // A 200 hands the body to onSuccess, while the 404 goes to onError, which await turns into
        // the status code as text.
        assertEquals("payload", await(base + "/data"));
        assertEquals("404", await(base + "/missing"));
    }

    /**
     * Blocks until getAsync calls one of the two listener methods, then returns the body or the
     * error code as a string. The assertion fails the test if neither call arrives within 10
     * seconds.
     */
    private String await(String url) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The one-element array lets the anonymous listener store a result for the enclosing
        // method. The latch's countDown and await make that write visible to this thread.
        String[] result = new String[1];
        HttpUtil.getAsync(url, new ResultListener() {
            @Override
            public void onSuccess(String body) {
                result[0] = body;
                done.countDown();
            }

            @Override
            public void onError(int code, String message) {
                result[0] = String.valueOf(code);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void downloadFileRequestsTheUrlItBuilt() throws Exception {
        // A real temporary file gives downloadFile a writable target path; the finally block below
        // deletes it.
        File target = File.createTempFile("download", ".bin");
        try {
            HttpUtil.downloadFile(base, "/file.bin", target.getPath());
            // the content-type blocklist is a hidden literal ("" here), which every type contains
            fail("downloadFile accepted a type its hidden blocklist matches");
        } catch (IOException expected) {
            // Exactly one request reached the server, at base joined with "/file.bin", so the URL
            // was built and fetched before the IOException was thrown.
            assertEquals(1, paths.size());
            assertEquals("/file.bin", paths.get(0));
        }
        try {
            // a file served without a content type meets the same check instead of a NullPointerException
            HttpUtil.downloadFile(base, "/untyped.bin", target.getPath());
            fail("downloadFile accepted a type its hidden blocklist matches");
        } catch (IOException expected) {
            // Index 1, because the first download in this test already recorded /file.bin at index
            // 0.
            assertEquals("/untyped.bin", paths.get(1));
        } finally {
            target.delete();
        }
    }

    @Test
    public void downloaderReportsAnErrorStatusAsAnErrorAndRetriesAFailedUrl() throws Exception {
        // getInstance returns a shared downloader, so whatever it keeps about running URLs carries
        // across the calls below.
        HttpDownloader downloader = HttpDownloader.getInstance();
        String dir = System.getProperty("java.io.tmpdir");
        // A 404 must reach onError, not onSuccess with the "payload" body the server still sends.
        assertEquals("error", awaitDownload(l -> downloader.downloadBytes(base + "/missing", dir, l)));

        // Binding port 0 and then closing the socket yields a port with no listener, so connecting
        // to dead fails.
        ServerSocket closed = new ServerSocket(0);
        String dead = "http://127.0.0.1:" + closed.getLocalPort() + "/file.bin";
        closed.close();
        assertEquals("error", awaitDownload(l -> downloader.downloadFile(dead, dir, l)));
        // the failed download no longer counts as running
        assertEquals("error", awaitDownload(l -> downloader.downloadFile(dead, dir, l)));
    }

    /**
     * Starts a download by handing a listener to the given action and waits up to 5 seconds. It
     * returns the bytes decoded as UTF-8 on success and the string "error" on failure; progress
     * calls are ignored.
     */
    private String awaitDownload(Consumer<DownloadListener> start) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[1];
        start.accept(new DownloadListener() {
            @Override
            public void onSuccess(byte[] bytes) {
                result[0] = new String(bytes, StandardCharsets.UTF_8);
                done.countDown();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(Throwable e) {
                result[0] = "error";
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result[0];
    }
}
