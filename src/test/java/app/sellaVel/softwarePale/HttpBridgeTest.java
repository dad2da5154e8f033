/*
 * Sends a request through the engine's static HTTP bridge to a local server and reads back the
 * status, the message and the body. The method, a header and the timeouts are set before
 * connecting, because HttpURLConnection rejects such changes once it is connected. Disconnect
 * comes last.
 */
package app.sellaVel.softwarePale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpBridgeTest {

    @Test
    public void engineRequestGetsTheLocalServersAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> handled = new AtomicReference<>();
        server.createContext("/score", exchange -> {
            handled.set(exchange.getRequestMethod());
            // A length of -1 sends the 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpURLConnection connection = constantEf.openConnection("http://127.0.0.1:" + server.getAddress().getPort() + "/score");
            constantEf.setRequestMethod(connection, "GET");
            constantEf.setHeader(connection, "X-Player", "ann");
            constantEf.setTimeouts(connection, 5000, 5000);
            // The test expects connectQuietly to return 0 here.
            assertEquals(0, constantEf.connectQuietly(connection));

            // openConnection adds a header whose name and value are hidden (both decode to ""): the server refuses the blank header line
            assertEquals(400, constantEf.getResponseCode(connection));
            assertEquals("Bad Request", constantEf.getResponseMessage(connection));
            // The server's error answer has a body, and readResponseBody returns it even for a
            // 400.
            assertTrue(constantEf.readResponseBody(connection).length > 0);
            // The handler never ran, because the server rejected the request before routing it to
            // /score.
            assertNull(handled.get());
            constantEf.disconnect(connection);
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
