/*
 * A plain stand-in for the credentials server that RemoteCredentialsProvider fetches from; not the
 * real service. Every request gets freshly made credentials that expire LIFETIME_SECONDS from now.
 *
 * Run: java stubs/CredentialsServer.java PORT LIFETIME_SECONDS
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class CredentialsServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        long lifetime = Long.parseLong(args[1]) * 1000;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            long expiration = System.currentTimeMillis() + lifetime;
            String json = "{\"statusCode\":200,\"accessKeyId\":\"ASIA" + id.substring(0, 16).toUpperCase()
                    + "\",\"secretAccessKey\":\"" + UUID.randomUUID() + "\",\"sessionToken\":\"" + id
                    + "\",\"expiration\":" + expiration + "}";
            System.out.println("served " + json + " to " + exchange.getRequestHeaders().getFirst("JYLInfo"));
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("credentials stand-in on http://127.0.0.1:" + port + "/");
    }
}
