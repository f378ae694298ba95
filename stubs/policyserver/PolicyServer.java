package policyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Stand-in for the app's policy server: POST /api/getPolicyInfo (umengid, channelId) -> page JSON. */
public final class PolicyServer {
    /** umengid -> page; the same pages for every channelId. */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("pelsaren.review.generator", "privacy.html");
        PAGES.put("pelsaren.review.generator.UserRule", "agreement.html");
    }

    /** Starts on 127.0.0.1 at this port (0 = any free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", PolicyServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("PolicyServer on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        Map<String, String> form = new HashMap<>();
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        boolean ok = exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().equals("/api/getPolicyInfo");
        String page = ok ? PAGES.get(form.get("umengid")) : null;
        byte[] body = (!ok ? "{\"code\":404,\"msg\":\"not found\"}" : page == null ? "{\"code\":404,\"msg\":\"no page\"}"
                : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(ok ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
