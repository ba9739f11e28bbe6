/*
 * Stand-in for the club web service, which cannot be had here. It is not part of the app: it
 * serves the app's requests on 127.0.0.1 from JSON files, for the README's start and the tests.
 *
 *   java stubs/club-server/ClubServer.java PORT DATA_DIR
 *
 * action=gettoken issues a new random token; any other action must bring a TokenID it issued.
 * The answer to ACTION is {"status":true,"message":"","data":DATA} with DATA the content of
 * DATA_DIR/ACTION.json (for getsocio and getinfosocio that content encoded as the app's SCManager
 * encodes it: Base64 of the UTF-8 text, as a JSON string), or a false status when there is no file.
 */
package clubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClubServer {
    private static final String SESSION_COOKIE = "CLUBSESSION";
    private final HttpServer server;
    private final Path dataDir;
    private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
    /** The parameters of each request, in the order they came. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    public ClubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String action = params.getOrDefault("action", "");
        System.out.println(exchange.getRequestMethod() + " " + action + " " + params);
        requests.add(params);

        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.contains(SESSION_COOKIE + "=")) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + UUID.randomUUID() + "; Path=/");
        }
        String answer;
        if (action.equals("gettoken")) {
            String token = UUID.randomUUID().toString();
            issuedTokens.add(token);
            answer = "{\"status\":true,\"message\":\"\",\"data\":[{\"token\":\"" + token + "\"}]}";
        } else if (!issuedTokens.contains(params.getOrDefault("TokenID", ""))) {
            answer = "{\"status\":false,\"message\":\"Unathorized\"}";
        } else {
            Path file = dataDir.resolve(action + ".json");
            if (action.isEmpty() || !Files.isRegularFile(file)) {
                answer = "{\"status\":false,\"message\":\"No data for action " + action + "\"}";
            } else {
                String data = Files.readString(file, StandardCharsets.UTF_8).trim();
                if (action.equals("getsocio") || action.equals("getinfosocio")) {
                    data = "\"" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)) + "\"";
                }
                answer = "{\"status\":true,\"message\":\"\",\"data\":" + data + "}";
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        ClubServer server = new ClubServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Club stand-in server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
