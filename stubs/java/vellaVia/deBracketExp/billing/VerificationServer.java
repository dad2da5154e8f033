package vellaVia.deBracketExp.billing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the purchase-verification servers, on 127.0.0.1: the OAuth token endpoint that a service account's
 * token_uri names, and the Play Developer API's subscription endpoint, which answers with the purchase not paid
 * (payment pending, already expired). Requests without the issued token get 401, as the real API answers.
 */
public class VerificationServer {
    public static final String ACCESS_TOKEN = "ya29.local-test-token";
    private static final String SUBSCRIPTIONS = "/androidpublisher/v3/applications/";

    /** Paths (with query) of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public VerificationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/token", this::token);
        server.createContext(SUBSCRIPTIONS, this::subscription);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A service-account JSON with a fresh key, whose token_uri is this server. */
    public String serviceAccountJson() throws NoSuchAlgorithmException, JSONException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String pem = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(keys.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        return new JSONObject()
                .put("type", "service_account")
                .put("project_id", "local-test")
                .put("private_key_id", "local-key")
                .put("private_key", pem)
                .put("client_email", "verifier@local-test.iam.gserviceaccount.com")
                .put("client_id", "1")
                .put("token_uri", url() + "/token")
                .toString();
    }

    private void token(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod()) || !form.contains("assertion=")) {
            reply(exchange, 400, "{\"error\":\"invalid_request\"}");
            return;
        }
        reply(exchange, 200, "{\"access_token\":\"" + ACCESS_TOKEN + "\",\"expires_in\":3599,\"token_type\":\"Bearer\"}");
    }

    private void subscription(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        String query = exchange.getRequestURI().getQuery();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (!("access_token=" + ACCESS_TOKEN).equals(query) && !("Bearer " + ACCESS_TOKEN).equals(auth)) {
            reply(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Request is missing required authentication credential.\",\"status\":\"UNAUTHENTICATED\"}}");
            return;
        }
        long now = System.currentTimeMillis();
        reply(exchange, 200, "{\"kind\":\"androidpublisher#subscriptionPurchase\",\"startTimeMillis\":\"" + now
                + "\",\"expiryTimeMillis\":\"" + now + "\",\"autoRenewing\":false,\"priceCurrencyCode\":\"USD\","
                + "\"priceAmountMicros\":\"0\",\"countryCode\":\"US\",\"developerPayload\":\"\",\"paymentState\":0,"
                + "\"orderId\":\"\",\"acknowledgementState\":0}");
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
