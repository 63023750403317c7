/*
 * Tests RemoteCredentialsProvider against a local HttpServer that answers each request with the
 * next queued JSON body, so each test scripts its responses in order before calling the provider.
 * The tests cover parsed session credentials and request headers, caching by expiration, forced
 * refresh, and failures that must throw AmazonClientException and log under the AWS AUTH tag, as
 * captured by Robolectric's ShadowLog.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicSessionCredentials;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteCredentialsProviderTest {

    /**
     * One body is used per request, in FIFO order; remove throws inside the handler if a test
     * queued too few.
     */
    private final Queue<String> bodies = new ArrayDeque<>();
    private HttpServer server;
    /**
     * Set on the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile Headers lastHeaders;
    private volatile int requests;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, which provider() reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests++;
            lastHeaders = exchange.getRequestHeaders();
            byte[] body = bodies.remove().getBytes(StandardCharsets.UTF_8);
            // An empty body is sent with length -1, meaning no response body at all.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RemoteCredentialsProvider provider() {
        return new RemoteCredentialsProvider("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * expiresIn is milliseconds from now, turned into an absolute epoch-millis expiration; null
     * leaves the field out.
     */
    private void serve(String key, Long expiresIn) {
        bodies.add("{\"statusCode\":200,\"accessKeyId\":\"" + key + "\",\"secretAccessKey\":\"secret-" + key
                + "\",\"sessionToken\":\"token-" + key + "\""
                + (expiresIn == null ? "" : ",\"expiration\":" + (System.currentTimeMillis() + expiresIn)) + "}");
    }

    @Test
    public void getCredentialsFetchesSessionCredentials() {
        serve("AK1", 3600_000L);
        BasicSessionCredentials credentials = (BasicSessionCredentials) provider().getCredentials();
        assertEquals("AK1", credentials.getAWSAccessKeyId());
        assertEquals("secret-AK1", credentials.getAWSSecretKey());
        assertEquals("token-AK1", credentials.getSessionToken());
        // The request must carry these fixed header values and a positive _time value.
        assertEquals("AWS_TOKEN", lastHeaders.getFirst("JYLInfo"));
        assertEquals("-2", lastHeaders.getFirst("request_uid"));
        assertTrue(Long.parseLong(lastHeaders.getFirst("_time")) > 0);
    }

    @Test
    public void cachesUntilLessThanAMinuteRemains() {
        RemoteCredentialsProvider provider = provider();
        // soon has 30 s left, under the one-minute margin, so the next call fetches again; none
        // has no expiration and is not reused either; later has an hour, so the last two calls
        // return the same cached object and only 3 requests are made.
        serve("soon", 30_000L);
        serve("none", null);
        serve("later", 3600_000L);
        assertEquals("soon", provider.getCredentials().getAWSAccessKeyId());
        assertEquals("none", provider.getCredentials().getAWSAccessKeyId());
        assertEquals("later", provider.getCredentials().getAWSAccessKeyId());
        assertSame(provider.getCredentials(), provider.getCredentials());
        assertEquals(3, requests);
    }

    @Test
    public void refreshFetchesAtOnce() {
        RemoteCredentialsProvider provider = provider();
        serve("first", 3600_000L);
        serve("second", 3600_000L);
        provider.getCredentials();
        // refresh fetches right away, so the count is already 2 before any further getCredentials.
        provider.refresh();
        assertEquals(2, requests);
        assertEquals("second", provider.getCredentials().getAWSAccessKeyId());
    }

    @Test
    public void failuresThrowAndAreLogged() {
        // Three failures, each with a new provider: an error status in the body, an empty body,
        // and a stopped server.
        bodies.add("{\"statusCode\":500}");
        assertFails(provider(), "StatusCode: 500");
        bodies.add("");
        assertFails(provider(), "StatusCode: -10086");
        server.stop(0);
        assertFails(provider(), "Connection refused");
        // The three failures must leave three entries under that tag.
        assertEquals(3, ShadowLog.getLogsForTag("AWS AUTH").size());
    }

    /**
     * Passes only if getCredentials throws AmazonClientException with the fragment in its message,
     * which is also shown when the check fails.
     */
    private static void assertFails(RemoteCredentialsProvider provider, String message) {
        try {
            provider.getCredentials();
            fail("expected AmazonClientException");
        } catch (AmazonClientException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
