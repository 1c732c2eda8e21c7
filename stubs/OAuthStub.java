// Stand-in for the sign-in service that OAuthUtil (002_veldabex) talks to. Not the real service:
// it keeps what it issued in memory and is served with the JDK's HttpServer.
// Run: java stubs/OAuthStub.java PORT CODE=PHONE...   (PORT 0 takes a free port; the port in use is printed)
//   /accessToken?appKey=K&appSecret=S            -> {"accessToken":"T"}, a new token remembered for app K
//   /checkAccessToken?appKey=K&accessToken=T     -> {"valid":true|false}
//   /phone?appKey=K&accessToken=T&code=C         -> {"phone":"P"} for a CODE=PHONE given at start, {} otherwise

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OAuthStub {

    private static final Map<String, String> PHONES = new HashMap<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        for (int i = 1; i < args.length; i++) {
            String[] codePhone = args[i].split("=", 2);
            PHONES.put(codePhone[0], codePhone[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/accessToken", exchange -> {
            Map<String, String> query = query(exchange);
            String appKey = query.getOrDefault("appKey", "");
            if (appKey.isEmpty() || query.getOrDefault("appSecret", "").isEmpty()) {
                answer(exchange, "{}");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, appKey);
            answer(exchange, "{\"accessToken\":\"" + token + "\"}");
        });
        server.createContext("/checkAccessToken", exchange ->
                answer(exchange, "{\"valid\":" + valid(query(exchange)) + "}"));
        server.createContext("/phone", exchange -> {
            Map<String, String> query = query(exchange);
            String phone = valid(query) ? PHONES.get(query.get("code")) : null;
            answer(exchange, phone == null ? "{}" : "{\"phone\":\"" + phone + "\"}");
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    private static boolean valid(Map<String, String> query) {
        String appKey = TOKENS.get(query.getOrDefault("accessToken", ""));
        return appKey != null && appKey.equals(query.get("appKey"));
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
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
