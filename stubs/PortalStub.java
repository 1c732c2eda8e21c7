// Stand-in for the portal server that keeps the app codes and access tokens (GlobalUtils.URL).
// Not the real portal: one in-memory map, served with the JDK's HttpServer.
// Run: java stubs/PortalStub.java PORT   (PORT 0 takes a free port; the port in use is printed)
//   /sto/yktApp/RedisSetCode?Key=K&Value=V and /sto/yktApp/RedisSetAccessToken?Key=K&Value=V store V under K;
//   /sto/yktApp/RedisGet?Key=K answers the value under K as the whole body, empty when there is none.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PortalStub {

    private static final Map<String, String> STORE = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/sto/yktApp/RedisSetCode", PortalStub::set);
        server.createContext("/sto/yktApp/RedisSetAccessToken", PortalStub::set);
        server.createContext("/sto/yktApp/RedisGet", exchange ->
                answer(exchange, STORE.getOrDefault(String.valueOf(query(exchange).get("Key")), "")));
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    private static void set(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        STORE.put(query.get("Key"), query.get("Value"));
        answer(exchange, "");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
