/*
 * Exercises HttpApi and HttpCore against an in-process JDK HttpServer on a free loopback port,
 * with a fresh server for each test. A catch-all context answers "answer <path>" and records each
 * request's method, URI and body, while a /slow context holds its request open until released. The
 * first test checks the blocking helpers, the stream helper and an async GET, then the recorded
 * POST bodies. The second starts a tagged async GET on /slow, waits until the server holds it, and
 * cancels it by tag.
 */
package vellaVia.functorCaRaw.daSuspend.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    private HttpServer server;
    /**
     * Scheme, host and the port the server was given; set in startServer.
     */
    private String base;
    /**
     * Written by server handler threads and read by the test thread, hence a copy-on-write list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * Opened by the /slow handler once the request has reached the server, so the cancel happens
     * while the call is in flight.
     */
    private final CountDownLatch slowReached = new CountDownLatch(1);
    /**
     * Holds the /slow handler until stopServer opens it, or ten seconds pass.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer picks the context with the longest matching path prefix, so /slow requests
        // come here and all others go to "/".
        server.createContext("/slow", exchange -> {
            slowReached.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // Closes without sending response headers, so the client gets no normal response from
            // this path.
            exchange.close();
        });
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // For example, postForm with k=v is recorded as "POST /form k=v".
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            byte[] answer = ("answer " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length is sent up front, so the client reads exactly the answer bytes.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Released before stopping, so a handler still waiting in /slow returns instead of holding
        // its thread for up to ten seconds.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void getPostAndAsyncGetReachTheServer() throws Exception {
        assertEquals("answer /text", HttpApi.getString(base + "/text"));
        assertEquals("answer /json", HttpApi.postString(base + "/json", "{\"a\":1}"));
        // The single map entry is form-encoded into the body, which is checked at the end as k=v.
        assertEquals("answer /form", HttpApi.postForm(base + "/form", Collections.singletonMap("k", "v")));
        try (InputStream in = HttpApi.getStream(base + "/stream")) {
            assertEquals("answer /stream", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the callback, which runs on another thread, hand back the body.
        // The latch's countDown and await make that write visible here.
        String[] asyncBody = new String[1];
        HttpApi.getAsync(base + "/async", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure also opens the latch, so the test fails on the body check instead of
                // waiting out the timeout.
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                asyncBody[0] = response.body().string();
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("answer /async", asyncBody[0]);

        // Each handler records its request before answering, so the POSTs are in the list once
        // their calls have returned.
        assertTrue(received.contains("POST /json {\"a\":1}"));
        assertTrue(received.contains("POST /form k=v"));
    }

    @Test
    public void cancelByTagFailsTheRunningCall() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        boolean[] canceled = new boolean[1];
        // The tag "level-1" is what cancelRequests matches below; null is passed in the second
        // argument.
        HttpCore.executeGetAsync(base + "/slow", null, "level-1", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Records whether the failure came from cancellation rather than from the server
                // closing the exchange.
                canceled[0] = call.isCanceled();
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
                done.countDown();
            }
        });
        // Waiting until the server has the request ensures the call is running, not merely queued,
        // when it is cancelled.
        assertTrue(slowReached.await(10, TimeUnit.SECONDS));

        HttpApi.cancelRequests("level-1");

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(canceled[0]);
    }
}
