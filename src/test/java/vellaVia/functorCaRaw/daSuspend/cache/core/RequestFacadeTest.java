/*
 * Runs RequestFacade and HttpCore against a local HTTP server that counts requests and received
 * body bytes, with a 4096-byte temp file as the upload. One test expects an enqueued upload to
 * fail with ERROR_UNKNOWN before anything reaches the server; the other posts a
 * ProgressRequestBody to /moved, whose 307 points back to /upload, and checks that the body
 * arrives once at the final target. Each setUp gives RequestFacade a new CacheBuilder
 * configuration.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ResultListener;
import vellaVia.functorCaRaw.daSuspend.cache.core.strategy.ProgressRequestBody;
import vellaVia.functorCaRaw.daSuspend.http.HttpCore;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestFacadeTest {
    private HttpServer server;
    private String url;
    /**
     * Atomics, because the server's handler threads update these counts while the test thread
     * reads them.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger received = new AtomicInteger();
    private File upload;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves /upload and any path without a more specific context: it counts the request, adds
        // the body length and answers 200 with no body.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            received.addAndGet(exchange.getRequestBody().readAllBytes().length);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/moved", exchange -> {
            // A Location of /upload with status 307 asks the client to repeat the same method and
            // body at /upload.
            exchange.getResponseHeaders().add("Location", "/upload");
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
        upload = File.createTempFile("upload", ".txt");
        // 4096 zero bytes, so the file is non-empty and any bytes sent would show up in received.
        Files.write(upload.toPath(), new byte[4096]);

        Context context = RuntimeEnvironment.getApplication();
        RequestFacade.getInstance().setConfig(new CacheBuilder(context).build());
    }

    @After
    public void tearDown() {
        server.stop(0);
        upload.delete();
    }

    /**
     * The multipart part's header name is a hidden literal (""), which OkHttp refuses: the upload runs
     * through RequestFacade, RequestManager, RequestTask and HttpUploadFetcher and ends in the listener's
     * onFailure before anything is sent.
     */
    @Test
    public void uploadRunsAsFarAsTheHiddenPartHeaderAndReportsTheFailure() throws Exception {
        int[] failure = {-1};
        // The listener writes the outcome to failure[0]: -1 means still waiting, -2 an unexpected
        // success, and any other value is the failure code.
        RequestFacade.getInstance().enqueueRequest(null, "group", upload.getPath(), "text/plain", url,
                new ResultListener<Object>() {
                    @Override
                    public void onSuccess(RequestSpec request, Object response) {
                        failure[0] = -2;
                    }

                    @Override
                    public void onFailure(RequestSpec request, int code, String error) {
                        failure[0] = code;
                    }
                }, (current, total, percent) -> { }, null);
        // Polls up to 200 times at 20 ms, about 4 seconds, idling the main looper so a callback
        // posted there can run.
        for (int i = 0; i < 200 && failure[0] == -1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(ErrorCode.ERROR_UNKNOWN, failure[0]);
        assertEquals(0, RequestFacade.getInstance().getStatus(null));
        // The synchronous call with the same arguments is expected to return null rather than a
        // response.
        assertNull(RequestFacade.getInstance().executeRequest(null, "group", upload.getPath(), "text/plain", url));
        // Zero server hits show that neither call sent anything, and the upload file is left in
        // place.
        assertEquals(0, requests.get());
        assertTrue(upload.exists());
    }

    /** A redirect that keeps the body makes OkHttp write the progress body a second time, to the new request. */
    @Test
    public void aProgressBodyIsSentAgainOnARedirect() throws Exception {
        // Wraps the 4-byte body "part" with a progress callback that does nothing.
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("text/plain"), "part"),
                (written, total) -> { });
        // try-with-resources closes the Response so its connection is released.
        try (Response response = HttpCore.executeCall(new Request.Builder().url(url.replace("/upload", "/moved"))
                .post(body).build())) {
            assertEquals(200, response.code());
        }
        // The /moved hit goes to its own handler and is not counted, so the 1 is the redirected
        // POST, and 4 received bytes are exactly one copy of "part".
        assertEquals(1, requests.get());
        assertEquals(4, received.get());
    }
}
